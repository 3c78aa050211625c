package com.robot.aiya.model

// 服务器时间模型
data class ServerTime(
    val timestamp: Long,
    val timeZone: String,
    val timezone_offset: Int
)
