package com.robot.aiya.voice

import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.launch
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.voice.VoiceSelectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The robot voices (timbres) from getTimbreList; nothing in the app opens this screen, an intent starts it. */
@RunWith(RobolectricTestRunner::class)
class VoiceSelectTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    @Test
    fun listsTheRobotVoicesTheBackendOffers() {
        TestSupport.stand
        val page = launch(VoiceSelectActivity::class.java)
        waitUntil("the voices") { "温柔女声" in texts(page.window.decorView) }
        // These are all of the screen's texts in order: the title, the three voices, then the
        // confirm button.
        assertEquals(listOf("选择音色", "温柔女声", "活泼童声", "沉稳男声", "确定"), texts(page.window.decorView))
    }
}
