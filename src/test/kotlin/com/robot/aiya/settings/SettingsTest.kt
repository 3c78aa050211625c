/*
 * Drives the robot settings screen opened from Home and checks two things: the values it shows
 * come from the robot and the backend, and sliders, switches, text and menus reach both.
 * openSettings links Home for a phone number and looks up the life bound to robot SN0001 in the
 * backend state. It lets a test change that life, clicks the settings icon, and returns the
 * started activity together with the life. The robot object is shared across tests, so tearDown
 * resets volume, brightness and mic to 60, 80 and on.
 */
package com.robot.aiya.settings

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.ACCESS_WIFI_STATE
import android.app.Activity
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.robot.aiya.R
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.cover
import com.robot.aiya.TestSupport.finishAll
import com.robot.aiya.TestSupport.lastToast
import com.robot.aiya.TestSupport.linkedHome
import com.robot.aiya.TestSupport.nextStarted
import com.robot.aiya.TestSupport.openNext
import com.robot.aiya.TestSupport.stand
import com.robot.aiya.TestSupport.tap
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.viewWithId
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.settings.SettingsViewModel
import com.robot.aiya.ui.voiceprint.VoicePrintListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.backend.Life

/** The robot's settings, opened from Home's settings icon, against the backend and the robot stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * This is a getter, not a stored value, so each access reads the current stand.robot.
     */
    private val robot get() = stand.robot

    @After
    fun tearDown() {
        finishAll()
        robot.volume = 60
        robot.brightness = 80
        robot.micOn = true
    }

    /** Opens Settings from Home as a user does, after [prepare] has set up the life the robot is bound to. */
    private fun openSettings(phone: String, prepare: (Life) -> Unit = {}): Pair<Activity, Life> {
        val main = linkedHome(phone)
        // Both lookups use !!, so a missing SN0001 robot or life fails the test here. prepare runs
        // before the icon is clicked, so the screen loads the changed values.
        val life = stand.backend.state.run { lifeOf(robot("SN0001")!!)!! }.also(prepare)
        main.findViewById<View>(R.id.robot_home_settings).performClick()
        cover(main)
        return openNext(main) to life
    }

    /**
     * Walks the tree depth-first, parent before children. For a root with children A and B, where
     * A has child C, the result is root, A, C, B.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * The order comes from views(), so the tests' destructuring depends on layout order: the first
     * SeekBar is brightness and the second is volume.
     */
    private inline fun <reified T : View> Activity.all(): List<T> = views(window.decorView).filterIsInstance<T>()

    /**
     * Setting progress alone does not end a touch. Calling onStopTrackingTouch copies a finger
     * being lifted, which is the point where the screen is expected to send the value.
     */
    private fun SeekBar.slideTo(value: Int) {
        progress = value
        shadowOf(this).onSeekBarChangeListener.onStopTrackingTouch(this)
    }

    @Test
    fun settingsShowTheRobotsValuesAndSendChangesToTheRobotAndTheBackend() {
        // Set before opening, so a slider at 37 can only come from the robot.
        robot.volume = 37
        val (settings, life) = openSettings("13800000901")
        val (brightness, volume) = settings.all<SeekBar>()
        waitUntil("the robot's volume and the names") { volume.progress == 37 && settings.findViewById<TextView>(R.id.tvNickName).text.toString() == "小芽" }
        // 80 is the robot's brightness, which tearDown restores after each test.
        assertEquals(80, brightness.progress)
        assertEquals("主人", settings.findViewById<TextView>(R.id.tv_call_name).text.toString())

        brightness.slideTo(30)
        volume.slideTo(45)
        // The microphone switch is taken as the first SwitchCompat with no id; first() throws if
        // no such switch exists.
        settings.all<SwitchCompat>().first { it.id == View.NO_ID }.performClick()
        waitUntil("the robot") { robot.brightness == 30 && robot.volume == 45 && !robot.micOn }
        tap("语音播报")
        // openNext returns the screen the tap started. The text typed there must reach the robot
        // as lastTts after 播放 is clicked.
        openNext(settings).findViewById<EditText>(R.id.et_content).setText("晚饭好了")
        clickText("播放")
        waitUntil("the robot to speak") { robot.lastTts == "晚饭好了" }

        // The change is checked on the Life object kept since openSettings, where
        // interruptFunction must become "0".
        settings.findViewById<View>(R.id.switch_interrupt).performClick()
        waitUntil("the backend") { life.interruptFunction == "0" }
    }

    @Test
    fun savingTheNicknameKeepsTheCallNameAndTheSwitches() {
        // The call name and smart interrupt are set to values other than the defaults, so the test
        // can show that saving the nickname leaves them alone.
        val (settings, life) = openSettings("13800000902") { it.callName = "小主"; it.smartInterrupt = "1" }
        tap("AIYA昵称")
        val edit = openNext(settings)
        // Waiting on the edit screen's view model ensures the full record has loaded. A save made
        // before callName reads 小主 would send the old call name.
        val model = ViewModelProvider(edit as ComponentActivity)[SettingsViewModel::class.java]
        waitUntil("the record the save sends") { model.callName.value == "小主" }
        edit.findViewById<EditText>(R.id.et_input).setText("阿芽")
        clickText("保存")
        waitUntil("the save") { edit.isFinishing }
        // The result the finished edit screen returns is given to Settings by hand with RESULT_OK,
        // which makes Settings show the new nickname.
        shadowOf(settings).receiveResult(edit.intent, Activity.RESULT_OK, null)

        waitUntil("the new nickname") { "阿芽" in texts(settings.window.decorView) }
        // Only the nickname changes. The call name, interruptFunction and smartInterrupt keep
        // their earlier values.
        assertEquals(listOf("阿芽", "小主", "1", "1"), life.run { listOf(nickName, callName, interruptFunction, smartInterrupt) })
    }

    @Test
    fun emptyOrLongNamesAreRefusedAndAFailedSaveKeepsTheOldName() {
        val (settings, life) = openSettings("13800000903")
        waitUntil("the loaded names") { settings.findViewById<TextView>(R.id.tv_call_name).text.toString() == "主人" }
        tap("对你的称呼")
        val edit = openNext(settings)
        val input = edit.findViewById<EditText>(R.id.et_input)
        // Spaces alone count as empty and trigger the empty toast. Seven characters are one over
        // the six-character limit.
        input.setText("  ")
        clickText("保存")
        assertEquals("内容不能为空", lastToast())
        input.setText("一二三四五六七")
        clickText("保存")
        assertEquals("最多输入6个字符", lastToast())

        // The life is removed while holding the state's lock, so the next save fails on the
        // backend. After that, the edit screen must stay open and both the backend and Settings
        // must still show 主人.
        synchronized(stand.backend.state) { stand.backend.state.lives.remove(life.id) } // deleted meanwhile, e.g. from another phone
        input.setText("小主")
        clickText("保存")
        waitUntil("the refusal") { lastToast() == "保存失败: 数字生命不存在" }
        assertFalse(edit.isFinishing)
        assertEquals("主人", life.callName)
        assertEquals("主人", settings.findViewById<TextView>(R.id.tv_call_name).text.toString())
    }

    @Test
    fun aLockedMenuTellsHowToUnlockItAndAnUnlockedOneOpens() {
        // 25 points for 摸摸头 unlock some menus, while 家庭记忆 stays locked behind 1500 growth points.
        val (settings, _) = openSettings("13800000904") { stand.backend.state.addPoints(it, "互动", "摸摸头", 25) }
        val unlocked = ContextCompat.getColor(settings, R.color.color_splash_title)
        // The voice list text turning the unlocked colour shows the points have loaded, so the
        // taps below see the final lock state.
        waitUntil("the menu switches") { settings.findViewById<TextView>(R.id.tv_voice_list).currentTextColor == unlocked }

        tap("家庭记忆")
        assertTrue("成长值达到1500解锁家庭记忆" in texts())
        // A locked item shows how to unlock it and starts nothing. The unlocked 声纹录入 entry starts
        // VoicePrintListActivity.
        assertNull(nextStarted(settings))
        tap("声纹录入")
        assertEquals(VoicePrintListActivity::class.java.name, nextStarted(settings)?.component?.className)
    }

    @Test
    fun wifiRePairingPutsTheRobotInPairingModeAndPlaysThePairingSound() {
        val app = RuntimeEnvironment.getApplication()
        // Wi-Fi and location permissions, plus one scan result named Home5G, give the pairing
        // screen a network to tap.
        shadowOf(app).grantPermissions(ACCESS_WIFI_STATE, ACCESS_NETWORK_STATE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf(ScanResult().apply { SSID = "Home5G" }))
        val players = mutableListOf<ShadowMediaPlayer>()
        // Each MediaPlayer gets a 2000 ms duration so it can prepare, and every player created is
        // collected so the test can later check that one started.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val (settings, _) = openSettings("13800000905")
        // The volume slider matching the robot shows the status has loaded before pairing starts.
        waitUntil("the robot's status") { settings.all<SeekBar>()[1].progress == robot.volume }

        tap("一键配网")
        clickText("开始配网")
        // The robot must be in networkConfigMode before the sound screen is taken with openNext.
        waitUntil("pairing mode") { robot.networkConfigMode }
        val sound = openNext(settings)
        tap("Home5G")
        (viewWithId(R.id.et_wifi_password) as EditText).setText("secret123")
        clickText("确定")

        // The sound counts as played once any collected player reaches STARTED.
        waitUntil("the pairing sound") { players.any { it.state == ShadowMediaPlayer.State.STARTED } }
        assertTrue("正在发送声波..." in texts(sound.window.decorView))
    }
}
