/*
 * Shows a strip of calendar days, each with a weekday, a day number and a dot when hasDiary is
 * set. The adapter keeps the selected date string itself, and setSelectedDate resubmits a copy of
 * the current list. In bind, a cell is styled as a blank placeholder, a non-selectable day, the
 * selected day or an unselected day. isPointsStyle changes only the non-selectable background.
 * Taps on selectable days report fullDateStr to the listener from setOnDateClickListener.
 */
package com.robot.aiya.ui.worries.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.robot.aiya.R
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemWorriesDayBinding
import com.robot.aiya.ui.worries.model.WorriesDay

/**
 * 天日历适配器
 */
class WorriesDayAdapter(
    private val isPointsStyle: Boolean = false
) :
    BaseRecyclerViewAdapter<WorriesDay, ItemWorriesDayBinding>(WorriesDayDiffCallback()) {

    // 点击日期的回调
    private var dateClickListener: ((String) -> Unit)? = null
    /**
     * Matched against each day's fullDateStr in bind and changed only through setSelectedDate.
     */
    private var selectedDate: String = ""

    // 设置日期点击监听
    fun setOnDateClickListener(listener: (String) -> Unit) {
        // Only one listener is held, so a later call replaces the earlier one.
        dateClickListener = listener
    }

    /**
     * 更新选中日期
     * @param date 选择的日期
     */
    fun setSelectedDate(date: String) {
        selectedDate = date
        // 重新提交当前列表，以更新选中状态
        if (currentList.isNotEmpty()) {
            // The toList copy is a new list instance. When the list is empty the date is only
            // stored, and it applies at the next bind.
            submitData(currentList.toList())
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = ItemWorriesDayBinding.inflate(inflater, parent, false)

    override fun bindExtra(binding: ItemWorriesDayBinding) {
        // 选中状态通过背景样式和文字颜色来展示
    }

    override fun bind(
        binding: ItemWorriesDayBinding,
        item: WorriesDay,
        position: Int
    ) {
        // An empty day string marks a placeholder cell.
        if (item.day.isEmpty()) {
            // 对于空日期项，禁用点击
            binding.layoutDayItem.isClickable = false
            binding.layoutDayItem.setOnClickListener(null)

            // 设置空日期项的文本内容
            binding.tvDay.text = ""
            binding.tvWeekDay.text = ""
            binding.ivSelected.visibility = View.GONE
            binding.layoutDayItem.background = null
            // Placeholder cells stop here with no dot and no background; text colour is not set
            // for them.
            return
        }

        // 设置日期文本
        binding.tvWeekDay.text = item.weekDay
        binding.tvDay.text = item.day

        // The item's own isSelected field is not used here. Selection comes only from isSelectable
        // plus a match with the adapter's selectedDate.
        val isSelected = item.isSelectable && item.fullDateStr == selectedDate


        // The listener is attached in a post, so it lands after bind returns. The handler rechecks
        // isSelectable and only logs a tap on a non-selectable day.
        binding.layoutDayItem.post {
            binding.layoutDayItem.setOnClickListener {
                if (item.isSelectable) {
                    dateClickListener?.invoke(item.fullDateStr)
                } else {
                    Log.d("WorriesDayAdapter", "Date ${item.fullDateStr} is not selectable")
                }
            }
        }

        // 设置选中标记 - 确保小红点即使日期不可选也能显示
        if (item.hasDiary) {
            binding.ivSelected.visibility = View.VISIBLE
        } else {
            binding.ivSelected.visibility = View.GONE
        }

        // 设置点击状态
        binding.layoutDayItem.isClickable = true
        binding.layoutDayItem.isEnabled = true

        // 处理不可选的日期 - 即使不可选也要保留小红点显示
        if (!item.isSelectable) {
            // Non-selectable days get hint-coloured text in both styles, and only the background
            // drawable depends on isPointsStyle.
            if (isPointsStyle) {
                binding.layoutDayItem.setBackgroundResource(R.drawable.bg_points_selected)
                binding.tvWeekDay.setTextColor(binding.root.context.getColor(R.color.color_text_hint_2))
                binding.tvDay.setTextColor(binding.root.context.getColor(R.color.color_text_hint_2))
            } else {
                binding.layoutDayItem.setBackgroundResource(R.drawable.bg_calendar_selected_while)
                binding.tvWeekDay.setTextColor(binding.root.context.getColor(R.color.color_text_hint_2))
                binding.tvDay.setTextColor(binding.root.context.getColor(R.color.color_text_hint_2))
            }
        } else if (item.isSelectable && isSelected) {
            //可选择日期
            //当前选择的日期
            if (isPointsStyle) {
                binding.layoutDayItem.setBackgroundResource(R.drawable.bg_calendar_selected)
                binding.tvWeekDay.setTextColor(binding.root.context.getColor(R.color.white))
                binding.tvDay.setTextColor(binding.root.context.getColor(R.color.white))
            } else {
                binding.layoutDayItem.setBackgroundResource(R.drawable.bg_calendar_selected)
                binding.tvWeekDay.setTextColor(binding.root.context.getColor(R.color.white))
                binding.tvDay.setTextColor(binding.root.context.getColor(R.color.white))
            }
        }else{
            //可选择日期 没有选中
            binding.layoutDayItem.setBackgroundResource(R.drawable.bg_calendar_selected_no)
            binding.tvWeekDay.setTextColor(binding.root.context.getColor(R.color.white))
            binding.tvDay.setTextColor(binding.root.context.getColor(R.color.white))
        }
    }

    /**
     * Days are identified by fullDateStr. Content equality compares the listed fields, including
     * hasDiary so a dot change triggers a rebind, but it does not include the adapter's
     * selectedDate.
     */
    private class WorriesDayDiffCallback : DiffUtil.ItemCallback<WorriesDay>() {
        override fun areItemsTheSame(oldItem: WorriesDay, newItem: WorriesDay): Boolean {
            // 使用完整日期字符串作为唯一标识
            return oldItem.fullDateStr == newItem.fullDateStr
        }

        override fun areContentsTheSame(oldItem: WorriesDay, newItem: WorriesDay): Boolean {
            // 完整比较所有字段
            return oldItem.day == newItem.day &&
                    oldItem.weekDay == newItem.weekDay &&
                    oldItem.isToday == newItem.isToday &&
                    oldItem.isSelected == newItem.isSelected &&
                    oldItem.isSelectable == newItem.isSelectable &&
                    oldItem.hasDiary == newItem.hasDiary  // 小红点显示状态
        }
    }
}
