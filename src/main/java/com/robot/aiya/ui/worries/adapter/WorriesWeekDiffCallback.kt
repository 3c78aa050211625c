/*
 * Matches WorriesWeek entries between list updates for DiffUtil.
 */
package com.robot.aiya.ui.worries.adapter

import androidx.recyclerview.widget.DiffUtil
import com.robot.aiya.ui.worries.model.WorriesWeek

/**
 * 周列表 DiffUtil 回调
 */
class WorriesWeekDiffCallback : DiffUtil.ItemCallback<WorriesWeek>() {
    /**
     * A week with the same weekStr but different contents counts as one changed item, so it is
     * rebound in place rather than removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: WorriesWeek, newItem: WorriesWeek): Boolean {
        // 使用周字符串作为唯一标识
        return oldItem.weekStr == newItem.weekStr
    }

    override fun areContentsTheSame(oldItem: WorriesWeek, newItem: WorriesWeek): Boolean {
        // 比较标题及每一天的数据（选中、小红点等）
        return oldItem == newItem
    }
}
