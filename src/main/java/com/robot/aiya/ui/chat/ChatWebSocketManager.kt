/*
 * Keeps one OkHttp WebSocket to a chat server, sends a hello handshake once it opens, and turns
 * incoming frames into WebSocketMessage values on messageFlow while feeding TTS audio to a
 * StreamingAudioPlayer. connect stores its arguments so that sendMessage and sendAudio can call
 * reconnect whenever the state is not CONNECTED. connectionState moves from DISCONNECTED to
 * CONNECTING to CONNECTED, or to ERROR on failure. Close and failure callbacks from a replaced
 * socket are ignored by comparing a generation counter. Text frames of type "tts" start or stop
 * the player; binary frames are emitted as "audio" messages and, outside a phone call, are queued
 * briefly while the player starts.
 */
package com.robot.aiya.ui.chat

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.robot.aiya.ui.chat.model.WebSocketMessage
import com.robot.aiya.ui.chat.utils.StreamingAudioPlayer
import com.robot.aiya.utils.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

@Singleton
class ChatWebSocketManager @Inject constructor(
) {
    /**
     * ERROR is set only by onFailure; connect treats both DISCONNECTED and ERROR as allowing a new
     * attempt.
     */
    enum class ConnectionState {
        DISCONNECTED, CONNECTING, CONNECTED, ERROR
    }

    /**
     * No replay or extra buffer is configured, so a message emitted while nothing collects is
     * dropped, and emit waits for the current collectors.
     */
    private val _messageFlow = MutableSharedFlow<WebSocketMessage>()
    val messageFlow: SharedFlow<WebSocketMessage> = _messageFlow

    private val _connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    private var webSocket: WebSocket? = null
    /**
     * Incremented by each connect. Each listener captures its own value, so close and failure
     * callbacks from an older socket cannot overwrite the state of the newer one. The field is
     * volatile because those callbacks run on OkHttp threads.
     */
    @Volatile
    private var connectGeneration = 0
    /**
     * Non-null only during the 100 ms window after the player was auto-started. Frames arriving in
     * that window are appended here and later flushed in arrival order. Every access is guarded by
     * synchronized(this).
     */
    private var pendingAudio: MutableList<ByteArray>? = null
    private val gson = Gson()
    /**
     * OkHttp is told not to retry failed connections itself, so recovery goes only through
     * reconnect.
     */
    private val client = OkHttpClient.Builder()
        .retryOnConnectionFailure(false)
        .build()

    // 流式音频播放器
    val streamingAudioPlayer = StreamingAudioPlayer()

    // 记住连接参数用于重连
    private var connectionParams: ConnectionParams? = null

    /**
     * Set by setPhoneCallState; while true, incoming audio is only emitted on messageFlow and
     * never handed to the player.
     */
    private var isInPhoneCall = false

    companion object {
        private const val TAG = "ChatWebSocketManager"
    }

    /**
     * Holds the last arguments given to connect; reconnect replays them.
     */
    data class ConnectionParams(
        val url: String,
        val deviceId: String,
        val clientId: String,
        val token: String
    )

    /**
     * 主动连接WebSocket
     */
    fun connect(url: String, deviceId: String, clientId: String, token: String) {
        Logger.d(TAG, "请求连接WebSocket")

        /**
         * Makes repeated connect calls no-ops while a socket is pending or open.
         */
        if (_connectionState.value == ConnectionState.CONNECTING ||
            _connectionState.value == ConnectionState.CONNECTED) {
            Logger.d(TAG, "已在连接中或已连接，跳过")
            return
        }

        // 保存连接参数
        connectionParams = ConnectionParams(url, deviceId, clientId, token)

        /**
         * Closes any previous socket and cleans up the player before the new attempt. It sets
         * DISCONNECTED, which the next step replaces with CONNECTING.
         */
        disconnectInternal()

        _connectionState.value = ConnectionState.CONNECTING

        /**
         * With deviceId "d1" and clientId "c1", this appends "?device-id=d1&client-id=c1" to url.
         * The values are inserted as they are.
         */
        val wsUrl = "$url?device-id=$deviceId&client-id=$clientId"

        Logger.d(TAG, "连接WebSocket: $wsUrl")

        val request = Request.Builder()
            .url(wsUrl)
            .build()

        /**
         * Taken before newWebSocket so the listener below compares against this attempt's number.
         */
        val generation = ++connectGeneration
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                Logger.d(TAG, "WebSocket连接已建立")
                _connectionState.value = ConnectionState.CONNECTED
                // The hello is the first frame sent; sendMessage accepts it because the state
                // became CONNECTED on the previous line.
                sendHello(deviceId, token)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                Logger.d(TAG, "收到文本消息: $text")
                handleTextMessage(text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                handleBinaryMessage(bytes)
            }

            // Handles a close started by the server; the state becomes DISCONNECTED before
            // onClosed arrives.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                if (generation != connectGeneration) return
                Logger.d(TAG, "服务器要求关闭连接: code=$code, reason=$reason")
                _connectionState.value = ConnectionState.DISCONNECTED
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (generation != connectGeneration) return
                Logger.d(TAG, "连接已关闭: code=$code, reason=$reason")
                _connectionState.value = ConnectionState.DISCONNECTED
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (generation != connectGeneration) return
                Logger.e(TAG, "连接失败: ${t.message}")
                _connectionState.value = ConnectionState.ERROR
            }
        })
    }

    private fun handleTextMessage(text: String) {
        try {
            val message = gson.fromJson(text, WebSocketMessage::class.java)

            // Heartbeat replies are consumed here and never reach messageFlow.
            if (message.type == "pong") {
                Logger.v(TAG, "收到心跳响应")
                return
            }

            when (message.type) {
                // TTS状态处理
                "tts" -> handleTTSMessage(message)
                else -> {}
            }

            // Every other parsed message, including tts, is emitted. Each message gets a fresh
            // coroutine on the main dispatcher, so the OkHttp callback thread does not wait for
            // emit.
            CoroutineScope(Dispatchers.Main).launch {
                _messageFlow.emit(message)
            }
        } catch (e: Exception) {
            // A frame that fails to parse is logged and dropped.
            Logger.e(TAG, "解析消息失败: ${e.message}")
        }
    }

    /**
     * 处理TTS消息
     */
    private fun handleTTSMessage(message: WebSocketMessage) {
        // A null state maps to "" and matches no branch. Any other state value also leaves the
        // player untouched.
        when (message.state ?: "") {
            "start" -> {
                Logger.d(TAG, "TTS开始，启动流式音频播放")
                streamingAudioPlayer.start()
            }
            "stop" -> {
                Logger.d(TAG, "TTS结束，停止流式音频播放")
                streamingAudioPlayer.stop()
            }
        }
    }

    /**
     * 发送音频到WebSocket（通话模式）
     * @param audioData 音频数据
     * @return 发送是否成功
     */
    fun sendPhoneCallAudio(audioData: ByteArray): Boolean {
        return sendAudio(audioData)
    }

    private fun handleBinaryMessage(bytes: ByteString) {
        // 跳过空或空帧
        if (bytes == ByteString.EMPTY || bytes.size == 0) {
            Logger.d(TAG, "收到空音频帧，可能是结束标志")
            return
        }

        Logger.d(TAG, "收到音频数据，长度: ${bytes.size} 字节")

        val audioData = bytes.toByteArray()

        // 发射音频消息到消息流
        CoroutineScope(Dispatchers.Main).launch {
            val audioMessage = WebSocketMessage(
                type = "audio",
                binaryData = audioData
            )
            _messageFlow.emit(audioMessage)
        }

        if (isInPhoneCall) {
            Logger.d(TAG, "通话状态下，音频数据已发送给CallAudioManager处理")
            return
        }


        synchronized(this) {
            // While a start-up window is open, the frame is queued and the method returns from
            // inside the lock.
            pendingAudio?.let { it.add(audioData); return }
        }

        // 确保播放器已启动
        if (!streamingAudioPlayer.isPlaying()) {
            Logger.d(TAG, "播放器未启动，自动启动播放器")
            streamingAudioPlayer.start()
            synchronized(this) { pendingAudio = mutableListOf(audioData) }
            // 启动后稍等一下再添加数据
            Handler(Looper.getMainLooper()).postDelayed({
                synchronized(this) {
                    pendingAudio?.forEach { streamingAudioPlayer.addAudioData(it) }
                    pendingAudio = null
                }
            }, 100) // 延迟100ms
        } else {
            // 如果播放器已经在运行，直接添加数据
            streamingAudioPlayer.addAudioData(audioData)
        }
    }

    /**
     * Leaving a call does not restart the player; the next incoming frame starts it automatically.
     */
    fun setPhoneCallState(inCall: Boolean) {
        isInPhoneCall = inCall
        if (inCall) {
            streamingAudioPlayer.stop() // 停止原有播放
            Logger.d(TAG, "进入通话状态，停止流式音频播放器")
        }

    }


    /**
     * 发送Hello握手消息
     */
    private fun sendHello(deviceId: String, token: String) {
        // Declares 16 kHz mono signed 16-bit little-endian PCM with 60 ms frames. At those values
        // one frame is 16000 × 0.06 × 2 = 1920 bytes.
        val hello = mapOf(
            "type" to "hello",
            "device_id" to deviceId,
            "device_name" to "Android设备",
            "device_mac" to deviceId,
            "token" to token,
            "version" to "3",
            "transport" to "websocket",
            "features" to mapOf("mcp" to true),
            "source" to "app",
            "audio_params" to mapOf(
                "format" to "pcm",
                "encoding" to "pcm_s16le",
                "sample_rate" to 16000,
                "channels" to 1,
                "frame_duration" to 60
            )
        )

        val jsonHello = gson.toJson(hello)
        sendMessage(jsonHello)
        Logger.d(TAG, "已发送Hello握手消息")
    }

    /**
     * 发送消息
     * @param text 要发送的消息文本
     * @return 发送是否成功
     */
    fun sendMessage(text: String): Boolean {
        // When not connected, the text is not queued: reconnect is started and false is returned.
        if (_connectionState.value != ConnectionState.CONNECTED) {
            Logger.w(TAG, "未连接，无法发送消息,尝试重连...")
            reconnect()
            return false
        }

        return try {
            // OkHttp's send returns false when the socket is closing or its outgoing queue is
            // full; a null socket also yields false.
            val success = webSocket?.send(text) ?: false
            if (success) {
                Logger.d(TAG, "发送消息成功: ${text.take(50)}...")
            }
            success
        } catch (e: Exception) {
            Logger.e(TAG, "发送消息异常: ${e.message}")
            false
        }
    }

    /**
     * 发送音频到WebSocket
     * @param audioData 音频数据
     * @return 发送是否成功
     */
    fun sendAudio(audioData: ByteArray): Boolean {
        // 检查连接状态
        if (_connectionState.value != ConnectionState.CONNECTED) {
            Logger.w(TAG, "未连接，无法发送音频，尝试重连...")
            reconnect()
            return false
        }

        return try {
            // 检查是否是空数据（发送结束标志）
            if (audioData.isEmpty()) {
                Logger.d(TAG, "发送空音频帧（录音结束标志）")
            } else {
                Logger.d(TAG, "发送音频数据包: ${audioData.size} 字节")
            }

            // Copies the array into a binary frame. An empty array goes out as a zero-length
            // frame, which this code uses as the end-of-recording marker.
            val success = webSocket?.send(ByteString.of(*audioData)) ?: false
            if (!success) {
                Logger.w(TAG, "发送音频数据失败，WebSocket可能已关闭")
            }
            success
        } catch (e: Exception) {
            Logger.e(TAG, "发送音频异常: ${e.message}")
            false
        }
    }

    /**
     * 发送空音频帧（作为录音结束标志）
     */
    fun sendEmptyAudio(): Boolean {
        return sendAudio(ByteArray(0))
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(text: String) {
        // Typed text travels as a listen message with state "detect" instead of a separate message
        // type.
        val message = mapOf(
            "type" to "listen",
            "mode" to "manual",
            "state" to "detect",
            "text" to text
        )

        val jsonMessage = gson.toJson(message)
        sendMessage(jsonMessage)
        Logger.d(TAG, "已发送文本消息: ${text.take(30)}...")
    }

    /**
     * 发送开始录音消息
     */
    fun startListening() {
        val message = mapOf(
            "type" to "listen",
            "mode" to "manual",
            "state" to "start"
        )

        val jsonMessage = gson.toJson(message)
        sendMessage(jsonMessage)
        Logger.d(TAG, "已发送开始录音消息")
    }

    /**
     * 发送停止录音消息
     */
    fun stopListening() {
        val message = mapOf(
            "type" to "listen",
            "mode" to "manual",
            "state" to "stop"
        )

        val jsonMessage = gson.toJson(message)
        sendMessage(jsonMessage)
        Logger.d(TAG, "已发送停止录音消息")
    }

    /**
     * 断开连接
     */
    fun disconnect() {
        Logger.d(TAG, "手动断开连接")
        disconnectInternal()
    }

    private fun disconnectInternal() {
        // 停止音频播放
        streamingAudioPlayer.cleanup()

        try {
            // Code 1000 is a normal closure. Callbacks from this socket are later ignored once
            // connect has bumped the generation.
            webSocket?.close(1000, "用户主动断开")
        } catch (e: Exception) {
            Logger.e(TAG, "关闭WebSocket异常: ${e.message}")
        }
        webSocket = null
        // The state is set immediately rather than waiting for onClosed.
        _connectionState.value = ConnectionState.DISCONNECTED
    }

    /**
     * 检查连接状态
     */
    fun isConnected(): Boolean {
        return _connectionState.value == ConnectionState.CONNECTED
    }

    /**
     * 手动重新连接
     */
    fun reconnect() {
        Logger.d(TAG, "手动重新连接")
        // Does nothing if connect was never called. Otherwise the call is subject to the
        // CONNECTING/CONNECTED guard in connect, so repeated calls during an attempt are no-ops.
        connectionParams?.let { params ->
            connect(params.url, params.deviceId, params.clientId, params.token)
        }
    }
}
