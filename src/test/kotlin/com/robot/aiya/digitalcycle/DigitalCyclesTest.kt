/*
 * Walks the Mine tab's list of digital lives with one bound and one unbound life and the robot's
 * online state coming over MQTT. Unbinding is refused while the robot is online and goes through
 * once it drops. The unbound life is deleted from its own row. The list is then reopened for the
 * robot serial to bind the remaining unbound life back. The robot is taken offline inside
 * try/finally, so it is restarted even when an assertion fails.
 */
package com.robot.aiya.digitalcycle

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickId
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.finishAll
import com.robot.aiya.TestSupport.launch
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.toasts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.digitalcycle.DigitalCycleListActivity
import com.robot.aiya.ui.digitalcycle.adapter.DigitalCycleListAdapter
import com.robot.aiya.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My digital lives (from Mine): the list, unbind, delete, bind an unbound life; online state from MQTT. */
@RunWith(RobolectricTestRunner::class)
class DigitalCyclesTest {

    @After
    fun tearDown() = finishAll()

    @Test
    fun myDigitalLivesAreListedUnboundDeletedAndOneIsBoundToTheRobot() {
        val stand = TestSupport.stand
        val s = stand.backend.state
        val main = launch(MainActivity::class.java)
        val user = TestSupport.login("13800000019")
        // The first life gets the serial asserted later; the second is given no serial, so it is
        // listed as unbound.
        val first = TestSupport.giveRobot(user.accountId, name = "阿一")
        TestSupport.giveRobot(user.accountId, serial = null, name = "阿二")
        // The user state is set after Home is up, which makes Home link to the robot; the Wi-Fi
        // icon's drawable shows the online status arrived.
        main.appDataStore.updateUserState(user)
        val wifi = main.findViewById<ImageView>(R.id.robot_status_icon)
        waitUntil("the robot online on Home") { shadowOf(wifi.drawable).createdFromResId == R.mipmap.icon_wifi }

        clickId(R.id.nav_mine)
        clickId(R.id.option_my_devices)
        val lives = TestSupport.openNext(main)
        val list = lives.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as DigitalCycleListAdapter
        // Finds the shown row whose texts include the name, clicks its action area and lets the
        // main looper run.
        fun action(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { name in texts(it) }.findViewById<View>(R.id.layoutAction).performClick().also { TestSupport.idle() }

        waitUntil("the list and the robot's status") { "阿二" in texts() && adapter.isDeviceOnline() }
        assertTrue(texts().containsAll(listOf("阿一", "已绑定", "SN0001", "阿二", "未绑定")))
        action("阿一")
        // While the robot is online, the action only shows a message asking to power the device
        // off first.
        assertTrue("请在设备关机20秒后再刷新页面进行解绑" in texts())

        stand.robot.goOffline()
        try {
            waitUntil("the robot offline") { !adapter.isDeviceOnline() }
            action("阿一")
            clickText("仍要解绑")
            waitUntil("the unbinding") { "解绑成功" in toasts() && "已绑定" !in texts() }
            // The backend life now has no serial, so the unbind reached the server.
            assertEquals(null, synchronized(s) { s.life(first).serialNumber })
            action("阿二")
            clickText("仍要删除")
            waitUntil("the deletion") { "删除成功" in toasts() && "阿二" !in texts() }
        } finally {
            stand.robot.start()
        }

        // After sound pairing the list opens for the robot: only unbound lives, one to pick and bind.
        val pick = launch(DigitalCycleListActivity::class.java, Intent(main, DigitalCycleListActivity::class.java).putExtra("robot_id", "SN0001"))
        clickText("我知道了")
        waitUntil("the unbound lives") { "阿一" in texts(pick.window.decorView) }
        clickText("阿一")
        TestSupport.viewWithText("绑定并进入").performClick()
        TestSupport.closeFinished() // a screen that finishes is destroyed at once: it must wait for the bind's answer
        waitUntil("the binding") { "绑定成功" in toasts() }
        assertTrue(pick.isFinishing)
        // The backend life carries the robot's serial again.
        assertEquals("SN0001", synchronized(s) { s.life(first).serialNumber })
    }
}
