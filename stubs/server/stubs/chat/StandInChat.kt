// Stand-in for the chat server behind ChatWebSocketManager (WEBSOCKET_URL): a WebSocket endpoint on a loopback port
// (OkHttp's MockWebServer upgrades the connection). It answers the app's hello with a hello, and each listen message
// (typed text, or recorded PCM between listen start and stop) with mcp text frames and tts frames around a short PCM
// reply computed from what it received, sent at the pace it plays. [record] lets the backend stand-in keep the
// exchange as chat history.
package stubs.chat

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.PI
import kotlin.math.sin
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import okio.ByteString.Companion.toByteString

class StandInChat(private val record: (deviceId: String, fromUser: Boolean, text: String) -> Unit = { _, _, _ -> }) {

    private val server = MockWebServer()
    private val gson = Gson()
    private val sockets = CopyOnWriteArrayList<WebSocket>()

    /** Every text frame the app sent, in order. */
    val received = CopyOnWriteArrayList<String>()

    /** Bytes of audio the app sent, over all sessions. */
    val heard = AtomicLong()

    /** The value for WEBSOCKET_URL (system property aiya.websocketUrl); valid after start(). */
    val url: String get() = "ws://127.0.0.1:${server.port}/aiya/v1/"

    fun start(): StandInChat {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                MockResponse().withWebSocketUpgrade(Session(request.requestUrl?.queryParameter("device-id") ?: ""))
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    fun shutdown() = server.shutdown()

    /** Closes every open socket from the server side, as a restart of the chat server would. */
    fun dropAll() = sockets.forEach { it.close(1001, "chat server restart") }

    private inner class Session(private val deviceId: String) : WebSocketListener() {
        private val audio = ByteArrayOutputStream()

        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets += webSocket
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            received += text
            val message = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
            val type = message.get("type")?.asString
            val state = message.get("state")?.asString
            when {
                type == "hello" -> webSocket.send(gson.toJson(mapOf(
                    "type" to "hello", "transport" to "websocket", "session_id" to "session-$deviceId",
                    "audio_params" to mapOf("format" to "pcm", "sample_rate" to SAMPLE_RATE, "channels" to 1)
                )))
                type == "listen" && state == "detect" -> {
                    val said = message.get("text")?.asString ?: ""
                    record(deviceId, true, said)
                    reply(webSocket, "我听到你说：$said", tone(said.length))
                }
                type == "listen" && state == "start" -> synchronized(audio) { audio.reset() }
                type == "listen" && state == "stop" -> {
                    val pcm = synchronized(audio) { audio.toByteArray().also { audio.reset() } }
                    val ms = pcm.size / 2 * 1000 / SAMPLE_RATE
                    record(deviceId, true, "[语音 ${ms}ms]")
                    reply(webSocket, "我听到了一段 ${ms} 毫秒的声音", echo(pcm))
                }
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            synchronized(audio) { audio.write(bytes.toByteArray()) }
            heard.addAndGet(bytes.size.toLong())
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            sockets -= webSocket
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets -= webSocket
        }

        private fun reply(webSocket: WebSocket, text: String, pcm: ByteArray) {
            record(deviceId, false, text)
            webSocket.send("""{"type":"mcp","state":"start"}""")
            webSocket.send("""{"type":"tts","state":"start"}""")
            webSocket.send(gson.toJson(mapOf("type" to "mcp", "state" to "sentence_start", "text" to text)))
            // 60 ms frames at the pace they play, as a live TTS stream sends them; the tts stop follows the last.
            for (at in pcm.indices step FRAME) {
                val frame = pcm.toByteString(at, minOf(FRAME, pcm.size - at))
                webSocket.send(frame)
                Thread.sleep(frame.size * 1000L / (SAMPLE_RATE * 2))
            }
            webSocket.send("""{"type":"tts","state":"stop"}""")
            webSocket.send("""{"type":"mcp","state":"stop"}""")
        }
    }

    companion object {
        const val SAMPLE_RATE = 16000
        private const val FRAME = SAMPLE_RATE * 2 * 60 / 1000

        /** 16-bit mono PCM: a 440 Hz tone, 50 ms for each character said (1 s at most). */
        fun tone(chars: Int): ByteArray {
            val samples = SAMPLE_RATE * minOf(1000, 50 * maxOf(chars, 1)) / 1000
            val out = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
            for (i in 0 until samples) out.putShort((sin(2 * PI * 440 * i / SAMPLE_RATE) * 8000).toInt().toShort())
            return out.array()
        }

        /** The recorded PCM back at half loudness (1 s at most), or a short tone when nothing was heard. */
        fun echo(pcm: ByteArray): ByteArray {
            if (pcm.size < 2) return tone(1)
            val input = ByteBuffer.wrap(pcm, 0, minOf(pcm.size, SAMPLE_RATE * 2) and 1.inv()).order(ByteOrder.LITTLE_ENDIAN)
            val out = ByteBuffer.allocate(input.remaining()).order(ByteOrder.LITTLE_ENDIAN)
            while (input.remaining() >= 2) out.putShort((input.short / 2).toShort())
            return out.array()
        }
    }
}
