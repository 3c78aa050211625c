/*
 * Keeps the state behind a points calendar screen: a selected day, a short run of month grids
 * ending at the current month, and a per-day points chart for the month on display. The view calls
 * selectDate, setCurrentMonthIndex, onMonthScrollEnded and refreshChartData, and each of these
 * writes StateFlows that the screen observes. Any change of _currentDisplayMonth is collected in
 * init and starts a repository load, and its results are padded to one entry per day before
 * reaching integralChartData. Dates travel as "yyyy-MM-dd" strings and months as their first seven
 * characters, so grids, selection and chart are matched by plain string comparison.
 */
package com.robot.aiya.ui.integral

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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IntegralViewModel @Inject constructor(
    private val repository: IntegralRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {

    /**
     * Holds a "yyyy-MM-dd" string. It is empty only until initDateState's coroutine sets today,
     * and selectDate rejects future dates before they reach it.
     */
    private val _selectedDate = MutableStateFlow("")
    val selectedDate: StateFlow<String> = _selectedDate.asStateFlow()

    /**
     * selectDate recomputes this, and it is true only while the selected date equals today's
     * string.
     */
    private val _showTodayTag = MutableStateFlow(true)
    val showTodayTag: StateFlow<Boolean> = _showTodayTag.asStateFlow()

    /**
     * initThreeMonths builds this as four months, oldest first and ending with the current month.
     * Each month carries a 42-cell grid.
     */
    private val _monthsData = MutableStateFlow<List<CalendarMonth>>(emptyList())
    val monthsData: StateFlow<List<CalendarMonth>> = _monthsData.asStateFlow()

    /**
     * Starts at 3, which is the index of the current month in monthsData's four-entry list.
     */
    private val _currentMonthIndex = MutableStateFlow(3)
    val currentMonthIndex: StateFlow<Int> = _currentMonthIndex.asStateFlow()

    /**
     * Text like "${year}年${month}月" with no zero padding. It is set either from a month entry's
     * title or from a selected date.
     */
    private val _currentMonthTitle = MutableStateFlow("")
    val currentMonthTitle: StateFlow<String> = _currentMonthTitle.asStateFlow()

    // 积分图表数据
    private val _integralChartData = MutableStateFlow<List<Pair<String, Int>>>(emptyList())
    /**
     * One (date, points) pair per day of the displayed month, with zero where the server had no
     * entry. For the current month the list stops at today.
     */
    val integralChartData: StateFlow<List<Pair<String, Int>>> = _integralChartData.asStateFlow()

    // 图表加载状态
    private val _isChartLoading = MutableStateFlow(false)
    val isChartLoading: StateFlow<Boolean> = _isChartLoading.asStateFlow()

    // 错误消息
    private val _chartErrorMessage = MutableStateFlow<String?>(null)
    val chartErrorMessage: StateFlow<String?> = _chartErrorMessage.asStateFlow()

    /**
     * dateFormat is only used to parse in isDateSelectable. monthFormat only formats today's
     * "yyyy-MM" for comparison with a month string.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val monthFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())

    /**
     * The month whose chart is shown, as "yyyy-MM". StateFlow emits only distinct values, so
     * writing the same month again does not reload the chart.
     */
    private val _currentDisplayMonth = MutableStateFlow("")
    val currentDisplayMonth: StateFlow<String> = _currentDisplayMonth.asStateFlow()


    init {
        // Launched before initThreeMonths, so the selected date is already today when
        // generateDaysForMonth reads _selectedDate to mark the selected cell.
        initDateState()
        initThreeMonths()
        // 初始化当前显示月份为当前月
        _currentDisplayMonth.value = getTodayDateString().substring(0, 7)

        viewModelScope.launch {
            // Each distinct month, including this initial one, starts its own load. Loads are not
            // cancelled when the month changes, so several can run at once, and the stale-month
            // check inside the loader discards the older ones.
            _currentDisplayMonth.collect { month ->
                if (month.isNotEmpty()) {
                    loadIntegralChartDataForMonth(month)
                }
            }
        }
    }

    private fun initDateState() {
        val todayStr = getTodayDateString()
        viewModelScope.launch {
            _selectedDate.value = todayStr
            _showTodayTag.value = true
        }
    }

    /**
     * 加载指定月份的积分图表数据
     */
    private fun loadIntegralChartDataForMonth(monthStr: String) {
        viewModelScope.launch {
            try {
                _isChartLoading.value = true
                _chartErrorMessage.value = null

                // 构建请求参数
                val startDate = "$monthStr-01"
                // For the current month the range ends today, otherwise on the last day, so the
                // request covers exactly the days generateFullMonthData fills. Malformed input
                // gives "".
                val endDate = getEndDateForMonth(monthStr)

                // 调用API
                val digitalCycleId = appDataStore.getDigitalCycleId()
                val request = DigitalCycleInfo(
                    digitalCycleId = "$digitalCycleId",
                    startTime = startDate,
                    stopTime = endDate
                )

                // The loading flag is cleared after every result for the shown month, whichever kind it is.
                repository.getIntegralCount(request).collect { result ->
                    // An answer for a month no longer shown (loads overlap when the month changes) must
                    // not overwrite the shown month's chart.
                    if (monthStr != _currentDisplayMonth.value) return@collect
                    when (result) {
                        is Result.Success -> {
                            // A null list is treated as empty, so a success with no records still
                            // yields a full month of zeros. If two items share a recordDate,
                            // associate keeps the later count. Only recordDate strings exactly in
                            // zero-padded "yyyy-MM-dd" form match the keys built later.
                            val pointsList = result.data.pointsCountList ?: emptyList()

                            // 转换为 Map<日期, 积分>
                            val serverDataMap = pointsList.associate { item ->
                                item.recordDate to item.pointsCount
                            }

                            // 生成完整月份的数据
                            val fullMonthData = generateFullMonthData(monthStr, serverDataMap)
                            _integralChartData.value = fullMonthData
                        }

                        is Result.Error -> {
                            // On error the chart is still replaced with an all-zero month, so the
                            // view stops showing the previous month's bars.
                            _chartErrorMessage.value = result.message ?: "加载失败"
                            val fullMonthData = generateFullMonthData(monthStr, emptyMap())
                            _integralChartData.value = fullMonthData
                        }

                        is Result.Loading -> {
                            // 已经处理
                        }
                    }
                    _isChartLoading.value = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions from the request or from collecting land here. As with results, a
                // month that is no longer shown leaves the error message and chart untouched.
                if (monthStr != _currentDisplayMonth.value) return@launch
                _chartErrorMessage.value = "加载异常: ${e.message}"
                val fullMonthData = generateFullMonthData(monthStr, emptyMap())
                _integralChartData.value = fullMonthData
                _isChartLoading.value = false
            }
        }
    }

    /**
     * 生成完整月份的数据
     * @param yearMonth 格式：yyyy-MM
     * @param dataMap 服务器返回的数据Map
     * @return 完整月份的数据点列表
     */
    private fun generateFullMonthData(yearMonth: String, dataMap: Map<String, Int>): List<Pair<String, Int>> {
        // If parsing fails partway, this list is returned as it stands, so bad input yields an
        // empty or partial list instead of an exception.
        val result = mutableListOf<Pair<String, Int>>()

        try {
            // 解析年月
            val parts = yearMonth.split("-")
            // A value without exactly one dash yields an empty list. Non-numeric parts throw
            // NumberFormatException, which the catch below absorbs.
            if (parts.size != 2) return emptyList()

            val year = parts[0].toInt()
            val month = parts[1].toInt()

            // 定位到这个月的第一天
            val calendar = Calendar.getInstance()
            // clear() drops the current time and day fields, so only the year, month and day 1
            // remain when getActualMaximum reads the month's length.
            calendar.clear()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1) // 月份从0开始
            calendar.set(Calendar.DAY_OF_MONTH, 1)

            // 获取这个月的天数
            val daysInMonth = if (yearMonth == monthFormat.format(Calendar.getInstance().time)) {
                // 如果是当前月，只显示到今天
                val todayCalendar = Calendar.getInstance()
                // For example, if today is the 12th of the displayed month, the list covers days
                // 01 to 12. A past 30-day month gives 30 entries.
                todayCalendar.get(Calendar.DAY_OF_MONTH)
            } else {
                // 其他月份显示到最后一天
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            }

            // 遍历这个月的每一天
            for (day in 1..daysInMonth) {
                // The day is zero-padded so keys read like "yyyy-MM-05", the form dataMap keys
                // must have to match.
                val dateStr = String.format("%s-%02d", yearMonth, day)
                val count = dataMap[dateStr] ?: 0 // 如果没有数据，用0填充
                result.add(dateStr to count)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * 获取这个月的结束日期
     * @param yearMonth 格式：yyyy-MM
     */
    private fun getEndDateForMonth(yearMonth: String): String {
        val today = Calendar.getInstance()
        val todayMonthStr = monthFormat.format(today.time)

        // 如果是当前月，只到今天
        if (yearMonth == todayMonthStr) {
            // The current month's range ends today, for example on "yyyy-MM-12" when today is the
            // 12th.
            return getTodayDateString()
        }

        // 其他月份到月末
        try {
            val parts = yearMonth.split("-")
            if (parts.size != 2) return ""

            val year = parts[0].toInt()
            val month = parts[1].toInt()

            val lastDayCalendar = Calendar.getInstance()
            lastDayCalendar.set(Calendar.YEAR, year)
            lastDayCalendar.set(Calendar.MONTH, month - 1)
            // Day 1 is set before the maximum is read. Without it, a calendar still holding
            // today's day 31 would roll into the next month when the target month is shorter, and
            // the maximum would belong to the wrong month.
            lastDayCalendar.set(Calendar.DAY_OF_MONTH, 1)
            lastDayCalendar.set(Calendar.DAY_OF_MONTH, lastDayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))

            return formatDate(lastDayCalendar)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    private fun initThreeMonths() {
        viewModelScope.launch {
            val today = Calendar.getInstance()
            val monthsList = mutableListOf<CalendarMonth>()
            // The loop runs oldest first, so index 3 is the current month, matching
            // _currentMonthIndex. For example, in month 1, i = -3 gives month 10 of the previous
            // year, because Calendar.add carries into the year.
            for (i in -3..0) {
                val calendar = Calendar.getInstance()
                calendar.time = today.time
                calendar.add(Calendar.MONTH, i)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1
                val monthStr = "$year-${String.format("%02d", month)}"
                val monthTitle = "${year}年${month}月"
                val days = generateDaysForMonth(year, month)
                monthsList.add(CalendarMonth(monthStr, monthTitle, days))
            }
            _monthsData.value = monthsList
            _currentMonthIndex.value = 3
            updateCurrentMonthTitle(3)
        }
    }

    /**
     * Returns exactly 42 cells, six Monday-first rows of seven: leading blanks, one cell per day,
     * then trailing blanks. Blank cells have an empty fullDateStr, which
     * updateSelectedDateInAllMonths relies on to leave them unchanged.
     */
    private fun generateDaysForMonth(year: Int, month: Int): List<CalendarDay> {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.firstDayOfWeek = Calendar.MONDAY
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val firstDayWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // 以周一为每周第一天，计算月初需要补的空白格数
        val emptyStart = (firstDayWeek + 5) % 7
        val daysList = mutableListOf<CalendarDay>()
        val weekDaysArray = listOf("一", "二", "三", "四", "五", "六", "日")
        val todayStr = getTodayDateString()
        val selectedDateStr = _selectedDate.value

        for (i in 0 until emptyStart) {
            daysList.add(CalendarDay(
                day = "",
                value = 0,
                fullDateStr = "",
                weekDay = ""
            ))
        }

        for (d in 1..daysInMonth) {
            val dateStr = "$year-${String.format("%02d", month)}-${String.format("%02d", d)}"
            val isToday = dateStr == todayStr
            val isSelectable = isDateSelectable(dateStr)
            // Today's cell shows "今" instead of its number, while value still holds the day.
            val displayText = if (isToday) "今" else "$d"
            val tempCalendar = Calendar.getInstance()
            tempCalendar.clear()
            tempCalendar.set(Calendar.YEAR, year)
            tempCalendar.set(Calendar.MONTH, month - 1)
            tempCalendar.set(Calendar.DAY_OF_MONTH, d)
            val weekIndex = tempCalendar.get(Calendar.DAY_OF_WEEK)
            // Uses the same mapping as emptyStart to pick the label. For example, Wednesday (4)
            // gives index 2, "三".
            val weekName = weekDaysArray[(weekIndex + 5) % 7]
            daysList.add(CalendarDay(
                day = displayText,
                value = d,
                fullDateStr = dateStr,
                weekDay = weekName,
                isToday = isToday,
                isSelected = dateStr == selectedDateStr,
                isSelectable = isSelectable
            ))
        }

        // Leading blanks plus days come to at most 6 + 31 = 37 and at least 28. Trailing padding
        // is therefore between 5 and 14 cells and never negative.
        val remaining = 42 - daysList.size
        for (i in 0 until remaining) {
            daysList.add(CalendarDay(
                day = "",
                value = 0,
                fullDateStr = "",
                weekDay = ""
            ))
        }
        return daysList
    }

    /**
     * True for today and past days, false for future days and unparseable strings. Both sides are
     * moved to midnight, so the time of day does not matter.
     */
    private fun isDateSelectable(dateStr: String): Boolean {
        return try {
            val date = dateFormat.parse(dateStr)
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val todayCalendar = Calendar.getInstance()
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
            todayCalendar.set(Calendar.MINUTE, 0)
            todayCalendar.set(Calendar.SECOND, 0)
            todayCalendar.set(Calendar.MILLISECOND, 0)
            !calendar.after(todayCalendar)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun getTodayDateString(): String {
        val today = Calendar.getInstance()
        return formatDate(today)
    }

    /**
     * Future or unparseable dates are ignored with no change. When the month part changes,
     * currentDisplayMonth moves and the collector in init reloads the chart. currentMonthIndex is
     * not touched here.
     */
    fun selectDate(date: String) {
        viewModelScope.launch {
            if (!isDateSelectable(date)) return@launch
            _selectedDate.value = date
            _showTodayTag.value = date == getTodayDateString()

            // This guard keeps substring(0, 7) from throwing on short input.
            if (date.length >= 7) {
                val newDisplayMonth = date.substring(0, 7)
                _currentDisplayMonth.value = newDisplayMonth
            }

            updateSelectedDateInAllMonths(date)
            updateCurrentMonthTitleBasedOnDate(date)
        }
    }

    /**
     * Produces the same format as initThreeMonths' titles: "03" parses to 3, giving "…年3月".
     */
    private fun updateCurrentMonthTitleBasedOnDate(date: String) {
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
     * Rebuilds every month with copy so that only cells whose fullDateStr equals selectedDate are
     * selected. The new list is assigned so observers of _monthsData see the change.
     */
    private fun updateSelectedDateInAllMonths(selectedDate: String) {
        val currentList = _monthsData.value
        val newList = currentList.map { month ->
            val updatedDays = month.days.map { day ->
                if (day.fullDateStr.isNotEmpty()) {
                    day.copy(isSelected = day.fullDateStr == selectedDate)
                } else {
                    day
                }
            }
            month.copy(days = updatedDays)
        }
        viewModelScope.launch { _monthsData.value = newList }
    }

    /**
     * Builds the string from calendar fields. MONTH is zero-based, hence the + 1, and both month
     * and day are zero-padded.
     */
    private fun formatDate(calendar: Calendar): String {
        val y = calendar.get(Calendar.YEAR)
        val m = calendar.get(Calendar.MONTH) + 1
        val d = calendar.get(Calendar.DAY_OF_MONTH)
        return "$y-${String.format("%02d", m)}-${String.format("%02d", d)}"
    }

    /**
     * An out-of-range index is still stored, but the title and displayed month stay unchanged.
     */
    fun setCurrentMonthIndex(index: Int) {
        viewModelScope.launch {
            _currentMonthIndex.value = index
            updateCurrentMonthTitle(index)
            val months = _monthsData.value
            if (index in months.indices) {
                _currentDisplayMonth.value = months[index].monthStr
            }
        }
    }

    /**
     * Moves the selection into the month scrolled to, keeping the day of month where possible.
     * Nothing happens if the index is out of range, nothing is selected, or the selection already
     * lies in that month.
     */
    fun onMonthScrollEnded(index: Int) {
        viewModelScope.launch {
            val months = _monthsData.value
            if (index !in months.indices) return@launch
            val currentSelected = _selectedDate.value
            val targetMonthStr = months[index].monthStr

            if (currentSelected.isEmpty() || currentSelected.startsWith(targetMonthStr)) return@launch

            try {
                val parts = currentSelected.split("-")
                if (parts.size != 3) return@launch
                val year = parts[0].toInt()
                val month = parts[1].toInt()
                val day = parts[2].toInt()

                val targetParts = targetMonthStr.split("-")
                if (targetParts.size != 2) return@launch
                val targetYear = targetParts[0].toInt()
                val targetMonth = targetParts[1].toInt()

                val calendar = Calendar.getInstance()
                calendar.clear()
                calendar.set(Calendar.YEAR, targetYear)
                calendar.set(Calendar.MONTH, targetMonth - 1)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                // Clamps the day to the target month's length. For example, day 31 moved into a
                // 30-day month becomes 30.
                val validDay = if (day <= maxDay) day else maxDay
                val newDateStr = "$targetYear-${String.format("%02d", targetMonth)}-${String.format("%02d", validDay)}"
                // If the kept day lies in the future, which can only happen in the current month,
                // the latest selectable day is used instead. For example, a selected 25th with
                // today being the 10th gives the 10th.
                val finalDateStr = if (isDateSelectable(newDateStr)) newDateStr else findLatestSelectableDateInMonth(targetYear, targetMonth)
                // selectDate checks selectability again and launches its own coroutine to apply
                // the change.
                selectDate(finalDateStr)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Scans from the month's last day back to day 1 and returns the first day that is not in the
     * future. For a month lying wholly in the future it returns today.
     */
    private fun findLatestSelectableDateInMonth(year: Int, month: Int): String {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (day in maxDay downTo 1) {
            val dateStr = "$year-${String.format("%02d", month)}-${String.format("%02d", day)}"
            if (isDateSelectable(dateStr)) return dateStr
        }
        return getTodayDateString()
    }

    private fun updateCurrentMonthTitle(index: Int) {
        val months = _monthsData.value
        if (index in months.indices) {
            _currentMonthTitle.value = months[index].title
        }
    }

    /**
     * 刷新图表数据
     */
    fun refreshChartData() {
        // Calls the loader directly, because assigning the same month to _currentDisplayMonth
        // would not emit again.
        val currentMonth = _currentDisplayMonth.value
        if (currentMonth.isNotEmpty()) {
            loadIntegralChartDataForMonth(currentMonth)
        }
    }
}
