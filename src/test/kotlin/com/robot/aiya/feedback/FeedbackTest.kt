/*
 * Opens Feedback from Home's Mine tab and presses customer service. The test launches the activity
 * Home started itself, then checks both results of one click: the toast, and a VIEW intent whose
 * data is the customer service address.
 */
package com.robot.aiya.feedback

import android.content.Intent
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickId
import com.robot.aiya.ui.feedback.FeedbackActivity
import com.robot.aiya.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mine's feedback entry; with no WeChat installed the customer service page opens in the browser. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    @Test
    fun customerServiceFallsBackToTheBrowserWithoutWeChat() {
        val main = TestSupport.launch(MainActivity::class.java)
        clickId(R.id.nav_mine)
        clickId(R.id.option_feedback)
        val feedback = TestSupport.launch(FeedbackActivity::class.java, TestSupport.nextStarted(main))

        clickId(R.id.btn_customer)

        assertEquals("请先安装微信", TestSupport.lastToast())
        // !! throws if the click started no activity.
        val browser = TestSupport.nextStarted(feedback)!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://work.weixin.qq.com/kfid/YOUR_KF_ID", browser.dataString)
    }
}
