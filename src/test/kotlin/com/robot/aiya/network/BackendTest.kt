/*
 * Runs LoginRepository and NetworkRepository over RetrofitClient.apiService against the StandIns
 * backend, which is started before each test. It checks that SMS login refuses a wrong code with
 * the backend's message and accepts the issued one. It also checks that checkDeviceBind reports
 * both a backend refusal and an unreachable host as unsuccessful envelopes instead of throwing.
 */
package com.robot.aiya.network

import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import com.robot.aiya.ui.login.LoginRepository
import com.robot.aiya.ui.login.model.VerificationCodeRequest
import com.robot.aiya.ui.login.model.VerificationLoginRequest
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

/** The app's network classes, as its repositories use them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {

    private val phone = "13900000001"
    private lateinit var login: LoginRepository

    @Before
    fun setUp() {
        StandIns.start()
        login = LoginRepository(NetworkRepository(RetrofitClient.apiService))
    }

    @Test
    fun wrongSmsCodeIsRefusedAndTheIssuedCodeLogsIn() = runBlocking {
        assertTrue(login.getVerificationCode(VerificationCodeRequest(phone)).last() is Result.Success)
        val code = StandIns.backend.lastSmsCode(phone)!!
        // Adding 1 modulo 1,000,000 and padding to six digits always gives a different six-digit
        // code: 123456 becomes 123457, and 999999 becomes 000000.
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')

        val refused = login.loginWithVerificationCode(VerificationLoginRequest(phone, wrong, "", "1.1.8")).last()
        val accepted = login.loginWithVerificationCode(VerificationLoginRequest(phone, code, "", "1.1.8")).last()

        assertEquals(Result.Error("验证码错误"), refused)
        assertEquals(phone, (accepted as Result.Success).data.phone)
    }

    @Test
    fun failedCallsComeBackAsErrorResults() = runBlocking {
        val refused = NetworkRepository(RetrofitClient.apiService).checkDeviceBind("NO-SUCH-ROBOT")
        // newBuilder keeps the client's interceptors and converter and changes only the base URL,
        // to a loopback port where the test expects nothing to listen.
        val unreachable = NetworkRepository(
            RetrofitClient.retrofit.newBuilder().baseUrl("http://127.0.0.1:9/").build().create(ApiService::class.java)
        ).checkDeviceBind("SN0001")

        assertFalse(refused.isSuccess)
        assertEquals("未找到该设备，请确认二维码", refused.errorMsg)
        assertFalse(unreachable.isSuccess)
        assertEquals("NETWORK_ERROR", unreachable.errorCode)
    }
}
