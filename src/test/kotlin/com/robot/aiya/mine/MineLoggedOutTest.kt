/*
 * Drives MainActivity's Mine tab in two states. A logged-out user sees a single header text, the
 * growth row stays hidden, and both the header and the devices option start LoginActivity. After
 * TestSupport.login and updateUserState, the header shows the nickname. The growth row appears
 * only once a robot with points is given to the account and the digital cycle is refreshed.
 */
package com.robot.aiya.mine

import android.view.View
import android.widget.TextView
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.ui.login.LoginActivity
import com.robot.aiya.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Mine tab of a logged-out user: its header (and after a login), and the entries that need a login open LoginActivity. */
@RunWith(RobolectricTestRunner::class)
class MineLoggedOutTest {

    /**
     * Runs TestSupport.finishAll after each test, so the activities of one test do not carry into
     * the next.
     */
    @After
    fun tearDown() = TestSupport.finishAll()

    @Test
    fun theLoggedOutHeaderAndTheLoginGate() {
        // The value is discarded; the property is read only for whatever setup reading it does
        // before MainActivity launches.
        TestSupport.stand
        val main = TestSupport.launch(MainActivity::class.java)
        main.findViewById<View>(R.id.nav_mine).performClick()
        TestSupport.idle()
        // The tab's fragment is registered under the menu id's string as its tag; the !! fails the
        // test if the tab was not added.
        val mine = main.supportFragmentManager.findFragmentByTag(R.id.menu_mine.toString())!!.requireView()
        assertEquals("未登录", TestSupport.texts(mine.findViewById(R.id.ll_user_info)).single())
        assertEquals(View.GONE, mine.findViewById<View>(R.id.rl_user_info).visibility)

        for (entry in listOf(R.id.ll_user_info, R.id.option_my_devices)) {
            mine.findViewById<View>(entry).performClick()
            TestSupport.idle()
            // Each entry is clicked in turn, and MainActivity's next started intent must name
            // LoginActivity every time.
            assertEquals(LoginActivity::class.java.name, TestSupport.nextStarted(main)!!.component!!.className)
        }
    }

    @Test
    fun theLoggedInHeaderShowsTheGrowthValueOnlyWithABoundRobot() {
        val s = TestSupport.stand.backend.state
        val main = TestSupport.launch(MainActivity::class.java)
        main.findViewById<View>(R.id.nav_mine).performClick()
        TestSupport.idle()
        val mine = main.supportFragmentManager.findFragmentByTag(R.id.menu_mine.toString())!!.requireView()
        val user = TestSupport.login("13800000291")
        main.appDataStore.updateUserState(user)
        // The header changes asynchronously after updateUserState, so this polls until its only
        // text is the nickname.
        TestSupport.waitUntil("the user's nickname") { TestSupport.texts(mine.findViewById(R.id.ll_user_info)) == listOf(user.accountNickname) }
        assertEquals(View.GONE, mine.findViewById<View>(R.id.rl_user_info).visibility)

        val life = TestSupport.giveRobot(user.accountId)
        // Adds 120 points to the robot's life while holding the state's lock, as the other tests
        // do when they change it; the app is not told, hence the refresh on the next line.
        synchronized(s) { s.addPoints(s.life(life), "测试", "测试", 120) }
        main.appDataStore.triggerDigitalCycleRefresh()
        TestSupport.waitUntil("the growth value") { mine.findViewById<View>(R.id.rl_user_info).visibility == View.VISIBLE }
        assertEquals("目前成长值 120", mine.findViewById<TextView>(R.id.tv_name).text.toString())
    }
}
