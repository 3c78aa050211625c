package com.robot.aiya.voice

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.model.BindDigitalCycleBean
import com.robot.aiya.network.RetrofitClient
import com.robot.aiya.network.repository.NetworkRepository
import com.robot.aiya.ui.settings.SettingsActivity
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.locks.LockSupport
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubs.StandIns
import stubs.backend.Life
import stubs.backend.Robot

/** What the voiceprint and voice clone tests share: a bound robot, a microphone, a media player, rows and toasts. */
object VoiceSupport {

    /**
     * Logs [phone] in and binds a robot of its own to a new digital life fixed at the 共鸣期 stage (every voice menu
     * unlocked), stored as the app stores its bound robots. Returns the backend's life.
     */
    fun boundLife(phone: String): Life = runBlocking {
        val user = TestSupport.login(phone)
        val state = StandIns.backend.state
        val robot = Robot("SN-$phone", "dev-$phone", "02:00:00:00:00:99").also { state.robots += it }
        val network = NetworkRepository(RetrofitClient.apiService)
        network.bindDigitalCycle(
            BindDigitalCycleBean(user.accountId, serialNumber = robot.serialNumber, wifiSsid = "home", randomNumber = "12345678",
                growthStageFixed = "1", stageCode = "close_friend")
        )
        TestSupport.store().setDeviceHasBound(network.getDigitalCycleList(user.accountId).data.digitalCycleList)
        state.lifeOf(robot)!!
    }

    /** Settings as the robot's settings button opens it, with the voice menus unlocked. */
    fun settings(): SettingsActivity {
        val app = RuntimeEnvironment.getApplication()
        val settings = TestSupport.launch(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java).putExtra("publishTopic", "devices/down"))
        TestSupport.waitUntil("the voice menus unlock") {
            shadowOf(settings.findViewById<ImageView>(R.id.iv_voice_lock).drawable).createdFromResId == R.mipmap.icon_setting_right
        }
        return settings
    }

    @Volatile private var start = 0L
    @Volatile private var given = 0L
    @Volatile private var lastRead = 0L

    /** Bytes of 44.1 kHz 16-bit mono audio that the simulated clock has let pass since [microphone]. */
    private fun due() = ((SystemClock.uptimeMillis() - start) * 88_200 / 1000) and 1L.inv()

    /**
     * Grants the recording permissions and gives Robolectric's AudioRecord a microphone: silence at the app's
     * 44.1 kHz 16-bit mono, as fast as the simulated clock runs.
     */
    fun microphone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        start = SystemClock.uptimeMillis()
        given = 0L
        lastRead = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                lastRead = System.nanoTime()
                val due = minOf(size.toLong(), due() - given).toInt() and 1.inv()
                if (due <= 0) LockSupport.parkNanos(1_000_000) else given += due
                return maxOf(due, 0)
            }
        })
    }

    /**
     * Lets [seconds] of simulated time pass 0.1 s at a time. After each step a recording thread that is reading
     * (it read in the last 50 ms, or is yet to make its first read) gets up to a second of real time to take the audio now due, so a stop that the
     * app makes on its own timer loses at most the last step.
     */
    fun speak(seconds: Int) = repeat(seconds * 10) {
        TestSupport.idle(100)
        val end = System.nanoTime() + 1_000_000_000
        while (given < due() && (lastRead == 0L || System.nanoTime() - lastRead < 50_000_000) && System.nanoTime() < end) Thread.sleep(1)
    }

    /**
     * Makes [source] (a URL or a file) playable by Robolectric's MediaPlayer, which reads it as the device's would:
     * fetched from where it is, with its length from the WAV header. Returns that length in ms.
     */
    fun playable(source: String): Int {
        val bytes = if (source.startsWith("http")) {
            OkHttpClient().newCall(Request.Builder().url(source).build()).execute().use { it.body!!.bytes() }
        } else {
            File(source).readBytes()
        }
        check(String(bytes, 8, 4) == "WAVE") { "$source is no WAV file" }
        fun int(at: Int) = ByteBuffer.wrap(bytes, at, 4).order(ByteOrder.LITTLE_ENDIAN).int
        val millis = (int(40) * 1000L / int(28)).toInt()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), ShadowMediaPlayer.MediaInfo(millis, 0))
        return millis
    }

    fun row(list: RecyclerView, position: Int): View = list.getChildAt(position)

    fun icon(view: View): Int = shadowOf((view as ImageView).drawable).createdFromResId

    /** The newest popup's view with [id]. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> inPopup(id: Int): T = TestSupport.find(TestSupport.roots().last()) { it.id == id } as T

    fun type(view: View, text: String) = (view as EditText).setText(text)

    fun editText(root: View, hint: String) = TestSupport.find(root) { it is EditText && it.hint == hint } as EditText

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_message)?.text?.toString()
}
