package com.robot.aiya.ui.emotion.model

/**
 * 使用记录数据类
 */
data class EmotionHistoryItem(
    val icon: String,
    val name: String,
    val time: String
)
