package com.robot.aiya.model

/**
 * 人脸上传请求模型类
 */
data class FaceUploadRequest(
    val accountId: String,
    val deviceId: String,
    val digitalCycleId: String,
    val faceFile: String,
    val sourceName: String,
    val introduce: String? = null  // 可选字段
)
