package com.robot.aiya.model

/**
 * 纪念日请求（使用枚举简化参数）
 */
data class MemorialDayRequestOpt(
    val accountId: String,           // 账户ID
    val digitalCycleId: String,      // 数字周期ID
    val sourceName: String,          // 来源名称
    val memorialDate: String,        // 纪念日期
    val memorialType: MemorialType,  // 纪念类型（枚举）
    val memorialDescription: String, // 纪念描述
    val remindFlag: RemindFlag       // 提醒标志（枚举）
)
