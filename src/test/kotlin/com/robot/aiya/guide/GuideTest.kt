/*
 * Runs the newbie guide from Home against the test stand's robot and backend. openGuide binds a
 * robot, opens the guide from Home's head image, and waits for the saved progress before any tap.
 * It returns the controller and the life's backend map of saved steps, which tests poll for keys 1
 * to 5. The robot stand reports touches and records commands and speech, and returnFrom feeds
 * results from the voiceprint and face screens back through a stop and restart. press clicks
 * within the shown page's fragment, because every page's views stay in the window.
 */
package com.robot.aiya.guide

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickId
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.lastToast
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.face.add.AddFaceActivity
import com.robot.aiya.ui.guide.GuideActivity
import com.robot.aiya.ui.guide.GuideViewModel
import com.robot.aiya.ui.main.MainActivity
import com.robot.aiya.ui.voiceprint.add.AddVoicePrintActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The newbie guide, opened from Home while it is unfinished: five steps saved on the backend, touches seen on the robot. */
@RunWith(RobolectricTestRunner::class)
class GuideTest {

    /**
     * A getter, so each use reaches the stand's current robot.
     */
    private val robot get() = TestSupport.stand.robot

    @After
    fun tearDown() = TestSupport.finishAll()

    /** Logs in with a bound robot, lets Home link to it and opens the guide from Home's head image. */
    private fun openGuide(phone: String, serial: String, stage: String? = null): Pair<ActivityController<GuideActivity>, MutableMap<Int, *>> {
        val life = TestSupport.bind(phone, serial, stage)
        val main = TestSupport.launch(MainActivity::class.java)
        waitUntil("Home linked") { main.appDataStore.getDeviceOnline() && main.findViewById<android.view.View>(R.id.home_head_img2).isShown }
        clickId(R.id.home_head_img2)
        val intent = TestSupport.nextStarted(main)!!
        assertEquals(GuideActivity::class.java.name, intent.component!!.className)
        // A controller rather than a launched activity, so returnFrom can drive the guide's
        // lifecycle.
        val guide = TestSupport.controller(GuideActivity::class.java, intent)
        // The saved progress moves the pager when it comes: a tap before that would be undone.
        val model = ViewModelProvider(guide.get())[GuideViewModel::class.java]
        waitUntil("the saved progress") { model.guideListState.value is Result.Success }
        TestSupport.idle()
        // Tests wait on this map's keys to see which steps the backend saved.
        return guide to TestSupport.stand.backend.state.life(life.digitalCycleId).guideSteps
    }

    /** The guide is stopped while [request]'s screen is in front, then gets [code] back from it. */
    private fun returnFrom(guide: ActivityController<GuideActivity>, request: Intent, code: Int) {
        // Android delivers an activity result after restart and before resume, so this order
        // reproduces coming back from another screen.
        guide.pause().stop().restart()
        shadowOf(guide.get()).receiveResult(request, code, null)
        guide.resume()
        TestSupport.idle()
    }

    private fun page(guide: GuideActivity) = guide.findViewById<ViewPager2>(R.id.viewPager).currentItem

    @Test
    fun guideWalksTheFiveStepsWithTheRobot() {
        val (controller, steps) = openGuide("13814000011", "SNGUIDE1")
        val guide = controller.get()
        waitUntil("first page") { "开始" in texts() }
        clickText("开始")
        // Starting the guide puts the robot in guide state "1" and growth stage "1".
        waitUntil("guide mode on the robot") { robot.guideState == "1" && robot.growthStage == "1" }
        assertEquals(1, page(guide))

        clickText("妈妈")
        clickText("哥哥")
        clickText("确定")
        clickText("是的")
        // Confirming the nickname saves step 1 and has the robot speak the chosen name.
        waitUntil("nickname step saved and spoken") { 1 in steps && robot.lastTts == "哥哥" }
        assertEquals(2, page(guide))

        robot.touchEars()
        // A touch on the robot shows the skill page and saves its step; step 2 is the ears and
        // step 3 the chest.
        waitUntil("ears seen") { "拥抱技能" in texts() && 2 in steps }
        clickId(R.id.ll_continue_layout)
        robot.touchChest()
        waitUntil("chest seen") { "挠痒技能" in texts() && 3 in steps }
        clickId(R.id.ll_continue_layout)
        assertEquals(3, page(guide))

        clickText("去录入声纹")
        val voice = shadowOf(guide).nextStartedActivityForResult.intent
        assertEquals(AddVoicePrintActivity::class.java.name, voice.component!!.className)
        assertEquals("哥哥", voice.getStringExtra("extra_name"))
        returnFrom(controller, voice, Activity.RESULT_OK)
        waitUntil("voiceprint step saved") { 4 in steps }
        // The saved voiceprint step does not move the pager; the continue taps below do.
        assertEquals(3, page(guide))
        clickText("继续")
        clickId(R.id.ll_continue_layout)
        assertEquals(4, page(guide))

        clickText("去录入面容")
        val face = shadowOf(guide).nextStartedActivityForResult.intent
        assertEquals(AddFaceActivity::class.java.name, face.component!!.className)
        returnFrom(controller, face, Activity.RESULT_OK)
        waitUntil("face step saved") { 5 in steps }
        clickText("继续")
        clickId(R.id.ll_continue_layout)
        waitUntil("finished") { "认主仪式完成" in texts() }
        clickId(R.id.dialog_root)
        assertTrue(guide.isFinishing)
        // Closing the finished guide sets the robot's growth stage back to "0".
        waitUntil("guide mode off") { robot.growthStage == "0" }
        assertEquals(setOf(1, 2, 3, 4, 5), steps.keys)
    }

    /** Clicks [id] on the page shown (every page's views stay in the window). */
    private fun press(guide: GuideActivity, id: Int) {
        // ViewPager2's fragment adapter tags each page fragment "f" plus its position; !! throws
        // if the shown page has no fragment.
        check(guide.supportFragmentManager.findFragmentByTag("f${page(guide)}")!!.requireView().findViewById<View>(id).performClick())
        TestSupport.idle()
    }

    @Test
    fun stepsWaitForTheirConditionsAndAnUnfinishedGuideEndsOnTheErrorPopup() {
        val (controller, steps) = openGuide("13814000012", "SNGUIDE2", "close_friend")
        val guide = controller.get()
        waitUntil("first page") { "开始" in texts() }
        clickText("开始")
        (TestSupport.viewWithId(R.id.guide_edit_choose) as EditText).setText(" ")
        clickText("确定")
        // A blank nickname is refused with a toast and the pager stays on page 1.
        assertEquals("请输入称呼", lastToast())
        assertEquals(1, page(guide))
        (TestSupport.viewWithId(R.id.guide_edit_choose) as EditText).setText("小明")
        clickText("确定")
        clickText("是的")
        waitUntil("nickname saved") { 1 in steps && page(guide) == 2 }

        // The robot drops off: no touch can come, the ears step stays while the guide keeps asking.
        robot.goOffline()
        try {
            // With the robot offline, three rounds of idling add no commands and save no ears
            // step.
            val asked = robot.commands.size
            repeat(3) { TestSupport.idle(3000); Thread.sleep(300) }
            assertTrue("摸一摸它的耳朵" in texts(guide.window.decorView))
            assertFalse(2 in steps)
            assertEquals(asked, robot.commands.size)
        } finally {
            robot.start()
        }
        // Two skips pass the ears and chest pages; the jumps below pass voiceprint and then face,
        // and the last jump ends in the error popup.
        press(guide, R.id.guide_button_skip)
        press(guide, R.id.guide_button_skip)
        assertEquals(3, page(guide))
        press(guide, R.id.guide_button_jump)
        assertEquals(4, page(guide))
        press(guide, R.id.guide_button_jump)
        waitUntil("error popup") { "新手引导还没有全部完成" in texts() }
        clickId(R.id.dialog_root)
        assertTrue(guide.isFinishing)
        // Only the nickname step was saved; skipped and jumped steps leave no record.
        assertEquals(setOf(1), steps.keys)
    }
}
