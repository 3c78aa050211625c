/*
 * Logs in once so the account exists, sets its password in the backend state and logs out locally,
 * then goes from LoginActivity to PasswordLoginActivity. On that screen the test toggles password
 * masking twice, ticks the agreement, and logs in with phone and password. It then checks the
 * toast and the stored LoggedIn state, and that the link back starts LoginActivity.
 */
package com.robot.aiya.password

import android.text.method.PasswordTransformationMethod
import android.widget.CheckBox
import android.widget.EditText
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.lastToast
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.data.state.UserState
import com.robot.aiya.ui.login.LoginActivity
import com.robot.aiya.ui.password.PasswordLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

/** Phone + password login, reached from the SMS login screen. */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    @Test
    fun aPasswordLogsInAndTheScreensSwitch() {
        val phone = "13700000031"
        TestSupport.login(phone)
        StandIns.backend.state.accountByPhone(phone)!!.password = "pass1234"
        // Only the local user state is cleared; the backend account and its new password stay.
        TestSupport.store().updateUserStateLogout()

        val sms = TestSupport.launch(LoginActivity::class.java)
        clickText("密码登录")
        assertTrue(sms.isFinishing)
        // Robolectric does not start the next activity by itself, so the intent that LoginActivity
        // started is launched here.
        val activity = TestSupport.launch(PasswordLoginActivity::class.java, TestSupport.nextStarted(sms))
        TestSupport.idle()
        val password = TestSupport.find(activity.window.decorView) { it is EditText && it.hint == "请输入密码" } as EditText
        // The eye toggle is taken as the third child of the password field's parent; each call
        // clicks it and idles so the transformation method changes.
        fun eye() = (password.parent as android.view.ViewGroup).getChildAt(2).performClick().also { TestSupport.idle() }

        (TestSupport.find(activity.window.decorView) { it is EditText && it.hint == activity.getString(R.string.login_edit_hint) } as EditText).setText(phone)
        password.setText("pass1234")
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        eye()
        assertFalse(password.transformationMethod is PasswordTransformationMethod)
        eye()
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        activity.findViewById<CheckBox>(R.id.cbAgreement).performClick()
        clickText("登录")
        // Login ends by finishing the screen, so that is the signal polled for.
        waitUntil("login") { activity.isFinishing }

        assertEquals("登录成功", lastToast())
        assertEquals(phone, (TestSupport.store().getUserState() as UserState.LoggedIn).phone)
        clickText("验证码登录")
        assertEquals(LoginActivity::class.java.name, TestSupport.nextStarted(activity)!!.component!!.className)
    }
}
