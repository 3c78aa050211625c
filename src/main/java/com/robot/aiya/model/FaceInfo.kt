/*
 * Face record with a required face path; only the introduction is nullable.
 */
package com.robot.aiya.model

data class FaceInfo(
    val digitalCycleId: String,
    val id: String,
    val faceToken: String,
    val sourceName: String,
    val facePath: String,
    val introduce: String? = null
)
