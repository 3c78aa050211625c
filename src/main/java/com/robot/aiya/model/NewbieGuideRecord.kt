package com.robot.aiya.model

/**
 * 新手引导记录实体类
 */
data class NewbieGuideRecord(
    val digitalCycleId: String,
    val newbieGuideId: String,
    val completeFlag: String
)
