/*
 * Binds one calendar day per grid cell and styles it by whether it is padding, whether it is
 * selectable and whether it matches the tracked selected date. setSelectedDate stores the date and
 * resubmits the current items so cells can be restyled. bind reads that date when styling and
 * routes taps on selectable days to the registered listener with the day's fullDateStr. A DiffUtil
 * callback keyed on fullDateStr compares rows between submissions.
 */
package com.robot.aiya.ui.calendar.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.robot.aiya.R
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemCalendarDayBinding
import com.robot.aiya.ui.calendar.model.CalendarDay

/**
 * isPointsStyle only changes which background the selected day gets; every other style is shared.
 */
class CalendarDayAdapter(private val isPointsStyle: Boolean = false) :
    BaseRecyclerViewAdapter<CalendarDay, ItemCalendarDayBinding>(CalendarDayDiffCallback()) {

    /**
     * Receives the fullDateStr of a tapped selectable day; while it is null, taps do nothing.
     */
    private var dateClickListener: ((String) -> Unit)? = null
    private var selectedDate: String = "" // 用于跟踪选中的日期

    fun setOnDateClickListener(listener: (String) -> Unit) {
        dateClickListener = listener
    }

    fun setSelectedDate(date: String) {
        selectedDate = date
        // Hands a copy of the current items back through submitData, and nothing is resubmitted
        // when the list is empty.
        currentList.toList().takeIf { it.isNotEmpty() }?.let { submitData(it) }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCalendarDayBinding {
        return ItemCalendarDayBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemCalendarDayBinding, item: CalendarDay, position: Int) {
        // An empty day is a padding cell. Because views are recycled, its text, click handling,
        // unread dot and background are cleared.
        if (item.day.isEmpty()) {
            binding.layoutDayItem.isClickable = false
            binding.layoutDayItem.setOnClickListener(null)
            binding.tvDay.text = ""
            binding.tvWeekDay.text = ""
            binding.ivSelected.visibility = View.GONE
            binding.layoutDayItem.setBackgroundResource(android.R.color.transparent)
            return
        }

        binding.tvWeekDay.text = item.weekDay
        binding.tvDay.text = item.day
        val dateIsSelectable = item.isSelectable
        // Selection is a plain string match, so a day shows as selected only when its fullDateStr
        // equals the stored date exactly.
        val dateIsSelected = item.fullDateStr == selectedDate

        // The click listener is attached on a later pass of the view's message queue and captures
        // this item and its selectable flag, so each tap reports the date of the item bound when
        // the listener was posted.
        binding.layoutDayItem.post {
            binding.layoutDayItem.setOnClickListener {
                if (dateIsSelectable) {
                    dateClickListener?.invoke(item.fullDateStr)
                } else {
                    Log.d("CalendarDayAdapter", "Date ${item.fullDateStr} is not selectable")
                }
            }
        }

        // ivSelected is the unread marker here, not a selection indicator.
        if (item.hasUnread) {
            binding.ivSelected.visibility = View.VISIBLE
        } else {
            binding.ivSelected.visibility = View.GONE
        }

        // Reset because a padding cell bound earlier to this recycled view turned clicking off.
        binding.layoutDayItem.apply {
            isClickable = true
            isEnabled = true
        }

        // Unselectable days get the greyed hint style and return early, so they are never
        // highlighted even when their date matches the stored one.
        if (!dateIsSelectable) {
            binding.layoutDayItem.setBackgroundResource(R.drawable.bg_calendar_selected_while)
            binding.tvWeekDay.setTextColor(binding.root.context.getColor(R.color.color_text_hint_2))
            binding.tvDay.setTextColor(binding.root.context.getColor(R.color.color_text_hint_2))
            return
        }

        // Past the early return every day is selectable, so only the selection match chooses
        // between the plain and highlighted backgrounds; both use white text.
        if (!dateIsSelectable || !dateIsSelected) {
            binding.layoutDayItem.setBackgroundResource(R.drawable.bg_calendar_selected_no)
            binding.tvWeekDay.setTextColor(binding.root.context.getColor(R.color.white))
            binding.tvDay.setTextColor(binding.root.context.getColor(R.color.white))
        } else {
            if (isPointsStyle) {
                binding.layoutDayItem.setBackgroundResource(R.drawable.bg_points_selected)
                binding.tvWeekDay.setTextColor(binding.root.context.getColor(R.color.white))
                binding.tvDay.setTextColor(binding.root.context.getColor(R.color.white))
            } else {
                binding.layoutDayItem.setBackgroundResource(R.drawable.bg_calendar_selected)
                binding.tvWeekDay.setTextColor(binding.root.context.getColor(R.color.white))
                binding.tvDay.setTextColor(binding.root.context.getColor(R.color.white))
            }
        }
    }

    private class CalendarDayDiffCallback : DiffUtil.ItemCallback<CalendarDay>() {
        /**
         * Rows are matched across submissions by their full date string.
         */
        override fun areItemsTheSame(oldItem: CalendarDay, newItem: CalendarDay): Boolean {
            return oldItem.fullDateStr == newItem.fullDateStr
        }

        /**
         * selectedDate is not part of this comparison; selection is carried by the adapter field,
         * not by the items.
         */
        override fun areContentsTheSame(oldItem: CalendarDay, newItem: CalendarDay): Boolean {
            return oldItem.day == newItem.day &&
                    oldItem.weekDay == newItem.weekDay &&
                    oldItem.isToday == newItem.isToday &&
                    oldItem.isSelected == newItem.isSelected &&
                    oldItem.isSelectable == newItem.isSelectable &&
                    oldItem.hasUnread == newItem.hasUnread
        }
    }

    override fun bindExtra(binding: ItemCalendarDayBinding) {
    }
}
