/*
 * Starts the app under Robolectric and checks that view models from its Hilt graph do real work.
 * Login requests an SMS code from the test backend, and home reports the logged-out bind state.
 */
package com.robot.aiya

import androidx.lifecycle.ViewModelProvider
import com.robot.aiya.data.state.DeviceBindState
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.home.HomeViewModel
import com.robot.aiya.ui.login.LoginActivity
import com.robot.aiya.ui.login.LoginViewModel
import com.robot.aiya.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application from the manifest starts, and its Hilt graph hands out working view models to the screens. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    @Test
    fun hiltHandsOutWorkingViewModelsToTheScreens() {
        // Reading TestSupport.stand starts the backend before any screen sends a request.
        val stand = TestSupport.stand
        assertSame(RuntimeEnvironment.getApplication(), MvvmApplication.getInstance())

        val login = ViewModelProvider(TestSupport.launch(LoginActivity::class.java))[LoginViewModel::class.java]
        login.updatePhoneNumber("13700000000")
        login.requestVerificationCode()
        // The request completes asynchronously, so this polls for up to ten seconds, idling the
        // main looper between checks.
        TestSupport.waitUntil("SMS code") { login.verificationLoginStatus.value is Result.Success }
        assertEquals(6, stand.backend.lastSmsCode("13700000000")!!.length)

        val home = ViewModelProvider(TestSupport.launch(MainActivity::class.java))[HomeViewModel::class.java]
        // Only a code was requested and no login was made, so home starts in NotLoggedIn.
        assertSame(DeviceBindState.NotLoggedIn, home.deviceBindState.value)
    }
}
