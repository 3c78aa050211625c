/*
 * Wraps a list of FaceInfo records as one response body.
 */
package com.robot.aiya.model

data class FaceInfoResponse(
    val faceInfoList: List<FaceInfo>
)
