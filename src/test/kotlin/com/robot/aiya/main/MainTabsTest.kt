/*
 * Taps MainActivity's bottom bar and checks, after each tap, which fragments are visible and which
 * tab labels are highlighted. A tab counts as lit when the text paint of its label carries a
 * shader; the label is the second child of each nav LinearLayout. The Message and Friend tabs move
 * only the highlight, while the visible fragment stays where it was. Back from another tab returns
 * to Home, and a second back finishes Main. A recreated Main must hold exactly one HomeFragment.
 */
package com.robot.aiya.main

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.ui.growth.GrowthFragment
import com.robot.aiya.ui.home.HomeFragment
import com.robot.aiya.ui.main.MainActivity
import com.robot.aiya.ui.mine.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bottom bar switches Home, Growth and Mine; Message and Friend only move the highlight; back returns Home. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    @Test
    fun theBottomBarSwitchesTabsAndBackReturnsHome() {
        TestSupport.stand
        val main = TestSupport.launch(MainActivity::class.java)
        // The fragment classes that are visible at this moment, in FragmentManager order.
        fun shown() = main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
        // The nav IDs whose label paint has a shader, which is how a highlighted tab is drawn.
        fun lit() = listOf(R.id.nav_home, R.id.nav_growth, R.id.nav_message, R.id.nav_friend, R.id.nav_mine)
            .filter { (main.findViewById<LinearLayout>(it).getChildAt(1) as TextView).paint.shader != null }
        // Runs the main looper after the click so that fragment transactions are done before the
        // next check.
        fun tap(id: Int) {
            main.findViewById<View>(id).performClick()
            TestSupport.idle()
        }
        assertEquals(listOf(HomeFragment::class.java), shown())
        assertEquals(listOf(R.id.nav_home), lit())

        tap(R.id.nav_growth)
        assertEquals(listOf(GrowthFragment::class.java), shown())
        // Message does not change the fragment, so Growth stays visible.
        tap(R.id.nav_message)
        assertEquals(listOf(GrowthFragment::class.java), shown())
        assertEquals(listOf(R.id.nav_message), lit())
        tap(R.id.nav_friend)
        assertEquals(listOf(GrowthFragment::class.java), shown())
        assertEquals(listOf(R.id.nav_friend), lit())
        tap(R.id.nav_mine)
        assertEquals(listOf(MineFragment::class.java), shown())
        assertEquals(listOf(R.id.nav_mine), lit())

        // The first back from Mine switches to Home and leaves Main open.
        @Suppress("DEPRECATION") main.onBackPressed()
        TestSupport.idle()
        assertEquals(listOf(HomeFragment::class.java), shown())
        assertEquals(listOf(R.id.nav_home), lit())
        assertFalse(main.isFinishing)
        // From Home, back finishes the activity.
        @Suppress("DEPRECATION") main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aRecreatedMainShowsOneHome() {
        TestSupport.stand
        // Restores Main from saved state and then checks that Home was not added a second time.
        val main = TestSupport.controller(MainActivity::class.java).recreate().get()
        TestSupport.idle()
        val fragments = main.supportFragmentManager.fragments
        assertEquals(1, fragments.count { it is HomeFragment })
        assertEquals(listOf(HomeFragment::class.java), fragments.filter { it.isVisible }.map { it.javaClass })
    }
}
