/*
 * Data for one day cell in a week grid: its date strings, its value and its display flags.
 */
package com.robot.aiya.ui.worries.model

data class WorriesDay(
    val day: String, // 日期数字
    val value: Int, // 数值
    val fullDateStr: String, // 完整日期
    val weekDay: String, // 星期
    val isToday: Boolean = false, // 是否是今天
    val isSelected: Boolean = false,
    val isSelectable: Boolean = true,
    val hasDiary: Boolean = false // 是否当天有日记
)
