/*
 * Runs a chat screen over a WebSocket: on creation it starts collecting the connection state and
 * incoming messages, then connects using the first bound device. Incoming "mcp" messages build one
 * streamed assistant reply, which a typewriter coroutine reveals character by character. Incoming
 * "audio" frames are queued for playback only during a phone call. Outgoing text, recorder frames
 * and call microphone frames all go through webSocketManager, with audio sent one frame at a time
 * on audioSendDispatcher. Paged chat history is prepended to the same _messages list that live
 * messages are appended to, and every writer replaces that list with a new copy.
 * setupAudioRecorder must run before startRecording, and startPhoneCall must run before the
 * microphone toggles have any effect.
 */
package com.robot.aiya.ui.chat

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.UserState
import com.robot.aiya.model.ChatHistoryItem
import com.robot.aiya.model.ChatHistoryQuery
import com.robot.aiya.network.UrlManager
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.chat.model.AudioMessage
import com.robot.aiya.ui.chat.model.ChatMessage
import com.robot.aiya.ui.chat.model.TextMessage
import com.robot.aiya.ui.chat.model.WebSocketMessage
import com.robot.aiya.ui.chat.paging.PagingState
import com.robot.aiya.ui.chat.utils.AudioRecorder
import com.robot.aiya.ui.chat.utils.CallAudioManager
import com.robot.aiya.utils.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Construction has side effects: init opens the WebSocket at once, so AppDataStore must already
 * hold a bound device, because connectWebSocket dereferences it with !!.
 */
class ChatViewModel @Inject constructor(
    val webSocketManager: ChatWebSocketManager,
    private val appDataStore: AppDataStore,
    private val chatRepository: ChatRepository,
    @ApplicationContext private val context: Context // 使用Hilt注入Application Context
) : ViewModel() {

    // 消息列表
    private val _messages = MutableStateFlow<List<ChatMessage>>(emptyList())
    /**
     * Ordered oldest first. History pages are added at the front and live messages at the end, and
     * each change assigns a fresh list rather than mutating the current one.
     */
    val messages: StateFlow<List<ChatMessage>> = _messages.asStateFlow()



    // 连接状态
    private val _connectionStatus = MutableStateFlow("正在连接...")
    /**
     * Holds the display text mapped from webSocketManager.connectionState in
     * setupWebSocketListeners. It shows the connecting text until the first state is collected.
     */
    val connectionStatus: StateFlow<String> = _connectionStatus.asStateFlow()

    // 录音状态
    private val _isRecording = MutableStateFlow(false)
    val isRecording: StateFlow<Boolean> = _isRecording.asStateFlow()

    // 录音时长
    private val _recordingDuration = MutableStateFlow(0)
    /**
     * Whole seconds counted by the timer in startRecording. It is reset to 0 on start, stop and
     * cancel, and it is read as the audio message duration in stopRecording.
     */
    val recordingDuration: StateFlow<Int> = _recordingDuration.asStateFlow()

    // 录音器
    private lateinit var audioRecorder: AudioRecorder

    /**
     * Runs one send at a time, in launch order, so audio frames and the end frame reach the server
     * in the order they were recorded.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val audioSendDispatcher = Dispatchers.IO.limitedParallelism(1)

    // 用户头像
    private val _avatar = MutableStateFlow<String?>(null)
    val avatar: StateFlow<String?> = _avatar.asStateFlow()



    // 当前MCP消息ID
    private var currentMCPMessageId: String? = null

    // 当前MCP消息文本（累积的完整文本）
    private var currentMCPText = StringBuilder()

    // 当前MCP消息是否仍为空
    private var isMCPEmptyMessage = true

    // 录音任务
    private var recordingJob: Job? = null

    // 打字机协程
    private var typewriterJob: Job? = null

    // 用户音频数据
    private val userAudioDataMap = mutableMapOf<String, ByteArray>()

    // 历史数据加载状态
    private val _historyLoadingState = MutableStateFlow<PagingState>(PagingState.Idle)
    /**
     * Moves from Idle to Loading for the first page, or to LoadingMore for later pages, and then
     * ends in Idle, NoMoreData or Error.
     */
    val historyLoadingState: StateFlow<PagingState> = _historyLoadingState.asStateFlow()

    // ID分页相关状态
    private var lastHistoryId: String? = null // 上次请求的ID
    /**
     * Set before the IO coroutine starts and cleared on each exit path inside it, so a second call
     * made while a page is in flight returns early.
     */
    private var isLoadingHistory = false
    /**
     * Becomes false once a page comes back empty or shorter than PAGE_SIZE.
     */
    private val _hasMoreHistory = MutableStateFlow(true)
    val hasMoreHistory: StateFlow<Boolean> = _hasMoreHistory.asStateFlow()

    // 电话相关状态
    private val _isInPhoneCall = MutableStateFlow(false)
    val isInPhoneCall: StateFlow<Boolean> = _isInPhoneCall.asStateFlow()

    /**
     * Only consulted while a call is active. Both startPhoneCall and endPhoneCall put it back to
     * true.
     */
    private val _isMicEnabled = MutableStateFlow(true) // 默认麦克风开启
    val isMicEnabled: StateFlow<Boolean> = _isMicEnabled.asStateFlow()

    // 电话音频管理器
    private lateinit var callAudioManager: CallAudioManager
    private var phoneCallRecordingJob: Job? = null
    /**
     * The field that the audio callbacks and handlers actually check. _isInPhoneCall mirrors it
     * for the UI.
     */
    private var isPhoneCallActive = false

    /**
     * The collectors are launched before connect is called, so they are already subscribed when
     * the connection begins emitting states and messages.
     */
    init {
        // 设置WebSocket回调
        setupWebSocketListeners()

        // 连接WebSocket
        connectWebSocket()
    }

    /**
     * 加载历史消息（使用ID分页）
     */
    fun loadHistory() {
        // There are two guards: the flag covers the time after the coroutine starts, and the state
        // check covers any state already set to loading.
        if (isLoadingHistory) return
        if (_historyLoadingState.value is PagingState.Loading ||
            _historyLoadingState.value is PagingState.LoadingMore) {
            return
        }

        // 更新加载状态
        _historyLoadingState.value = if (lastHistoryId == null) {
            PagingState.Loading
        } else {
            PagingState.LoadingMore
        }
        isLoadingHistory = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 从DataStore获取数字周期ID
                val digitalCycleId = appDataStore.getDigitalCycleId()!!
                // An empty cycle id ends the load with an error state and clears the flag, so a
                // later call can retry.
                if (digitalCycleId.isEmpty()) {
                    _historyLoadingState.value = PagingState.Error("未找到数字周期ID")
                    isLoadingHistory = false
                    return@launch
                }

                // 构建查询参数
                val query = ChatHistoryQuery(
                    id = lastHistoryId,  // 第一次为null，后续传递上次的最后ID
                    digitalCycleId = digitalCycleId,
                    chatFlag = "app"
                )

                // 使用Repository获取聊天历史
                chatRepository.getChatHistoryList(query).collect { result ->
                    when (result) {
                        is Result.Loading -> {
                            // 加载中不做额外处理
                        }

                        is Result.Success -> {
                            // A null response body is treated the same as an empty list.
                            val response = result.data
                            val historyList = response?.chatHistoryList ?: emptyList()

                            // An empty page is taken as the end of history. lastHistoryId is left
                            // unchanged, so a later call would ask with the same cursor.
                            if (historyList.isEmpty()) {
                                _hasMoreHistory.value = false
                                _historyLoadingState.value = PagingState.NoMoreData
                                Logger.d("ChatViewModel", "历史数据为空，标记没有更多数据")
                            } else {
                                // ⚠️ 重要：反转列表，使最新消息在底部
                                val reversedList = historyList.reversed()

                                // 转换历史消息为 ChatMessage
                                val newMessages = convertHistoryToMessages(reversedList)

                                // 将新消息插入到列表开头（最旧的消息在前）
                                // On the main thread, where live messages are appended, so neither
                                // write loses the other.
                                withContext(Dispatchers.Main) { updateMessagesWithHistory(newMessages) }

                                // 保存第一条消息的ID（最旧的消息）
                                lastHistoryId = reversedList.first().id.toString()

                                // lastHistoryId is now the id of the last item the server sent.
                                // For a page arriving newest first as [300, 299, …, 201], the
                                // reversed list is [201 … 300], it is placed before existing
                                // messages, and the next call queries with id 201.
                                Logger.d("ChatViewModel", "更新lastHistoryId为第一条数据的ID: $lastHistoryId")

                                // 判断是否还有更多数据
                                _hasMoreHistory.value = historyList.size >= PAGE_SIZE

                                // 更新加载状态
                                _historyLoadingState.value = PagingState.Idle

                                // A full page of 100 leaves hasMoreHistory true. A page of 99 sets
                                // it false, even though the cursor advanced.
                                Logger.d("ChatViewModel", "加载历史数据 ${historyList.size} 条，下次请求ID: $lastHistoryId")
                            }

                            // Cleared only on Success or Error. Loading emissions leave the guard
                            // set until one of those arrives.
                            isLoadingHistory = false
                        }

                        is Result.Error -> {
                            // Falls back to a fixed message when the repository error carries
                            // none.
                            _historyLoadingState.value = PagingState.Error(
                                result.message ?: "加载历史数据失败"
                            )
                            isLoadingHistory = false
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches failures thrown by the data store read or by the repository flow. Each
                // such failure ends in the Error state with the flag cleared.
                _historyLoadingState.value = PagingState.Error(
                    e.message ?: "加载历史数据异常"
                )
                isLoadingHistory = false
            }
        }
    }

    /**
     * 转换历史消息
     */
    private fun convertHistoryToMessages(historyList: List<ChatHistoryItem>): List<ChatMessage> {
        // Maps each item to a finished TextMessage. chatType 1 becomes USER and every other value,
        // including 2, becomes ASSISTANT. displayedText is the full content, so history appears
        // without the typewriter.
        return historyList.map { historyItem ->
            TextMessage(
                id = historyItem.id.toString(),
                text = historyItem.content,
                type = when (historyItem.chatType) {
                    1 -> ChatMessage.SenderType.USER
                    2 -> ChatMessage.SenderType.ASSISTANT
                    else -> ChatMessage.SenderType.ASSISTANT
                },
                timestamp = convertToTimestamp(historyItem.createdAt),
                status = ChatMessage.MessageStatus.SENT,
                isStreaming = false,
                displayedText = historyItem.content
            )
        }
    }

    /**
     * 时间字符串转时间戳
     */
    private fun convertToTimestamp(timeStr: String): Long {
        return try {
            // A local SimpleDateFormat is built on each call because instances are not thread-safe
            // and this runs on the IO dispatcher. Its time zone is the device default.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // A string that does not match the pattern, or that parses to null, gets the current
            // time instead, so it is stamped with the moment of loading.
            sdf.parse(timeStr)?.time ?: System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    }

    /**
     * 更新消息列表（插入到顶部）
     */
    private fun updateMessagesWithHistory(newHistoryMessages: List<ChatMessage>) {
        // Runs on the main thread. With live messages [A, B] and a page [h1, h2], the result is
        // [h1, h2, A, B].
        val currentMessages = _messages.value.toMutableList()

        // 插入到开头
        currentMessages.addAll(0, newHistoryMessages)

        _messages.value = currentMessages
        Logger.d("ChatViewModel", "加载历史数据 ${newHistoryMessages.size} 条，总消息数: ${currentMessages.size}")
    }

    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        // Reads the user state synchronously. A logged-out user clears any avatar shown before.
        when (val userState = appDataStore.getUserState()) {
            is UserState.LoggedIn -> {
                _avatar.value = userState.avatar
            }
            UserState.LoggedOut -> {
                // 未登录：没有头像
                _avatar.value = null
            }
        }
    }

    /**
     * 开始电话通话
     */
    fun startPhoneCall() {
        // A second start while a call is running does nothing.
        if (isPhoneCallActive) return

        isPhoneCallActive = true
        _isInPhoneCall.value = true
        _isMicEnabled.value = true

        // The manager is told about the call before audio starts, so its handling of call frames
        // is already switched on.
        webSocketManager.setPhoneCallState(true)
        Logger.d("ChatViewModel", "开始电话通话")

        // 初始化电话音频管理器
        callAudioManager = CallAudioManager(context)

        // 设置音频数据回调
        callAudioManager.onAudioDataReady = { audioData ->
            if (isPhoneCallActive && _isMicEnabled.value) {
                // Frames are forwarded only while the call is active and the mic flag is on, so
                // muting also drops frames here as well as in the manager.
                sendPhoneCallAudio(audioData)
            }
        }

        // 设置播放回调
        callAudioManager.onPlaybackStarted = {
            Logger.d("ChatViewModel", "电话音频播放开始")
        }

        callAudioManager.onPlaybackStopped = {
            Logger.d("ChatViewModel", "电话音频播放停止")
        }

        // The error ends the call through a coroutine on Main, so endPhoneCall runs on the same
        // thread as the other call state changes.
        callAudioManager.onError = { error ->
            Logger.e("ChatViewModel", "电话音频错误: $error")
            viewModelScope.launch(Dispatchers.Main) {
                endPhoneCall() // 出错时结束通话
            }
        }

        // 启动音频系统
        if (callAudioManager.start()) {
            // 发送通话开始信号
            sendPhoneCallStart()
            Logger.d("ChatViewModel", "电话通话开始")
        } else {
            Logger.e("ChatViewModel", "电话音频系统启动失败")
            viewModelScope.launch(Dispatchers.Main) {
                endPhoneCall()
            }
        }
    }

    /**
     * 结束电话通话
     */
    fun endPhoneCall() {
        // Ending without an active call does nothing, which makes repeated calls and the call in
        // onCleared harmless.
        if (!isPhoneCallActive) return

        isPhoneCallActive = false
        _isInPhoneCall.value = false
        _isMicEnabled.value = true

        webSocketManager.setPhoneCallState(false)
        Logger.d("ChatViewModel", "结束电话通话")

        // 停止电话音频管理器
        if (::callAudioManager.isInitialized) {
            callAudioManager.stop()
        }

        // 发送通话结束信号
        sendPhoneCallStop()

        _isMicEnabled.value = true
    }

    /**
     * 启用麦克风
     */
    fun enableMicrophone() {
        // Outside a call this does nothing, and the flag is forced back to true when the next call
        // starts.
        if (isPhoneCallActive) {
            _isMicEnabled.value = true
            if (::callAudioManager.isInitialized) {
                callAudioManager.setMicrophoneEnabled(true)
            }
        }
    }

    /**
     * 禁用麦克风
     */
    fun disableMicrophone() {
        // Sets the flag and mutes the manager. Either one alone is enough to stop frames reaching
        // sendPhoneCallAudio.
        if (isPhoneCallActive) {
            _isMicEnabled.value = false
            if (::callAudioManager.isInitialized) {
                callAudioManager.setMicrophoneEnabled(false)
            }
        }
    }

    /**
     * 发送电话通话开始信号
     */
    private fun sendPhoneCallStart() {
        // A call begins with the same listen-start request that push-to-talk recording uses.
        webSocketManager.startListening()
    }

    /**
     * 发送电话通话结束信号
     */
    private fun sendPhoneCallStop() {
        webSocketManager.stopListening()
    }

    /**
     * 发送电话通话音频数据
     */
    private fun sendPhoneCallAudio(audioData: ByteArray) {
        // Each frame is sent in its own coroutine on audioSendDispatcher, in order. A failed or
        // throwing send is only logged, and the frame is not retried.
        viewModelScope.launch(audioSendDispatcher) {
            try {
                if (!webSocketManager.sendPhoneCallAudio(audioData)) {
                    Logger.w("ChatViewModel", "发送电话音频数据失败")
                }
            } catch (e: Exception) {
                Logger.e("ChatViewModel", "发送电话音频数据异常: ${e.message}")
            }
        }
    }

    /**
     * 处理电话音频数据（接收到的助理语音）
     */
    private fun handlePhoneCallAudio(audioData: ByteArray?) {
        // Empty, null, or out-of-call frames are dropped rather than queued.
        if (audioData != null && audioData.isNotEmpty() && isPhoneCallActive) {
            // 直接加入播放队列
            if (::callAudioManager.isInitialized) {
                callAudioManager.addAudioToPlay(audioData)
            }
        }
    }

    /**
     * 设置AudioRecorder（从Activity调用）
     */
    fun setupAudioRecorder(audioRecorder: AudioRecorder) {
        // Must be called before startRecording, stopRecording or cancelRecording, because those
        // touch the lateinit recorder. Calling it again replaces the recorder and registers the
        // same callback on it.
        this.audioRecorder = audioRecorder
        this.audioRecorder.setAudioDataCallback(audioRecorderCallback)
    }

    /**
     * AudioRecorder回调
     */
    private val audioRecorderCallback = object : AudioRecorder.AudioDataCallback {
        override fun onAudioDataReceived(audioData: ByteArray) {
            // 实时发送音频数据到服务器
            viewModelScope.launch(audioSendDispatcher) {
                try {
                    if (!webSocketManager.sendAudio(audioData)) {
                        Logger.w("ChatViewModel", "发送音频数据失败，可能连接断开")
                    } else {
                        Logger.d("ChatViewModel", "发送音频数据包: ${audioData.size} 字节")
                    }
                } catch (e: Exception) {
                    Logger.e("ChatViewModel", "发送音频数据异常: ${e.message}")
                }
            }
        }

        override fun onRecordingStopped() {
            // 录音结束后发送空帧作为结束标志，并停止监听
            viewModelScope.launch(audioSendDispatcher) {
                Logger.d("ChatViewModel", "录音结束，发送空帧结束标志")
                webSocketManager.sendEmptyAudio()
                webSocketManager.stopListening()
            }
        }
    }

    /**
     * 连接WebSocket
     */
    private fun connectWebSocket() {
        Logger.d("ChatViewModel", "连接WebSocket")
        // Reads the first bound device for both the device id and the client id. The server URL
        // comes from a new UrlManager each time.
        val firstBoundDevice = appDataStore.getFirstBoundDevice()!!
        val deviceId = firstBoundDevice.deviceId
        val serverUrl = UrlManager().serverUrl
        webSocketManager.connect(
            deviceId = deviceId.toString(),
            url = serverUrl,
            clientId = appDataStore.getFirstBoundDevice()!!.clientId,
            token = "your-token1"
        )
    }

    /**
     * 设置WebSocket监听器
     */
    private fun setupWebSocketListeners() {
        // 监听连接状态
        viewModelScope.launch {
            // Maps each connection state to its display string, and the when covers every state
            // listed.
            webSocketManager.connectionState.collect { state ->
                _connectionStatus.value = when (state) {
                    ChatWebSocketManager.ConnectionState.DISCONNECTED -> "已断开"
                    ChatWebSocketManager.ConnectionState.CONNECTING -> "正在连接..."
                    ChatWebSocketManager.ConnectionState.CONNECTED -> "已连接"
                    ChatWebSocketManager.ConnectionState.ERROR -> "连接错误"
                }
                Logger.d("ChatViewModel", "连接状态变化: $state")
            }
        }

        // 监听消息
        viewModelScope.launch {
            // Messages are handled on the viewModelScope collector, which runs on the main thread,
            // so the MCP fields and the typewriter are only touched from one thread.
            webSocketManager.messageFlow.collect { message ->
                handleWebSocketMessage(message)
            }
        }
    }

    /**
     * 处理WebSocket消息
     */

    private fun handleWebSocketMessage(message: WebSocketMessage) {
        Logger.d("ChatViewModel", "收到消息: type=${message.type}, state=${message.state}, text=${message.text?.take(30)}...")

        // Message types other than these three are ignored after logging.
        when (message.type) {
            "audio" -> { handleAudioMessage(message) }
            "mcp" -> handleMCPMessage(message)
            "hello" -> handleHelloMessage(message)
        }
    }

    /**
     * 处理音频消息
     */
    private fun handleAudioMessage(message: WebSocketMessage) {
        // Non-empty audio is played only during a call. Otherwise it is just logged.
        message.data?.let { audioData ->
            if (audioData.isNotEmpty()) {
                if (isPhoneCallActive) {
                    handlePhoneCallAudio(audioData)
                } else {
                    Logger.d("ChatViewModel", "收到非通话音频数据，长度: ${audioData.size} 字节")
                }
            }
        }
    }
    /**
     * 处理hello消息
     */
    private fun handleHelloMessage(message: WebSocketMessage) {
        Logger.d("ChatViewModel", "WebSocket握手成功")

    }
    /**
     * 处理MCP消息
     */
    private fun handleMCPMessage(message: WebSocketMessage) {
        // A message without a state is ignored. The states form a cycle: "start" resets, each
        // "sentence_start" adds text, and "stop" finalizes the reply.
        val state = message.state ?: return
        val text = message.text
        Logger.d("ChatViewModel", "MCP消息处理: state=$state, text=${text?.take(50)}...")

        when (state) {
            "sentence_start" -> {
                // Blank text neither creates the message nor clears isMCPEmptyMessage.
                if (text != null && text.isNotBlank()) {
                    Logger.d("ChatViewModel", "MCP收到文本: $text")

                    // 标记不再是空消息
                    isMCPEmptyMessage = false

                    // 更新累积的文本
                    val previousLength = currentMCPText.length
                    // For example, "Hi" and then " there": the first creates the placeholder and
                    // types "Hi". The second cancels that typing, builds the full text "Hi there",
                    // and the new coroutine types only the part past what is already displayed. If
                    // "H" was shown when it was cancelled, it types "i there".
                    currentMCPText.append(text)

                    // The id comes from the current milliseconds. The placeholder must be in the
                    // list before the typewriter starts, because updateStreamingMessage only edits
                    // existing entries.
                    if (currentMCPMessageId == null) {
                        // 第一次收到文本，创建新消息
                        currentMCPMessageId = System.currentTimeMillis().toString()
                        Logger.d("ChatViewModel", "创建新的MCP消息，ID: $currentMCPMessageId")

                        // 添加打字指示器
                        addTypingIndicator(currentMCPMessageId!!)

                        // 取消现有的打字机
                        typewriterJob?.cancel()

                        // 启动打字机，只显示新增的部分
                        typewriterJob = startTypewriterEffect(text, isNewMessage = true)
                    } else {
                        // 已有消息，追加新内容
                        Logger.d("ChatViewModel", "继续MCP消息，已有文本长度: $previousLength，新增文本: $text")

                        // 取消现有打字机
                        typewriterJob?.cancel()

                        // 获取完整的文本
                        val fullText = currentMCPText.toString()

                        // 继续打字机效果，显示完整文本
                        typewriterJob = startTypewriterEffect(fullText, isNewMessage = false)
                    }
                } else {
                    // 收到空文本，记录日志
                    Logger.d("ChatViewModel", "MCP收到空文本，state=sentence_start，累积文本长度: ${currentMCPText.length}")
                }
            }

            "start" -> {
                // Clears any reply left from an earlier turn, including one that never got a
                // "stop".
                Logger.d("ChatViewModel", "MCP开始，重置状态")

                // 重置状态
                currentMCPText.clear()
                currentMCPMessageId = null
                isMCPEmptyMessage = true

                // 取消现有的打字机
                typewriterJob?.cancel()
                typewriterJob = null
            }

            "stop" -> {
                // Cancelling first keeps a running typewriter from overwriting the final text
                // after it is set.
                Logger.d("ChatViewModel", "MCP结束，是否是空消息: $isMCPEmptyMessage，累积文本长度: ${currentMCPText.length}")

                // 取消打字机
                typewriterJob?.cancel()
                typewriterJob = null

                // 如果完全是空消息，不显示
                if (isMCPEmptyMessage || currentMCPText.isEmpty()) {
                    // A reply with no non-blank text leaves no placeholder to remove, since one is
                    // created only on the first text.
                    Logger.d("ChatViewModel", "过滤空MCP消息，不添加到界面")
                } else {
                    // 显示完整的最终消息
                    val finalText = currentMCPText.toString()
                    Logger.d("ChatViewModel", "显示最终MCP消息，文本: $finalText")

                    // With an id, the placeholder is replaced in place by the full text marked
                    // SENT. Without one, the reply is appended as a new message.
                    currentMCPMessageId?.let { messageId ->
                        // 完成流式消息
                        completeStreamingMessage(messageId, finalText)
                    } ?: run {
                        // 创建新消息
                        addAssistantTextMessage(finalText)
                    }
                }

                // 重置状态
                currentMCPText.clear()
                // isMCPEmptyMessage is not reset here. It returns to true on the next "start".
                currentMCPMessageId = null
            }

            else -> {
                Logger.d("ChatViewModel", "未处理的MCP状态: $state")
            }
        }
    }

    /**
     * 打字机效果
     * @param text 要显示的文本
     * @param isNewMessage 是否是新消息（影响显示逻辑）
     */
    private fun startTypewriterEffect(text: String, isNewMessage: Boolean): Job {
        // Runs on viewModelScope, on the main thread, and it is cancelled at any delay when new
        // text arrives or the reply stops.
        return viewModelScope.launch {
            try {
                Logger.d("ChatViewModel", "开始打字机效果，文本长度: ${text.length}，是新消息: $isNewMessage")

                // The message id is read once. The per-character checks below compare against it,
                // so after a reset this coroutine stops updating the list.
                val messageId = currentMCPMessageId ?: return@launch

                // 如果是新消息，从开始逐字显示
                if (isNewMessage) {
                    var currentDisplay = ""

                    for (char in text) {
                        // Each character costs 30 ms, so a 40-character sentence takes about 1.2 s
                        // to appear.
                        delay(30) // 打字间隔
                        currentDisplay += char

                        // 检查消息ID是否还有效（可能用户已经开始新的消息）
                        if (currentMCPMessageId == messageId) {
                            updateStreamingMessage(messageId, currentDisplay)
                        }
                    }
                } else {
                    // 非新消息：继续显示
                    // 获取当前已显示的文本
                    val existingMessage = _messages.value.find { it.id == messageId } as? TextMessage
                    // The continuation starts from what the list currently shows, not from the
                    // previous coroutine's local copy.
                    val currentDisplay = existingMessage?.displayedText ?: ""

                    // 只显示新增的部分
                    if (currentDisplay.length < text.length) {
                        // If the displayed text is already as long as the full text, nothing is
                        // typed.
                        val newPart = text.substring(currentDisplay.length)

                        var updatedDisplay = currentDisplay
                        for (char in newPart) {
                            delay(30) // 打字间隔
                            updatedDisplay += char

                            // 检查消息ID是否还有效
                            if (currentMCPMessageId == messageId) {
                                updateStreamingMessage(messageId, updatedDisplay)
                            }
                        }
                    }
                }

                Logger.d("ChatViewModel", "打字机效果完成")
            } catch (e: CancellationException) {
                // Cancellation is expected on every new sentence and on stop, so it is only logged
                // here.
                Logger.d("ChatViewModel", "打字机效果被取消")
            } catch (e: Exception) {
                Logger.e("ChatViewModel", "打字机效果异常: ${e.message}")
            }
        }
    }

    /**
     * 添加打字指示器
     */
    private fun addTypingIndicator(messageId: String) {
        // An empty STREAMING entry is appended at the end. It acts as the typing indicator until
        // the first character is written.
        val typingMessage = TextMessage(
            id = messageId,
            text = "",
            type = ChatMessage.SenderType.ASSISTANT,
            status = ChatMessage.MessageStatus.STREAMING,
            isStreaming = true,
            displayedText = ""
        )

        _messages.value = _messages.value + typingMessage
        Logger.d("ChatViewModel", "添加打字指示器，ID: $messageId")
    }

    /**
     * 更新流式消息
     */
    private fun updateStreamingMessage(messageId: String, displayedText: String) {
        // If the id is missing, nothing happens. The id is assumed to belong to a TextMessage,
        // which is how addTypingIndicator created it.
        val messages = _messages.value.toMutableList()
        val index = messages.indexOfFirst { it.id == messageId }
        if (index != -1) {
            // text and displayedText are both set to the partial string, so the full text only
            // lands in completeStreamingMessage.
            val message = messages[index] as TextMessage
            messages[index] = message.copy(
                text = displayedText,
                status = ChatMessage.MessageStatus.STREAMING,
                isStreaming = true,
                displayedText = displayedText
            )
            _messages.value = messages
            Logger.d("ChatViewModel", "更新流式消息，ID: $messageId，显示长度: ${displayedText.length}")
        }
    }

    /**
     * 完成流式消息
     */
    private fun completeStreamingMessage(messageId: String, fullText: String) {
        // Switches the entry to SENT and not streaming, with the full accumulated text.
        val messages = _messages.value.toMutableList()
        val index = messages.indexOfFirst { it.id == messageId }
        if (index != -1) {
            val message = messages[index] as TextMessage
            messages[index] = message.copy(
                text = fullText,
                status = ChatMessage.MessageStatus.SENT,
                isStreaming = false,
                displayedText = fullText
            )
            _messages.value = messages
            Logger.d("ChatViewModel", "完成流式消息，ID: $messageId，完整文本长度: ${fullText.length}")
        }
    }

    /**
     * 添加AI文本消息（不带打字机效果）
     */
    private fun addAssistantTextMessage(text: String) {
        val message = TextMessage(
            id = System.currentTimeMillis().toString(),
            text = text,
            type = ChatMessage.SenderType.ASSISTANT,
            status = ChatMessage.MessageStatus.SENT,
            isStreaming = false,
            displayedText = text
        )
        _messages.value = _messages.value + message
        Logger.d("ChatViewModel", "添加助理文本消息，文本长度: ${text.length}")
    }

    /**
     * 添加用户音频消息
     */
    private fun addUserAudioMessage(audioData: ByteArray, duration: Int) {
        // The millisecond id is both the message id and the key under which getAudioData later
        // finds the bytes.
        val messageId = System.currentTimeMillis().toString()
        userAudioDataMap[messageId] = audioData

        val message = AudioMessage(
            id = messageId,
            audioData = audioData,
            duration = duration,
            type = ChatMessage.SenderType.USER,
            status = ChatMessage.MessageStatus.SENT
        )
        _messages.value = _messages.value + message
        Logger.d("ChatViewModel", "添加用户音频消息: ID=$messageId, 大小=${audioData.size} 字节, 时长=${duration}秒")
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(text: String) {
        // Blank input is ignored. The message is shown as SENT before it is sent, whatever the
        // outcome of the send.
        if (text.isBlank()) return

        // 添加用户消息到列表
        val userMessage = TextMessage(
            id = System.currentTimeMillis().toString(),
            text = text,
            type = ChatMessage.SenderType.USER,
            status = ChatMessage.MessageStatus.SENT
        )
        _messages.value = _messages.value + userMessage

        // 通过WebSocket发送
        webSocketManager.sendTextMessage(text)
        Logger.d("ChatViewModel", "发送文本消息: $text")
    }

    /**
     * 开始录音
     */
    fun startRecording(): Boolean {
        // The recorder is set by setupAudioRecorder, and without it recording cannot start.
        if (!::audioRecorder.isInitialized) {
            Logger.e("ChatViewModel", "AudioRecorder未初始化")
            return false
        }

        _isRecording.value = true
        _recordingDuration.value = 0

        // 启动计时器
        recordingJob = viewModelScope.launch {
            // Adds one per full second while recording. Stopping after 3.5 s leaves 3.
            while (isActive && _isRecording.value) {
                delay(1000)
                _recordingDuration.value += 1
            }
        }

        // 通知服务器开始监听
        webSocketManager.startListening()

        // 开始实时发送音频数据
        val success = audioRecorder.startRecording()
        // On failure the flag and timer are rolled back, and false is returned to the caller.
        if (!success) {
            _isRecording.value = false
            recordingJob?.cancel()
            recordingJob = null
            Logger.e("ChatViewModel", "录音启动失败")
            return false
        }

        Logger.d("ChatViewModel", "开始录音，实时发送音频数据")
        return true
    }

    /**
     * 停止录音
     */
    fun stopRecording() {
        // The flag is cleared first so the timer loop ends. The duration is read below, before it
        // is reset to 0.
        _isRecording.value = false
        recordingJob?.cancel()
        recordingJob = null

        // 停止录音
        val audioData = audioRecorder.stopRecording()

        // 添加用户音频消息
        if (audioData != null && audioData.isNotEmpty()) {
            // Only a non-empty recording becomes a message. Its bytes are the whole take returned
            // by stopRecording.
            addUserAudioMessage(audioData, _recordingDuration.value)
        }

        _recordingDuration.value = 0
        Logger.d("ChatViewModel", "停止录音")
    }

    /**
     * 取消录音
     */
    fun cancelRecording() {
        // Cancelling adds no message and ends listening directly. The end frame is only sent from
        // onRecordingStopped.
        _isRecording.value = false
        recordingJob?.cancel()
        recordingJob = null

        // 停止录音
        audioRecorder.cancelRecording()

        // 通知服务器停止监听
        webSocketManager.stopListening()

        _recordingDuration.value = 0
        Logger.d("ChatViewModel", "取消录音")
    }

    /**
     * 断开连接
     */
    fun disconnect() {
        // Only closes the socket. checkConnection can open it again.
        webSocketManager.disconnect()
        Logger.d("ChatViewModel", "断开WebSocket连接")
    }

    override fun onCleared() {
        super.onCleared()
        disconnect()
        recordingJob?.cancel()
        typewriterJob?.cancel()
        // Drops the locally kept recordings along with the other resources.
        userAudioDataMap.clear()

        // 确保结束电话通话
        if (isPhoneCallActive) {
            // Stops the call audio manager, which would otherwise outlive the ViewModel.
            endPhoneCall()
        }

        Logger.d("ChatViewModel", "ViewModel被清理")
    }




    /**
     * 更新音频播放状态
     */
    fun updateAudioPlayingState(messageId: String, isPlaying: Boolean) {
        // Only an AudioMessage with this id changes. Any other type, or a missing id, leaves the
        // list as it is.
        val messages = _messages.value.toMutableList()
        val index = messages.indexOfFirst { it.id == messageId }
        if (index != -1) {
            val message = messages[index]
            if (message is AudioMessage) {
                messages[index] = message.copy(isPlaying = isPlaying)
                _messages.value = messages
                Logger.d("ChatViewModel", "更新音频播放状态，ID: $messageId，是否播放: $isPlaying")
            }
        }
    }

    /**
     * 停止所有音频播放
     */
    fun stopAllAudioPlayback() {
        // A new list is emitted only if at least one message was playing.
        val messages = _messages.value.toMutableList()
        var hasChanged = false

        for (i in messages.indices) {
            val message = messages[i]
            if (message is AudioMessage && message.isPlaying) {
                messages[i] = message.copy(isPlaying = false)
                hasChanged = true
            }
        }

        if (hasChanged) {
            _messages.value = messages
            Logger.d("ChatViewModel", "停止所有音频播放")
        }
    }

    /**
     * 获取音频数据（用于播放）
     */
    fun getAudioData(messageId: String): ByteArray? {
        // Only recordings made in this ViewModel are kept here. History messages and unknown ids
        // return null.
        return userAudioDataMap[messageId]
    }

    /**
     * 检查连接状态
     */
    fun checkConnection() {
        // Connects again only when the manager reports that it is not connected.
        if (!webSocketManager.isConnected()) {
            connectWebSocket()
        }
    }

    companion object {
        /**
         * Compared with each page's size to decide whether more history may exist. It is not sent
         * in the query.
         */
        private const val PAGE_SIZE = 100
    }
}
