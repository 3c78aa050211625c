/*
 * Holds the state of a calendar screen: four month grids (the three months before the current one,
 * then the current one), a per-day count chart for the displayed month, and a map of per-day read
 * flags. Any change to _currentDisplayMonth, whether at start, from selectDate or from
 * setCurrentMonthIndex, makes the collector in init reload the chart through the repository. Each
 * successful answer merges read flags into _readStatusMap, and every outcome rebuilds all grids so
 * their dots follow that map. selectDate ignores future dates, marks an unread date as read, and
 * then rewrites the selection flags and the title. Dates are passed as yyyy-MM-dd strings and
 * months as yyyy-MM.
 */
package com.robot.aiya.ui.calendar

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.DigitalCycleInfo
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.calendar.model.CalendarDay
import com.robot.aiya.ui.calendar.model.CalendarMonth
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The repository supplies the per-day counts and read flags as a flow of Result values, and
 * appDataStore supplies the cycle id sent with each request.
 */
class CalendarViewModel @Inject constructor(
    private val repository: CalendarRepository, // 注入 Repository
    private val appDataStore: AppDataStore
) : BaseViewModel() {

    // 状态：选中日期
    private val _selectedDate = MutableStateFlow("")
    /**
     * Holds a yyyy-MM-dd string; it is set to today in initDateState and afterwards changes only
     * through selectDate.
     */
    val selectedDate: StateFlow<String> = _selectedDate.asStateFlow()

    // 状态：选中日期是否为今天（显示"今"标签）
    private val _showTodayTag = MutableStateFlow(true)
    val showTodayTag: StateFlow<Boolean> = _showTodayTag.asStateFlow()

    // 状态：各月份的数据
    private val _monthsData = MutableStateFlow<List<CalendarMonth>>(emptyList())
    val monthsData: StateFlow<List<CalendarMonth>> = _monthsData.asStateFlow()

    // 状态：当前显示的月份索引（0-2=前三个月，3=当前月）
    private val _currentMonthIndex = MutableStateFlow(3) // 默认显示当前月
    /**
     * Indexes into monthsData, where index 3 is the current month because the list is built from
     * offsets -3..0. setCurrentMonthIndex stores any value it gets, including an out-of-range
     * index.
     */
    val currentMonthIndex: StateFlow<Int> = _currentMonthIndex.asStateFlow()

    // 状态：当前显示的月份标题
    private val _currentMonthTitle = MutableStateFlow("")
    val currentMonthTitle: StateFlow<String> = _currentMonthTitle.asStateFlow()

    // 状态：图表数据
    internal val _chartData = MutableStateFlow<List<Pair<String, Int>>>(emptyList())
    /**
     * Each pair is a yyyy-MM-dd date and its count, with one entry per day from the 1st up to
     * today or the month's end.
     */
    val chartData: StateFlow<List<Pair<String, Int>>> = _chartData.asStateFlow()

    // 状态：图表数据加载状态
    internal val _isChartLoading = MutableStateFlow(false)
    /**
     * Set to true when a load starts and back to false on Success, Error or an exception; Loading
     * emissions leave it unchanged.
     */
    val isChartLoading: StateFlow<Boolean> = _isChartLoading.asStateFlow()

    // 状态：图表数据错误信息
    internal val _chartErrorMessage = MutableStateFlow<String?>(null)
    val chartErrorMessage: StateFlow<String?> = _chartErrorMessage.asStateFlow()

    // 日期格式工具
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Used only to compare a yyyy-MM string with the current month, so both strings must be
     * zero-padded the same way.
     */
    private val monthFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())

    // 状态：月历控制
    private val _currentDisplayMonth = MutableStateFlow("") // 当前显示的月份
    /**
     * Any value this flow emits triggers a chart load through the collector in init, so set it
     * only when the chart should follow.
     */
    val currentDisplayMonth: StateFlow<String> = _currentDisplayMonth.asStateFlow()

    // 已读状态映射：日期 -> 已读状态 (0-未读, 1-已读)
    internal val _readStatusMap = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Entries from every loaded month accumulate here and are never cleared; a date missing from
     * the map gets no dot.
     */
    val readStatusMap: StateFlow<Map<String, String>> = _readStatusMap.asStateFlow()

    /**
     * The display month is set directly after the two launches, and the collector below receives
     * it as the StateFlow's current value, so the first chart load needs no separate call.
     */
    init {
        initDateState()
        initThreeMonths()
        // 初始化当前月份
        _currentDisplayMonth.value = getTodayDateString().substring(0, 7) // yyyy-MM

        // 初始加载图表数据
        viewModelScope.launch {
            // StateFlow skips values equal to the current one, so selecting another date in the
            // same month does not reload the chart; refreshChartData is the way to force a reload.
            _currentDisplayMonth.collect { month ->
                if (month.isNotEmpty()) {
                    loadChartDataForMonth(month)
                }
            }
        }
    }

    /**
     * Launched before initThreeMonths, so when the grids are built they read today as the selected
     * date.
     */
    private fun initDateState() {
        val today = getTodayDateString()
        viewModelScope.launch {
            _selectedDate.value = today
            _showTodayTag.value = true // 默认为今天
        }
    }

    /**
     * When the current month is January, the offsets give October, November and December of the
     * previous year, then January, because Calendar.add carries the year.
     */
    private fun initThreeMonths() {
        viewModelScope.launch {
            val calendar = Calendar.getInstance()
            val months = mutableListOf<CalendarMonth>()

            // 生成前三个月+当前月（共4个月）
            for (monthOffset in -3..0) {
                // Each copy starts from the same instant. The day is set to 1 after the shift, so
                // a source day such as the 31st cannot affect which month is reached.
                val monthCalendar = Calendar.getInstance().apply {
                    time = calendar.time
                    add(Calendar.MONTH, monthOffset)
                    set(Calendar.DAY_OF_MONTH, 1) // 设置为月初
                }
                val year = monthCalendar.get(Calendar.YEAR)
                // Calendar.MONTH runs from 0 to 11, so one is added to get the month number used
                // in strings and titles.
                val month = monthCalendar.get(Calendar.MONTH) + 1

                // The read map is usually still empty here, so dots appear only after the first
                // chart load calls regenerateAllMonthsData.
                val days = generateDaysForMonth(year, month, _readStatusMap.value)
                months.add(
                    CalendarMonth(
                        monthStr = "${year}-${String.format("%02d", month)}",
                        title = "${year}年${month}月",
                        days = days
                    )
                )
            }

            // Publishing the list before updating the title matters, because
            // updateCurrentMonthTitle reads the title from _monthsData and does nothing while it
            // is empty.
            _monthsData.value = months
            _currentMonthIndex.value = 3 // 默认显示当前月
            updateCurrentMonthTitle(3)
        }
    }

    /**
     * 为图表加载数据
     * @param monthStr 月份字符串 (yyyy-MM)
     */
    private var chartJob: Job? = null

    /**
     * Requests counts for the month's 1st through today, or through the month's last day for a
     * past month. For each Success or Error it sets the chart, updates the read map (Success only)
     * and rebuilds every grid.
     */
    internal fun loadChartDataForMonth(monthStr: String) {
        // A newer load replaces one still running, so a late answer never fills the chart with another month.
        chartJob?.cancel()
        chartJob = viewModelScope.launch {
            try {
                // The error is cleared at the start, so an earlier failure message does not stay
                // while a new load is running.
                _isChartLoading.value = true
                _chartErrorMessage.value = null

                // 计算开始和结束日期
                val startDate = "$monthStr-01"
                // For the current month this is today, so the requested range matches the days
                // that generateFullMonthData fills.
                val endDate = getEndDateForMonth(monthStr)

                // 调用API获取数据，返回Result类型
                val digitalCycleInfo = DigitalCycleInfo(appDataStore.getDigitalCycleId().toString(),startDate,endDate)
                // Any number of emissions is handled, and each Success or Error replaces the chart
                // and grids again.
                repository.getDiaryMonologueCount(digitalCycleInfo)
                    .collect { result ->
                        when (result) {
                            is Result.Success -> {
                                // 处理成功结果
                                val list = result.data.diaryMonologueCountList ?: emptyList()

                                // **更新已读状态**
                                val currentReadStatusMap = _readStatusMap.value.toMutableMap()
                                // When the same recordDate appears more than once, the last entry
                                // wins. Dates already in the map from other months are kept.
                                list.forEach { monologue ->
                                    currentReadStatusMap[monologue.recordDate] = monologue.readStatus
                                }
                                // A new map instance is assigned, so collectors receive the change
                                // even though the keys may overlap.
                                _readStatusMap.value = currentReadStatusMap

                                // 将 List<DiaryMonologueCount> 转换为 Map<String, Int>
                                val dataMap = mutableMapOf<String, Int>()
                                // Counts are keyed by recordDate. Days the server omits become 0
                                // in generateFullMonthData.
                                list.forEach { monologue ->
                                    dataMap[monologue.recordDate] = monologue.count
                                }

                                // 生成完整月份数据（按日期排序）
                                val fullData = generateFullMonthData(monthStr, dataMap)
                                // The list is ordered by day number because it is built by walking
                                // days 1..maxDay, not from the server list.
                                _chartData.value = fullData

                                // **重新生成所有月份的日历数据（更新点）**
                                regenerateAllMonthsData()
                            }
                            is Result.Error -> {
                                // 处理错误结果
                                _chartErrorMessage.value = result.message ?: "加载失败"

                                // 使用空数据生成图表
                                val fullData = generateFullMonthData(monthStr, emptyMap())
                                _chartData.value = fullData

                                // **错误时也重新生成日历数据**
                                regenerateAllMonthsData()
                            }
                            is Result.Loading -> return@collect
                        }
                        // Loading returns from the lambda before this line, so the spinner stays
                        // on until Success or Error arrives.
                        _isChartLoading.value = false
                    }

            } catch (e: Exception) {
                // Rethrown so that a job cancelled by a newer load stops instead of writing an
                // empty chart and error message over the newer month.
                if (e is CancellationException) throw e
                // 异常时按错误结果处理
                _chartErrorMessage.value = e.message ?: "加载失败"
                _chartData.value = generateFullMonthData(monthStr, emptyMap())
                regenerateAllMonthsData()
                _isChartLoading.value = false
            }
        }
    }

    /**
     * 将日期标记为已读
     * @param date 日期字符串 (yyyy-MM-dd)
     */
    fun markDateAsRead(date: String) {
        // Changes only the in-memory map. A date that is absent or already "1" causes no update
        // and no grid rebuild.
        val currentMap = _readStatusMap.value
        // 只有当日状态从 "0" (未读) 变为 "1" (已读) 时才执行更新
        if (currentMap[date] == "0") {
            val updatedMap = currentMap.toMutableMap()
            updatedMap[date] = "1"

            _readStatusMap.value = updatedMap

            // 重新生成所有月份的日历数据
            regenerateAllMonthsData()
        }
    }

    /**
     * 重新生成所有月份的日历数据
     * 在 readStatusMap 更新后调用，用于更新日历小圆点
     */
    internal fun regenerateAllMonthsData() {
        // Before initThreeMonths has published the grids there is nothing to rebuild, so a chart
        // result that arrives early changes only the chart and the map.
        val currentMonths = _monthsData.value
        if (currentMonths.isEmpty()) return

        // Every day is rebuilt from scratch, so isSelected, isToday and the "今" label are all
        // recomputed from the current state, not copied.
        val updatedMonths = currentMonths.map { month ->
            // 解析年份和月份
            val parts = month.monthStr.split("-")
            if (parts.size == 2) {
                val year = parts[0].toInt()
                val monthNum = parts[1].toInt()

                // 使用最新的 readStatusMap 生成天数据
                val days = generateDaysForMonth(year, monthNum, _readStatusMap.value)
                month.copy(days = days)
            } else {
                month
            }
        }

        _monthsData.value = updatedMonths
    }

    /**
     * 生成完整月份数据（按日期排序）
     */
    internal fun generateFullMonthData(monthStr: String, dataMap: Map<String, Int>): List<Pair<String, Int>> {
        // Returns one pair per day, using 0 where dataMap has no entry. A past 30-day month gives
        // 30 pairs, and the current month on its 10th day gives 10.
        val result = mutableListOf<Pair<String, Int>>()

        try {
            // 解析月份
            val parts = monthStr.split("-")
            if (parts.size != 2) return emptyList()

            val year = parts[0].toInt()
            val month = parts[1].toInt()

            // 定位到该月1日
            val calendar = Calendar.getInstance()
            // clear() removes the current time fields, so getActualMaximum measures only the month
            // set below.
            calendar.clear()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1) // Calendar的月份是0-11
            calendar.set(Calendar.DAY_OF_MONTH, 1)

            // 检查本月截至今日
            val isCurrentMonth = monthStr == monthFormat.format(Calendar.getInstance().time)
            val maxDay = if (isCurrentMonth) {
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            } else {
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            }

            // 生成完整数据（从1日到今日或月末）
            for (day in 1..maxDay) {
                // Produces the same yyyy-MM-dd keys used by the repository answer and by the read
                // map.
                val dateStr = String.format("%s-%02d", monthStr, day)
                val count = dataMap[dateStr] ?: 0
                result.add(Pair(dateStr, count))
            }

        } catch (e: Exception) {
            // If parsing fails, the method returns whatever was collected, which is an empty list
            // when the failure happens before the loop.
            e.printStackTrace()
        }

        return result
    }

    /**
     * 获取月份的结束日期
     * @param monthStr 月份字符串 (yyyy-MM)
     * @return 结束日期字符串 (yyyy-MM-dd)
     */
    private fun getEndDateForMonth(monthStr: String): String {
        // Returns an empty string when monthStr does not split into two parts or when parsing
        // throws.
        val currentMonthStr = monthFormat.format(Calendar.getInstance().time)

        return if (monthStr == currentMonthStr) {
            // 如果是当前月，结束日期为今天
            getTodayDateString()
        } else {
            // 如果是历史月份，结束日期为该月最后一天
            try {
                val parts = monthStr.split("-")
                if (parts.size != 2) return ""

                val year = parts[0].toInt()
                val month = parts[1].toInt()

                // Without clear(), the time of day remains, but setting the day to 1 before
                // getActualMaximum means the current date's day cannot move the calendar into
                // another month.
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month - 1)
                calendar.set(Calendar.DAY_OF_MONTH, 1)

                val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                calendar.set(Calendar.DAY_OF_MONTH, lastDay)

                formatDate(calendar)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * Builds a Monday-first grid of exactly 42 cells: blank cells for the weekdays before the 1st,
     * one cell per day, then blank padding. The largest case, a 31-day month starting on Sunday,
     * needs 6 + 31 = 37 cells, so the padding count is never negative.
     */
    private fun generateDaysForMonth(year: Int, month: Int, readStatusMap: Map<String, String>): List<CalendarDay> {
        val calendar = Calendar.getInstance(Locale.getDefault()).apply {
            clear()
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1) // Calendar的月份是0-11
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            // 设置第一日为周一
            firstDayOfWeek = Calendar.MONDAY
        }

        // 获取本月天数
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // 计算1号是星期几
        val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. A 1st on Wednesday (4) gives 4 - 2 = 2
        // leading blanks, and a 1st on Sunday gives 6.
        val offset = when (firstDayOfWeek) {
            Calendar.MONDAY -> 0  // 周一，前面空0个
            Calendar.SUNDAY -> 6  // 周日，前面空6个
            else -> firstDayOfWeek - Calendar.MONDAY  // 转换为从周一开始的偏移量
        }

        val days = mutableListOf<CalendarDay>()
        val todayStr = getTodayDateString()
        // Selection is read at build time, so a grid built while _selectedDate is still empty
        // marks no day as selected.
        val selectedDateStr = _selectedDate.value

        val weekDayNames  = listOf("一", "二", "三", "四", "五", "六", "日")

        // 生成空白占位
        for (i in 0 until offset) {
            // Blank cells have an empty fullDateStr, which updateSelectedDateInAllMonths uses to
            // skip them.
            days.add(CalendarDay("", 0, "", ""))
        }

        // 生成本月真实日期
        for (day in 1..daysInMonth) {
            val dateStr = "$year-${String.format("%02d", month)}-${String.format("%02d", day)}"
            val isToday = dateStr == todayStr
            val isSelectable = isDateSelectable(dateStr)

            // 计算星期几（周一到周日）
            val dayOfWeekCalendar = Calendar.getInstance().apply {
                clear()
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month - 1)
                set(Calendar.DAY_OF_MONTH, day)
            }

            // Shifting by 5 modulo 7 maps Monday (2) to 0, Saturday (7) to 5 and Sunday (1) to 6,
            // matching the order of weekDayNames.
            val dayOfWeekIndex = (dayOfWeekCalendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 // 转换为0-6，周一=0
            val weekDay = weekDayNames[dayOfWeekIndex]
            // 已读状态为"0"（未读）时为 true，用于显示红点
            val isRead = readStatusMap[dateStr] == "0"
            // Only the label changes for today; the numeric day is still passed as the second
            // argument.
            val dayStr = if (isToday) {
                "今"
            } else {
                day.toString()
            }

            days.add(CalendarDay(dayStr, day, dateStr, weekDay, isToday, dateStr == selectedDateStr, isSelectable, isRead))
        }

        // 填充下个月的占位（补足6行）
        val totalCells = 42 // 6行 * 7天
        // 42 minus the leading blanks and the month's days gives the trailing blank count.
        val remainingCells = totalCells - days.size
        for (i in 0 until remainingCells) {
            days.add(CalendarDay("", 0, "", ""))
        }

        return days
    }


    /**
     * 判断日期是否可选（只能选择今天及之前的日期）
     */
    private fun isDateSelectable(dateStr: String): Boolean {
        // Both sides are set to midnight, so any time today counts as selectable and only later
        // days are rejected. A string that cannot be parsed returns false.
        return try {
            val date = dateFormat.parse(dateStr) ?: return false
            val selected = Calendar.getInstance().apply {
                time = date
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val now = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // after() is strict, so a date equal to today passes.
            !selected.after(now)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取今天的日期字符串
     */
    private fun getTodayDateString(): String {
        val calendar = Calendar.getInstance()
        return formatDate(calendar)
    }

    /**
     * 选择日期
     */
    fun selectDate(date: String) {
        // A future date is ignored entirely, with no change to the selection, title or display
        // month.
        viewModelScope.launch {
            // 首先检查选中的日期是否可选
            if (!isDateSelectable(date)) return@launch

            // 【关键点】：如果选中的日期是未读状态 ("0")，立即标记为已读
            if (_readStatusMap.value[date] == "0") {
                // This runs while _selectedDate still holds the old date, so the grids rebuilt
                // here carry the old selection until updateSelectedDateInAllMonths below replaces
                // it.
                markDateAsRead(date)
            }

            // Set before the display month changes, so the chart load triggered next and its grid
            // rebuild already see the new selection.
            _selectedDate.value = date

            // 判断是否是今天，更新"今"标签
            val today = getTodayDateString()
            _showTodayTag.value = date == today

            // 更新当前显示的月份
            if (date.length >= 7) {
                val dateMonth = date.substring(0, 7) // yyyy-MM
                // Reloads the chart only when the month differs from the one currently shown.
                _currentDisplayMonth.value = dateMonth
            }

            // 更新所有月份中对应的日期选中状态
            updateSelectedDateInAllMonths(date)

            // 更新当前月份标题
            updateCurrentMonthTitleBasedOnDate(date)
        }
    }

    /**
     * 根据日期更新当前月份标题
     */
    private fun updateCurrentMonthTitleBasedOnDate(date: String) {
        // toInt removes leading zeros, so a month part of "03" gives the title 3月. Dates outside
        // the four built months still get a title here.
        try {
            val parts = date.split("-")
            if (parts.size >= 2) {
                val year = parts[0].toInt()
                val month = parts[1].toInt()
                _currentMonthTitle.value = "${year}年${month}月"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新所有月份中的选中状态
     */
    private fun updateSelectedDateInAllMonths(selectedDate: String) {
        // The new list is computed immediately from the current grids, and the launched coroutine
        // only publishes it.
        val updatedMonths = _monthsData.value.map { month ->
            val updatedDays = month.days.map { day ->
                if (day.fullDateStr.isNotEmpty()) {
                    // 更新选中状态
                    day.copy(isSelected = day.fullDateStr == selectedDate)
                } else {
                    day
                }
            }
            month.copy(days = updatedDays)
        }

        viewModelScope.launch {
            _monthsData.value = updatedMonths
        }
    }

    /**
     * 格式化日期为 yyyy-MM-dd
     */
    private fun formatDate(calendar: Calendar): String {
        // Pads the month and day to two digits so the result matches the keys produced everywhere
        // else.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return "$year-${String.format("%02d", month)}-${String.format("%02d", day)}"
    }

    /**
     * 设置当前显示的月份索引
     */
    fun setCurrentMonthIndex(index: Int) {
        // The title and display month change only when the index is inside monthsData, so an
        // out-of-range index updates just currentMonthIndex.
        viewModelScope.launch {
            _currentMonthIndex.value = index
            updateCurrentMonthTitle(index)

            // 更新当前显示的月份 (格式: yyyy-MM)
            val currentMonths = _monthsData.value
            // A valid index changes the display month, which triggers the chart load for that
            // month.
            if (index >= 0 && index < currentMonths.size) {
                val monthStr = currentMonths[index].monthStr
                _currentDisplayMonth.value = monthStr
            }
        }
    }

    /**
     * Moves the selection into the month scrolled to, keeping the same day number where it fits.
     * If the selected day is the 31st and the target month has 30 days, it becomes the 30th. If
     * the result lies in the future, which can happen only in the current month, the latest
     * selectable day is used.
     */
    fun onMonthScrollEnded(index: Int) {
        viewModelScope.launch {
            val currentMonths = _monthsData.value
            if (index < 0 || index >= currentMonths.size) return@launch

            val currentSelectedDate = _selectedDate.value
            val targetMonthStr = currentMonths[index].monthStr // 格式: yyyy-MM

            // 【关键逻辑】：如果当前选中日期不属于目标月份
            if (currentSelectedDate.isNotEmpty() && !currentSelectedDate.startsWith(targetMonthStr)) {

                // a. 尝试提取当前选中日期的日部分 (DD)
                try {
                    val dateParts = currentSelectedDate.split("-")
                    if (dateParts.size != 3) return@launch

                    // 年、月部分仅用于校验格式
                    dateParts[0].toInt()
                    // The year and month values are discarded; these calls only make a malformed
                    // selected date throw into the catch block.
                    dateParts[1].toInt()
                    val day = dateParts[2].toInt()

                    // b. 计算目标月份的最大天数
                    val monthParts = targetMonthStr.split("-")
                    if (monthParts.size != 2) return@launch

                    val targetYear = monthParts[0].toInt()
                    val targetMonth = monthParts[1].toInt()

                    val calendar = Calendar.getInstance().apply {
                        clear()
                        set(Calendar.YEAR, targetYear)
                        set(Calendar.MONTH, targetMonth - 1)
                        set(Calendar.DAY_OF_MONTH, 1)
                    }
                    // The target calendar is cleared first, so the month length depends only on
                    // the target year and month.
                    val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

                    // c. 确定新的日期（不能超过目标月份的总天数）
                    val newDay = if (day > maxDays) maxDays else day

                    // d. 构造新的日期字符串
                    val newDate = "$targetYear-${String.format("%02d", targetMonth)}-${String.format("%02d", newDay)}"

                    // e. 检查新日期是否可选（不包含未来日期），如果不可选，则选中目标月份中最晚的可选日期
                    val finalDate = if (isDateSelectable(newDate)) {
                        // Selecting goes through selectDate, so the new date is also marked read
                        // and the display month and chart follow it.
                        newDate
                    } else {
                        // 新日期是未来日期，改为选择该月最晚的可选日期
                        findLatestSelectableDateInMonth(targetYear, targetMonth)
                    }

                    // **选中新日期（未读时会触发 markDateAsRead）**
                    selectDate(finalDate)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 如果 currentSelectedDate 属于 targetMonthStr，则不做任何动作，保持用户选中日期在新月份的高亮（如果存在）
        }
    }

    /**
     * 辅助函数：在指定月份中找到绝对可选的最大日期（而不是总是最大天数）。
     */
    private fun findLatestSelectableDateInMonth(year: Int, month: Int): String {
        // Walks backward from the last day. This returns today for the current month, the last day
        // for a past month, and today when every day in the month is in the future.
        val calendar = Calendar.getInstance().apply {
            clear()
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // At most one month's length of isDateSelectable calls, each parsing the date string.
        for (day in maxDays downTo 1) {
            val dateStr = "$year-${String.format("%02d", month)}-${String.format("%02d", day)}"
            if (isDateSelectable(dateStr)) {
                return dateStr
            }
        }
        // 极端情况：返回今天（如果目标月份完全是未来月）
        return getTodayDateString()
    }

    /**
     * Does nothing for an index outside the list, including while monthsData is still empty.
     */
    private fun updateCurrentMonthTitle(index: Int) {
        val currentMonths = _monthsData.value
        if (index in currentMonths.indices) {
            _currentMonthTitle.value = currentMonths[index].title
        }
    }

    /**
     * 刷新当前月份的图表数据
     */
    fun refreshChartData() {
        // Calls the loader directly, because assigning the same month to _currentDisplayMonth
        // would not re-emit.
        val currentMonth = _currentDisplayMonth.value
        if (currentMonth.isNotEmpty()) {
            loadChartDataForMonth(currentMonth)
        }
    }

}
