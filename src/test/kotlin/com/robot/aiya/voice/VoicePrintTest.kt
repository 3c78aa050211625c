package com.robot.aiya.voice

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickText
import com.robot.aiya.TestSupport.idle
import com.robot.aiya.TestSupport.launch
import com.robot.aiya.TestSupport.nextStarted
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.voiceprint.VoicePrintListActivity
import com.robot.aiya.ui.voiceprint.add.AddVoicePrintActivity
import com.robot.aiya.ui.voiceprint.add.audio.AudioRecorderHelper
import com.robot.aiya.view.VoiceRecordView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns
import stubs.backend.Media
import stubs.backend.VoicePrint

/** Voiceprints, from Settings' menu through the list and the add screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VoicePrintTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    /** Once [add] shows its text to read, records [seconds] of the microphone there and waits for the encoding. */
    private fun record(add: Activity, nickName: String, seconds: Int) {
        // The read-aloud prompt carries the bound life's nickname, so this wait also checks that
        // the screen shows this life's prompt.
        waitUntil("the text to read") { texts(add.window.decorView).any { "你好$nickName" in it } }
        // Resets the simulated microphone's clock and grants the audio permissions. It has to come
        // before the record click so the app's AudioRecord reads from it.
        microphone()
        clickText("点击进行录音")
        // Lets the given seconds of simulated time pass in 0.1 s steps while the recording thread
        // takes the silence that time makes due.
        speak(seconds)
        clickText("停止录音")
        waitUntil("the recording is encoded") { toast() == "音频处理完成" }
    }

    @Test
    fun recordAVoiceprintThenPlayRenameAndDeleteIt() {
        // Each test uses its own phone number, so its user, robot and life stay apart from the
        // other tests'.
        val life = boundLife("13800001501")
        val settings = VoiceSupport.settings()
        settings.findViewById<View>(R.id.voice_list).performClick()
        // The controller of the screen that the Settings click started is kept, so the list can be
        // paused and resumed further down.
        val listScreen = TestSupport.controller(VoicePrintListActivity::class.java, nextStarted(settings))
        waitUntil("the empty list") { "您还没有添加声纹哦" in texts() }

        clickText("添加声纹")
        val add = launch(AddVoicePrintActivity::class.java, nextStarted(listScreen.get()))
        record(add, life.nickName, 5)
        val recording = add.findViewById<VoiceRecordView>(R.id.voiceRecordView)
        // Registers the recorded file's WAV length with Robolectric's MediaPlayer, which plays
        // only sources it has media info for. The replay click needs this.
        playable(recording.getAudioFilePath()!!)
        add.findViewById<View>(R.id.btnReplay).performClick()
        idle()
        // The replay button's pause icon is how the test sees that playback has started.
        assertEquals(R.mipmap.ic_pause, icon(add.findViewById(R.id.btnReplay)))
        type(editText(add.window.decorView, "请输入称呼"), "爸爸")
        add.findViewById<View>(R.id.cbAgreement).performClick()
        clickText("确认提交")
        waitUntil("the upload") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        // The test relies on this pause and resume of the list to show the uploaded voiceprint.
        listScreen.pause().resume()
        waitUntil("the new voiceprint") { "爸爸" in texts(listScreen.get().window.decorView) }
        val list = listScreen.get().findViewById<RecyclerView>(R.id.recyclerView)
        // single() also asserts that the backend holds exactly one voiceprint. The length comes
        // from its WAV header: 5 s of 44.1 kHz 16-bit mono is 441000 data bytes at 88200 bytes a
        // second, which gives 5000 ms, inside 5.1 s ± 1.0 s.
        assertEquals(5.1, playable(life.voicePrints.single().url) / 1000.0, 1.0)
        row(list, 0).findViewById<View>(R.id.ivPlay).performClick()
        waitUntil("playing") { icon(row(list, 0).findViewById(R.id.ivPlay)) == R.mipmap.ic_pause }

        row(list, 0).findViewById<View>(R.id.layoutEdit).performClick()
        idle()
        // The edit popup is the newest window root, so inPopup finds its name field there.
        type(inPopup(R.id.et_name), "妈妈")
        clickText("保存")
        waitUntil("the new name") { "妈妈" in texts(listScreen.get().window.decorView) }
        // The new name has to reach the backend, not only the row.
        assertEquals("妈妈", life.voicePrints.single().name)

        row(list, 0).findViewById<View>(R.id.layoutDelete).performClick()
        idle()
        inPopup<View>(R.id.tv_confirm).performClick()
        waitUntil("the empty list") { "您还没有添加声纹哦" in texts(listScreen.get().window.decorView) }
        assertTrue(life.voicePrints.isEmpty())
    }

    @Test
    fun fiveVoiceprintsHideAddAndAFailedDeleteSaysWhy() {
        val life = boundLife("13800001502")
        val files = StandIns.backend.state.files
        repeat(5) { life.voicePrints += VoicePrint("vp$it", "声纹$it", null, null, null, files.put(Media.wav(listOf(440.0 to 100))), LocalDateTime.now()) }
        val listScreen = launch(VoicePrintListActivity::class.java)
        waitUntil("the list") { "声纹0" in texts() }
        // With five voiceprints the list offers no add entry.
        assertFalse("添加声纹" in texts())

        // The voiceprint is removed from the backend only, so the list still shows the row and
        // deleting it gets the backend's refusal.
        life.voicePrints.removeAt(0)
        row(listScreen.findViewById(R.id.recyclerView), 0).findViewById<View>(R.id.layoutDelete).performClick()
        idle()
        inPopup<View>(R.id.tv_confirm).performClick()
        waitUntil("the refusal") { toast() == "记录不存在" }
        // After the refusal, no loading text may be left on screen.
        assertFalse("加载中..." in texts())
    }

    @Test
    fun anEmptyNameOrAFailedUploadKeepsTheForm() {
        val life = boundLife("13800001503")
        val add = launch(AddVoicePrintActivity::class.java)
        record(add, life.nickName, 2)
        add.findViewById<View>(R.id.cbAgreement).performClick()
        clickText("确认提交")
        // The toast is read right after the click with no wait, so this refusal comes straight
        // from the click.
        assertEquals("请输入称呼", toast())

        type(editText(add.window.decorView, "请输入称呼"), "爸爸")
        // Removing the life under the state's lock means the next submit reaches a backend that no
        // longer knows the life.
        synchronized(StandIns.backend.state) { StandIns.backend.state.lives.remove(life.id) }
        clickText("确认提交")
        waitUntil("the refusal") { toast() == "数字生命不存在" }
        assertFalse(add.isFinishing)
        // The form stays: the screen is open, the submit button is back and no loading text
        // remains.
        assertTrue("确认提交" in texts() && "加载中..." !in texts())
    }

    @Test
    fun aStoppedRecordingIsAWholeWavFileAtOnce() {
        microphone()
        val recorder = AudioRecorderHelper(RuntimeEnvironment.getApplication())
        recorder.startRecording()
        // Speaking starts only once the helper's thread is recording, so that thread reads the two
        // seconds.
        waitUntil("the recording thread") { recorder.isRecording() }
        speak(2)
        // stopRecording returns a finished WAV path at once. Two seconds should give about 2000
        // ms, within half a second.
        assertEquals(2.0, playable(recorder.stopRecording()!!) / 1000.0, 0.5)
    }

    @Test
    fun fromTheGuideSkipReturnsToTheGuide() {
        val app = RuntimeEnvironment.getApplication()
        val add = launch(
            AddVoicePrintActivity::class.java,
            Intent(app, AddVoicePrintActivity::class.java).putExtra("extra_from_guide", true).putExtra("extra_name", "爸爸")
        )
        clickText("跳过")
        assertTrue(add.isFinishing)
        // Skip ends the screen with RESULT_SKIP rather than RESULT_OK.
        assertEquals(AddVoicePrintActivity.RESULT_SKIP, shadowOf(add).resultCode)
    }
}
