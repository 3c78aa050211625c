/*
 * Shows each month as a row holding a seven-column grid of days, with one CalendarDayAdapter
 * cached per monthStr. bind creates or reuses that month's day adapter, feeds it the month's days
 * and attaches it to the nested grid. Date taps from every month go to the single listener set
 * here. setSelectedDate pushes the date to each cached day adapter, new adapters start with the
 * stored value, and the cache is emptied when this adapter leaves its RecyclerView.
 */
package com.robot.aiya.ui.calendar.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemCalendarMonthBinding
import com.robot.aiya.ui.calendar.model.CalendarDay
import com.robot.aiya.ui.calendar.model.CalendarMonth

class CalendarMonthAdapter(private val isPointsStyle: Boolean = false) :
    BaseRecyclerViewAdapter<CalendarMonth, ItemCalendarMonthBinding>(CalendarMonthDiffCallback()) {

    private var dateClickListener: ((String) -> Unit)? = null
    /**
     * Keyed by monthStr, it holds only the months bound since the last detach.
     */
    private val dayAdapters = mutableMapOf<String, CalendarDayAdapter>()
    private var selectedDate: String = "" // 选中日期跟踪

    fun setOnDateClickListener(listener: (String) -> Unit) {
        dateClickListener = listener
    }

    // 设置选中日期
    fun setSelectedDate(date: String) {
        selectedDate = date
        dayAdapters.values.forEach {
            it.setSelectedDate(date)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCalendarMonthBinding {
        return ItemCalendarMonthBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemCalendarMonthBinding, item: CalendarMonth, position: Int) {
        // The forwarding lambda reads dateClickListener when a tap happens, so a listener set
        // later still receives taps.
        val dayAdapter = dayAdapters.getOrPut(item.monthStr) {
            CalendarDayAdapter(isPointsStyle).apply {
                // 当天数被点击时，通过月份适配器通知外部
                setOnDateClickListener { date ->
                    dateClickListener?.invoke(date)
                }
                // 设置当前选中的日期
                setSelectedDate(selectedDate)
            }
        }

        Log.d("CalendarDebug-", "Position: $position, Date: ${item.days}")

        dayAdapter.submitData(item.days)

        // 确保只设置一次LayoutManager
        if (binding.recyclerViewDays.layoutManager == null) {
            binding.recyclerViewDays.layoutManager =
                androidx.recyclerview.widget.GridLayoutManager(binding.root.context, 7)
        }

        // 确保只设置一次适配器，避免重复设置
        if (binding.recyclerViewDays.adapter == null) {
            binding.recyclerViewDays.adapter = dayAdapter
        } else if (binding.recyclerViewDays.adapter !== dayAdapter) {
            binding.recyclerViewDays.adapter = dayAdapter
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // 清空适配器缓存
        dayAdapters.clear()
    }

    // 更新指定月份的天数据
    fun updateMonthData(monthStr: String, days: List<CalendarDay>) {
        // A month that was never bound, or was dropped on detach, has no cached adapter, so the
        // call does nothing for it.
        dayAdapters[monthStr]?.submitData(days)
    }

    override fun bindExtra(binding: ItemCalendarMonthBinding) {
    }
}
