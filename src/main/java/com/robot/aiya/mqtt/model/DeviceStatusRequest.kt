package com.robot.aiya.mqtt.model

/**
 * 设备状态请求数据类
 */
data class DeviceStatusRequest(
    val type: String = "mcp",
    val payload: DeviceStatusRequestPayload,
    val session_id: String = ""
)
