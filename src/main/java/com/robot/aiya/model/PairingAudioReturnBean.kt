package com.robot.aiya.model

/**
 *  配对音频响应实体类
 */
data class PairingAudioReturnBean(
    val wavUrl: String,
    val wavBase64: String
)
