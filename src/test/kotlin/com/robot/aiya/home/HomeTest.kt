/*
 * Tests the Home tab of MainActivity under Robolectric, against the backend and robot held in
 * TestSupport.stand. Most tests launch Main, log a user in, bind robot SN0001 with giveRobot and
 * pass the user to main.appDataStore. They then wait with waitUntil until Home shows the robot,
 * and after that they click views and check the started activity, the visible texts and the
 * toasts. Changes to backend state are made inside synchronized(state) blocks. Changes to shared
 * state or to the robot are undone in finally blocks, so later tests start from the usual values.
 */
package com.robot.aiya.home

import android.widget.ImageView
import android.widget.ProgressBar
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickId
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.finishAll
import com.robot.aiya.TestSupport.launch
import com.robot.aiya.TestSupport.nextStarted
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.toasts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.chat.ChatActivity
import com.robot.aiya.ui.guide.GuideActivity
import com.robot.aiya.ui.login.LoginActivity
import com.robot.aiya.ui.main.MainActivity
import com.robot.aiya.ui.points.PointsActivity
import com.robot.aiya.ui.qrcode.QrCodeScanActivity
import com.robot.aiya.ui.robot.RobotListActivity
import com.robot.aiya.ui.settings.SettingsActivity
import com.robot.aiya.ui.worries.WorriesActivity
import com.robot.aiya.view.BatteryView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The Home tab's pages, the robot's status, growth and unlocks, the firmware prompt and the links out. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * This is the backend and robot that these tests read and change. The tests that change it
     * restore it before they end.
     */
    private val stand = TestSupport.stand
    /**
     * Set by launch in each test, either directly or through boundHome. Reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /**
     * Finishing every activity after each test means nextStarted and the text lookups in the next
     * test see only that test's screens.
     */
    @After
    fun tearDown() = finishAll()

    /** Home with [phone] logged in (after Main started, as from the login screen) and the robot SN0001 bound. */
    private fun boundHome(phone: String, points: Int = 0) {
        // Main is started before the login, so the user reaches it through updateUserState in the
        // same way as after the login screen.
        main = launch(MainActivity::class.java)
        val user = TestSupport.login(phone)
        val life = TestSupport.giveRobot(user.accountId)
        val s = stand.backend.state
        // Points are added only for a positive count, and the change is made under the state's
        // lock.
        synchronized(s) { if (points > 0) s.addPoints(s.life(life), "测试", "测试", points) }
        main.appDataStore.updateUserState(user)
        // The Wi-Fi icon resource on the status view is the sign that Home has linked to the
        // robot; until it appears, later clicks could hit the not-bound page.
        waitUntil("the robot online on Home") { icon(R.id.robot_status_icon) == R.mipmap.icon_wifi }
    }

    /**
     * Gives the resource ID that the ImageView's current drawable was built from, read through its
     * Robolectric shadow, so it can be compared with mipmap IDs.
     */
    private fun icon(id: Int) = shadowOf(main.findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * Takes the next activity started from main and gives its class name, or null if none was
     * started; each call uses up that intent.
     */
    private fun opened() = nextStarted(main)?.component?.className

    @Test
    fun homeShowsItsPagesAndEveryLinkOpensItsScreen() {
        main = launch(MainActivity::class.java)
        // With no one logged in, Home offers a login link.
        clickText("去登录")
        assertEquals(LoginActivity::class.java.name, opened())

        val user = TestSupport.login("13800000014")
        main.appDataStore.updateUserState(user)
        // A logged-in user without a robot gets the not-bound page.
        waitUntil("the not-bound page") { "去绑定" in texts() }
        clickText("去绑定")
        clickText("添加机器人")
        assertEquals(QrCodeScanActivity::class.java.name, opened())

        // The robot is bound after Home has already loaded, so Home is told to refresh before it
        // shows the bound page.
        TestSupport.giveRobot(user.accountId)
        main.appDataStore.triggerDigitalCycleRefresh()
        waitUntil("the bound page") { "小芽" in texts() }
        assertFalse("去绑定" in texts())
        val links = mapOf(
            R.id.robot_name to RobotListActivity::class.java, R.id.robot_home_settings to SettingsActivity::class.java,
            R.id.home_growth_layout to PointsActivity::class.java, R.id.home_head_img2 to GuideActivity::class.java,
            R.id.robot_home_chat to ChatActivity::class.java
        )
        // Each click must start its own screen; opened() takes that intent away, so the next check
        // sees only the intent from the next click.
        for ((id, screen) in links) {
            clickId(id)
            assertEquals(screen.name, opened())
        }
        clickId(R.id.add_equipment)
        clickText("添加机器人")
        assertEquals(QrCodeScanActivity::class.java.name, opened())
    }

    @Test
    fun homeShowsTheRobotsStatusGrowthAndUnlocks() {
        val sounds = mutableListOf<DataSource>()
        // Records every data source that MediaPlayer is given and reports a 300 ms clip with no
        // preparation delay, so that playback can go ahead.
        ShadowMediaPlayer.setMediaInfoProvider { sounds += it; ShadowMediaPlayer.MediaInfo(300, 0) }
        boundHome("13800000015", points = 1200)

        // With 1200 points the robot is at the shown stage, and 4000 is the next target. The bar's
        // max is 5000, so it stands at 1200 of 5000.
        assertTrue(texts().containsAll(listOf("小芽", "共鸣期", "1200", "4000")))
        val bar = main.findViewById<ProgressBar>(R.id.home_progress_bar)
        assertEquals(5000 to 1200, bar.max to bar.progress)
        clickId(R.id.home_diary_layout)
        assertEquals(WorriesActivity::class.java.name, opened())
        clickId(R.id.home_personality_layout)
        // Opening the personality panel shows a locked feature together with the growth value that
        // unlocks it.
        assertTrue("成长值达到4000解锁时光小拍" in texts())

        clickId(R.id.robot_status)
        assertTrue("HomeWiFi" in texts())
        clickId(R.id.power_container)
        assertTrue("咻咻咻" in texts())
        // The power tap must play the battery sound exactly once, and it is identified by its raw
        // resource URI.
        assertEquals(listOf(DataSource.toDataSource("android.resource://${main.packageName}/${R.raw.battery}")), sounds)
        // batteryLevel is private to BatteryView, so it is read by reflection to check that the
        // view was given the robot's battery value.
        val battery = BatteryView::class.java.getDeclaredField("batteryLevel").apply { isAccessible = true }
        assertEquals(stand.robot.battery.toFloat(), battery.get(main.findViewById(R.id.batteryView)))
        assertTrue("${stand.robot.battery}%" in texts())

        // The robot is restarted in finally so that later tests find it online even if this wait
        // fails.
        stand.robot.goOffline()
        try {
            waitUntil("the robot offline on Home") { icon(R.id.robot_status_icon) == R.mipmap.icon_wifi_no }
            // While the robot is offline, the battery percentage is replaced by a placeholder.
            assertTrue("__%" in texts())
        } finally {
            stand.robot.start()
        }
    }

    @Test
    fun theFirmwarePromptUpgradesTheRobot() {
        val s = stand.backend.state
        // Both the backend's record and the robot itself report the old version, so Home offers
        // the upgrade.
        synchronized(s) { s.robot("SN0001")!!.firmwareVersion = "1.0.0" }
        stand.robot.firmwareVersion = "1.0.0"
        boundHome("13800000016")

        waitUntil("the firmware prompt") { "立即更新" in texts() }
        // Answers to Home's earlier status queries come first: one (upgrade state 0) that came while the progress
        // shows would close it.
        Thread.sleep(500)
        TestSupport.idle()
        clickText("立即更新")
        assertTrue("固件升级中，请勿关闭机器人" in texts())
        // The upgrade is done once the robot reports the backend's latest firmware version.
        waitUntil("the robot's new firmware") { stand.robot.firmwareVersion == s.latestFirmware }
        waitUntil("the progress closed") { "固件升级中，请勿关闭机器人" !in texts() }
        assertTrue("固件升级已确认，设备将开始更新" in toasts())
    }

    @Test
    fun theFirmwarePromptShowsForAnUpdateWithoutNotes() {
        val s = stand.backend.state
        // Without firmware notes the prompt still appears. firmwareNotes is set back in finally
        // for the tests that follow.
        synchronized(s) { s.robot("SN0001")!!.firmwareVersion = "1.0.0"; s.firmwareNotes = false }
        try {
            boundHome("13800000141")
            waitUntil("the firmware prompt") { "立即更新" in texts() }
            assertTrue("硬件设备可更新" in texts())
        } finally {
            synchronized(s) { s.firmwareNotes = true }
        }
    }

    @Test
    fun aFailedFirmwareConfirmShowsTheBackendsMessage() {
        val s = stand.backend.state
        // The robot record is kept here so that it can be put back after it is removed.
        val robot = synchronized(s) { s.robot("SN0001")!!.also { it.firmwareVersion = "1.0.0" } }
        boundHome("13800000017")
        waitUntil("the firmware prompt") { "立即更新" in texts() }

        // Removing the robot from the backend after the prompt is shown makes the confirmation
        // fail.
        synchronized(s) { s.robots.remove(robot) }
        try {
            clickText("立即更新")
            waitUntil("the answer") { toasts().isNotEmpty() }
        } finally {
            // The record goes back at index 0 because other tests read
            // backend.state.robots.first() as this robot.
            synchronized(s) { s.robots.add(0, robot) }
        }
        // The backend's refusal message is the only toast shown.
        assertEquals(listOf("未找到该设备"), toasts())
    }
}
