/*
 * Binds two robots to a new account, checks that Home shows 阿二 as the default, then opens the
 * robot list by clicking Home's robot name and picks 阿一. The test expects the list to close, a
 * toast to name 阿一, and Home to show 阿一. The list activity is taken from what Home started, so the
 * click must come before openNext.
 */
package com.robot.aiya.robot

import android.view.View
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.finishAll
import com.robot.aiya.TestSupport.launch
import com.robot.aiya.TestSupport.openNext
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.toasts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.main.MainActivity
import com.robot.aiya.ui.robot.RobotListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The robot list opened from Home's robot name: choosing the default robot, which Home then shows. */
@RunWith(RobolectricTestRunner::class)
class RobotListTest {

    @After
    fun tearDown() = finishAll()

    @Test
    fun theChosenRobotBecomesTheDefaultThatHomeShows() {
        // This property is read only for its effect, so whatever it sets up exists before launch
        // and login.
        TestSupport.stand
        val main = launch(MainActivity::class.java)
        val user = TestSupport.login("13800000020")
        TestSupport.giveRobot(user.accountId, "SN0002", name = "阿一")
        TestSupport.giveRobot(user.accountId, "SN0003", name = "阿二")
        // The robots are given before the store gets the user, so Home loads both robots at once;
        // the wait below expects the later one, 阿二, as the default.
        main.appDataStore.updateUserState(user)
        waitUntil("Home with the default robot") { "阿二" in texts() }

        main.findViewById<View>(R.id.robot_name).performClick()
        val robots = openNext(main)
        assertEquals(RobotListActivity::class.java, robots.javaClass)
        waitUntil("the bound robots") { texts(robots.window.decorView).containsAll(listOf("阿一", "阿二")) }
        TestSupport.clickText("阿一")
        // isFinishing marks the save as done, and the toast is checked only after it.
        waitUntil("the choice saved") { robots.isFinishing }
        assertTrue("阿一" in toasts())

        // Home is checked through its own decor view, and only after the finished list has been
        // closed.
        TestSupport.closeFinished()
        waitUntil("Home with the chosen robot") { "阿一" in texts(main.window.decorView) }
    }
}
