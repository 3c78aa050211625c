/*
 * Covers voice clones reached from the settings menu. It starts from an existing clone, records a
 * new one through the microphone, then plays, renames, switches the default and deletes using the
 * list rows and their popup. Each step waits on screen text, then checks life.clones, the
 * backend's list for the bound life, for names and which clone is in use. A second test checks
 * that a 10-second recording is refused as too short.
 */
package com.robot.aiya.voice

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.idle
import com.robot.aiya.TestSupport.launch
import com.robot.aiya.TestSupport.nextStarted
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.cloning.VoiceCloningListActivity
import com.robot.aiya.ui.cloning.add.AddVoiceCloningActivity
import com.robot.aiya.voice.VoiceSupport.boundLife
import com.robot.aiya.voice.VoiceSupport.editText
import com.robot.aiya.voice.VoiceSupport.icon
import com.robot.aiya.voice.VoiceSupport.inPopup
import com.robot.aiya.voice.VoiceSupport.microphone
import com.robot.aiya.voice.VoiceSupport.playable
import com.robot.aiya.voice.VoiceSupport.row
import com.robot.aiya.voice.VoiceSupport.speak
import com.robot.aiya.voice.VoiceSupport.toast
import com.robot.aiya.voice.VoiceSupport.type
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import stubs.backend.Media
import stubs.backend.VoiceClone

/** Voice clones, from Settings' menu through the list and the add screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VoiceCloneTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    @Test
    fun recordAVoiceCloneThenPlayRenameSetDefaultAndDeleteIt() {
        val life = boundLife("13800001601")
        val files = StandIns.backend.state.files
        // The old clone is seeded as the one in use, so adding a clone must move inUse to the new
        // one.
        life.clones += VoiceClone("c1", "clone_c1", "旧声音", true, files.put(Media.wav(listOf(440.0 to 100))), null, LocalDateTime.now())
        val settings = VoiceSupport.settings()
        settings.findViewById<View>(R.id.voice_clone).performClick()
        // Held as a controller, so the list can later be paused and resumed to reload it.
        val listScreen = TestSupport.controller(VoiceCloningListActivity::class.java, nextStarted(settings))
        waitUntil("the list") { "旧声音" in texts() }

        clickText("添加音色")
        val add = launch(AddVoiceCloningActivity::class.java, nextStarted(listScreen.get()))
        // The text to read contains the life's nickname, which shows the screen has loaded the
        // bound life.
        waitUntil("the text to read") { add.findViewById<TextView>(R.id.tvRecordText).text.contains(life.nickName) }
        microphone()
        clickText("点击进行录音")
        // 61 seconds is past the 25-second minimum, and the stored clip is later checked to last
        // about 60 seconds.
        speak(61)
        waitUntil("the recording is encoded") { toast() == "音频处理完成" }
        type(editText(add.window.decorView, "请输入称呼"), "我的声音")
        TestSupport.find(add.window.decorView) { it is SwitchCompat }!!.performClick()
        val agreement = add.findViewById<TextView>(R.id.tvAgreement)
        (agreement.text as Spanned).getSpans(0, agreement.text.length, ClickableSpan::class.java).single().onClick(agreement)
        waitUntil("the agreement") { texts().any { "${life.nickName}认识你" in it } }
        clickText("我已阅读")
        add.findViewById<View>(R.id.cbAgreement).performClick()
        clickText("确认提交")
        waitUntil("the upload") { add.isFinishing }
        // The new clone becomes the one in use, and the old one is switched off.
        assertEquals(listOf("旧声音" to false, "我的声音" to true), life.clones.map { it.name to it.inUse })

        // Pausing and resuming the list is expected to reload it from the backend.
        listScreen.pause().resume()
        waitUntil("the new clone") { "我的声音" in texts(listScreen.get().window.decorView) }
        val list = listScreen.get().findViewById<RecyclerView>(R.id.recyclerView)
        // The duration in ms is divided by 1000 and must be within 1 second of 60.
        assertEquals(60.0, playable(life.clones[1].url) / 1000.0, 1.0)
        row(list, 1).findViewById<View>(R.id.ivPlay).performClick()
        waitUntil("playing") { icon(row(list, 1).findViewById(R.id.ivPlay)) == R.mipmap.ic_pause }

        // Row 0 is the old clone. Its edit popup opens with the agreement box unticked, and the
        // box must be ticked before confirming.
        row(list, 0).findViewById<View>(R.id.layoutEdit).performClick()
        idle()
        assertFalse(inPopup<CheckBox>(R.id.cbAgreement).isChecked)
        type(inPopup(R.id.et_name), "奶奶的声音")
        inPopup<View>(R.id.cbAgreement).performClick()
        inPopup<View>(R.id.tv_confirm).performClick()
        waitUntil("the new name") { "奶奶的声音" in texts(listScreen.get().window.decorView) }
        // After the rename, the renamed clone is the one in use again.
        assertEquals(listOf("奶奶的声音" to true, "我的声音" to false), life.clones.map { it.name to it.inUse })

        // Row 1, 我的声音, is no longer in use and is the one deleted.
        row(list, 1).findViewById<View>(R.id.layoutDelete).performClick()
        waitUntil("the deletion") { "我的声音" !in texts(listScreen.get().window.decorView) }
        assertEquals(listOf("奶奶的声音"), life.clones.map { it.name })
    }

    @Test
    fun aRecordingShorterThanTheMinimumIsRefused() {
        boundLife("13800001602")
        launch(AddVoiceCloningActivity::class.java)
        microphone()
        clickText("点击进行录音")
        // 10 seconds is under the 25-second minimum named in the toast, so the screen stays on the
        // record button and shows no submit button.
        speak(10)
        clickText("停止录音")
        assertTrue(toast()!!.startsWith("录音时间不足，请至少录制25秒"))
        assertTrue("点击进行录音" in texts() && "确认提交" !in texts())
    }
}
