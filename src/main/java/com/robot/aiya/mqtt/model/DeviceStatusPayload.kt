package com.robot.aiya.mqtt.model

/**
 * 设备状态上报数据类（对应上报的json格式）
 */
data class DeviceStatusPayload(
    val jsonrpc: String,
    val method: String,
    val id: Int,
    val timestamp: Long,
    val params: DeviceStatusParams
)
