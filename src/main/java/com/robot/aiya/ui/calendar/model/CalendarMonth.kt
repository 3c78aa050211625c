package com.robot.aiya.ui.calendar.model

/**
 * 日历月份数据模型
 */
data class CalendarMonth(
    val monthStr: String,
    val title: String,
    val days: List<CalendarDay>
)
