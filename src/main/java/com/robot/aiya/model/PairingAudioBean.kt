package com.robot.aiya.model

/**
 * 配对音频请求实体类
 */
data class PairingAudioBean(
    val phone: String,
    val wifiSsid: String,
    val wifiPwd: String,
    val randomNumber: String? = null
)
