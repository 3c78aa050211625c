/*
 * Opens the hardware info page through Home, Me and the system settings, and checks the firmware
 * upgrade against the robot and backend stands. Before each test, both sides report an older
 * version so the page offers an upgrade, and tearDown restores the battery level and brings the
 * robot back online. Row checks read the adapter's current list and then wait briefly for the
 * page's second status answer. The tests cover a full upgrade with progress and backend
 * confirmation, refusals for low battery and offline, an update without notes, and a page with no
 * robot.
 */
package com.robot.aiya.hardware

import android.app.Activity
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.finishAll
import com.robot.aiya.TestSupport.launch
import com.robot.aiya.TestSupport.linkedHome
import com.robot.aiya.TestSupport.openNext
import com.robot.aiya.TestSupport.stand
import com.robot.aiya.TestSupport.tap
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.viewWithId
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.hardware.HardwareInfoActivity
import com.robot.aiya.ui.hardware.adapter.FileItem
import com.robot.aiya.ui.hardware.adapter.HardwareFileListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Firmware check and upgrade on the system page's hardware info, against the backend and the robot stand-ins. */
@RunWith(RobolectricTestRunner::class)
class HardwareInfoTest {

    private val robot get() = stand.robot
    /**
     * !! throws if the backend has no record for this serial.
     */
    private val backendRobot get() = stand.backend.state.robot("SN0001")!!

    @Before
    fun oldFirmware() {
        robot.firmwareVersion = "1.0.0"
        backendRobot.firmwareVersion = "1.0.0"
    }

    /**
     * Undoes what single tests change: battery level and online state.
     */
    @After
    fun tearDown() {
        finishAll()
        robot.battery = 85
        if (!robot.online) robot.start()
    }

    /** The first robot's row as the page last took it in (the list diffs off the main thread before it binds). */
    private fun Activity.firstRow(): FileItem =
        (findViewById<RecyclerView>(R.id.recyclerView).adapter as HardwareFileListAdapter).currentList.first()

    private fun Activity.waitForRow(what: String, condition: (FileItem) -> Boolean) {
        waitUntil(what) { condition(firstRow()) }
        // Lets the answer to the page's other status query arrive too.
        Thread.sleep(300)
        TestSupport.idle()
    }

    /** Home → Me → 系统设置 → 硬件信息, once the robot's status has come over MQTT. */
    private fun openHardwareInfo(phone: String): Activity {
        val main = linkedHome(phone)
        tap("我的")
        tap("系统设置")
        val system = openNext(main)
        tap("硬件信息")
        // The page is returned only once its upgrade button shows, so the version check has
        // finished.
        return openNext(system).also { page -> waitUntil("the firmware check") { "立即升级" in texts(page.window.decorView) } }
    }

    @Test
    fun anOnlineRobotUpgradesItsFirmwareWithProgressAndTheBackendIsTold() {
        val page = openHardwareInfo("13800000911")
        // The exact order of the page's texts, including current and latest versions.
        assertEquals(listOf("固件更新", "小芽", "SN0001", "当前版本：", "1.0.0", "最新版本：", "1.0.1", "立即升级"), texts(page.window.decorView))
        page.waitForRow("the robot's fresh status") { it.isOnline && it.batteryLevel == 85 }

        tap("立即升级")
        // The first tap opens a confirm dialog whose button carries the same label.
        clickText("立即升级")
        // A value strictly between 1 and 99 shows the page displayed progress partway through the
        // upgrade.
        waitUntil("upgrade progress") { (viewWithId(R.id.progress_bar) as ProgressBar).progress in 1..99 }
        waitUntil("the upgrade to finish") { "固件升级中，请勿关闭机器人" !in texts() }
        assertEquals("1.0.1", robot.firmwareVersion)
        waitUntil("the confirm call") { backendRobot.firmwareVersion == "1.0.1" }
    }

    @Test
    fun aLowBatteryOrOfflineRobotIsNotUpgraded() {
        // A battery level of 40 falls below the 50% limit in the refusal message.
        robot.battery = 40
        val page = openHardwareInfo("13800000912")
        // Commands sent before this point are ignored by the final check.
        val asked = robot.commands.size
        page.waitForRow("the robot's fresh status") { it.isOnline && it.batteryLevel == 40 }
        tap("立即升级")
        assertTrue("设备电量低于50%，请充电后重试" in texts())
        clickText("我知道了")

        robot.goOffline()
        // The offline state comes from the robot's MQTT last will, so the row is polled until it
        // changes.
        page.waitForRow("the robot's last will") { !it.isOnline }
        tap("立即升级")
        assertTrue("请将设备开机，然后稍后重试" in texts())
        // Neither refusal sent the upgrade command to the robot.
        assertFalse("self.device_firmware.upgrade" in robot.commands.drop(asked))
    }

    @Test
    fun anUpdateWithoutNotesStillOffersTheUpgrade() {
        // The notes flag is changed under the state's lock and restored in finally, so other tests
        // see notes again.
        synchronized(stand.backend.state) { stand.backend.state.firmwareNotes = false }
        try {
            val page = openHardwareInfo("13800000914")
            assertTrue("立即升级" in texts(page.window.decorView))
        } finally {
            synchronized(stand.backend.state) { stand.backend.state.firmwareNotes = true }
        }
    }

    @Test
    fun withoutAnyRobotLinkedThePageOpensEmpty() {
        // Only logs in, with no robot bound, so the page shows nothing but its title.
        TestSupport.login("13800000913")
        assertEquals(listOf("固件更新"), texts(launch(HardwareInfoActivity::class.java).window.decorView))
    }
}
