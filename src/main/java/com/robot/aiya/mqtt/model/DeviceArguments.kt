package com.robot.aiya.mqtt.model

/**
 * 设备状态参数
 */
data class DeviceArguments(

    val audio_speaker: AudioSpeaker? = null,
    val screen: Screen? = null,
    val battery: Battery? = null,
    val network: Network? = null,
    val version: Version? = null

)
