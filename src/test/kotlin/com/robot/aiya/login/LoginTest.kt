/*
 * Tests LoginActivity's phone and SMS-code login under Robolectric, starting each test from a
 * newly launched LoginActivity. The tests type into EditTexts found by their hint, click by
 * visible text and watch the toasts. The code to enter is read back from
 * StandIns.backend.lastSmsCode, so a successful login must come after requestCode for the same
 * phone. The checks cover the stored UserState, the agreement links, phone validation, the
 * countdown on the code button, and refusals for a missing agreement tick or a wrong code.
 */
package com.robot.aiya.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.lastToast
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.data.state.UserState
import com.robot.aiya.ui.login.LoginActivity
import com.robot.aiya.ui.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/** Phone + SMS code login on LoginActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    private lateinit var activity: LoginActivity

    @Before
    fun setUp() {
        // Reads stand only so that it is set up before LoginActivity starts.
        TestSupport.stand
        activity = TestSupport.launch(LoginActivity::class.java)
    }

    /**
     * Fills the EditText whose hint equals hint; the cast fails if the view that was found is not
     * an EditText.
     */
    private fun type(hint: String, text: String) =
        (TestSupport.find(activity.window.decorView) { it is EditText && it.hint == hint } as EditText).setText(text)

    private fun requestCode(phone: String) {
        type(activity.getString(R.string.login_edit_hint), phone)
        clickText("获取验证码")
    }

    /**
     * Each click toggles the checkbox. A test that calls login twice should therefore pass tick =
     * true only once, or the box ends up unticked.
     */
    private fun login(code: String, tick: Boolean = true) {
        type("请输入验证码", code)
        if (tick) activity.findViewById<CheckBox>(R.id.cbAgreement).performClick()
        clickText("登录")
    }

    @Test
    fun smsCodeLogsInAndStoresTheUser() {
        val phone = "13700000003"
        requestCode(phone)
        waitUntil("the code") { lastToast() == "验证码获取成功" }

        // This is the code the backend sent to this phone; !! fails the test if no code was sent.
        login(StandIns.backend.lastSmsCode(phone)!!)
        waitUntil("login") { activity.isFinishing }

        assertEquals("登录成功", lastToast())
        assertEquals(phone, (TestSupport.store().getUserState() as UserState.LoggedIn).phone)
    }

    @Test
    fun theAgreementLinksOpenTheirPages() {
        val text = activity.findViewById<TextView>(R.id.tvAgreement).text as Spanned
        // Clicks each ClickableSpan in the order getSpans returns them. Each one must open
        // WebViewActivity, and its extra_type is collected so the page order can be checked.
        val pages = text.getSpans(0, text.length, ClickableSpan::class.java).map { span ->
            span.onClick(activity.findViewById(R.id.tvAgreement))
            shadowOf(activity).nextStartedActivity.also { assertEquals(WebViewActivity::class.java.name, it.component!!.className) }
                .getStringExtra("extra_type")
        }
        assertEquals(listOf("extra_user", "extra_privacy"), pages)
    }

    @Test
    fun anEmptyOrMalformedPhoneGetsNoCode() {
        clickText("获取验证码")
        assertEquals("请输入手机号", lastToast())
        // A phone number that is too short is refused asynchronously, so the test waits for the
        // toast, and the code button must stay usable.
        requestCode("1380000")
        waitUntil("the refusal") { lastToast() == "请输入有效的手机号" }
        assertTrue(codeButton().isEnabled)
    }

    @Test
    fun theCountdownBlocksASecondCodeRequest() {
        requestCode("13700000004")
        waitUntil("the code") { lastToast() == "验证码获取成功" }
        // Advancing the clock by one second moves the countdown from its start to 59s, and the
        // button stays disabled.
        TestSupport.idle(1_000)
        assertEquals("59s", codeButton().text.toString())
        assertFalse(codeButton().isEnabled)
        // Once the countdown has fully run out, the button is enabled again and shows its label
        // again.
        TestSupport.idle(60_000)
        assertTrue(codeButton().isEnabled)
        assertEquals("获取验证码", codeButton().text.toString())
    }

    @Test
    fun aMissingTickOrAWrongCodeIsRefused() {
        val phone = "13700000005"
        requestCode(phone)
        waitUntil("the code") { lastToast() == "验证码获取成功" }
        val code = StandIns.backend.lastSmsCode(phone)!!

        login(code, tick = false)
        assertEquals("请阅读并同意用户协议", lastToast())
        // Builds a code that must differ from the real one: one is added, wrapped at a million and
        // padded to six digits. For example, 000123 becomes 000124 and 999999 becomes 000000.
        login(((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        waitUntil("the refusal") { lastToast() == "验证码错误" }
        assertFalse(activity.isFinishing)
        assertFalse(TestSupport.store().isUserLoggedIn())
    }

    /**
     * Finds the button in both of its states, as a label or as seconds such as 59s. EditTexts are
     * excluded so that typed text cannot match.
     */
    private fun codeButton() =
        TestSupport.find(activity.window.decorView) { it is TextView && it !is EditText && it.text.matches(Regex("获取验证码|\\d+s")) } as TextView
}
