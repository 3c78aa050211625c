/*
 * Minimal face reference holding only the record id, the digital cycle id and the face token.
 */
package com.robot.aiya.model

data class FaceTokenInfo(
    val id: String,
    val digitalCycleId: String,
    val faceToken: String
)
