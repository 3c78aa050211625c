/*
 * Drives the chat screen end to end under Robolectric against the test stand's chat server. Each
 * test binds a phone number to a robot serial through TestSupport, opens ChatActivity and waits
 * for the toolbar title to end with the connected suffix before it acts. Messages go in through
 * the text field and the send button. The tests then poll the shown texts, the bytes written to
 * ShadowAudioTrack, or the frames the chat server received. openChat reaches the chat from Home's
 * chat entry, and connected is reused to reopen a finished chat from the same intent. Each test
 * uses its own phone and serial, so checks keyed on the serial pick out that test's traffic.
 */
package com.robot.aiya.chat

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.robot.aiya.R
import com.robot.aiya.TestSupport
import com.robot.aiya.TestSupport.clickId
import com.robot.aiya.TestSupport.texts
import com.robot.aiya.TestSupport.waitUntil
import com.robot.aiya.ui.chat.ChatActivity
import com.robot.aiya.ui.chat.ChatViewModel
import com.robot.aiya.ui.main.MainActivity
import com.robot.aiya.voice.VoiceSupport
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioTrack

/** The chat from Home's chat entry, over the WebSocket to the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @After
    fun tearDown() = TestSupport.finishAll()

    /**
     * Binds, opens Home, taps its chat entry, then launches the intent Home started; the cast
     * throws if Home started nothing.
     */
    private fun openChat(phone: String, serial: String): ChatActivity {
        TestSupport.bind(phone, serial)
        val main = TestSupport.launch(MainActivity::class.java)
        // Home hides its content while the robot list loads.
        waitUntil("Home's chat entry") { runCatching { TestSupport.viewWithId(R.id.robot_home_chat) }.isSuccess }
        clickId(R.id.robot_home_chat)
        return connected(TestSupport.nextStarted(main) as Intent)
    }

    /**
     * Returns the activity only after the toolbar title ends with the connected suffix, so callers
     * never send over a socket that is not yet up.
     */
    private fun connected(intent: Intent) = TestSupport.launch(ChatActivity::class.java, intent).also { chat ->
        waitUntil("connected") { chat.findViewById<TextView>(R.id.toolbar).text.endsWith("(已连接)") }
    }

    /**
     * The text is set before the click, so the send button reads what this call typed.
     */
    private fun send(chat: ChatActivity, text: String) {
        chat.findViewById<EditText>(R.id.etMessage).setText(text)
        clickId(R.id.btnSend)
    }

    @Test
    fun typedMessageGetsTheServersStreamedReplyAndBothAreKeptAsHistory() {
        // Sums the bytes every AudioTrack is given; any count above zero shows the streamed reply
        // was played, not only drawn.
        val played = AtomicInteger()
        ShadowAudioTrack.addAudioDataListener { _, bytes, _ -> played.addAndGet(bytes.size) }
        val chat = openChat("13600000251", "SN-CHAT1")

        send(chat, "你好")

        // The chat server answers with a fixed prefix followed by the typed text, so this exact
        // string can only come from the reply to this message.
        waitUntil("reply") { texts(chat.window.decorView).contains("我听到你说：你好") }
        waitUntil("the reply's audio played") { played.get() > 0 }
        assertTrue(texts(chat.window.decorView).contains("你好"))
        // The old screen is finished before the same intent is launched again, so a reply shown on
        // the new screen must come from loaded history.
        val reopened = connected(chat.intent.also { chat.finish() })
        waitUntil("history") { texts(reopened.window.decorView).contains("我听到你说：你好") }
    }

    @Test
    fun emptyMessageIsNotSentAndADroppedSocketReconnectsOnTheNextSend() {
        val chat = openChat("13600000252", "SN-CHAT2")
        // Waits for the hello frame that carries this test's serial, so the count taken next
        // already includes the handshake.
        waitUntil("the hello") { TestSupport.stand.chat.received.any { "\"hello\"" in it && "SN-CHAT2" in it } }
        val sent = TestSupport.stand.chat.received.size

        // Whitespace only counts as empty: after half a second of idling, the server has received
        // no new frame.
        send(chat, "   ")
        TestSupport.idle(500)
        assertEquals(sent, TestSupport.stand.chat.received.size)

        // Closes the server side of every socket; the toolbar losing its suffix shows the app
        // noticed, and the next send must open a new socket.
        TestSupport.stand.chat.dropAll()
        waitUntil("disconnected") { !chat.findViewById<TextView>(R.id.toolbar).text.endsWith("(已连接)") }
        send(chat, "在吗")
        waitUntil("reconnected") { chat.findViewById<TextView>(R.id.toolbar).text.endsWith("(已连接)") }
    }

    @Test
    fun aCallSendsWhatTheMicrophoneHearsToTheChatServer() {
        VoiceSupport.microphone()
        val chat = openChat("13600000254", "SN-CHAT4")
        // Counts listen frames that also say start; the count is taken before the call, so only a
        // start sent by this call ends the wait.
        val starts = { TestSupport.stand.chat.received.count { "\"listen\"" in it && "\"start\"" in it } }
        val before = starts()

        clickId(R.id.ivPhone)
        waitUntil("the call's listen start") { starts() > before }
        // Snapshot of the audio the server has heard; growth past it shows microphone audio
        // arrived during the call.
        val heard = TestSupport.stand.chat.heard.get()
        waitUntil("the call's audio at the chat server") { TestSupport.stand.chat.heard.get() > heard }
        clickId(R.id.btnHangup)
        waitUntil("the call's reply") { texts(chat.window.decorView).any { it.startsWith("我听到了一段") } }
        // The reply states how long the heard audio was, and a zero length would mean the call
        // carried no sound.
        assertFalse("我听到了一段 0 毫秒的声音" in texts(chat.window.decorView))
    }

    @Test
    fun historyPagingStopsAtTheOldestMessage() {
        // Writes 101 chat records straight into backend state under its lock, numbered 0 to 100
        // and alternating sides on even and odd numbers.
        val life = TestSupport.bind("13600000253", "SN-CHAT3")
        synchronized(TestSupport.stand.backend.state) {
            repeat(101) { TestSupport.stand.backend.state.recordChat(life.digitalCycleId, it % 2 == 0, "第${it}条") }
        }
        val chat = TestSupport.launch(ChatActivity::class.java)
        val viewModel = ViewModelProvider(chat)[ChatViewModel::class.java]
        // With 101 records, the first page holds 100 and one more page must hold the oldest.
        waitUntil("first page") { viewModel.messages.value.size == 100 }
        assertTrue(viewModel.hasMoreHistory.value)

        // The first page's messages are published just before its loading guard clears; a call
        // that comes in between is ignored, as a second pull would be, so it is asked again.
        waitUntil("oldest page") {
            if (viewModel.messages.value.size < 101) viewModel.loadHistory()
            viewModel.messages.value.size == 101
        }
        waitUntil("no more history") { !viewModel.hasMoreHistory.value }
        // After paging, the list's first element is record 0, so older pages are put in front of
        // newer ones.
        assertEquals("第0条", (viewModel.messages.value.first() as com.robot.aiya.ui.chat.model.TextMessage).text)
    }
}
