/*
 * Follows the help entry on the Mine tab, then the agreement and privacy entries on the add-robot
 * screen. For each one, pageOpenedBy clicks the entry, checks that the started intent targets
 * WebViewActivity, launches that activity with the intent and reads the page its WebView loaded.
 */
package com.robot.aiya.webview

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.ui.main.MainActivity
import com.robot.aiya.ui.system.SystemActivity
import com.robot.aiya.ui.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The help, user agreement and privacy pages open in WebViewActivity with the page their extra names. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    /** Clicks [id] in [root], opens the WebViewActivity it starts and returns the page that one loads. */
    private fun pageOpenedBy(root: View, id: Int, from: android.app.Activity): String {
        root.findViewById<View>(id).performClick()
        TestSupport.idle()
        // This is the intent that the click started from the given activity. Launching it is what
        // makes the web screen load its page.
        val intent: Intent = TestSupport.nextStarted(from)!!
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val page = TestSupport.launch(WebViewActivity::class.java, intent)
        return shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    @Test
    fun helpAgreementAndPrivacyOpenTheirPages() {
        TestSupport.stand
        val main = TestSupport.launch(MainActivity::class.java)
        main.findViewById<View>(R.id.nav_mine).performClick()
        TestSupport.idle()
        // The Mine tab's fragment is found by its tag, which is its menu item's id as a string.
        val mine = main.supportFragmentManager.findFragmentByTag(R.id.menu_mine.toString())!!.requireView()
        assertEquals("https://www.docs-host.example/aiya/help.html", pageOpenedBy(mine, R.id.option_help_center, main))

        mine.findViewById<View>(R.id.option_add_robot).performClick()
        // The add-robot entry starts SystemActivity, which holds the agreement and privacy
        // entries.
        val system = TestSupport.launch(SystemActivity::class.java, TestSupport.nextStarted(main))
        val root = system.window.decorView
        assertEquals("https://www.docs-host.example/aiya/agreement.html", pageOpenedBy(root, R.id.option_user_center, system))
        assertEquals("https://www.docs-host.example/aiya/privacyPolicy.html", pageOpenedBy(root, R.id.option_privacy_center, system))
    }
}
