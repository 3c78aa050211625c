/*
 * Binds a robot, adds three photos to its life in the backend state, and opens
 * PersonalityActivity. It waits for the personality texts and checks the openness card's
 * background resource. Then it touches the pentagon above its top vertex and expects the trait
 * popup's indented source line.
 */
package com.robot.aiya.personality

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.launch
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.personality.PersonalityActivity
import com.robot.aiya.ui.personality.view.PersonalityPentagonView
import java.time.LocalDateTime
import kotlin.math.min
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Media
import stubs.backend.Photo

/** The robot's personality (PersonalityActivity), as Home's head image opens it. */
@RunWith(RobolectricTestRunner::class)
class PersonalityTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    @Test
    fun personalityTraitsPentagonAndTraitPopup() {
        val stand = TestSupport.stand
        val id = TestSupport.bind("13800001221", "SN1221").digitalCycleId
        val state = stand.backend.state
        // The photos are added under the state's lock; the expected texts below carry the same
        // count of 3.
        synchronized(state) {
            repeat(3) { state.life(id).photos += Photo(state.nextId(), "照片", "", state.files.put(Media.circlePng(0x3366CC)), LocalDateTime.now()) }
        }
        val screen = launch(PersonalityActivity::class.java)
        waitUntil("the personality") { texts().contains("好奇的小伙伴") }
        assertTrue(texts().containsAll(listOf("Sweet\nHeart", "小芽现在是一个好奇的小伙伴，最突出的是开放性。", "开放性", "来自3次面容、照片和纪念日")))
        val openness = TestSupport.find(screen.window.decorView) { it.id == R.id.tv_title && (it as TextView).text.toString() == "开放性" }!!.parent as View
        // shadowOf records which resource a drawable was created from, so the card's background
        // must come from icon_open_bg.
        assertEquals(R.mipmap.icon_open_bg, shadowOf(openness.background).createdFromResId)

        val pentagon = TestSupport.find(screen.window.decorView) { it is PersonalityPentagonView }!!
        // The "?" by the top vertex (openness): radarRadius + 130 above the centre.
        val top = pentagon.height / 2f - (min(pentagon.width, pentagon.height) * 0.34f + 130)
        val now = SystemClock.uptimeMillis()
        // Only ACTION_DOWN is dispatched, at the horizontal centre; the popup must appear from
        // that event alone.
        pentagon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pentagon.width / 2f, top, 0))
        TestSupport.idle()
        assertTrue(texts().contains("      来自3次面容、照片和纪念日"))
    }
}
