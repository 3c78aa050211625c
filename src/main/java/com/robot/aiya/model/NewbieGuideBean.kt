package com.robot.aiya.model

/**
 * 新手引导实体类
 */
data class NewbieGuideBean(
    val accountId: String,
    val digitalCycleId: String,
    val stepNumber: String
)
