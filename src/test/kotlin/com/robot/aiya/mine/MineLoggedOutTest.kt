package com.robot.aiya.mine

import android.view.View
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.ui.login.LoginActivity
import com.robot.aiya.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J29: the Mine tab of a logged-out user: its header, and the entries that need a login open LoginActivity. */
@RunWith(RobolectricTestRunner::class)
class MineLoggedOutTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    @Test
    fun theLoggedOutHeaderAndTheLoginGate() {
        TestSupport.stand
        val main = TestSupport.launch(MainActivity::class.java)
        main.findViewById<View>(R.id.nav_mine).performClick()
        TestSupport.idle()
        val mine = main.supportFragmentManager.findFragmentByTag(R.id.menu_mine.toString())!!.requireView()
        assertEquals("未登录", TestSupport.texts(mine.findViewById(R.id.ll_user_info)).single())
        assertEquals(View.GONE, mine.findViewById<View>(R.id.rl_user_info).visibility)

        for (entry in listOf(R.id.ll_user_info, R.id.option_my_devices)) {
            mine.findViewById<View>(entry).performClick()
            TestSupport.idle()
            assertEquals(LoginActivity::class.java.name, TestSupport.nextStarted(main)!!.component!!.className)
        }
    }
}
