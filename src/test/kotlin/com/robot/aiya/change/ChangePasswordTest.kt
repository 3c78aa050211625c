/*
 * Drives the change-password flow end to end. A logged-in user opens the screen from the system
 * page, enters the SMS code and the new password twice, and confirms. The test then proves the new
 * password works by logging in with it through the repository.
 */
package com.robot.aiya.change

import android.widget.EditText
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.lastToast
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.network.RetrofitClient
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import com.robot.aiya.ui.change.ChangePasswordActivity
import com.robot.aiya.ui.password.PasswordLoginRepository
import com.robot.aiya.ui.password.model.PasswordLoginRequest
import com.robot.aiya.ui.system.SystemActivity
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

/** The system page's change-password screen, SMS code then the new password. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    @Test
    fun anSmsCodeSetsTheNewPassword() {
        val phone = "13700000021"
        TestSupport.login(phone)
        val system = TestSupport.launch(SystemActivity::class.java)
        clickText("修改登录密码")
        // The system page only records the started intent here; the test launches the target
        // itself with that intent.
        val intent = TestSupport.nextStarted(system)!!
        assertEquals(ChangePasswordActivity::class.java.name, intent.component!!.className)
        val activity = TestSupport.launch(ChangePasswordActivity::class.java, intent)
        TestSupport.idle()
        // Fields are found by their hint text, so changing a hint in the layout breaks this
        // lookup.
        fun type(hint: String, text: String) =
            (TestSupport.find(activity.window.decorView) { it is EditText && it.hint == hint } as EditText).setText(text)

        clickText("获取验证码")
        // Also waits for the toast, so the code is read only after the screen has handled the
        // send.
        waitUntil("the code") { StandIns.backend.lastSmsCode(phone) != null && lastToast() == "验证码发送成功" }
        type("请输入验证码", StandIns.backend.lastSmsCode(phone)!!)
        type("请输入新密码", "secret77")
        type("请再次输入新密码", "secret77")
        clickText("确认修改")
        // The screen finishes itself after a successful change, which marks the end of the
        // request.
        waitUntil("the change") { activity.isFinishing }

        assertEquals("密码修改成功", lastToast())
        val login = PasswordLoginRepository(NetworkRepository(RetrofitClient.apiService))
        // last() takes the flow's final emission, which is expected to be Success carrying the
        // same phone.
        assertEquals(phone, runBlocking { (login.loginWithPassword(PasswordLoginRequest(phone, "secret77", "1.1.8")).last() as Result.Success).data.phone })
    }
}
