/*
 * Exercises the diary mailbox, its detail pages and the calendar against the test stand's backend
 * state. bind logs in and binds a life whose diary list starts empty, and write adds diary ("1")
 * or monologue ("2") entries straight into that life. Tests then read the screens through small
 * helpers. row finds a timeline row by its text. cells and dot find day cells by weekday and day
 * number and read their unread dot. point reads the chart's value for a day, and page returns the
 * calendar's shown month. Every change to the backend state is made inside synchronized(state).
 */
package com.robot.aiya.diary

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.launch
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.viewWithText
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.model.BindDigitalCycleBean
import com.robot.aiya.network.RetrofitClient
import com.robot.aiya.network.repository.NetworkRepository
import com.robot.aiya.ui.calendar.CalendarActivity
import com.robot.aiya.ui.diary.DiaryDetailActivity
import com.robot.aiya.ui.monologue.MonologueDetailActivity
import com.robot.aiya.ui.worries.WorriesActivity
import com.robot.aiya.ui.worries.adapter.WorriesWeekAdapter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.DiaryEntry
import stubs.backend.Life
import stubs.backend.Robot

/** The diary mailbox: the day's diary and monologue list, their detail pages, the calendar with dots and chart. */
@RunWith(RobolectricTestRunner::class)
class DiaryMailboxTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    /**
     * A getter, so each use reads the stand's current backend state.
     */
    private val state get() = TestSupport.stand.backend.state
    /**
     * Read once per test instance; write, cells and the assertions all compare against this same
     * date.
     */
    private val today = LocalDate.now()

    @Test
    fun mailboxListsTheDaysRecordsAndOpensEach() {
        val life = bind("13813000001", "SNDIARY1")
        val diary = "今天主人带我去看了海，海风咸咸的。"
        val monologue = "主人今天夸我了，我偷偷开心了一整天。"
        write(life, today, "1", diary)
        write(life, today, "2", monologue)
        val mailbox = launch(WorriesActivity::class.java)
        waitUntil("the day's records") { diary in texts() && monologue in texts() }
        assertTrue(texts().containsAll(listOf("心灵日记", "灵魂密语")))

        // Clicking a row only records the started intent, so the test launches the detail screen
        // itself from that intent.
        row(diary).performClick()
        val diaryPage = launch(DiaryDetailActivity::class.java, TestSupport.nextStarted(mailbox))
        // The detail text is indented by seven spaces; the diary page shows the date in ISO form,
        // while the monologue page below uses year.month.day with dots.
        assertTrue(texts(diaryPage.window.decorView).containsAll(listOf(today.toString(), "       $diary")))
        row(monologue).performClick()
        val monologuePage = launch(MonologueDetailActivity::class.java, TestSupport.nextStarted(mailbox))
        assertTrue(texts(monologuePage.window.decorView)
            .containsAll(listOf(today.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")), "       $monologue")))
    }

    @Test
    fun calendarShowsTheMonthsCountsAndUnreadDaysAndItsPickedDayReturnsToTheMailbox() {
        val life = bind("13813000002", "SNDIARY2")
        // The first day of last month, so the entry lies outside the mailbox's current week and
        // only the calendar can pick it.
        val picked = today.minusMonths(1).withDayOfMonth(1)
        write(life, picked, "1", "上个月第一天，主人给我读了一本绘本。")
        write(life, picked, "2", "绘本里的小熊和我一样爱睡觉。")
        val mailbox = launch(WorriesActivity::class.java)

        mailbox.findViewById<View>(R.id.dateInfo).performClick()
        // The started request is kept so its result can be delivered back to the mailbox by hand.
        val asked = shadowOf(mailbox).nextStartedActivityForResult
        val calendar = launch(CalendarActivity::class.java, asked.intent)
        // Moves the month pager to position 2 without animation; the test expects the picked day's
        // cells on that page.
        calendar.findViewById<ViewPager2>(R.id.viewPagerMonths).setCurrentItem(2, false)
        val chart = calendar.findViewById<LineChart>(R.id.lineChart)
        // A count of 2 matches the two entries written; a dot list of exactly one true means the
        // day appears once and is unread.
        waitUntil("the day's count and dot") { point(chart, picked) == 2f && dot(page(calendar), picked) == listOf(true) }
        // single() throws if the day's cell is not found exactly once on the page.
        cells(page(calendar), picked).single().performClick()
        assertTrue(calendar.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).resultCode)
        // Robolectric does not pass results between activities, so the calendar's result intent is
        // handed to the mailbox here.
        shadowOf(mailbox).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(calendar).resultIntent)
        waitUntil("the picked day's records") { "上个月第一天，主人给我读了一本绘本。" in texts() && "绘本里的小熊和我一样爱睡觉。" in texts() }
        val month = picked.format(DateTimeFormatter.ofPattern("yyyy.MM"))
        // The mailbox's date label shows only year and month, even after a single day was picked.
        assertEquals(month, mailbox.findViewById<TextView>(R.id.tvSelectedDate).text.toString())

        // Opened again, the calendar shows the mailbox's day, now read.
        mailbox.findViewById<View>(R.id.dateInfo).performClick()
        val again = launch(CalendarActivity::class.java, TestSupport.nextStarted(mailbox))
        val chartAgain = again.findViewById<LineChart>(R.id.lineChart)
        waitUntil("the day's count") { point(chartAgain, picked) == 2f }
        assertEquals(month, again.findViewById<TextView>(R.id.tvSelectedDate).text.toString())
        // Showing the day's records in the mailbox marked them read, so the reopened calendar
        // drops the day's dot.
        assertEquals(listOf(false), dot(page(again), picked))
    }

    @Test
    fun dayWithoutRecordsShowsTheEmptyStateAndAnOpenedDayLosesItsDot() {
        val life = bind("13813000003", "SNDIARY3")
        val opened = today.minusDays(1)
        val unopened = today.minusDays(2)
        write(life, opened, "1", "昨天我们一起看了星星。")
        write(life, unopened, "2", "前天有点想主人。")
        val mailbox = launch(WorriesActivity::class.java)
        val weeks = mailbox.findViewById<View>(R.id.viewPagerWeeks)
        // isNotEmpty is needed because all() on an empty list is true, which would pass before any
        // cell is drawn.
        waitUntil("unread dots") { dot(weeks, opened).let { it.isNotEmpty() && it.all { d -> d } } }

        cells(weeks, opened).first().performClick()
        waitUntil("the opened day's record") { "昨天我们一起看了星星。" in texts() }
        // Today's cell is found by its special label, which cells handles.
        cells(weeks, today).first().performClick()
        waitUntil("the empty state") { "暂无心事记录" in texts() }
        assertFalse("昨天我们一起看了星星。" in texts())

        mailbox.finish()
        // A new mailbox reloads read state: the unopened day keeps its dot and the opened day has
        // none.
        val again = launch(WorriesActivity::class.java).findViewById<View>(R.id.viewPagerWeeks)
        waitUntil("the unopened day's dot") { dot(again, unopened).let { it.isNotEmpty() && it.all { d -> d } } }
        assertTrue(dot(again, opened).none { it })
    }

    @Test
    fun theWeekStripHoldsEachWeekOnce() {
        bind("13813000004", "SNDIARY4")
        val weeks = launch(WorriesActivity::class.java).findViewById<ViewPager2>(R.id.viewPagerWeeks).adapter as WorriesWeekAdapter
        waitUntil("the weeks") { weeks.itemCount > 0 }
        // Each week's first day's date; a list equal to its distinct form means no week appears
        // twice.
        val mondays = weeks.currentList.map { it.days.first().fullDateStr }
        assertEquals(mondays.distinct(), mondays)
    }

    /**
     * Logs in and binds a new digital life (its stage fixed where the diary is unlocked) to robot [serial], stored as
     * MainViewModel stores it; its mailbox starts empty.
     */
    private fun bind(phone: String, serial: String): Life = runBlocking {
        val user = TestSupport.login(phone)
        // Adds the robot to backend state only if the serial is missing, so a repeat call does not
        // duplicate it.
        synchronized(state) { if (state.robot(serial) == null) state.robots += Robot(serial, "dev-$serial", "02:00:00:00:13:00") }
        val network = NetworkRepository(RetrofitClient.apiService)
        val bind = BindDigitalCycleBean(user.accountId, null, serial, "", "12345678", "1", "close_friend")
        // check throws if the backend refuses the bind, which stops the test at its cause.
        check(network.bindDigitalCycle(bind).isSuccess)
        // Only the lives on this serial are kept; single() below throws if there is not exactly
        // one.
        val bound = network.getDigitalCycleList(user.accountId).data.digitalCycleList.filter { it.serialNumber == serial }
        TestSupport.store().setDeviceHasBound(bound)
        // Clears the life's diaries and returns the life, so each test starts from an empty
        // mailbox.
        synchronized(state) { state.life(bound.single().digitalCycleId).also { it.diaries.clear() } }
    }

    /** The robot writes a diary ("1") or monologue ("2") entry dated [day]. */
    private fun write(life: Life, day: LocalDate, type: String, content: String) = synchronized(state) {
        // Today's entries go through addDiary; other days are appended directly with a new id and
        // a time of 20:00.
        if (day == today) state.addDiary(life, type, content)
        else life.diaries += DiaryEntry(state.nextId(), type, content, day.atTime(20, 0))
    }

    /** The timeline row that shows [content]. */
    private fun row(content: String) = viewWithText(content).parent.parent as View

    /** The shown page of the calendar's month pager. */
    private fun page(calendar: Activity): View {
        val pager = calendar.findViewById<ViewPager2>(R.id.viewPagerMonths)
        // A ViewPager2's first child is its inner RecyclerView; the holder at the current item is
        // the shown page, and !! throws if it is not laid out yet.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    /** The day cells under [root] that show [date] (its weekday and day number, "今" for today). */
    private fun cells(root: View, date: LocalDate): List<View> {
        // Today's cell shows a special label instead of its day number.
        val day = if (date == today) "今" else date.dayOfMonth.toString()
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so minus 1 indexes the
        // seven-character string; a Wednesday (3) picks index 2.
        val weekDay = "一二三四五六日"[date.dayOfWeek.value - 1].toString()
        // Collects every view under v depth first, each group's descendants before the group
        // itself.
        fun all(v: View): List<View> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } + v else listOf(v)
        return all(root).filter {
            it.id == R.id.layoutDayItem && it.findViewById<TextView>(R.id.tvDay).text == day &&
                it.findViewById<TextView>(R.id.tvWeekDay).text == weekDay
        }
    }

    /** Whether each cell of [date] under [root] shows the unread dot. */
    private fun dot(root: View, date: LocalDate) = cells(root, date).map { it.findViewById<View>(R.id.ivSelected).visibility == View.VISIBLE }

    /** The chart's value at [date]'s day of the month, or null when it has no point there. */
    private fun point(chart: LineChart, date: LocalDate): Float? = chart.data?.dataSets?.single()?.values
        ?.firstOrNull { chart.xAxis.valueFormatter.getAxisLabel(it.x, chart.xAxis) == date.dayOfMonth.toString() }?.y
}
