/*
 * Tests what MainActivity does once a user with a bound robot logs in. Home shows the robot
 * online, the backend's OTA request carries the robot's MAC address, and a toast reports the
 * number of days without any interaction. The test then posts app events on the default EventBus
 * and waits until the robot has received the matching feed, speech, hello, stage and guide
 * commands. Last, it initialises MMKV again and reads the bound devices back through the store.
 */
package com.robot.aiya.main

import android.widget.ImageView
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.finishAll
import com.robot.aiya.TestSupport.launch
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.toasts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.eventBean.FeedEventBean
import com.robot.aiya.eventBean.MqttEventHelloBean
import com.robot.aiya.eventBean.MqttGuideEventBean
import com.robot.aiya.eventBean.PlayEventBean
import com.robot.aiya.eventBean.StageEventBean
import com.robot.aiya.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device link MainActivity builds after login, and the commands it forwards to the robot. */
@RunWith(RobolectricTestRunner::class)
class DeviceLinkTest {

    @After
    fun tearDown() = finishAll()

    @Test
    fun afterLoginTheAppLinksToTheRobotAndForwardsItsCommands() {
        val robot = TestSupport.stand.robot
        val main = launch(MainActivity::class.java)
        val user = TestSupport.login("13800000011")
        // With daysAgo = 5, the reminder toast later names five days.
        TestSupport.giveRobot(user.accountId, daysAgo = 5)

        main.appDataStore.updateUserState(user)
        val wifi = main.findViewById<ImageView>(R.id.robot_status_icon)
        waitUntil("the robot online on Home") { shadowOf(wifi.drawable).createdFromResId == R.mipmap.icon_wifi }
        assertTrue("小芽" in texts())
        val backend = TestSupport.stand.backend
        // The MAC address of the first robot in the backend must appear in the body of the last
        // OTA request.
        assertTrue(backend.state.robots.first().macAddress in backend.lastOtaBody)
        waitUntil("the reminder") { "主人，我们已经5天没有互动了，小芽好想你呀" in toasts() }

        EventBus.getDefault().post(FeedEventBean("2", "一碗热乎乎的面条"))
        EventBus.getDefault().post(PlayEventBean("你好呀"))
        EventBus.getDefault().post(MqttEventHelloBean())
        EventBus.getDefault().post(StageEventBean("close_friend"))
        EventBus.getDefault().post(MqttGuideEventBean("1"))
        // The wait checks the guide and stage values; the feed, speech and hello results are
        // asserted once those have arrived.
        waitUntil("the commands on the robot") { robot.guideState == "1" && robot.growthStage == "close_friend" }
        assertEquals("2" to "一碗热乎乎的面条", robot.feeds.last())
        assertEquals("你好呀", robot.lastTts)
        assertTrue(robot.commands.contains("self.say_hello_from_app"))

        // What a restarted app reads back: the bound robot.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // Only SN0001 is bound, and it is stored under that serial number.
        assertEquals(listOf("SN0001"), TestSupport.store().getBoundDevices().map { it.serialNumber })
    }
}
