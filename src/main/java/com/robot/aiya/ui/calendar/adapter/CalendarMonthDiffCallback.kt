/*
 * Lets DiffUtil match months across two lists: equal monthStr means the same month, and equals()
 * decides whether that month must be redrawn.
 */
package com.robot.aiya.ui.calendar.adapter

import androidx.recyclerview.widget.DiffUtil
import com.robot.aiya.ui.calendar.model.CalendarMonth

/**
 * 月列表 DiffUtil 回调
 */
class CalendarMonthDiffCallback : DiffUtil.ItemCallback<CalendarMonth>() {
    override fun areItemsTheSame(oldItem: CalendarMonth, newItem: CalendarMonth): Boolean {
        // 使用月份字符串作为唯一标识
        return oldItem.monthStr == newItem.monthStr
    }

    override fun areContentsTheSame(oldItem: CalendarMonth, newItem: CalendarMonth): Boolean {
        // 比较标题及每一天的数据
        return oldItem == newItem
    }
}
