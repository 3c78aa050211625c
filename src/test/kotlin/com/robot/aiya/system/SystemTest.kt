/*
 * Tests the system page for a logged-in user. Logging out and deleting the account each go through
 * a confirm popup and end with LoggedOut in the store. Each menu entry is checked by the intent it
 * starts. The update check runs twice: once at the backend's current version, where no update
 * button shows, and once with latestAppVersion raised. In the second run the update button must
 * send a market intent to a package registered with the package manager.
 */
package com.robot.aiya.system

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.lastToast
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.data.state.UserState
import com.robot.aiya.ui.hardware.HardwareInfoActivity
import com.robot.aiya.ui.system.SystemActivity
import com.robot.aiya.ui.update.UpdateActivity
import com.robot.aiya.ui.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/** The system page (from Mine): log out, delete the account, the pages, the update check, hardware info. */
@RunWith(RobolectricTestRunner::class)
class SystemTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    /**
     * A popup counts as open once there are more window roots than one. The confirm button is
     * searched in the newest root, and !! fails the test if it is missing.
     */
    private fun confirmPopup(): View {
        TestSupport.waitUntil("the popup") { TestSupport.roots().size > 1 }
        return TestSupport.find(TestSupport.roots().last()) { it.id == R.id.tv_confirm }!!
    }

    @Test
    fun logOutEndsTheSessionOnThePhone() {
        TestSupport.login("13700000041")
        val activity = TestSupport.launch(SystemActivity::class.java)
        clickText("退出登录")
        // performClick returns true only when a click listener ran, so this checks that confirm is
        // wired.
        assertTrue(confirmPopup().performClick())
        TestSupport.idle()

        assertEquals("退出登录成功", lastToast())
        assertTrue(activity.isFinishing)
        assertEquals(UserState.LoggedOut, TestSupport.store().getUserState())
    }

    @Test
    fun deletingTheAccountRemovesItAndLogsOut() {
        val phone = "13700000042"
        TestSupport.login(phone)
        TestSupport.launch(SystemActivity::class.java)
        clickText("注销账号")
        // The delete confirm button starts disabled and is clicked only after 6000 ms of idle
        // time, so something shorter than that must have enabled it.
        assertFalse(confirmPopup().isEnabled)
        TestSupport.idle(6_000)
        assertTrue(confirmPopup().performClick())
        waitUntil("the deletion") { lastToast() == "已成功注销账号" }

        // The account must be gone from the backend state, not only logged out on the phone.
        assertNull(StandIns.backend.state.accountByPhone(phone))
        assertEquals(UserState.LoggedOut, TestSupport.store().getUserState())
    }

    @Test
    fun thePagesTheUpdateCheckAndHardwareInfoOpen() {
        TestSupport.login("13700000043")
        val activity = TestSupport.launch(SystemActivity::class.java)
        // Clicks a menu entry and returns the intent the system page started, failing if nothing
        // was started.
        fun opened(text: String) = clickText(text).let { TestSupport.nextStarted(activity)!! }
        // The two agreement entries are told apart only by their extra_type extra.
        assertEquals("extra_privacy", opened("隐私中心").getStringExtra("extra_type"))
        assertEquals("extra_user", opened("用户协议").getStringExtra("extra_type"))
        assertEquals(WebViewActivity::class.java.name, opened("个人信息").component!!.className)
        assertEquals(HardwareInfoActivity::class.java.name, opened("硬件信息").component!!.className)

        val current = TestSupport.controller(UpdateActivity::class.java, opened("检查更新"))
        waitUntil("the version check") { TestSupport.texts().contains("已是最新版本") }
        assertFalse(TestSupport.texts().contains("立即更新"))
        // Destroyed so that the second check runs in a new UpdateActivity.
        current.pause().stop().destroy()

        StandIns.backend.state.latestAppVersion = "1.2.0"
        val market = "com.tencent.android.qqdownloader"
        // Built to match what the screen sends: ACTION_VIEW, a market details URI for this app's
        // package, and the store package.
        val toMarket = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")).setPackage(market)
        // Installing the package and adding a resolve entry makes the intent resolvable, so the
        // screen can start it.
        shadowOf(activity.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = market })
            addResolveInfoForIntent(toMarket, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = market; name = "Market" } })
        }
        val update = TestSupport.launch(UpdateActivity::class.java, opened("检查更新"))
        // latestAppVersion is reset in finally, so a failed wait cannot leave 1.2.0 in the shared
        // state for later tests.
        try {
            waitUntil("the version check") { TestSupport.texts().contains("最新版本： 1.2.0") }
            clickText("立即更新")
        } finally {
            StandIns.backend.state.latestAppVersion = "1.1.8"
        }
        // filterEquals compares action, data, type, package, component and categories, but not
        // extras.
        assertTrue(TestSupport.nextStarted(update)!!.filterEquals(toMarket))
    }
}
