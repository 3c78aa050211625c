/*
 * Serializable face record tying a face token and source to a digital cycle.
 */
package com.robot.aiya.model

import java.io.Serializable

data class FaceBasicInfo (
    val id: String,
    val digitalCycleId: String,
    val sourceName:String,
    val faceToken:String,
    val faceFile:String? = null,
    val introduce:String? = null
): Serializable
