package com.robot.aiya.ui.calendar.model

/**
 * 日历日期数据模型
 */
data class CalendarDay(
    val day: String,
    val value: Int,
    val fullDateStr: String,
    val weekDay: String,
    val isToday: Boolean = false,
    val isSelected: Boolean = false,
    val isSelectable: Boolean = true,
    val hasUnread: Boolean = false // 是否有未读内容
)
