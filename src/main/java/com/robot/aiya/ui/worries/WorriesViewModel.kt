/*
 * Drives a week-strip calendar for diary entries: it builds Monday-first weeks covering the
 * current month and the three months before it, tracks the selected day and the visible week, and
 * fetches the diary list for the selected day. Per-day read status comes from the repository month
 * by month into a date-keyed map. That map is then folded back into each day's hasDiary flag. The
 * init block fixes the order: the selected date is set first, then the weeks are generated, then
 * read status is loaded for every month those weeks touch. UI events (selectDate,
 * setCurrentWeekIndex, onWeekScrollEnded, jumpToDate) each launch a coroutine in viewModelScope
 * and replace whole immutable lists in the StateFlows rather than mutating them.
 */
package com.robot.aiya.ui.worries

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.DiaryMonologueBean
import com.robot.aiya.model.DiaryMonologueListReturnBean
import com.robot.aiya.model.DigitalCycleInfo
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.worries.model.WorriesDay
import com.robot.aiya.ui.worries.model.WorriesWeek
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 烦恼模块的视图模型
 * 负责处理UI状态管理、数据加载、用户交互逻辑
 */
class WorriesViewModel @Inject constructor(
    // 注入烦恼模块的仓库
    private val repository: WorriesRepository,
    // 注入应用数据存储
    private val appDataStore: AppDataStore
) : BaseViewModel() {

    // 选中的日期（格式为yyyy-MM-dd）
    private val _selectedDate = MutableStateFlow("")
    /**
     * Holds a yyyy-MM-dd string; generateDaysForWeek compares day strings against it, so both
     * sides must use the same zero-padded format.
     */
    val selectedDate: StateFlow<String> = _selectedDate.asStateFlow()

    // 是否显示"今"标签（仅当选中的是今天时显示）
    private val _showTodayTag = MutableStateFlow(true)
    /**
     * True only when the selected date equals today's string; recomputed in selectDate on every
     * accepted selection.
     */
    val showTodayTag: StateFlow<Boolean> = _showTodayTag.asStateFlow()

    // 所有周的数据（包含完整的周信息）
    private val _weeksData = MutableStateFlow<List<WorriesWeek>>(emptyList())
    /**
     * Ordered oldest to newest, with future-only weeks removed; the index in currentWeekIndex
     * points into this list.
     */
    val weeksData: StateFlow<List<WorriesWeek>> = _weeksData.asStateFlow()

    // 当前显示的周索引
    private val _currentWeekIndex = MutableStateFlow(0)
    /**
     * An index into weeksData, not a week number; readers check it against the list bounds before
     * use.
     */
    val currentWeekIndex: StateFlow<Int> = _currentWeekIndex.asStateFlow()

    // 当前显示的周标题
    private val _currentWeekTitle = MutableStateFlow("")
    /**
     * Copied from the title of the week at currentWeekIndex; left unchanged when the index is out
     * of range.
     */
    val currentWeekTitle: StateFlow<String> = _currentWeekTitle.asStateFlow()

    // 日记列表状态（来自接口返回的日记列表）
    private val _diaryMonologueList =
        MutableStateFlow<List<DiaryMonologueListReturnBean.DiaryMonologueItem>>(emptyList())
    /**
     * Replaced as a whole on each Success and emptied on Error or exception, so it never mixes
     * days.
     */
    val diaryMonologueList:
            StateFlow<List<DiaryMonologueListReturnBean.DiaryMonologueItem>> =
        _diaryMonologueList.asStateFlow()

    // 日期格式化工具
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    // 加载状态
    private val _loadingState = MutableStateFlow<Boolean>(false)
    /**
     * Set for the lifetime of one loadDiaryMonologueList coroutine, including the whole collection
     * of the repository flow.
     */
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    // 当前周的日期范围（组合属性）
    private val _currentWeekRange = MutableStateFlow<String>("")
    /**
     * Text in the form month.day-month.day, produced by formatDateRange, or empty when the week or
     * index is invalid.
     */
    val currentWeekRange: StateFlow<String> = _currentWeekRange.asStateFlow()

    // 已读状态映射表，key为日期字符串(yyyy-MM-dd)，value为readStatus(0-有未读, 1-全部已读)
    private val _readStatusMap = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Only the value "0" turns on a day's dot; a date missing from the map is treated the same as
     * "1".
     */
    val readStatusMap: StateFlow<Map<String, String>> = _readStatusMap.asStateFlow()
    
    // 标记是否正在加载已读状态
    private val _isLoadingReadStatus = MutableStateFlow(false)
    /**
     * Covers only the bulk load in loadReadStatusForAllMonths; single-month loads triggered by
     * scrolling do not touch it.
     */
    val isLoadingReadStatus: StateFlow<Boolean> = _isLoadingReadStatus.asStateFlow()

    /**
     * Order matters: generateDaysForWeek reads _selectedDate, so the date must be set before the
     * weeks are built, or no day would start as selected.
     */
    init {
        // 初始化日期状态（默认选中最新日期，即今天）
        initDateState()
        // 初始化周数据（自动计算最新一周并选中）
        initWeeksData()
        // 不在初始化时加载已读状态，等周数据加载完成后再加载
    }

    /**
     * 从仓库获取日记列表数据（流式请求）
     */
    fun loadDiaryMonologueList() {
        // Both request fields are read when the coroutine starts, so changing the selected date
        // afterwards does not alter a request already running.
        viewModelScope.launch {
            // Raised before the request is built so the UI shows loading even while the cycle id
            // is being read.
            _loadingState.value = true
            try {
                // 1. 构造请求参数：数字周期ID + 选中的日期
                val param = DiaryMonologueBean(
                    appDataStore.getDigitalCycleId().toString(),
                    _selectedDate.value
                )
                // 2. 请求仓库层获取日记列表（Flow流）
                repository.getDiaryMonologueList(param).collect { result ->
                    // 3. 处理仓库返回的结果（成功/错误）
                    when (result) {
                        is Result.Success -> {
                            // 请求成功：取出返回的日记列表赋值给状态
                            _diaryMonologueList.value = result.data
                        }

                        is Result.Error -> {
                            // 请求失败：日记列表置空（避免显示旧数据）
                            _diaryMonologueList.value = emptyList()
                        }

                        else -> {
                            // 其他状态（如加载中）：暂不处理
                        }
                    }
                }
            } catch (e: Exception) {
                // 捕获协程执行中的异常（兜底处理）
                _diaryMonologueList.value = emptyList()
            } finally {
                // Runs after success, error and exception alike, so the flag cannot stay stuck on
                // true.
                _loadingState.value = false
            }
        }
    }


    /**
     * 初始化日期状态：默认选中最新日期（今天）
     */
    private fun initDateState() {
        // Uses the device's current calendar and time zone, the same source isDateSelectable and
        // findTodayWeekIndex use.
        val todayDateString = getTodayDateString()
        _selectedDate.value = todayDateString
        // Matches the selection just made, so the "今" tag is shown from the start.
        _showTodayTag.value = true  // 默认选中今天，显示"今"标签
    }

    /**
     * 初始化周数据：根据当前日期计算周信息
     */
    private fun initWeeksData() {
        // Runs in a coroutine because it ends by calling suspend-based repository loads through
        // loadReadStatusForAllMonths.
        viewModelScope.launch {
            // 获取当前日期
            val today = Calendar.getInstance()

            // Collects weeks from oldest month to newest, so the final list is in date order.
            val weeks = mutableListOf<WorriesWeek>()

            // 计算当前月及前3个月的第一天
            for (i in -3..0) {
                // Setting day 1 after adding months avoids landing past the end of a shorter
                // month; for example, day 31 minus one month is normalised before the 1st is
                // applied.
                val monthCalendar = Calendar.getInstance().apply {
                    time = today.time
                    add(Calendar.MONTH, i)
                    set(Calendar.DAY_OF_MONTH, 1) // 设置为1号
                }

                // 获取该月的所有周
                val monthWeeks = getWeeksInMonth(monthCalendar)
                // Neighbouring months each build the week that crosses between them, so a week
                // already added by the previous month is skipped here.
                weeks.addAll(monthWeeks.filter { week -> weeks.none { it.days.firstOrNull()?.fullDateStr == week.days.firstOrNull()?.fullDateStr } })
            }

            // 过滤掉完全是未来日期的周（即所有日期都不可选择的周）
            val filteredWeeks = filterFutureWeeks(weeks)
            // 更新周数据状态
            _weeksData.value = filteredWeeks

            // 找到今天的索引，而不是固定选择最后一周
            val todayIndex = findTodayWeekIndex(filteredWeeks)
            // Today normally sits in the last kept week, because weeks lying fully in the future
            // have already been dropped.
            if (todayIndex != -1) {
                setCurrentWeekIndex(todayIndex) // 会自动调用updateCurrentWeekTitle
            } else {
                // 如果找不到今天的周，选择最后一周
                if (filteredWeeks.isNotEmpty()) {
                    // Fallback when today is not found; an empty list leaves the index at its
                    // initial 0.
                    setCurrentWeekIndex(filteredWeeks.lastIndex) // 会自动调用updateCurrentWeekTitle
                }
            }
            
            // 初始化周范围字符串
            updateCurrentWeekRange()
            
            // 在周数据加载完成后，再加载所有相关月份的已读状态
            loadReadStatusForAllMonths()
        }
    }

    /**
     * 根据已加载的周数据，加载所有相关月份的已读状态
     * 从周数据中提取所有月份，然后循环调用API
     */
    private fun loadReadStatusForAllMonths() {
        // The list of months is taken from the week data at this moment, so it has to run after
        // _weeksData has been filled.
        viewModelScope.launch {
            // 从周数据中提取所有月份
            val allMonths = _weeksData.value.flatMap { week ->
                week.days.mapNotNull { day ->
                    // 从日期字符串中提取年月（yyyy-MM格式）
                    if (day.fullDateStr.length >= 7) {
                        // Relies on the yyyy-MM-dd layout: the first seven characters are the year
                        // and month.
                        day.fullDateStr.substring(0, 7) // 提取yyyy-MM部分
                    } else {
                        null
                    }
                }
            }.distinct() // 去重，避免重复加载
            
            // With no weeks there is nothing to request, and the loading flag is never raised.
            if (allMonths.isEmpty()) {
                return@launch
            }
            
            _isLoadingReadStatus.value = true
            val digitalCycleId = appDataStore.getDigitalCycleId().toString()
            // Starts from the current map so dates already known are carried into the result.
            val updatedMap = _readStatusMap.value.toMutableMap()
            
            // 依次加载每个月的已读状态
            allMonths.forEach { month ->
                val startDate = "$month-01" // 月初
                // For the current month this gives today's date, so the request never reaches past
                // today.
                val endDate = getEndDateForMonth(month) // 月末
                
                val params = DigitalCycleInfo(digitalCycleId, startDate, endDate)
                
                // Months are fetched one after another: collect suspends until each flow completes
                // before the next month starts.
                repository.getDiaryMonologueCount(params)
                    .collect { result ->
                        when (result) {
                            is Result.Success -> {
                                // 成功：更新已读状态映射表
                                result.data.diaryMonologueCountList?.forEach { item ->
                                    val recordDate = item.recordDate
                                    val readStatus = item.readStatus
                                    // A later response for the same date overwrites an earlier one
                                    // in this working copy.
                                    updatedMap[recordDate] = readStatus
                                }
                            }
                            else -> {}
                        }
                    }
            }
            
            // With map + map the right-hand side wins, so any entry written to the live map while
            // this loop ran (for example by markDateAsRead) is kept over the fetched value.
            _readStatusMap.update { current -> updatedMap + current }
            
            // 重新生成所有周的数据，更新所有日期的 hasDiary 字段
            refreshAllWeeksHasDiary()
            // Cleared only after the hasDiary flags have been rebuilt, so the UI sees the dots at
            // the same time the flag drops.
            _isLoadingReadStatus.value = false
        }
    }
    
    /**
     * 获取月份的结束日期
     * @param month yyyy-MM格式的月份字符串
     * @return yyyy-MM-dd格式的月末日期
     */
    private fun getEndDateForMonth(month: String): String {
        val calendar = Calendar.getInstance()
        // Formats today as yyyy-MM to decide whether the requested month is the current one.
        val currentMonth = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.time)
        
        // A month string that matches the current month ends at today instead of the month's last
        // day.
        return if (month == currentMonth) {
            // 如果是当前月，使用当前日期
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
        } else {
            // 如果是历史月，使用该月的最后一天
            try {
                val parts = month.split("-")
                // A month string without a "-" or with non-numeric parts throws here and falls
                // through to the empty-string result.
                val year = parts[0].toInt()
                val monthValue = parts[1].toInt()
                
                calendar.set(Calendar.YEAR, year)
                // Calendar months are zero-based, so a month value of 2 becomes index 1.
                calendar.set(Calendar.MONTH, monthValue - 1)
                calendar.set(Calendar.DAY_OF_MONTH, 1) // 先设置为1号
                
                // 获取该月的最后一天
                val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                // Zero-pads each part; a February in a leap year yields a day of 29 here.
                String.format("%04d-%02d-%02d", year, monthValue, lastDay)
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * 更新所有周的 hasDiary 字段（用于切换月份后重新计算）
     * 有日记就是小圆点有颜色，没有日记就是没有小圆点
     */
    private fun refreshAllWeeksHasDiary() {
        // 先取当前数据
        val currentWeeks = _weeksData.value
        
        // 使用不可变操作创建新列表
        val updatedWeeks = currentWeeks.map { week ->
            val updatedDays = week.days.map { day ->
                if (day.fullDateStr.isNotEmpty()) {
                    // Reads the live map for each day, so this must run after the map update it is
                    // meant to reflect.
                    val readStatus = _readStatusMap.value[day.fullDateStr]
                    // readStatus为0表示缺失（有待阅读），readStatus为1表示全部已读
                    // 只有当readStatus等于0（"0"）时才显示小圆点
                    day.copy(hasDiary = readStatus == "0")
                } else {
                    // Days with an empty date string are left as they are.
                    day
                }
            }
            // copy keeps the week's id and title and swaps only the days list.
            week.copy(days = updatedDays)
        }

        // 一次性更新，减少 StateFlow 发射次数
        _weeksData.value = updatedWeeks
    }

    /**
     * 更新当前周的日期范围
     */
    private fun updateCurrentWeekRange() {
        // Works from whatever index is current; callers set _currentWeekIndex before calling this.
        val weeks = _weeksData.value
        val currentIndex = _currentWeekIndex.value

        // 检查索引是否有效
        if (weeks.isEmpty() || currentIndex < 0 || currentIndex >= weeks.size) {
            _currentWeekRange.value = ""
            return
        }

        // 获取当前周
        val currentWeek = weeks[currentIndex]
        val days = currentWeek.days

        // 如果没有日期数据，返回空字符串
        if (days.isEmpty()) {
            _currentWeekRange.value = ""
            return
        }

        // 1. 获取周的第一天和最后一天
        val firstDay = days.firstOrNull()
        val lastDay = days.lastOrNull()

        val firstDateStr = firstDay?.fullDateStr ?: ""
        val lastDateStr = lastDay?.fullDateStr ?: ""

        // Guards against days whose date string is missing, which formatDateRange could not parse.
        if (firstDateStr.isEmpty() || lastDateStr.isEmpty()) {
            _currentWeekRange.value = ""
            return
        }

        // 2. 直接使用日期字符串计算周范围
        val weekRangeStr = formatDateRange(firstDateStr, lastDateStr)

        // 3. 更新周范围字符串
        _currentWeekRange.value = weekRangeStr
    }

    /**
     * Turns two yyyy-MM-dd strings into a compact range; first day month 1 day 29 and last day
     * month 2 day 4 give "1.29-2.4".
     */
    private fun formatDateRange(firstDateStr: String, lastDateStr: String): String {
        return try {
            // A local parser is used here instead of the shared dateFormat field, with the same
            // pattern.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val firstDate = dateFormat.parse(firstDateStr)
            val lastDate = dateFormat.parse(lastDateStr)

            // 格式化为 M.d-M.d
            val firstMonth = (firstDate?.month?.plus(1) ?: 0)
            // Date.month is zero-based, hence the plus one above; Date.date is already the day of
            // the month.
            val firstDay = firstDate?.date ?: 0
            val lastMonth = (lastDate?.month?.plus(1) ?: 0)
            val lastDay = lastDate?.date ?: 0

            "${firstMonth}.${firstDay}-${lastMonth}.${lastDay}"
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取指定月份的所有周
     * @param monthCalendar 月份的Calendar对象（设置为月份的1号）
     * @return 该月的所有周数据
     */
    private fun getWeeksInMonth(monthCalendar: Calendar): List<WorriesWeek> {
        // Produces whole Monday-to-Sunday weeks, so the first and last week can include days of
        // the neighbouring months.
        val weeks = mutableListOf<WorriesWeek>()

        // 复制一份用于操作
        val calendar = monthCalendar.clone() as Calendar

        // 周一是一周的第一天
        calendar.firstDayOfWeek = Calendar.MONDAY

        // 从该月第一天移动到所在周的周一
        val firstDayOfMonth = calendar
        // firstDayOfMonth is the same object as calendar, not a copy, so the moves below also
        // change calendar.
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH, 1)

        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so any value other than 2 needs a move
        // back.
        val firstDayOfWeek = firstDayOfMonth.get(Calendar.DAY_OF_WEEK)
        if (firstDayOfWeek != Calendar.MONDAY) {
            // Moves back to the Monday of the week holding the 1st. For a Wednesday (4) that is
            // -(4-2) = -2 days. For a Sunday (1) it is -((1-2+7)%7) = -6 days.
            firstDayOfMonth.add(Calendar.DAY_OF_MONTH, -((firstDayOfWeek - Calendar.MONDAY + 7) % 7))
        }

        // 取该月份的天数，作为该月最后一天的日期
        val lastDay = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // 计算需要生成的周数
        val startWeekOfYear = firstDayOfMonth.clone() as Calendar
        // The end is taken from the untouched monthCalendar, since the working calendar has
        // already been moved back to a Monday.
        val endWeekOfYear = monthCalendar.clone() as Calendar
        endWeekOfYear.set(Calendar.DAY_OF_MONTH, lastDay)

        // Example: if the start Monday is in week 10 and the month's last day in week 14, five
        // weeks are generated.
        val startWeek = startWeekOfYear.get(Calendar.WEEK_OF_YEAR)
        // Near year end, a start in week 48 with a year maximum of 52 and an end in week 1 gives 1
        // - 48 + 1 + 52 = 6 weeks.
        val endWeek = endWeekOfYear.get(Calendar.WEEK_OF_YEAR)

        // WEEK_OF_YEAR restarts near the year end, so endWeek can be below startWeek; the weeks of
        // the start's year are then added. The clamp keeps at least one generated week.
        val weeksCount = (endWeek - startWeek + 1 + if (endWeek < startWeek) startWeekOfYear.getActualMaximum(Calendar.WEEK_OF_YEAR) else 0).coerceAtLeast(1)

        // 生成每一周
        repeat(weeksCount) {
            // Each week is built from the current Monday; the same calendar then moves on by seven
            // days.
            val days = generateDaysForWeek(firstDayOfMonth)
            // The id and title come from the week's Monday, which can fall in the previous month,
            // so the first week may carry that month's year and number.
            weeks.add(
                WorriesWeek(
                    getWeekString(firstDayOfMonth),
                    getWeekTitle(firstDayOfMonth),
                    days
                )
            )
            // 移动到下一周
            firstDayOfMonth.add(Calendar.DAY_OF_MONTH, 7)
        }

        return weeks
    }

    /**
     * 过滤掉完全是未来日期的周
     * @param weeks 所有周的数据
     * @return 过滤后的周数据
     */
    private fun filterFutureWeeks(weeks: List<WorriesWeek>): List<WorriesWeek> {
        // A week is kept when at least one dated day is today or earlier; the week holding today
        // always passes.
        return weeks.filter { week ->
            // 只保留周内至少有一天是可选择的周
            week.days.any { day ->
                day.fullDateStr.isNotEmpty() && isDateSelectable(day.fullDateStr)
            }
        }
    }

    /**
     * 找到今天所在的周的索引
     * @param weeks 所有周的数据
     * @return 今天所在周的索引，如果找不到返回 -1
     */
    private fun findTodayWeekIndex(weeks: List<WorriesWeek>): Int {
        // Compared as strings, so the same zero-padded format as the generated days is required.
        val today = getTodayDateString()

        weeks.forEachIndexed { index, week ->
            val containsToday = week.days.any { day ->
                day.fullDateStr == today
            }
            // The first match wins; weeks are deduplicated when they are built, so a date should
            // appear in only one week.
            if (containsToday) {
                // 返回第一个包含今天的周
                return index
            }
        }

        return -1
    }

    /**
     * 生成指定周的日期数据
     * @param weekStart 周的开始日期
     * @return 七天的日期数据列表
     */
    private fun generateDaysForWeek(weekStart: Calendar): List<WorriesDay> {
        // Expects weekStart to be a Monday, because the weekday labels below are assigned by
        // position, starting with Monday.
        val days = mutableListOf<WorriesDay>()
        // Cloned so the caller's calendar is not moved by the seven daily steps.
        val calendar = weekStart.clone() as Calendar
        val today = getTodayDateString()
        // Read once, so the selected flag reflects the selection at the moment the week is
        // generated.
        val selectedDate = _selectedDate.value
        val weeksDays = listOf("一", "二", "三", "四", "五", "六", "日")

        for (i in 0 until 7) {
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Zero-padded to match keys in the read-status map and the selected-date string.
            val fullDateStr = "$year-${"%02d".format(month)}-${"%02d".format(day)}"

            val isToday = fullDateStr == today
            val isDateSelected = fullDateStr == selectedDate
            // Computed at generation time and stored in the day, so it is not recomputed later
            // when the date passes midnight.
            val isSelectable = isDateSelectable(fullDateStr)

            val displayText = weeksDays[i]
            // Today shows "今" instead of its number, while dayNumber still carries the numeric
            // day.
            val dateText = if (isToday) "今" else day.toString()

            // hasDiary 根据已读状态判断：只有当readStatus等于0时才显示小圆点
            val hasDiary = _readStatusMap.value[fullDateStr] == "0"

            days.add(
                WorriesDay(
                    dateText,
                    day,
                    fullDateStr,
                    displayText,
                    isToday,
                    isDateSelected,
                    isSelectable,
                    hasDiary
                )
            )

            // Adding one day at a time lets Calendar roll over month and year ends.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        return days
    }

    /**
     * 检查指定日期是否可选择（不能选择未来日期）
     */
    private fun isDateSelectable(dateString: String): Boolean {
        // Both sides are cut to midnight, so only the calendar day is compared and the time of day
        // does not matter.
        try {
            val date = dateFormat.parse(dateString)
            val selectedCal = Calendar.getInstance().apply {
                time = date
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val todayCal = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // Today itself counts as selectable, because a day equal to todayCal is not after it.
            return !selectedCal.after(todayCal)
        } catch (e: Exception) {
            // A string that cannot be parsed counts as not selectable, which also drops it in
            // filterFutureWeeks.
            return false
        }
    }

    /**
     * 获取周标识字符串
     */
    private fun getWeekString(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        // WEEK_OF_MONTH depends on the calendar's firstDayOfWeek, which getWeeksInMonth sets to
        // Monday on the calendar it passes in.
        val weekOfMonth = calendar.get(Calendar.WEEK_OF_MONTH)
        // Month and week are not zero-padded here, unlike the day date strings.
        return "$year-$month-$weekOfMonth"
    }

    /**
     * 获取周标题
     */
    private fun getWeekTitle(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val weekOfMonth = calendar.get(Calendar.WEEK_OF_MONTH)
        return "${year}年${month}月第${weekOfMonth}周"
    }

    /**
     * 获取今天的日期字符串
     */
    private fun getTodayDateString(): String {
        val today = Calendar.getInstance()
        // Formats by hand instead of through dateFormat; the output matches yyyy-MM-dd with
        // zero-padding.
        return formatDate(today)
    }

    /**
     * 格式化日期为"yyyy-MM-dd"格式
     */
    private fun formatDate(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return "$year-${"%02d".format(month)}-${"%02d".format(day)}"
    }

    /**
     * 处理日期选择
     * 选中某一天时，该天外面有个环，且右侧也显示了当天是哪天标识
     */
    fun selectDate(date: String) {
        // Future dates are rejected before any state changes, so a tap on them has no effect at
        // all.
        viewModelScope.launch {
            // 只有未来日期才不允许选择
            if (!isDateSelectable(date)) {
                return@launch
            }

            // 如果点击的日期有未读（readStatus={0}），则在本地标记为已读
            if (_readStatusMap.value[date] == "0") {
                // Clears the dot locally before the selection moves, so the selected day is
                // already shown as read.
                markDateAsRead(date)
            }

            // 更新选中的日期状态
            _selectedDate.value = date
            // 判断是否显示"今"标签（只有选中的是今天时才显示）
            _showTodayTag.value = date == getTodayDateString()

            // 更新所有周数据中的选中状态（因为可能跨周选择）
            updateSelectedDateInAllWeeks(date)
        }
    }
    
    /**
     * 标记日期为已读
     * 点击后立即更新本地状态
     */
    private fun markDateAsRead(date: String) {
        // 只有未读状态才需要更新
        if (_readStatusMap.value[date] == "0") {
        // 立即更新本地已读状态（readStatus从{0}改为{1}）
        val updatedMap = _readStatusMap.value.toMutableMap()
        // Changes only this view model's map; no repository call is made here.
        updatedMap[date] = "1"
        // Assigning a new map, not changing the old one, is what makes the StateFlow emit.
        _readStatusMap.value = updatedMap
        
        // 刷新该日期所在周的 hasDiary 字段
        updateWeekForDate(date)
        }
    }
    
    /**
     * 更新指定日期所在周的 hasDiary 字段
     * 当某一天的已读状态改变后，只更新该日期所在周的数据
     *
     * @param date 日期字符串
     */
    private fun updateWeekForDate(date: String) {
        // Only the week holding the date is rebuilt, not the whole list.
        val currentWeeks = _weeksData.value
        // 找到包含该日期的周
        val weekIndex = currentWeeks.indexOfFirst { week ->
            week.days.any { day -> day.fullDateStr == date }
        }

        // A date outside the loaded weeks still gets its map entry changed, but no week is
        // touched.
        if (weekIndex == -1) {
            return
        }

        val targetWeek = currentWeeks[weekIndex]
        // 更新该周内所有日期的 hasDiary 字段
        val updatedDays = targetWeek.days.map { day ->
            if (day.fullDateStr == date) {
                // 找到目标日期，更新 hasDiary（已读改为{1}，所以 hasDiary = false）
                day.copy(hasDiary = false)
            } else {
                day
            }
        }
        val updatedWeek = targetWeek.copy(days = updatedDays)

        // 创建新的周列表（只更新一个周）
        val updatedWeeks = currentWeeks.toMutableList()
        // Replaces the list with a copy so the StateFlow sees a new value.
        updatedWeeks[weekIndex] = updatedWeek
        _weeksData.value = updatedWeeks
    }
    
    /**
     * 判断某一天是否有日记（当前始终返回 false）
     */
    private fun checkHasDiary(date: String): Boolean {
        return false
    }

    /**
     * 更新所有周数据中的选中状态
     */
    private fun updateSelectedDateInAllWeeks(selectedDate: String) {
        // Uses update, so the change is applied to the latest list even if another write happened
        // just before.
        _weeksData.update { currentWeeks ->
            currentWeeks.map { week ->
                val updatedDays = week.days.map { day ->
                    if (day.fullDateStr.isNotEmpty()) {
                        // Every dated day is rewritten, so the previous selection is cleared in
                        // whichever week held it.
                        day.copy(
                            isSelected = day.fullDateStr == selectedDate
                        )
                    } else {
                        day
                    }
                }
                week.copy(days = updatedDays)
            }
        }
    }

    /**
     * 设置当前周索引（用于ViewPager2切换页面时）
     */
    fun setCurrentWeekIndex(index: Int) {
        viewModelScope.launch {
            // The index is set first because both helpers below read it from state.
            _currentWeekIndex.value = index
            // 1. 更新当前周的显示标题
            updateCurrentWeekTitle(index)

            // 2. 重新计算当前周的日期范围
            updateCurrentWeekRange()
        }
    }

    /**
     * 更新当前周的显示标题
     * 直接根据周索引从 weeks 数据中获取周标题
     */
    private fun updateCurrentWeekTitle(index: Int) {
        val weeks = _weeksData.value
        // An out-of-range index leaves the previous title in place, unlike the range, which is
        // reset to empty.
        if (index >= 0 && index < weeks.size) {
            val week = weeks[index]
            _currentWeekTitle.value = week.title
        }
    }

    /**
     * 当用户结束周滑动时，处理日期选中逻辑：
     * 1. 加载目标周涉及的、尚未加载的月份已读状态
     * 2. 如果目标周包含当前选中日期，保持不变
     * 3. 否则按照星期对齐选中目标周中的日期，不可选时选中目标周内最晚的可选日期
     */
    fun onWeekScrollEnded(index: Int) {
        // Example: moving from a selected Wednesday to a week that lacks it selects that week's
        // Wednesday, or its latest selectable day if that Wednesday lies in the future.
        viewModelScope.launch {
            val weeks = _weeksData.value
            // Ignores indexes outside the current list, such as a page event fired before the
            // weeks are built.
            if (index < 0 || index >= weeks.size) return@launch

            val currentSelectedDate = _selectedDate.value
            val targetWeek = weeks[index]
            
            // 检查目标周涉及的月份数据是否已加载，如果没有则加载（但不等待，不阻塞UI）
            val targetWeekMonths = targetWeek.days.mapNotNull { day ->
                if (day.fullDateStr.length >= 7) {
                    // A week can span two months, so up to two months may be requested.
                    day.fullDateStr.substring(0, 7) // 提取yyyy-MM部分
                } else {
                    null
                }
            }.distinct()
            
            // 如果目标周的月份数据未加载，立即加载（不等待，不阻塞UI）
            targetWeekMonths.forEach { month ->
                if (!isMonthDataLoaded(month)) {
                    // Started in its own coroutine without waiting for it, so the selection logic
                    // below goes on at once.
                    loadReadStatusForMonth(month)
                }
            }
            
            // 如果当前选中日期存在
            if (currentSelectedDate.isNotEmpty()) {
                // 检查目标周是否包含当前选中日期
                val containsSelectedDate = targetWeek.days.any { day ->
                    day.fullDateStr == currentSelectedDate
                }

                // Scrolling back to the week that holds the selection keeps it as it is.
                if (containsSelectedDate) {
                    // 如果目标周包含当前选中日期，保持不变
                    return@launch
                }

                // 如果目标周不包含当前选中日期，需要选择新日期
                // 获取当前选中日期的星期几（1=周日，2=周一，...）
                val selectedDayOfWeek = getDayOfWeekFromDate(currentSelectedDate)
                // An unparsable current selection leaves the selection as it is.
                if (selectedDayOfWeek == -1) return@launch

                // 在目标周内找到对应星期的日期
                val targetDay = targetWeek.days.firstOrNull { day ->
                    if (day.fullDateStr.isNotEmpty()) {
                        val dayOfWeek = getDayOfWeekFromDate(day.fullDateStr)
                        // Both sides use Calendar's DAY_OF_WEEK numbering, in which Sunday is 1.
                        dayOfWeek == selectedDayOfWeek
                    } else {
                        false
                    }
                }

                // Uses the isSelectable value stored when the week was generated.
                val newSelectedDate = if (targetDay != null && targetDay.isSelectable) {
                    // 找到了对应的日期且可选择，使用该日期
                    targetDay.fullDateStr
                } else {
                    // 目标周内没有对应的日期或不可选择，选择目标周内最晚一天
                    findLatestSelectableDateInWeek(targetWeek)
                }

                // 只有找到非空的新日期时才更新
                if (newSelectedDate.isNotEmpty()) {
                    // Goes through selectDate so the future check, the read marking and the "今"
                    // tag are handled the same way as for a tap.
                    selectDate(newSelectedDate) // selectDate 会处理标签逻辑
                }
            }
        }
    }
    
    /**
     * 检查指定月份的数据是否已加载
     * @param month yyyy-MM格式的月份字符串
     * @return 如果该月份的数据已加载返回true，否则返回false
     */
    private fun isMonthDataLoaded(month: String): Boolean {
        // 检查已读状态映射表中是否有该月份的数据
        // 这里简单判断：如果已读状态映射表中有该月份的日期数据，就认为已加载
        val readStatusKeys = _readStatusMap.value.keys
        // A month counts as loaded once any key has its yyyy-MM prefix, so a month whose response
        // added no entries is requested again on the next scroll end.
        return readStatusKeys.any { dateKey ->
            dateKey.startsWith(month)
        }
    }

    /**
     * 异步加载指定月份的已读状态（不阻塞UI）
     * @param month yyyy-MM格式的月份字符串
     */
    private fun loadReadStatusForMonth(month: String) {
        viewModelScope.launch {
            val digitalCycleId = appDataStore.getDigitalCycleId().toString()
            val startDate = "$month-01"
            // Same range rules as the bulk load: the current month ends today.
            val endDate = getEndDateForMonth(month)
            
            val params = DigitalCycleInfo(digitalCycleId, startDate, endDate)

            // Unlike the bulk load, each Success writes the map and refreshes the weeks right
            // away.
            repository.getDiaryMonologueCount(params)
                .collect { result ->
                    when (result) {
                        is Result.Success -> {
                            // 成功：更新已读状态映射表并刷新周数据
                            val updatedMap = _readStatusMap.value.toMutableMap()
                            
                            // 遍历返回的列表，更新映射表
                            result.data.diaryMonologueCountList?.forEach { item ->
                                val recordDate = item.recordDate
                                val readStatus = item.readStatus
                                updatedMap[recordDate] = readStatus
                            }
                            
                            // Built from the map read in this callback, so entries written
                            // elsewhere in the meantime can be replaced by this copy.
                            _readStatusMap.value = updatedMap
                            
                            // 刷新所有周数据的 hasDiary 字段
                            refreshAllWeeksHasDiary()
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * 获取日期的星期几（1=周日，2=周一，...，7=周六）
     */
    private fun getDayOfWeekFromDate(dateString: String): Int {
        return try {
            val date = dateFormat.parse(dateString)
            val calendar = Calendar.getInstance().apply { time = date }
            // Returns Calendar's value, in which Sunday is 1 and Saturday is 7; -1 marks a parse
            // failure.
            calendar.get(Calendar.DAY_OF_WEEK)
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * 找到目标周中最晚的可选择日期
     */
    private fun findLatestSelectableDateInWeek(week: WorriesWeek): String {
        // 从后向前查找，找到可选择的最后一天
        for (i in 6 downTo 0) {
            // The bound check allows weeks with fewer than seven days.
            if (i < week.days.size) {
                val day = week.days[i]
                if (day.fullDateStr.isNotEmpty() && day.isSelectable) {
                    // Scanning from the end returns the latest day that was selectable when the
                    // week was built.
                    return day.fullDateStr
                }
            }
        }
        // 如果都没有找到，返回今天
        return getTodayDateString()
    }

    /**
     * 快速跳转到指定日期
     */
    fun jumpToDate(dateStr: String) {
        viewModelScope.launch {
            // An unparsable date string ends the jump without changing any state.
            val date = try {
                dateFormat.parse(dateStr)
            } catch (e: Exception) {
                return@launch
            }

            // Parsed back into a Calendar and reformatted by findWeekIndexForDate, so input
            // without zero-padding still matches the stored strings.
            val selectedCal = Calendar.getInstance().apply { time = date }
            val weeks = _weeksData.value

            // 找到包含该日期的周
            val targetWeekIndex = findWeekIndexForDate(selectedCal, weeks)
            // A date outside the loaded weeks does not move the pager or change the selection.
            if (targetWeekIndex != -1) {
                // The week is switched before the day is selected; selectDate still rejects future
                // dates on its own.
                setCurrentWeekIndex(targetWeekIndex) // 会自动调用updateCurrentWeekTitle和updateCurrentWeekRange
                selectDate(dateStr) // selectDate 会处理标签逻辑
            }
        }
    }

    /**
     * 找到指定日期所在周的索引
     */
    private fun findWeekIndexForDate(targetDate: Calendar, weeks: List<WorriesWeek>): Int {
        // Normalises the target to the same zero-padded yyyy-MM-dd form used in the days.
        val targetDateStr = formatDate(targetDate)

        weeks.forEachIndexed { index, week ->
            val containsDate = week.days.any { day ->
                day.fullDateStr == targetDateStr
            }
            if (containsDate) {
                // Returns the first week containing the date, like findTodayWeekIndex.
                return index
            }
        }

        return -1
    }
}
