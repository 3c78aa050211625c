package com.robot.aiya.ui.emotion.model

/**
 * 表情项
 * @param id 表情标识，如 "happy"
 * @param name 显示名称
 * @param icon 表情符号
 */
data class EmotionItem(
    val id: String,
    val name: String,
    val icon: String
)
