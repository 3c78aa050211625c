/*
 * Shows a swipeable month calendar and a line chart of points per day, and hands a tapped date
 * back to the caller as the activity result. The ViewModel's state flows drive the screen.
 * monthsData fills the pager adapter, and currentMonthIndex and the page callbacks keep the pager
 * and the ViewModel on the same month. integralChartData redraws the chart, and
 * currentDisplayMonth sets currentMonthStr, which the chart reads when it thins out points.
 * monthAdapter is lateinit, so initView must create it before any observer or pager callback
 * touches it.
 */
package com.robot.aiya.ui.integral

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.tabs.TabLayoutMediator
import com.robot.aiya.R
import com.robot.aiya.databinding.ActivityIntegralBinding
import com.robot.aiya.ui.calendar.adapter.CalendarMonthAdapter
import com.robot.aiya.utils.StateFlowExtensions.observeStateFlow
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil

@AndroidEntryPoint
class IntegralActivity : Hilt_IntegralActivity<ActivityIntegralBinding>() {
    private val viewModel by viewModels<IntegralViewModel>()

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Computed once on first use and formatted as yyyy-MM-dd, so it keeps the first day's value if
     * the screen stays open past midnight.
     */
    private val todayStr by lazy {
        val c = Calendar.getInstance()
        val y = c.get(Calendar.YEAR)
        val m = c.get(Calendar.MONTH) + 1
        val d = c.get(Calendar.DAY_OF_MONTH)
        String.format("%04d-%02d-%02d", y, m, d)
    }

    /**
     * Created in initView. Reading it before then throws.
     */
    private lateinit var monthAdapter: CalendarMonthAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator
    /**
     * Set by the currentDisplayMonth observer. shouldShowDataPoint compares it with the first
     * seven characters of todayStr, so it must be in the same yyyy-MM form for today's point to
     * count.
     */
    private var currentMonthStr = ""
    /**
     * Holds the last list given to updateChartData. shouldShowDataPoint reads its size to choose
     * the thinning rule.
     */
    private var currentChartData: List<Pair<String, Int>> = emptyList()

    private val integralLineColor = Color.parseColor("#FF5384")
    private val integralCircleColor = Color.parseColor("#FF5384")
    private val circleHoleColor = Color.WHITE

    override fun inflateBinding(inflater: LayoutInflater): ActivityIntegralBinding {
        // Inflates with the activity's own layoutInflater rather than the inflater parameter.
        return ActivityIntegralBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // These binding variables let the layout's expressions reach the ViewModel and this
        // activity. The lifecycle owner lets bound observable values refresh the views.
        binding.viewModel = viewModel
        binding.activity = this
        binding.lifecycleOwner = this
        
        setupLineChart()
        
        // 初始化月历相关
        monthAdapter = CalendarMonthAdapter(false).apply {
            // Tapping a day records it in the ViewModel, returns it under the "selectedDate" extra
            // with RESULT_OK, and closes the screen.
            setOnDateClickListener { date ->
                viewModel.selectDate(date)
                val resultIntent = Intent().apply { putExtra("selectedDate", date) }
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }.also { adapter ->
            adapter.setSelectedDate(viewModel.selectedDate.value)
        }
        
        binding.viewPagerMonths.apply {
            adapter = monthAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps three built pages on each side of the current month.
            offscreenPageLimit = 3
            
            // 添加页面变化监听
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Fires for programmatic page changes as well as swipes, so setCurrentItem from
                // the observers also reaches the ViewModel here.
                override fun onPageSelected(position: Int) {
                    viewModel.setCurrentMonthIndex(position)
                }
                
                override fun onPageScrollStateChanged(state: Int) {
                    // 当滚动完全停止时，通知ViewModel当前页
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        // Reports the page the pager settled on only once scrolling is idle, not
                        // on each intermediate page.
                        val currentPosition = binding.viewPagerMonths.currentItem
                        viewModel.onMonthScrollEnded(currentPosition)
                    }
                }
            })
            
            // 处理ViewPager2与父容器的滑动冲突
            setOnTouchListener { _, event ->
                when (event.action) {
                    // The listener only toggles whether the parent may intercept. It returns
                    // false, so the pager still receives and handles every event.
                    MotionEvent.ACTION_DOWN -> {
                        // 按下时，禁止父容器拦截事件
                        binding.viewPagerMonths.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // 抬起或取消时，允许父容器拦截事件
                        binding.viewPagerMonths.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }
        }
        
        // The tab configuration callback is empty, so tabs get no text. attach makes the tab count
        // follow the pager's pages, and onDestroy detaches it.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayoutMonths, binding.viewPagerMonths) { _, _ -> }.apply { attach() }
    }

    override fun initData() {
        // Opens on the date PointsActivity passes: its month's page, its chart and its selection.
        intent.getStringExtra("currentDate")?.let { date ->
            viewModel.selectDate(date)
            // Reads monthsData's current value. If months are not loaded yet, or no month's
            // monthStr is a prefix of the date, the index is -1 and no month is set.
            viewModel.monthsData.value.indexOfFirst { date.startsWith(it.monthStr) }.takeIf { it >= 0 }
                ?.let { viewModel.setCurrentMonthIndex(it) }
        }
    }

    /**
     * Configures the chart's look once. The left-axis formatter starts out blank, so no Y labels
     * show until updateChartData installs one.
     */
    private fun setupLineChart() {
        binding.lineChart.apply {
            // 基本设置
            setTouchEnabled(true)
            setDragEnabled(true)
            setScaleEnabled(true)
            setPinchZoom(true)
            setDrawGridBackground(false)
            description.isEnabled = false
            legend.isEnabled = false
            setNoDataText("")
            setBackgroundColor(Color.TRANSPARENT)
            
            // X轴设置
            xAxis.apply {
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
            
            // Y轴设置
            axisLeft.apply {
                setDrawGridLines(true)
                gridColor = Color.parseColor("#F0F0F0")
                setDrawAxisLine(false)
                // Together with the axisMaximum set in updateChartData, this pins the left axis to
                // the range from 0 to the rounded maximum.
                axisMinimum = 0f
                textColor = Color.parseColor("#666666")
                textSize = 10f
                setDrawZeroLine(true)
                zeroLineColor = Color.parseColor("#E0E0E0")
                setLabelCount(5, true)  // 强制显示5个标签
                
                // 初始不显示Y轴标签
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // 在updateChartData中会动态更新valueFormatter
                        return ""
                    }
                }
            }
            // Only the left axis carries labels.
            axisRight.isEnabled = false
            animateX(800)
        }
    }

    // 获取Y轴标签文本和最大值
    private fun getYAxisLabelsAndMaxValue(dataList: List<Pair<String, Int>>): Pair<Array<String>, Float> {
        // An empty list gets the same default scale of 0 to 400 as a list whose largest value is
        // zero.
        if (dataList.isEmpty()) {
            return Pair(arrayOf("0", "100", "200", "300", "400"), 400f)
        }
        
        val maxValue = dataList.maxByOrNull { it.second }?.second ?: 0
        
        // 如果最大值为0，显示默认档位
        if (maxValue == 0) {
            return Pair(arrayOf("0", "100", "200", "300", "400"), 400f)
        }
        
        // 计算合适的档位刻度
        val interval: Int
        val roundedMax: Int
        
        // The rounding step is 10 below 500 and 100 from 500 up. A maximum of 237 rounds to 240,
        // 499 rounds to 500, and 500 stays 500. A negative maximum such as -5 rounds to 0, which
        // gives a zero axisMaximum whose labels the formatter blanks.
        if (maxValue < 500) {
            interval = 10
            val rounded = ceil(maxValue.toDouble() / interval).toInt()
            roundedMax = rounded * interval
        } else {
            interval = 100
            val rounded = ceil(maxValue.toDouble() / interval).toInt()
            roundedMax = rounded * interval
        }
        
        // 生成5个档位：0, 25%, 50%, 75%, 100%
        // 向下取整为整数
        fun roundToUnit(unit: Int, value: Double): Int {
            // With a unit of 1 this just truncates the fraction. A rounded maximum of 250 gives
            // quarter labels 62, 125 and 187.
            return (value / unit).toInt() * unit
        }
        
        // For a rounded maximum of 240 these come out as 60, 120 and 180. For 1300 they are 325,
        // 650 and 975.
        val val25 = roundToUnit(1, roundedMax * 0.25)
        val val50 = roundToUnit(1, roundedMax * 0.5)
        val val75 = roundToUnit(1, roundedMax * 0.75)
        
        val optimalLabels = arrayOf(
            "0",
            val25.toString(),
            val50.toString(),
            val75.toString(),
            roundedMax.toString()
        )
        
        // The float maximum becomes axisMaximum. The label strings are captured by the formatter
        // built in updateChartData.
        return Pair(optimalLabels, roundedMax.toFloat())
    }
    
    private fun updateChartData(dataList: List<Pair<String, Int>>) {
        // currentChartData must be assigned before the point loop below, because
        // shouldShowDataPoint takes its size from that field rather than from a parameter.
        binding.apply {
            // 保存当前数据用于smart显示
            currentChartData = dataList
            
            // 根据数据设置Y轴范围和标签
            val (optimalLabels, maxValue) = getYAxisLabelsAndMaxValue(dataList)
            
            // 设置动态的Y轴范围和标签
            lineChart.axisLeft.apply {
                axisMaximum = maxValue
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // The formatter reads axisMaximum when it is called and captures this
                        // call's optimalLabels array, so each data update replaces both.
                        if (axisMaximum == 0f) {
                            return ""
                        }
                        // 按刻度间隔取对应档位的标签
                        val stepValue = axisMaximum / 4  // 5个点，4个间隔
                        // Labels are picked by gridline position, not by value. With five forced
                        // labels the gridlines sit at multiples of axisMaximum / 4, so gridline i
                        // shows optimalLabels[i]. For a maximum of 200 the gridlines at 0, 50,
                        // 100, 150 and 200 read "0", "50", "100", "150", "200".
                        val index = (value / stepValue).toInt()
                        return when {
                            // Positions below 0 or past the fourth gridline clamp to the first or
                            // last label instead of indexing out of range.
                            index < 0 -> optimalLabels[0]
                            index >= optimalLabels.size -> optimalLabels[optimalLabels.size - 1]
                            else -> optimalLabels[index]
                        }
                    }
                }
            }
            
            // 智能显示策略：根据数据量和类型决定显示哪些点
            val entries = ArrayList<Entry>()
            val displayData = mutableListOf<Pair<String, Int>>()
            val xAxisLabels = mutableListOf<Int>()  // 存储要显示的日期数字
            
            // The day number is the list position plus one, so the labels match calendar days only
            // when the list starts at day 1 with one entry per day.
            dataList.forEachIndexed { index, (dateStr, integral) ->
                val day = index + 1
                
                // 判断是否应该显示数据点
                val shouldDisplay = shouldShowDataPoint(day, dateStr)
                
                if (shouldDisplay) {
                    // Kept points get consecutive x positions with no gaps for skipped days, and
                    // xAxisLabels maps each position back to its day. For 31 entries, days 1, 3
                    // through 31 give 16 points, and the label at x=2 reads "5".
                    entries.add(Entry(displayData.size.toFloat(), integral.toFloat()))
                    displayData.add(dateStr to integral)
                    xAxisLabels.add(day)
                }
            }
            
            // 创建数据集
            val dataSet = LineDataSet(entries, "").apply {
                color = integralLineColor
                lineWidth = 2f
                setCircleColor(integralCircleColor)
                circleRadius = 4f
                setDrawCircleHole(true)
                setCircleHoleColor(circleHoleColor)
                circleHoleRadius = 2f
                setDrawValues(false) // 不显示数值
                // Draws a smoothed curve through the kept points, with the gradient drawable below
                // filling the area under it.
                mode = LineDataSet.Mode.CUBIC_BEZIER
                setDrawFilled(true)
                fillDrawable = ContextCompat.getDrawable(this@IntegralActivity, R.drawable.chart_gradient)
                setDrawHorizontalHighlightIndicator(false)
                highLightColor = integralLineColor
                highlightLineWidth = 1f
            }
            
            // 设置数据
            lineChart.data = LineData(dataSet)
            
            // 更新X轴标签格式化器
            lineChart.xAxis.apply {
                valueFormatter = object : ValueFormatter() {
                    // Positions with no kept point, including any outside the list, get an empty
                    // label.
                    override fun getAxisLabel(value: Float, axis: AxisBase): String {
                        val index = value.toInt()
                        return if (index >= 0 && index < xAxisLabels.size) {
                            xAxisLabels[index].toString()
                        } else {
                            ""
                        }
                    }
                }
                
                // 设置标签数量
                if (xAxisLabels.isNotEmpty()) {
                    // Asks for one label per kept point. An empty list still sets a count of 1.
                    labelCount = xAxisLabels.size
                } else {
                    labelCount = 1
                }
                // Whole-number steps stop the toInt in the formatter from printing the same day at
                // two fractional positions.
                granularity = 1f
            }
            
            // 刷新图表
            lineChart.invalidate()
            // The reveal animation replays on every data update.
            lineChart.animateX(800)
        }
    }
    
    // 判断是否应该显示数据点
    private fun shouldShowDataPoint(day: Int, dateStr: String): Boolean {
        val dataSize = currentChartData.size
        
        // 数据量不超过15条时：显示所有数据
        if (dataSize <= 15) {
            // Lists of up to 15 entries show every point. Longer ones keep only odd days.
            return true
        }
        
        // 判断是否是今天的数据
        val isToday = dateStr == todayStr
        
        // 判断是否在本月
        val currentMonth = todayStr.substring(0, 7)
        // todayStr's first seven characters are its year and month, for example "2025-06".
        val isCurrentMonth = currentMonthStr == currentMonth
        
        // 本月的今天落在偶数天时也显示
        if (isCurrentMonth && isToday && day % 2 == 0) {
            // For 31 entries, with the displayed month being the current month and today the 10th,
            // the kept days run 1 through 9 odd, then 10, then 11 onward.
            return true
        }
        
        // 其余数据：显示奇数天
        return day % 2 == 1
    }

    fun onBackClick() {
        // Returns no data, so the caller gets no selectedDate extra.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun initObserver() {
        // 观察月历数据
        observeStateFlow(viewModel.monthsData) { months ->
            monthAdapter.submitData(months)
            // Reapplies the selection after new month data is submitted to the adapter.
            monthAdapter.setSelectedDate(viewModel.selectedDate.value)
            if (months.isNotEmpty()) {
                // Posting defers the jump until the pager has taken in the new pages. It also
                // restores the index that the currentMonthIndex observer skipped while the adapter
                // was still empty.
                binding.viewPagerMonths.post {
                    binding.viewPagerMonths.setCurrentItem(viewModel.currentMonthIndex.value, false)
                }
            }
        }
        // 观察选中日期
        observeStateFlow(viewModel.selectedDate) { date ->
            // 设置selectedDate到adapter用于显示选中的日期
            val chartMonth = if (date.length >= 7) {
                date.substring(0, 7).replace('-', '.')  // "2025-06" -> "2025.06"
            } else {
                date
            }
            // The header shows the selected date's month, which can differ from the month the
            // pager is showing.
            binding.tvSelectedDate.text = chartMonth
            monthAdapter.setSelectedDate(date)
        }
        // 观察当前月份索引
        observeStateFlow(viewModel.currentMonthIndex) { index ->
            if (index >= 0 && index < monthAdapter.itemCount) {
                // An index outside the adapter's range is ignored. Before months load, itemCount
                // is 0, so nothing happens until the monthsData observer applies the index.
                if (binding.viewPagerMonths.currentItem != index) {
                    binding.viewPagerMonths.setCurrentItem(index, false)
                }
            }
        }
        // 观察积分图表数据
        observeStateFlow(viewModel.integralChartData) { chartList ->
            updateChartData(chartList)
        }
        // 观察图表Loading状态
        observeStateFlow(viewModel.isChartLoading) { isLoading ->
            binding.pbChartLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
            if (isLoading) {
                // Loading only ever makes the chart visible. When loading ends, the progress bar
                // hides and the chart keeps its current visibility.
                binding.lineChart.visibility = View.VISIBLE
            }
        }
        
        // 观察图表错误消息
        observeStateFlow(viewModel.chartErrorMessage) { message ->
            if (!message.isNullOrEmpty()) {
                // Null or empty messages show no toast.
                ToastUtils.showShort(message)
            }
        }
        // 观察当前显示的月份
        observeStateFlow(viewModel.currentDisplayMonth) { month ->
            currentMonthStr = month  // 保存当前月份用于smart显示逻辑
            // The raw month value is shown with the 月 suffix appended.
            binding.tvChartMonth.text = "${month}月"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlinks the tab layout from the pager that attach connected it to in initView.
        tabLayoutMediator.detach()
    }
}
