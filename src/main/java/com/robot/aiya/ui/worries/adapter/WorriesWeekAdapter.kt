/*
 * Shows each week as a row holding a seven-column grid of days, with one day adapter per week kept
 * in a cache keyed by weekStr so that rebinding reuses it. A date click in any day adapter goes to
 * the one listener set here. The selected date is pushed into every cached day adapter. Clearing
 * the cache on detach means updateWeekData does nothing until the weeks are bound again.
 */
package com.robot.aiya.ui.worries.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemWorriesWeekBinding
import com.robot.aiya.ui.worries.model.WorriesDay
import com.robot.aiya.ui.worries.model.WorriesWeek

/**
 * 烦恼小本周适配器
 */
class WorriesWeekAdapter(
    private val isPointsStyle: Boolean = false
) : BaseRecyclerViewAdapter<WorriesWeek, ItemWorriesWeekBinding>(WorriesWeekDiffCallback()) {

    private var dateClickListener: ((String) -> Unit)? = null

    fun setOnDateClickListener(listener: (String) -> Unit) {
        this.dateClickListener = listener
    }

    // 为每个周创建独立的适配器
    private val dayAdapters = mutableMapOf<String, WorriesDayAdapter>()

    /**
     * Starts empty; day adapters created later copy the current value when they are made.
     */
    private var selectedDate: String = ""

    fun setSelectedDate(date: String) {
        selectedDate = date
        // Only reaches adapters already cached; weeks bound later pick up the date at creation.
        dayAdapters.values.forEach { it.setSelectedDate(date) }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemWorriesWeekBinding {
        return ItemWorriesWeekBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemWorriesWeekBinding, item: WorriesWeek, position: Int) {
        // 获取或创建该周专属的适配器
        var dayAdapter = dayAdapters[item.weekStr]
        if (dayAdapter == null) {
            dayAdapter = WorriesDayAdapter(isPointsStyle)
            // The lambda reads dateClickListener at click time, so a listener set after binding
            // still gets clicks.
            dayAdapter.setOnDateClickListener { date -> dateClickListener?.invoke(date) }
            dayAdapter.setSelectedDate(selectedDate)
            dayAdapters[item.weekStr] = dayAdapter
        }

        // 提交当前周的数据到专属适配器
        dayAdapter.submitData(item.days)

        // 只有布局管理器不存在时才创建
        if (binding.recyclerViewDays.layoutManager == null) {
            // Seven columns, one per weekday.
            binding.recyclerViewDays.layoutManager = GridLayoutManager(binding.root.context, 7)
        }
        
        // 适配器不存在时设置
        if (binding.recyclerViewDays.adapter == null) {
            // Recycled row views may still hold another week's adapter, so the adapter is swapped
            // when it differs.
            binding.recyclerViewDays.adapter = dayAdapter
        } else if (binding.recyclerViewDays.adapter != dayAdapter) {
            // 如果适配器发生变化，才重新设置
            binding.recyclerViewDays.adapter = dayAdapter
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // 清理所有适配器
        dayAdapters.clear()
    }

    override fun bindExtra(binding: ItemWorriesWeekBinding) {
    }
    
    /**
     * 更新指定周的数据
     */
    fun updateWeekData(weekStr: String, days: List<WorriesDay>) {
        // Does nothing for a week that has not been bound since the last detach.
        dayAdapters[weekStr]?.submitData(days)
    }
}
