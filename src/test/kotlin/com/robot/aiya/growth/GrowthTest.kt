/*
 * Covers the Growth tab for a bound, online robot and for a logged-out user. The first test adds
 * points to the life in backend state, opens the tab and reads stage cards, rewards and growth
 * values from the shown texts. It taps rows to open their detail and the screens they lead to,
 * then feeds the robot and checks the feed on both the robot and the backend. tap clicks a row by
 * its text and idles so the result is drawn before the next check.
 */
package com.robot.aiya.growth

import android.view.View
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickId
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.face.FaceListActivity
import com.robot.aiya.ui.login.LoginActivity
import com.robot.aiya.ui.main.MainActivity
import com.robot.aiya.ui.voiceprint.VoicePrintListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Growth tab: stage carousel, reward strip, growth value, feeding the robot, the logged-out state. */
@RunWith(RobolectricTestRunner::class)
class GrowthTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    @Test
    fun growthTabShowsStagesAndRewardsAndFeedsTheRobot() {
        val life = TestSupport.bind("13814000001", "SNGROW1")
        val state = TestSupport.stand.backend.state
        // Gives the life 45 points, which is why 45 appears among the shown values.
        synchronized(state) { state.addPoints(state.life(life.digitalCycleId), "测试", "聊天", 45) }
        val main = TestSupport.launch(MainActivity::class.java)
        // The tab needs both the online flag and the life's basic info stored before its content
        // fills in.
        waitUntil("robot online") { main.appDataStore.getDeviceOnline() && main.appDataStore.getDigitalCycleBasicInfo() != null }
        clickId(R.id.nav_growth)
        val shown = { texts(main.window.decorView) }
        waitUntil("growth tab loaded") { "奶茶" in shown() && "面容记忆" in shown() }
        assertTrue(shown().containsAll(listOf("已解锁", "255 成长值", "955 成长值", "45", "面容记忆", "40 成长值", "剩余3次")))

        tap("学语期")
        assertTrue(texts().containsAll(listOf("开始模仿你的话，学着表达自己", "所需成长值:300")))
        TestSupport.idle(500)
        tap("面容记忆")
        assertTrue("所需成长值:40" in texts())
        clickId(R.id.growth_unlock_btn)
        assertEquals(FaceListActivity::class.java.name, TestSupport.nextStarted(main)?.component?.className)
        tap("声纹烙印")
        clickText("声纹录入")
        assertEquals(VoicePrintListActivity::class.java.name, TestSupport.nextStarted(main)?.component?.className)

        clickId(R.id.card_feed1)
        // The feed reaches the robot as a pair of feed type and text.
        waitUntil("fed") { TestSupport.stand.robot.feeds.lastOrNull() == ("1" to "一杯香甜的奶茶") }
        // The remaining-feeds count drops from 3 to 2 after one feeding.
        waitUntil("feed popup") { "好喝爱喝！" in texts() && "剩余2次" in shown() }
        assertEquals(1, state.life(life.digitalCycleId).feedings.size)
    }

    /** Taps the list row (reward or stage card) that shows [text]. */
    private fun tap(text: String) {
        // Assumes the text view sits two levels below the row; check throws if the row had no
        // click listener.
        check((TestSupport.viewWithText(text).parent.parent as View).performClick())
        TestSupport.idle()
    }

    @Test
    fun loggedOutUserSeesTheLoginState() {
        // Only the stand is read here; no login or bind follows, so the tab shows its logged-out
        // state.
        TestSupport.stand
        val main = TestSupport.launch(MainActivity::class.java)
        clickId(R.id.nav_growth)
        clickText("去登录")
        assertEquals(LoginActivity::class.java.name, TestSupport.nextStarted(main)?.component?.className)
    }
}
