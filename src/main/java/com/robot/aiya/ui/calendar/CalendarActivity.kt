package com.robot.aiya.ui.calendar

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.tabs.TabLayoutMediator
import com.robot.aiya.R
import com.robot.aiya.databinding.ActivityCalendarBinding
import com.robot.aiya.ui.calendar.adapter.CalendarMonthAdapter
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil

@AndroidEntryPoint
class CalendarActivity : Hilt_CalendarActivity<ActivityCalendarBinding>() {
    private val viewModel: CalendarViewModel by viewModels()

    private lateinit var monthAdapter: CalendarMonthAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Computed once on first use, so it keeps that day for the life of the activity.
     */
    private val todayStr: String by lazy {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        String.format("%04d-%02d-%02d", year, month, day)
    }

    private var currentMonthStr: String = ""
    private var currentChartData: List<Pair<String, Int>> = emptyList()

    private val lineColor = Color.parseColor("#FF5384")
    private val circleColor = Color.parseColor("#FF5384")
    private val circleHoleColor = Color.WHITE

    override fun initView() {
        super.initView()
        binding.viewModel = viewModel
        binding.activity = this
        binding.lifecycleOwner = this

        setupLineChart()

        monthAdapter = CalendarMonthAdapter().apply {
            setOnDateClickListener { dateStr ->
                viewModel.selectDate(dateStr) // 使用 ViewModel 选择日期

                // 设置返回结果并关闭 Activity
                val resultIntent = Intent().apply {
                    // The caller reads the picked date under "selectedDate" in "yyyy-MM-dd" form.
                    putExtra("selectedDate", dateStr)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            setSelectedDate(viewModel.selectedDate.value)
        }

        binding.viewPagerMonths.apply {
            adapter = monthAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            offscreenPageLimit = 3

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.setCurrentMonthIndex(position) // 更新 ViewModel 的当前索引
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Reports the page only once the scroll has settled, after any onPageSelected
                    // calls made during the swipe.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        val currentPosition = binding.viewPagerMonths.currentItem
                        viewModel.onMonthScrollEnded(currentPosition) // 滚动结束时通知 ViewModel
                    }
                }
            })

            setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Keeps the parent from taking over horizontal swipes. Returning false
                        // still lets ViewPager2 handle the event.
                        binding.viewPagerMonths.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        binding.viewPagerMonths.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }
        }

        // One tab is created per page, and no tab text is set.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayoutMonths, binding.viewPagerMonths) { tab, position ->
        }
        tabLayoutMediator.attach()

        // 打开时选中并翻到信箱传来的当前日期（不在这几个月内时保持今天）
        intent.getStringExtra("currentDate")?.let { date ->
            val index = viewModel.monthsData.value.indexOfFirst { date.startsWith(it.monthStr) }
            if (index >= 0) {
                viewModel.setCurrentMonthIndex(index)
                viewModel.selectDate(date)
            }
        }
    }

    private fun setupLineChart() {
        val chart = binding.lineChart

        // 启用手势操作
        chart.apply {
            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(true)
            setPinchZoom(true)
            setDrawGridBackground(false)
            description.isEnabled = false
            legend.isEnabled = false
            setNoDataText("")

            // 透明背景
            setBackgroundColor(Color.TRANSPARENT)
        }

        // 设置 X 轴
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawAxisLine(true)
            axisLineColor = Color.parseColor("#E0E0E0")
            axisLineWidth = 1f
            textColor = Color.parseColor("#666666")
            textSize = 10f
            granularity = 1f
            setCenterAxisLabels(false)
        }

        // 自定义左侧Y轴
        chart.axisLeft.apply {
            setDrawGridLines(true)
            gridColor = Color.parseColor("#F0F0F0")
            setDrawAxisLine(false)
            // A fixed minimum of 0 lets the formatter in updateChartData map label values to
            // indices from 0.
            axisMinimum = 0f
            textColor = Color.parseColor("#666666")
            textSize = 10f
            setDrawZeroLine(true)
            zeroLineColor = Color.parseColor("#E0E0E0")
            setLabelCount(5, true)
            // Labels stay blank until updateChartData installs a formatter with real values.
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return ""
                }
            }
        }

        chart.axisRight.isEnabled = false
        chart.animateX(800)
    }

    private fun roundToUnit(unit: Int, value: Double): Int {
        return (value / unit).toInt() * unit
    }

    private fun getYAxisLabelsAndMaxValue(dataList: List<Pair<String, Int>>): Pair<Array<String>, Float> {
        // Empty data and all-zero data both fall back to labels 0, 3, 5, 7, 9 with a maximum of 9.
        if (dataList.isEmpty()) {
            val defaultLabels = arrayOf("0", "3", "5", "7", "9")
            val defaultMaxValue = 9f
            return Pair(defaultLabels, defaultMaxValue)
        }
        val maxActualValue = dataList.maxByOrNull { it.second }?.second ?: 0
        if (maxActualValue == 0) {
            val defaultLabels = arrayOf("0", "3", "5", "7", "9")
            val defaultMaxValue = 9f
            return Pair(defaultLabels, defaultMaxValue)
        }
        // 小于 50 按 1 取整，否则按 10 取整
        val unit = when {
            maxActualValue < 50 -> 1
            else -> 10
        }
        // The top of the axis rounds up to a multiple of unit, and the middle labels round down to
        // a multiple of unit. For a maximum of 37, unit is 1 and the labels are 0, 9, 18, 27, 37.
        // For a maximum of 123, unit is 10 and the labels are 0, 30, 60, 90, 130.
        val axisMax = ceil(maxActualValue.toDouble() / unit).toInt() * unit
        val quarterValue = axisMax * 0.25
        val quarterLabel = roundToUnit(unit, quarterValue)
        val halfValue = axisMax * 0.5
        val halfLabel = roundToUnit(unit, halfValue)
        val threeQuarterValue = axisMax * 0.75
        val threeQuarterLabel = roundToUnit(unit, threeQuarterValue)
        val finalLabels = arrayOf("0", quarterLabel.toString(), halfLabel.toString(), threeQuarterLabel.toString(), axisMax.toString())
        return Pair(finalLabels, axisMax.toFloat())
    }

    private fun updateChartData(dataList: List<Pair<String, Int>>) {
        val chart = binding.lineChart

        // This must be stored before the loop below, because shouldShowDataPoint reads its size.
        currentChartData = dataList // 始终保存传入的数据，无论是否为空

        // 始终调用 getYAxisLabelsAndMaxValue，它内部会处理空数据
        val (yAxisLabels, maxValue) = getYAxisLabelsAndMaxValue(dataList)
        chart.axisLeft.axisMaximum = maxValue
        chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val axisMax = chart.axisLeft.axisMaximum

                // Guards the division below when the maximum is 0.
                if (axisMax == 0f) return ""

                // With the minimum at 0 and five forced labels, each label value divided by a
                // quarter of the maximum gives an index from 0 to 4 into yAxisLabels.
                val index = (value / (axisMax / 4)).toInt()

                return when {
                    index < 0 -> yAxisLabels[0]
                    index >= 4 -> yAxisLabels[4]
                    else -> yAxisLabels[index]
                }
            }
        }

        val entries = ArrayList<Entry>()
        val filteredData = ArrayList<Pair<String, Int>>()
        val xAxisLabels = ArrayList<Int>() // 用于存储真实的日号

        dataList.forEachIndexed { index, pair ->
            val dateStr = pair.first
            val value = pair.second
            // Day numbers assume the list is ordered by day, starting at day 1.
            val dayNumber = index + 1

            if (shouldShowDataPoint(dayNumber, dateStr)) {
                // X uses the count of kept points, so the hidden days leave no gaps. xAxisLabels
                // maps each x back to its day number.
                entries.add(Entry(xAxisLabels.size.toFloat(), value.toFloat()))
                filteredData.add(pair)
                xAxisLabels.add(dayNumber)
            }
        }

        val dataSet = LineDataSet(entries, "").apply {
            color = lineColor
            lineWidth = 2f

            setCircleColor(circleColor)
            circleRadius = 4f
            setDrawCircleHole(true)
            circleHoleColor = this@CalendarActivity.circleHoleColor
            circleHoleRadius = 2f

            setDrawValues(false)
            mode = LineDataSet.Mode.CUBIC_BEZIER

            setDrawFilled(true)
            fillDrawable = ContextCompat.getDrawable(this@CalendarActivity, R.drawable.chart_gradient)

            setDrawHorizontalHighlightIndicator(false)
            highLightColor = Color.parseColor("#FF8307")
            highlightLineWidth = 1f
        }

        chart.data = LineData(dataSet)

        // 动态设置 X 轴标签
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                val index = value.toInt()
                return if (index >= 0 && index < xAxisLabels.size) {
                    xAxisLabels[index].toString()
                } else {
                    ""
                }
            }
        }

        // 标签数量至少为一个
        if (xAxisLabels.isNotEmpty()) {
            // At least one label is requested, even when every point was filtered out.
            chart.xAxis.setLabelCount(xAxisLabels.size)
        } else {
            chart.xAxis.setLabelCount(1) // 至少显示一个标签
        }
        chart.xAxis.granularity = 1f // 确保每个点都有一个标签位置

        chart.invalidate()
        chart.animateX(800)
    }

    /**
     * 决定当前的data需不需要展示数据点(也就是折线的拐点)
     * 数据不超过15条时全部展示；否则展示奇数项，
     * 当前月是[todayStr]的月份时，[todayStr]对应的偶数项也展示
     *
     * @param dayNumber 记录月中日的正序index
     * @param dateStr 日期的字符串, 格式为 yyyy-MM-dd
     */
    private fun shouldShowDataPoint(dayNumber: Int, dateStr: String): Boolean {
        // With 31 entries, days 1, 3, ..., 31 are shown. If day 12 is today in the displayed
        // month, it is shown as well.
        if (currentChartData.size <= 15) return true
        val isToday = dateStr == todayStr
        val isEven = dayNumber % 2 == 0

        // This only matches when currentMonthStr has the same "yyyy-MM" form as the first seven
        // characters of todayStr.
        val isCurrent = (currentMonthStr == todayStr.substring(0, 7))
        return if (isCurrent && isToday && isEven) {
            true
        } else {
            dayNumber % 2 == 1
        }
    }

    override fun initObserver() {
        with(StateFlowExtensions) {
            observeStateFlow(viewModel.monthsData) { months ->
                monthAdapter.submitData(months)
                monthAdapter.setSelectedDate(viewModel.selectedDate.value)
                if (months.isNotEmpty()) {
                    // Posted so the page is set after the adapter has laid out the new months.
                    // Without it, the index could point past the old item count.
                    binding.viewPagerMonths.post {
                        binding.viewPagerMonths.setCurrentItem(viewModel.currentMonthIndex.value, false)
                    }
                }
            }

            observeStateFlow(viewModel.selectedDate) { dateStr ->
                binding.tvSelectedDate.text = if (dateStr.length >= 7) dateStr.substring(0, 7).replace('-', '.') else dateStr
                monthAdapter.setSelectedDate(dateStr)
            }

            observeStateFlow(viewModel.currentMonthIndex) { index ->
                if (index >= 0 && index < monthAdapter.itemCount && binding.viewPagerMonths.currentItem != index) {
                    binding.viewPagerMonths.setCurrentItem(index, false)
                }
            }

            observeStateFlow(viewModel.chartData) { data ->
                updateChartData(data)
            }

            observeStateFlow(viewModel.isChartLoading) { isLoading ->
                binding.pbChartLoading.isVisible = isLoading
                if (isLoading) {
                    // The chart is made visible while loading, and nothing here hides it
                    // afterwards.
                    binding.lineChart.isVisible = true
                }
            }

            observeStateFlow(viewModel.chartErrorMessage) { errorMessage ->
                errorMessage?.takeIf { it.isNotEmpty() }?.let {
                    ToastUtils.showShort(it)
                }
            }

            observeStateFlow(viewModel.currentDisplayMonth) { month ->
                currentMonthStr = month
                binding.tvChartMonth.text = month + "月"
            }
        }
    }

    fun onBackClick() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on initView having created the mediator, since the field is lateinit.
        tabLayoutMediator.detach()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCalendarBinding {
        return ActivityCalendarBinding.inflate(layoutInflater)
    }
}
