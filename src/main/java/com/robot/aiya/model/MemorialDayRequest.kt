package com.robot.aiya.model

/**
 * 纪念日请求
 */
data class MemorialDayRequest(
    val accountId: String,
    val digitalCycleId: String,
    val sourceName: String,
    val memorialDate: String,
    val memorialType: String,
    val memorialDescription: String,
    val remindFlag: String,
    var id: String? = null
)
