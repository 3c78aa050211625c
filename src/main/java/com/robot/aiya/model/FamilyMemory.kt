package com.robot.aiya.model

/**
 * 家庭纪念记忆实体类
 * 用于表示单个家庭纪念记忆的信息
 */
data class FamilyMemory(
    val memorialDate: String,       // 纪念日期
    val digitalCycleId: String,     // 数字循环ID
    val memorialType: String,       // 纪念类型
    val id: String,                 // 纪念记录ID
    val sourceName: String,         // 来源名称
    val remindFlag: String,         // 是否提醒
    val memorialDescription: String // 纪念描述
)
