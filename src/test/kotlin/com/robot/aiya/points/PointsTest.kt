/*
 * Seeds points into a bound robot's life and drives PointsActivity and IntegralActivity, launching
 * each started intent by hand and handing IntegralActivity's result back to PointsActivity. The
 * first test checks today's total and the week strip, then picks day 11 of last month in the
 * calendar. It expects that day's rows and details, and expects the calendar to reopen on that
 * month. The second test checks that days after today can be clicked but never end the calendar.
 * The month pager holds the current month at page 3 and the month before at page 2.
 */
package com.robot.aiya.points

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.idle
import com.robot.aiya.TestSupport.launch
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.integral.IntegralActivity
import com.robot.aiya.ui.points.PointsActivity
import com.robot.aiya.ui.worries.adapter.WorriesWeekAdapter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.PointEntry

/** The day's points (PointsActivity, from Home's growth card or Mine) and the month calendar and chart (IntegralActivity). */
@RunWith(RobolectricTestRunner::class)
class PointsTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    /** The view of page [index] of a ViewPager2 (its week or month). */
    private fun page(pager: ViewPager2, index: Int): View =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The chart's points as day label → value. */
    private fun chart(integral: Activity): Map<String, Float> = integral.findViewById<LineChart>(R.id.lineChart).let { chart ->
        chart.data?.dataSets?.single()?.values.orEmpty()
            .associate { chart.xAxis.valueFormatter.getAxisLabel(it.x, chart.xAxis) to it.y }
    }

    @Test
    fun dayPointsAndDiaryThenCalendarPicksADayAndReopensOnIt() {
        val stand = TestSupport.stand
        val id = TestSupport.bind("13800001211", "SN1211").digitalCycleId
        val picked = LocalDate.now().minusMonths(1).withDayOfMonth(11)
        synchronized(stand.backend.state) {
            // Today gets 10 points, and the picked day gets 5 + 5 + 1 = 11; these are the totals
            // the later waits look for.
            stand.backend.state.life(id).points += listOf(
                PointEntry(LocalDateTime.now(), "新手引导", "完成新手引导第1步", 10),
                PointEntry(picked.atTime(LocalTime.NOON), "喂养", "喂了奶茶", 5),
                PointEntry(picked.atTime(LocalTime.NOON), "喂养", "喂了面条", 5),
                PointEntry(picked.atTime(LocalTime.NOON), "聊天互动", "和小芽聊天", 1)
            )
        }
        val points = launch(PointsActivity::class.java)
        val weeks = points.findViewById<ViewPager2>(R.id.viewPagerWeeks)
        waitUntil("today's points") { text(points, R.id.tvTotalPoints) == "10" && texts().contains("新手引导") }
        assertEquals(LocalDate.now().toString(), text(points, R.id.tvSelectedDate))
        assertTrue(texts(page(weeks, weeks.currentItem)).contains("今"))
        val strip = (weeks.adapter as WorriesWeekAdapter).currentList
        // No two week pages may start on the same date.
        assertEquals(strip.size, strip.distinctBy { it.days.first().fullDateStr }.size)

        points.findViewById<View>(R.id.dateInfo).performClick()
        val open = TestSupport.nextStarted(points)!!
        val integral = launch(IntegralActivity::class.java, open)
        // Today's label is its day of month, for example 7 on the 7th.
        waitUntil("this month's chart") { chart(integral)[LocalDate.now().dayOfMonth.toString()] == 10f }
        val months = integral.findViewById<ViewPager2>(R.id.viewPagerMonths)
        months.setCurrentItem(2, false)
        idle()
        val day11 = TestSupport.find(page(months, 2)) { it is TextView && it.text == "11" }!!.parent as View
        assertTrue(day11.performClick())
        assertTrue(integral.isFinishing)

        // Robolectric does not deliver results between activities, so IntegralActivity's result
        // intent is handed to PointsActivity here.
        shadowOf(points).receiveResult(open, Activity.RESULT_OK, shadowOf(integral).resultIntent)
        waitUntil("the picked day's points") { text(points, R.id.tvTotalPoints) == "11" && texts().contains("喂养") }
        assertEquals(picked.toString(), text(points, R.id.tvSelectedDate))
        // The week strip has moved to the picked week, which holds no today marker.
        assertTrue(texts(page(weeks, weeks.currentItem)).let { it.contains("11") && !it.contains("今") })
        val rows = points.findViewById<RecyclerView>(R.id.recyclerViewPoints)
        // Scrolling binds the later row for the text check; back at the top, clicking the first
        // row shows its two descriptions joined into one line.
        rows.scrollToPosition(1)
        idle()
        assertTrue(texts(rows).contains("聊天互动"))
        rows.scrollToPosition(0)
        idle()
        assertTrue(rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick())
        idle()
        assertTrue(texts().contains("喂了奶茶；喂了面条"))

        points.findViewById<View>(R.id.dateInfo).performClick()
        val reopened = launch(IntegralActivity::class.java, TestSupport.nextStarted(points))
        waitUntil("the picked month's chart") { chart(reopened)["11"] == 11f }
        // The picked day's yyyy-MM-dd is cut to yyyy-MM, and the dash becomes a dot.
        assertEquals(picked.toString().take(7).replace('-', '.'), text(reopened, R.id.tvSelectedDate))
        assertEquals(2, reopened.findViewById<ViewPager2>(R.id.viewPagerMonths).currentItem)
    }

    @Test
    fun aDayInTheFutureCannotBePicked() {
        TestSupport.bind("13800001212", "SN1212")
        val integral = launch(IntegralActivity::class.java)
        val month = page(integral.findViewById(R.id.viewPagerMonths), 3)
        val today = LocalDate.now()
        val future = month.findViewById<RecyclerView>(R.id.recyclerViewDays).let { days ->
            (0 until days.childCount).map { days.getChildAt(it) }
                .filter { (it.findViewById<TextView>(R.id.tvDay).text.toString().toIntOrNull() ?: 0) > today.dayOfMonth }
        }
        // For example, a 30-day month on the 12th leaves 18 future days.
        assertEquals(today.lengthOfMonth() - today.dayOfMonth, future.size)
        // Each click is handled, yet none may finish the calendar or set a result.
        future.forEach { assertTrue(it.performClick()) }
        idle()
        assertFalse(integral.isFinishing)
        assertNull(shadowOf(integral).resultIntent)
    }
}
