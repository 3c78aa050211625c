/*
 * Drives a week-strip date picker covering the current month and the three months before it, and
 * loads a points detail list and total for the chosen day. Construction selects today and requests
 * its details first, then builds the week list in a coroutine. Every selection path (scrolling,
 * jumping, tapping) ends in selectDate. selectDate rejects future days, refreshes the isSelected
 * flags inside the cached weeks and reloads the details. The shared state lives in StateFlows, and
 * detailRequestId lets only the newest detail request write results.
 */
package com.robot.aiya.ui.points

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.DigitalCycleInfo
import com.robot.aiya.model.PointsDetailItem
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

class PointsViewModel @Inject constructor(
    private val repository: PointsRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {

    /**
     * Selected day as a zero-padded yyyy-MM-dd string, which is the same form as
     * WorriesDay.fullDateStr, so the two can be compared as plain strings; it is empty only until
     * init runs.
     */
    private val _selectedDate = MutableStateFlow("")
    val selectedDate: StateFlow<String> = _selectedDate.asStateFlow()

    private val _showTodayTag = MutableStateFlow(true)
    val showTodayTag: StateFlow<Boolean> = _showTodayTag.asStateFlow()

    private val _weeksData = MutableStateFlow<List<WorriesWeek>>(emptyList())
    val weeksData: StateFlow<List<WorriesWeek>> = _weeksData.asStateFlow()

    /**
     * Index into weeksData of the week shown; it stays 0 until the week list is built.
     */
    private val _currentWeekIndex = MutableStateFlow(0)
    val currentWeekIndex: StateFlow<Int> = _currentWeekIndex.asStateFlow()

    private val _currentWeekTitle = MutableStateFlow("")
    val currentWeekTitle: StateFlow<String> = _currentWeekTitle.asStateFlow()
    
    private val _pointsDetailList = MutableStateFlow<List<PointsDetailItem>>(emptyList())
    val pointsDetailList: StateFlow<List<PointsDetailItem>> = _pointsDetailList.asStateFlow()
    
    private val _totalPoints = MutableStateFlow(0)
    val totalPoints: StateFlow<Int> = _totalPoints.asStateFlow()
    
    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    /**
     * Used only for parsing; output strings are built by hand in formatDate.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Raised on every detail request; a response or cleanup step acts only if its captured id
     * still equals this value.
     */
    private var detailRequestId = 0

    /**
     * initDateState must run first because generateDaysForWeek reads _selectedDate while the weeks
     * are built, and that read sets each day's isSelected flag.
     */
    init {
        initDateState()
        initWeeksData()
    }
    
    fun getPointsDetailList(date: String) {
        // Capturing the id before launching means that if requests 1 and 2 overlap, only request 2
        // may write the list, total and loading flag.
        val requestId = ++detailRequestId
        viewModelScope.launch {
            _loadingState.value = true
            try {
                try {
                    val digitalCycleInfo = DigitalCycleInfo(
                        appDataStore.getDigitalCycleId().toString(),
                        date,
                        date
                    )
                    
                    // The start and end of the cycle range are both the chosen date, so the
                    // request covers a single day; emissions from a superseded request are dropped
                    // inside collect.
                    repository.getIntegralDetailList(digitalCycleInfo).collect { result ->
                        if (requestId != detailRequestId) return@collect
                        if (result is Result.Success) {
                            _pointsDetailList.value = result.data?.pointsDetailList ?: emptyList()
                            _totalPoints.value = result.data!!.totalPoints
                        } else if (result is Result.Error) {
                            // An error result clears the previous day's data so it is not shown
                            // under the new date.
                            _pointsDetailList.value = emptyList()
                            _totalPoints.value = 0
                        }
                    }
                } catch (e: Exception) {
                    // Thrown failures clear the data too, but only for the latest request.
                    if (requestId == detailRequestId) {
                        _pointsDetailList.value = emptyList()
                        _totalPoints.value = 0
                    }
                }
            } finally {
                // A stale request never resets loading, because the newer request still in flight
                // owns the flag.
                if (requestId == detailRequestId) {
                    _loadingState.value = false
                }
            }
        }
    }

    private fun initDateState() {
        val todayStr = getTodayDateString()
        _selectedDate.value = todayStr
        _showTodayTag.value = true
        
        getPointsDetailList(todayStr)
    }

    private fun initWeeksData() {
        viewModelScope.launch {
            val tempCalendar = Calendar.getInstance()
            val allWeeks = mutableListOf<WorriesWeek>()

            // Offsets -3 to 0 give the first day of each of four months, ending with the current
            // one.
            for (offset in -3..0) {
                val monthCalendar = Calendar.getInstance().apply {
                    time = tempCalendar.time
                    add(Calendar.MONTH, offset)
                    set(Calendar.DAY_OF_MONTH, 1)
                }
                val monthWeeks = getWeeksInMonth(monthCalendar)
                allWeeks.addAll(monthWeeks)
            }

            // Drops the boundary weeks two months both hold, and weeks lying wholly after today. The
            // week holding today is kept because today counts as selectable.
            val filteredWeeks = filterFutureWeeks(allWeeks.distinctBy { it.weekStr })
            _weeksData.value = filteredWeeks

            val todayWeekIndex = findTodayWeekIndex(filteredWeeks)
            // Today's week should normally be present; the last week is used as a fallback.
            if (todayWeekIndex != -1) {
                _currentWeekIndex.value = todayWeekIndex
                _currentWeekTitle.value = filteredWeeks[todayWeekIndex].title
            } else if (filteredWeeks.isNotEmpty()) {
                _currentWeekIndex.value = filteredWeeks.lastIndex
                _currentWeekTitle.value = filteredWeeks.last().title
            }
        }
    }

    private fun getWeeksInMonth(monthCalendar: Calendar): List<WorriesWeek> {
        val weeks = mutableListOf<WorriesWeek>()
        // Works on a clone so the caller's month calendar keeps pointing at day 1.
        val calendar = monthCalendar.clone() as Calendar
        // A Monday start also governs the WEEK_OF_MONTH values used later in the week id and
        // title.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        
        // Move back to the Monday on or before the first day of the month
        val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        if (firstDayOfWeek != Calendar.MONDAY) {
            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so a Sunday gives (1-2+7)%7 = 6 days
            // back and a Wednesday gives 2.
            val daysToSubtract = (firstDayOfWeek - Calendar.MONDAY + 7) % 7
            calendar.add(Calendar.DAY_OF_MONTH, -daysToSubtract)
        }

        // Read from the untouched month calendar, because the clone may already sit in the
        // previous month.
        val maxDay = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        
        // Counts the Monday-start weeks from the start Monday to the month's last day, by days (week
        // numbers restart at the year's end), so a month starting on a Wednesday with 31 days gives 5.
        val weekCount = ((firstDayOfWeek - Calendar.MONDAY + 7) % 7 + maxDay - 1) / 7 + 1

        // Example: a 31-day month starting on a Sunday gives (6+30)/7+1 = 6 weeks.
        for (i in 1..weekCount) {
            val weekDays = generateDaysForWeek(calendar)
            val weekId = getWeekString(calendar)
            val weekTitle = getWeekTitle(calendar)
            weeks.add(WorriesWeek(weekId, weekTitle, weekDays))
            // Steps Monday to Monday; the id and title come from each week's Monday, so a week
            // straddling two months is labelled with the month its Monday falls in.
            calendar.add(Calendar.DAY_OF_MONTH, 7)
        }

        return weeks
    }

    // Keeps only weeks that contain at least one day not in the future
    private fun filterFutureWeeks(weeks: List<WorriesWeek>): List<WorriesWeek> {
        return weeks.filter { week ->
            week.days.any { day ->
                day.fullDateStr.isNotEmpty() && isDateSelectable(day.fullDateStr)
            }
        }
    }

    /**
     * Returns -1 when no week holds today.
     */
    private fun findTodayWeekIndex(weeks: List<WorriesWeek>): Int {
        val todayStr = getTodayDateString()
        return weeks.indexOfFirst { week -> week.days.any { day -> day.fullDateStr == todayStr } }
    }

    private fun generateDaysForWeek(weekStart: Calendar): List<WorriesDay> {
        val days = mutableListOf<WorriesDay>()
        val calendar = weekStart.clone() as Calendar
        val todayStr = getTodayDateString()
        // Read once per week, so flags reflect the selection at build time and are refreshed later
        // by updateSelectedDateInAllWeeks.
        val selectedStr = _selectedDate.value
        // The weekday labels run Monday to Sunday, which matches index i because every week starts
        // on a Monday.
        val weekDayNames = listOf("一", "二", "三", "四", "五", "六", "日")

        for (i in 0 until 7) {
            calendar.apply {
                val year = get(Calendar.YEAR)
                val month = get(Calendar.MONTH) + 1
                val day = get(Calendar.DAY_OF_MONTH)
                val monthStr = String.format("%02d", month)
                val dayStr = String.format("%02d", day)
                val fullDateStr = "$year-$monthStr-$dayStr"
                
                val isToday = fullDateStr == todayStr
                val isSelected = fullDateStr == selectedStr
                val isSelectable = isDateSelectable(fullDateStr)
                // Today shows a fixed marker instead of its day number; the numeric day is still
                // passed separately.
                val dayDisplay = if (isToday) "今" else day.toString()
                
                val hasPoints = checkHasPoints(fullDateStr)

                days.add(
                    WorriesDay(
                        dayDisplay,
                        day,
                        fullDateStr,
                        weekDayNames[i],
                        isToday,
                        isSelected,
                        isSelectable,
                        hasPoints
                    )
                )
                // Advancing the clone moves across month and year ends, so one week can hold dates
                // from two months.
                add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        return days
    }

    /**
     * A day is selectable when it is today or earlier; strings that cannot be parsed count as not
     * selectable.
     */
    private fun isDateSelectable(dateStr: String): Boolean {
        return try {
            val date = dateFormat.parse(dateStr) ?: return false
            val dateCalendar = Calendar.getInstance().apply {
                time = date
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val todayCalendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // Both sides are cut to midnight, so only the calendar day matters: today gives true
            // and tomorrow gives false.
            !dateCalendar.after(todayCalendar)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The week id is year-month-weekOfMonth of the week's Monday, without zero padding; the two
     * copies of a boundary week share a Monday, which is why distinctBy can drop one.
     */
    private fun getWeekString(calendar: Calendar): String {
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.WEEK_OF_MONTH)}"
    }

    private fun getWeekTitle(calendar: Calendar): String {
        return "${calendar.get(Calendar.YEAR)}年${calendar.get(Calendar.MONTH) + 1}月第${calendar.get(Calendar.WEEK_OF_MONTH)}周"
    }

    private fun getTodayDateString(): String {
        val calendar = Calendar.getInstance()
        return formatDate(calendar)
    }

    /**
     * Zero-pads the month and day so the result matches fullDateStr; a calendar set to the fifth
     * of March is written with 03 and 05.
     */
    private fun formatDate(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val monthStr = String.format("%02d", month)
        val dayStr = String.format("%02d", day)
        return "$year-$monthStr-$dayStr"
    }

    /**
     * Public entry point that every selection path goes through; future dates are ignored
     * silently, leaving the selection unchanged.
     */
    fun selectDate(date: String) {
        viewModelScope.launch {
            if (!isDateSelectable(date)) return@launch
            _selectedDate.value = date
            // The today tag is shown only when the new selection is today.
            _showTodayTag.value = (date == getTodayDateString())

            // Rebuilds the cached weeks first so the strip highlights the new day, then the
            // details load.
            updateSelectedDateInAllWeeks(date)
            
            getPointsDetailList(date)
        }
    }

    private fun updateSelectedDateInAllWeeks(selectedDate: String) {
        // update applies the change atomically, and new WorriesDay and WorriesWeek copies are
        // built so the StateFlow emits a changed list.
        _weeksData.update { currentWeeks ->
            currentWeeks.map { week ->
                val updatedDays = week.days.map { day ->
                    if (day.fullDateStr.isNotEmpty()) {
                        day.copy(isSelected = (day.fullDateStr == selectedDate))
                    } else {
                        day
                    }
                }
                week.copy(days = updatedDays)
            }
        }
    }

    /**
     * The index is stored even when it is out of range, but the title changes only for a valid
     * index.
     */
    fun setCurrentWeekIndex(index: Int) {
        viewModelScope.launch {
            _currentWeekIndex.value = index
            updateCurrentWeekTitle(index)
        }
    }

    private fun updateCurrentWeekTitle(index: Int) {
        val currentWeeks = _weeksData.value
        if (index in currentWeeks.indices) {
            _currentWeekTitle.value = currentWeeks[index].title
        }
    }

    /**
     * Called when paging stops: if the new week lacks the selected day, the selection moves into
     * that week instead of staying off-screen.
     */
    fun onWeekScrollEnded(index: Int) {
        viewModelScope.launch {
            val currentWeeks = _weeksData.value
            if (index !in currentWeeks.indices) return@launch

            val selectedStr = _selectedDate.value
            val targetWeek = currentWeeks[index]
            if (selectedStr.isNullOrEmpty()) return@launch
            // If the target week already holds the selection, nothing changes, which avoids
            // reloading the same day.
            val isTargetWeekContainSelected = targetWeek.days.any { it.fullDateStr == selectedStr }
            if (isTargetWeekContainSelected) return@launch
            // Try to keep the same weekday as the current selection in the new week
            val selectedDayOfWeek = getDayOfWeekFromDate(selectedStr)
            // -1 means the stored date could not be parsed.
            if (selectedDayOfWeek == -1) return@launch
            // Example: with a Wednesday selected, scrolling to another week picks that week's
            // Wednesday.
            val matchedDay = targetWeek.days.find { day ->
                day.fullDateStr.isNotEmpty() && getDayOfWeekFromDate(day.fullDateStr) == selectedDayOfWeek
            }

            val finalSelectedDate = if (matchedDay != null) {
                if (matchedDay.isSelectable) {
                    matchedDay.fullDateStr
                } else {
                    // The matching weekday may lie in the future, such as Wednesday in the current
                    // week when today is Tuesday; the latest past-or-today day (Tuesday) is used
                    // instead.
                    findLatestSelectableDateInWeek(targetWeek)
                }
            } else {
                findLatestSelectableDateInWeek(targetWeek)
            }

            // The fallback returns today when no day qualifies, so this branch is normally taken.
            if (finalSelectedDate.isNotEmpty()) {
                selectDate(finalSelectedDate)
            }
        }
    }

    private fun getDayOfWeekFromDate(dateStr: String): Int {
        try {
            val date = dateFormat.parse(dateStr) ?: return -1
            val calendar = Calendar.getInstance().apply { time = date }
            // Uses the Calendar constants with Sunday=1, which is the same scale as the selection
            // it is compared against.
            return calendar.get(Calendar.DAY_OF_WEEK)
        } catch (e: Exception) {
            return -1
        }
    }

    private fun findLatestSelectableDateInWeek(week: WorriesWeek): String {
        // Scans from Sunday (index 6) back to Monday, so the latest eligible day wins.
        for (i in 6 downTo 0) {
            val day = week.days.getOrNull(i)
            if (day != null && day.fullDateStr.isNotEmpty() && day.isSelectable) {
                return day.fullDateStr
            }
        }
        return getTodayDateString()
    }

    /**
     * Moves the strip to the week containing the date and then selects it; nothing happens if the
     * string cannot be parsed or no loaded week holds the date, including before the weeks are
     * built.
     */
    fun jumpToDate(dateStr: String) {
        viewModelScope.launch {
            val date = try {
                dateFormat.parse(dateStr) ?: return@launch
            } catch (e: Exception) {
                return@launch
            }

            val targetCalendar = Calendar.getInstance().apply { time = date }
            val currentWeeks = _weeksData.value
            // Parsing and then reformatting normalises the input, so a date written without zero
            // padding still matches a zero-padded fullDateStr.
            val weekIndex = findWeekIndexForDate(targetCalendar, currentWeeks)

            // The week index and title move before selectDate runs its own future-date check.
            if (weekIndex != -1) {
                _currentWeekIndex.value = weekIndex
                _currentWeekTitle.value = currentWeeks[weekIndex].title
                selectDate(dateStr)
            }
        }
    }

    private fun findWeekIndexForDate(targetDate: Calendar, weeks: List<WorriesWeek>): Int {
        val dateStr = formatDate(targetDate)
        return weeks.indexOfFirst { week -> week.days.any { day -> day.fullDateStr == dateStr } }
    }

    private fun checkHasPoints(fullDateStr: String): Boolean {
        return false
    }
}
