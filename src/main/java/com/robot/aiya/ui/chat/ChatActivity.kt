/*
 * Runs a chat screen backed by ChatViewModel: a paged message list, text sending, hold-to-record
 * voice messages, tap-to-play audio messages and a voice call panel that slides in from the top
 * with a running timer. initView builds the recorder, player and adapter, wires all listeners and
 * starts the first history load, while initObserver turns the view model's state flows into list
 * updates, title text, recording panel visibility and call state. Local flags such as
 * isFirstLoadComplete, isLoadingMore, isInCall and isRecordButtonHeld sit between those flows and
 * user input to decide when to load, scroll or record. onPause ends any call and recording without
 * animation, and onDestroy releases the player and disconnects only when the activity is not being
 * recreated.
 */
package com.robot.aiya.ui.chat

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.robot.aiya.R
import com.robot.aiya.databinding.ActivityChatBinding
import com.robot.aiya.dialog.PermissionHintPopup
import com.robot.aiya.ui.chat.adapter.ChatMessageAdapter
import com.robot.aiya.ui.chat.model.AudioMessage
import com.robot.aiya.ui.chat.paging.PaginationScrollListener
import com.robot.aiya.ui.chat.paging.PagingConfig
import com.robot.aiya.ui.chat.paging.PagingState
import com.robot.aiya.ui.chat.utils.AudioPlayerManager
import com.robot.aiya.ui.chat.utils.AudioRecorder
import com.robot.aiya.ui.chat.utils.AudioUtils
import com.robot.aiya.utils.Keyboard
import com.robot.aiya.utils.Logger
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The activity reads its layout through the generic binding type given to its base class, and gets
 * its view model from the activity-scoped viewModels delegate, so it lives across configuration
 * changes while this activity's own fields do not.
 */
@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity<ActivityChatBinding>() {

    private val viewModel: ChatViewModel by viewModels()
    /**
     * Created in setupRecyclerView. initObserver, the click handlers and onDestroy all use it, so
     * it must be assigned before any of them run.
     */
    private lateinit var adapter: ChatMessageAdapter
    /**
     * Kept as a field so the history state observer can clear its loading flag and tell it whether
     * more data exists after each page arrives.
     */
    private lateinit var paginationScrollListener: PaginationScrollListener
    private lateinit var audioRecorder: AudioRecorder
    private lateinit var audioPlayerManager: AudioPlayerManager
    /**
     * Set in onSaveInstanceState and cleared in onResume and onDestroy. Only onDestroy reads it.
     */
    private var isChangingConfigurations = false
    /**
     * Written by the scroll listener and by the phone call observer.
     */
    private var shouldAutoScroll = true
    /**
     * Local copy of the microphone state. toggleMicrophone flips it, and the view model's
     * isMicEnabled flow overwrites it.
     */
    private var isMicEnabled = true
    /**
     * Mirrors the view model's phone call flag as last seen by the isInPhoneCall observer. It
     * makes that observer act once per change, and audio message taps are ignored while it is
     * true.
     */
    private var isInCall = false
    /**
     * Counts whole seconds of the current call. It is reset to 0 at call start, at timer start and
     * after the end animation.
     */
    private var callDurationSeconds = 0
    private var isPhoneCallAnimating = false
    /**
     * At most one timer runs at a time, because startCallTimer cancels the previous one before it
     * creates a new one.
     */
    private var callTimer: CountDownTimer? = null
    /**
     * True from the record button's start callback until stop or cancel. The permission callback
     * checks it, so recording begins only if the finger is still down when access is granted.
     */
    private var isRecordButtonHeld = false

    // 权限弹窗实例
    private lateinit var permissionHintPopup: PermissionHintPopup

    // 加载状态
    private var isLoadingMore = false
    /**
     * Stays false until the first history result (Idle, Error or NoMoreData) arrives. Until then
     * pull-to-refresh, scroll paging and hasMoreHistory updates are ignored, so the first load
     * cannot be overlapped.
     */
    private var isFirstLoadComplete = false

    // 记录是否是用户主动发送导致的滚动
    private var userJustSentMessage = false

    // 异步处理器
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Read in onPause to put the panel back at its hidden offset without measuring again.
     */
    private var phoneCallHeight = 0; // 用于存储电话通话界面的高度，避免重复测量

    // 首次加载标志
    private var isInitialLoad = true;

    // 权限请求launcher
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // The permission dialog can outlast the press. If the user let go meanwhile, nothing
            // is recorded even though access was granted.
            if (isRecordButtonHeld) {
                startVoiceRecording()
            }
        } else {
            // On denial no recording starts, and the hold gesture simply ends when the button is
            // released.
            ToastUtils.showCustomCenter("需要录音权限才能使用语音功能")
        }
    }

    /**
     * A separate launcher from the voice-message one, because a grant here starts a call directly
     * with no held-button check.
     */
    private val requestCallPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            startPhoneCall()
        } else {
            ToastUtils.showCustomCenter("需要录音权限才能打电话")
        }
    }

    /**
     * The base class calls this to create the view binding for this screen.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityChatBinding {
        return ActivityChatBinding.inflate(inflater)
    }

    /**
     * Order matters here. The recorder and player must exist before setupAudioPlayerListeners and
     * setupAudioRecorder use them, and the adapter and pagination listener must exist before the
     * history observers start, so setupRecyclerView runs before setupHistoryLoading.
     */
    override fun initView() {
        super.initView()

        // 初始化权限弹窗
        permissionHintPopup = PermissionHintPopup(this)

        // Writes audio track details to the log only; it has no effect on the screen.
        AudioUtils.printAudioTrackInfo()

        audioRecorder = AudioRecorder(this)
        audioPlayerManager = AudioPlayerManager(this)

        // 加载用户信息
        viewModel.loadUserInfo()

        // 初始化 AudioRecorder
        viewModel.setupAudioRecorder(audioRecorder)

        // setupRecyclerView must run first, because setupHistoryLoading and the message observers
        // use the adapter and paginationScrollListener it creates.
        setupRecyclerView()
        setupHistoryLoading()
        setupAudioPlayerListeners()
        setupClickListeners()
        setupStreamingAudioPlayerCallbacks()
        setupPhoneCallListeners()
        setupSwipeRefreshLayout()

        // 设置初始状态
        binding.rlVoiceRecord.visibility = View.GONE
        binding.rlPhoneCall.visibility = View.GONE

        // Runs after layout. The panel is made VISIBLE but transparent, so it takes part in layout
        // and gets a real height without flashing on screen.
        binding.rlPhoneCall.post {
            // 以后访问高度时使用phoneCallHeight
            binding.rlPhoneCall.visibility = View.VISIBLE
            // Keeps the measuring pass invisible to the user. It is restored to 1 once the panel
            // is hidden again.
            binding.rlPhoneCall.alpha = 0f

            // 使用 post 确保视图测量完成
            binding.rlPhoneCall.post {
                // 测量后保存高度
                phoneCallHeight = binding.rlPhoneCall.height
                // The nested post runs after the layout pass caused by the visibility change, so
                // the height read here is the laid-out value rather than 0.
                Logger.d("ChatActivity", "电话界面高度: $phoneCallHeight")

                // Example: a panel 320 px tall gets translationY -320, which places it just above
                // its slot, where startPhoneCall's slide-in begins.
                binding.rlPhoneCall.translationY = -phoneCallHeight.toFloat()
                binding.rlPhoneCall.visibility = View.GONE
                binding.rlPhoneCall.alpha = 1f
            }
        }

        // Limits the initial loadHistory call to once per instance of this activity. A recreated
        // activity starts with the flag true again.
        if (isInitialLoad){
            isInitialLoad = false;
            // 初始加载历史
            viewModel.loadHistory()
        }
    }

    /**
     * Pull-to-refresh loads an older page under the same guard as scroll paging. The spinner is
     * stopped by the history state observer once a load finishes.
     */
    private fun setupSwipeRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // When the first load is unfinished, or a page is already loading while more history
            // exists, neither branch runs. The spinner stays until the running load reports Idle,
            // Error or NoMoreData.
            if (isFirstLoadComplete && !isLoadingMore && viewModel.hasMoreHistory.value) {
                viewModel.loadHistory()
            } else if (!viewModel.hasMoreHistory.value) {
                // No load will start in this case, so the spinner has to be stopped here.
                binding.swipeRefreshLayout.isRefreshing = false
                ToastUtils.showCustomCenter("没有更多历史消息")
            }
        }

        // 设置刷新动画颜色
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.color_primary,
            R.color.color_guide_bg,
            R.color.color_login_bg
        )
    }

    /**
     * The phone button works as a toggle based on the view model's call flag. Hang-up and the
     * microphone button act only on an active call.
     */
    private fun setupPhoneCallListeners() {
        // 切换输入模式
        binding.btnVoice.setOnClickListener {
            toggleInputMode()
        }

        // 电话通话按钮
        binding.ivPhone.setOnClickListener {
            // The keyboard is hidden first, so the call panel does not appear over an open soft
            // keyboard.
            Keyboard.hideSoftKeyboard(this, binding.ivPhone)
            if (!viewModel.isInPhoneCall.value) {
                // 检查录音权限
                checkCallPermissionAndStart()
            } else {
                endPhoneCall()
            }
        }

        // 挂断按钮
        binding.btnHangup.setOnClickListener {
            endPhoneCall()
        }

        // 麦克风切换按钮
        binding.btnMicToggle.setOnClickListener {
            toggleMicrophone()
        }
    }

    /**
     * With RECORD_AUDIO already granted, the call starts at once. Otherwise an explanation popup
     * appears first, and the system request is launched only from its confirm button.
     */
    private fun checkCallPermissionAndStart() {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED -> {
                startPhoneCall()
            }

            else -> {
                // The popup is shared with the voice-message flow. Each use sets every text and
                // both listeners again, so no text from the other flow carries over.
                permissionHintPopup
                    .setTitle("录音权限")
                    .setMessage("录音权限用于语音通话，实现实时对话功能。")
                    .setComplianceText("本权限仅用于上述明确场景，未经您的同意不会更改授权状态。")
                    .setOnConfirmListener {
                        requestCallPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }
                    .setOnCancelListener {
                        ToastUtils.showCustomCenter("您取消了录音权限申请，无法使用通话功能")

                    }
                    .showPopup()
            }
        }
    }

    /**
     * Shows the call panel and slides it down from above. The view model call and the timer start
     * only when the 400 ms animation ends, so the duration count begins once the panel is fully
     * shown.
     */
    private fun startPhoneCall() {
        // Guards against a second start while the view model already reports a call. The
        // isInPhoneCall observer also calls this method, and at that point the flag is usually
        // already true, so the call returns here.
        if (viewModel.isInPhoneCall.value) return

        // 显示电话界面
        binding.rlPhoneCall.visibility = View.VISIBLE
        binding.rlPhoneCall.alpha = 0f
        // Uses the view's current height for the start offset, so the slide-in starts just above
        // the panel's slot.
        binding.rlPhoneCall.translationY = -binding.rlPhoneCall.height.toFloat()

        // 开始通话时长计时
        binding.tvCallDuration.text = "00:00"
        // Together with the text above, this shows 00:00 during the slide-in, before the first
        // tick.
        callDurationSeconds = 0

        // 播放出现动画
        binding.rlPhoneCall.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(400)
            .withStartAction {
                Logger.d("ChatActivity", "开始电话通话动画")
            }
            .withEndAction {
                // 开始通话
                viewModel.startPhoneCall()
                startCallTimer()
                Logger.d("ChatActivity", "电话通话开始")
            }
            .start()
    }

    /**
     * The timer is stopped before the slide-out, so the duration is frozen at the moment of
     * hang-up. The view model is told to end the call only after the 400 ms animation, and the
     * panel is hidden at that point too.
     */
    private fun endPhoneCall() {
        if (!viewModel.isInPhoneCall.value) return

        // 停止计时器
        stopCallTimer()

        // 播放消失动画
        binding.rlPhoneCall.animate()
            .translationY(-binding.rlPhoneCall.height.toFloat())
            .alpha(0f)
            .setDuration(400)
            .withStartAction {
                Logger.d("ChatActivity", "结束电话通话动画")
            }
            .withEndAction {
                // 隐藏界面
                binding.rlPhoneCall.visibility = View.GONE

                // 结束通话
                viewModel.endPhoneCall()

                // 重置状态
                val totalSeconds = callDurationSeconds
                // The total is copied before the reset so it can still be logged after the counter
                // returns to 0.
                callDurationSeconds = 0
                binding.tvCallDuration.text = "00:00"

                Logger.d("ChatActivity", "电话通话结束，总时长: ${totalSeconds} 秒")
            }
            .start()
    }

    /**
     * Flips the local flag and updates the icon, status text and view model together. The
     * isMicEnabled observer sets the flag and icon again when the flow emits.
     */
    private fun toggleMicrophone() {
        isMicEnabled = !isMicEnabled
        if (isMicEnabled) {
            binding.ivMicIcon.setImageResource(R.drawable.ic_mic_on)
            viewModel.enableMicrophone()
            binding.tvMicStatus.text = "麦克风已开启"
            Logger.d("ChatActivity", "开启麦克风")
        } else {
            binding.ivMicIcon.setImageResource(R.drawable.ic_mic_off)
            viewModel.disableMicrophone()
            binding.tvMicStatus.text = "麦克风已关闭"
            Logger.d("ChatActivity", "关闭麦克风")
        }
    }

    /**
     * The counter is reset, and any old timer cancelled, before the new one starts. This keeps two
     * timers from both adding to callDurationSeconds.
     */
    private fun startCallTimer() {
        callDurationSeconds = 0
        stopCallTimer()

        // 使用CountDownTimer，每秒更新一次
        callTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick adds exactly one second, so the shown duration is the number of ticks
                // rather than wall-clock time.
                callDurationSeconds++
                updateCallDuration()
            }

            override fun onFinish() {
                // 这个不会被触发，因为计时器会一直运行
            }
        }.start()
    }

    private fun stopCallTimer() {
        callTimer?.cancel()
        callTimer = null
    }

    /**
     * Example: 125 seconds gives 2 minutes and 5 seconds, shown as 02:05. Minutes are not capped
     * at 99, so 6000 seconds shows as 100:00.
     */
    private fun updateCallDuration() {
        val minutes = callDurationSeconds / 60
        val seconds = callDurationSeconds % 60
        val formatted = String.format("%02d:%02d", minutes, seconds)
        binding.tvCallDuration.text = formatted
    }

    /**
     * Attaches UI handlers to the streaming audio player owned by the view model's socket manager.
     * Only errors produce anything visible, a toast shown on the main thread.
     */
    private fun setupStreamingAudioPlayerCallbacks() {
        val streamingPlayer = viewModel.webSocketManager.streamingAudioPlayer

        // runOnUiThread runs the block at once on the main thread, or posts it there when the
        // callback fires on another thread.
        streamingPlayer.onPlaybackStarted = {
            Logger.d("ChatActivity", "流式音频开始播放")
            runOnUiThread {
            }
        }

        streamingPlayer.onPlaybackStopped = {
            Logger.d("ChatActivity", "流式音频停止播放")
            runOnUiThread {
            }
        }

        streamingPlayer.onPlaybackError = { error ->
            Logger.e("ChatActivity", "流式音频播放错误: $error")
            runOnUiThread {
                // Toasts touch views, so they are posted through runOnUiThread rather than shown
                // from the callback's thread.
                ToastUtils.showCustomCenter("音频播放失败: $error")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is read in onDestroy to choose between a full teardown and only stopping the
        // recorder; onResume and onDestroy reset it.
        isChangingConfigurations = true
    }

    /**
     * Clears the configuration flag, so a later onDestroy with no new save is treated as a full
     * teardown. It also asks the view model to check the socket each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        isChangingConfigurations = false
        // 检查WebSocket连接状态
        viewModel.checkConnection()
    }

    private fun setupRecyclerView() {
        // Taps on audio messages are ignored during a call, so local playback does not mix with
        // call audio.
        adapter = ChatMessageAdapter {
            if (!isInCall) {
                handleAudioMessageClick(it)
            }
        }

        binding.recyclerView.apply {
            // The default layout manager lists items top to bottom, so the last index is the
            // newest message and every scroll-to-bottom in this class targets itemCount - 1.
            layoutManager = LinearLayoutManager(this@ChatActivity)
            adapter = this@ChatActivity.adapter

            // 分页滚动监听器
            paginationScrollListener = PaginationScrollListener(
                config = PagingConfig(
                    pageSize = 100,
                    prefetchDistance = 3
                ),
                onLoadMore = {
                    // 确保第一次加载已完成，然后才触发新的加载
                    if (isFirstLoadComplete && !isLoadingMore && viewModel.hasMoreHistory.value) {
                        viewModel.loadHistory()
                    }
                }
            )
            // This paging listener is added before the auto-scroll listener, so both see every
            // scroll event.
            addOnScrollListener(paginationScrollListener)

            // 添加滚动监听，判断是否需要自动滚动
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Decides whether the list should follow new messages. Scrolling up always turns
                // following off; scrolling down turns it back on only near the end.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    // Example: with 50 items, a last visible index of 47 gives 47 >= 47, so
                    // following is on; index 46 turns it off.
                    val totalItemCount = layoutManager.itemCount

                    // 只有在向上滚动时才禁用自动滚动
                    if (dy > 0) {
                        // 向下滚动
                        shouldAutoScroll = lastVisibleItem >= totalItemCount - 3 // 距离底部3条以内才自动滚动
                    } else if (dy < 0) {
                        // 向上滚动，禁用自动滚动
                        shouldAutoScroll = false
                    }
                }
            })
        }

        // 发送按钮点击事件
        binding.btnSend.setOnClickListener {
            // Trimmed first, so input made only of spaces sends nothing and leaves the field as it
            // is.
            val text = binding.etMessage.text.toString().trim()
            if (text.isNotEmpty()) {
                viewModel.sendTextMessage(text)
                // The field is cleared right after handing the text to the view model, whether or
                // not sending succeeds.
                binding.etMessage.text.clear()

                // 发送消息后延迟滚动到底部
                binding.recyclerView.postDelayed({
                    // The item count is read when the delayed block runs, so it includes the sent
                    // message if the list has been updated by then.
                    val itemCount = adapter.itemCount
                    if (itemCount > 0) {
                        binding.recyclerView.smoothScrollToPosition(itemCount - 1)
                        Logger.d("ChatActivity", "发送消息后滚动到底部位置: ${itemCount - 1}")
                    }
                }, 50) // 延迟50ms确保UI已更新
            }
        }

        // 返回按钮
        binding.ivBackButton.setOnClickListener {
            // Closes this screen only. The teardown in onPause and onDestroy still runs.
            finish()
        }
    }

    /**
     * Maps each paging state to the progress bar, swipe spinner, paging listener flags and
     * isLoadingMore. The first completed result of any kind also sets isFirstLoadComplete and
     * jumps to the last message.
     */
    private fun setupHistoryLoading() {
        StateFlowExtensions.observeStateFlow(this, viewModel.historyLoadingState) { loadingState ->
            when (loadingState) {
                is PagingState.Loading -> {
                    // With pull-to-refresh active, the swipe spinner is already showing the load,
                    // so the top progress bar is not shown as well.
                    if (!binding.swipeRefreshLayout.isRefreshing) {
                        showLoadingView(true)
                    }
                }

                is PagingState.LoadingMore -> {
                    // The messages observer reads this flag to tell a prepended history page from
                    // a new message.
                    isLoadingMore = true
                    showLoadingView(true)
                }

                is PagingState.Idle -> {
                    isLoadingMore = false
                    // Lets the scroll listener fire onLoadMore again. Without this reset, paging
                    // would stall after one page.
                    paginationScrollListener.setLoading(false)
                    hideLoadingViews()
                    binding.swipeRefreshLayout.isRefreshing = false

                    // 第一次加载完成，跳转到底部
                    if (!isFirstLoadComplete) {
                        isFirstLoadComplete = true
                        // The 100 ms delay gives the adapter time to take the first batch, so the
                        // count read in the block covers it. If the list is empty, nothing is
                        // scrolled.
                        binding.recyclerView.postDelayed({
                            val itemCount = adapter.itemCount
                            if (itemCount > 0) {
                                binding.recyclerView.scrollToPosition(itemCount - 1)
                                Logger.d("ChatActivity", "第一次历史数据加载完成，跳转到底部位置: ${itemCount - 1}")
                            }
                        }, 100)
                    }
                }

                is PagingState.Error -> {
                    isLoadingMore = false
                    paginationScrollListener.setLoading(false)
                    hideLoadingViews()
                    binding.swipeRefreshLayout.isRefreshing = false
                    // Errors release every loading flag just as Idle does, so the user can retry
                    // by pulling or scrolling.
                    ToastUtils.showCustomCenter("加载失败: ${loadingState.message}")

                    // 错误情况下也标记为第一次加载完成
                    if (!isFirstLoadComplete) {
                        isFirstLoadComplete = true
                        // 错误情况下，直接跳转到底部
                        binding.recyclerView.postDelayed({
                            val itemCount = adapter.itemCount
                            if (itemCount > 0) {
                                binding.recyclerView.scrollToPosition(itemCount - 1)
                                Logger.d("ChatActivity", "第一次加载错误，跳转到底部位置: ${itemCount - 1}")
                            }
                        }, 100)
                    }
                }

                is PagingState.NoMoreData -> {
                    isLoadingMore = false
                    paginationScrollListener.setLoading(false)
                    // Stops the scroll listener from asking for more pages. The hasMoreHistory
                    // observer can turn it back on.
                    paginationScrollListener.setHasMoreData(false)
                    hideLoadingViews()
                    binding.swipeRefreshLayout.isRefreshing = false
                    showNoMoreData()

                    // 无更多数据时，第一次加载也完成了
                    if (!isFirstLoadComplete) {
                        isFirstLoadComplete = true
                        binding.recyclerView.postDelayed({
                            val itemCount = adapter.itemCount
                            if (itemCount > 0) {
                                binding.recyclerView.scrollToPosition(itemCount - 1)
                                Logger.d("ChatActivity", "第一次加载完成且无更多数据，跳转到底部位置: ${itemCount - 1}")
                            }
                        }, 100)
                    }
                }
            }
        }

        // Forwards hasMoreHistory to the paging listener only after the first load completes, so a
        // false value seen before then does not disable paging or show the toast.
        StateFlowExtensions.observeStateFlow(this, viewModel.hasMoreHistory) { hasMore ->
            // 只有在第一次加载完成后才更新hasMoreData
            if (isFirstLoadComplete) {
                paginationScrollListener.setHasMoreData(hasMore)

                if (!hasMore) {
                    showNoMoreData()
                }
            }
        }
    }

    /**
     * Only the top progress bar is driven here. The swipe spinner is handled by each state branch.
     */
    private fun showLoadingView(show: Boolean) {
        if (show) {
            binding.progressBarTop.visibility = View.VISIBLE
        } else {
            binding.progressBarTop.visibility = View.GONE
        }
    }

    private fun hideLoadingViews() {
        showLoadingView(false)
    }

    /**
     * Called from both the NoMoreData state and the hasMoreHistory observer, so the same toast can
     * appear twice for one load.
     */
    private fun showNoMoreData() {
        // 只显示Toast，不改变UI状态
        ToastUtils.showCustomCenter("没有更多历史消息")
    }

    /**
     * Toggles playback for one message. Playing audio is stopped and marked idle. Otherwise the
     * message's own bytes are used, or else bytes looked up by id in the view model, and a toast
     * is shown when neither has data.
     */
    private fun handleAudioMessageClick(audioMessage: AudioMessage) {
        // 判断当前音频状态
        if (audioMessage.isPlaying) {
            // 正在播放，点击停止
            audioPlayerManager.stopAudio()
            // The stopped callback also clears the playing state, so this direct update sets the
            // same value again.
            viewModel.updateAudioPlayingState(audioMessage.id, false)
        } else {
            // 没有播放，点击播放
            if (audioMessage.audioData != null && audioMessage.audioData.isNotEmpty()) {
                // 有音频数据，直接播放
                viewModel.stopAllAudioPlayback()
                // Streaming playback and any other local clip are both stopped first, so only one
                // sound plays at a time.
                audioPlayerManager.stopAudio() // 先停止其他音频
                audioPlayerManager.playAudio(
                    audioMessage.id,
                    audioMessage.audioData,
                    audioMessage.duration
                )
            } else {
                // 尝试从ViewModel获取音频数据
                val audioData = viewModel.getAudioData(audioMessage.id)
                if (audioData != null && audioData.isNotEmpty()) {
                    viewModel.stopAllAudioPlayback()
                    audioPlayerManager.stopAudio() // 先停止其他音频
                    // Uses the bytes from the view model but the duration from the message, since
                    // only the data was missing.
                    audioPlayerManager.playAudio(audioMessage.id, audioData, audioMessage.duration)
                } else {
                    Logger.w("ChatActivity", "没有找到音频数据: ${audioMessage.id}")
                    ToastUtils.showCustomCenter("无法播放音频")
                }
            }
        }
    }

    /**
     * Jumps without animation. The target index is computed now, before the post, so items added
     * before the block runs are not counted.
     */
    private fun jumpToBottom() {
        val itemCount = adapter.itemCount
        if (itemCount > 0) {
            binding.recyclerView.post {
                // 立即跳转到底部，不滚动
                binding.recyclerView.scrollToPosition(itemCount - 1)
                Logger.d("ChatActivity", "直接跳转到底部位置: ${itemCount - 1}")
            }
        }
    }

    /**
     * Same as jumpToBottom but with an animated scroll.
     */
    private fun scrollToBottom() {
        val itemCount = adapter.itemCount
        if (itemCount > 0) {
            binding.recyclerView.post {
                // 使用smoothScrollToPosition提供更好的过渡效果
                binding.recyclerView.smoothScrollToPosition(itemCount - 1)
            }
        }
    }

    /**
     * Scrolls in the same call with no post, so it uses whatever layout exists right now.
     */
    private fun scrollToBottomImmediately() {
        val itemCount = adapter.itemCount
        if (itemCount > 0) {
            // 不经 post，直接滚动到底部
            binding.recyclerView.smoothScrollToPosition(itemCount - 1)
        }
    }

    /**
     * Every player callback updates both the view model and the adapter, so the stored message
     * state and the row's play icon stay in step. Completion and stop are handled the same way.
     */
    private fun setupAudioPlayerListeners() {
        audioPlayerManager.onPlaybackStarted = { messageId ->
            Logger.d("ChatActivity", "音频开始播放: $messageId")
            viewModel.updateAudioPlayingState(messageId, true)
            adapter.updateAudioPlayingState(messageId, true)
        }

        audioPlayerManager.onPlaybackStopped = { messageId ->
            Logger.d("ChatActivity", "音频停止播放: $messageId")
            viewModel.updateAudioPlayingState(messageId, false)
            adapter.updateAudioPlayingState(messageId, false)
        }

        audioPlayerManager.onPlaybackCompleted = { messageId ->
            Logger.d("ChatActivity", "音频播放完成: $messageId")
            viewModel.updateAudioPlayingState(messageId, false)
            adapter.updateAudioPlayingState(messageId, false)
        }
    }

    /**
     * Each observer is tied to this activity through StateFlowExtensions and reacts to every
     * emission from its flow.
     */
    override fun initObserver() {
        super.initObserver()

        // 观察消息列表
        StateFlowExtensions.observeStateFlow(this, viewModel.messages) { messages ->
            val previousCount = adapter.itemCount
            // Both the old list and the old count are captured before submitData, so the
            // comparison below sees the state before the update.
            val previousList = adapter.currentList
            adapter.submitData(messages)

            // 检查是否有新消息
            val hasNewMessages = if (messages.isNotEmpty() && previousList.isNotEmpty()) {
                // When both lists have items, a new message means the last id changed. Example:
                // ids ending in 7 before and 8 after is new; a page added at the head leaves the
                // last id unchanged.
                messages.last().id != previousList.lastOrNull()?.id
            } else {
                // Fallback for an empty side. Example: 0 items before and 20 after gives 20 > 0,
                // so it counts as new and scrolls to the end.
                messages.isNotEmpty() && messages.size > previousCount
            }

            if (hasNewMessages) {
                Logger.d(
                    "ChatActivity",
                    "检测到新消息，previousCount=$previousCount, newCount=${messages.size}, isLoadingMore=$isLoadingMore, isFirstLoadComplete=$isFirstLoadComplete"
                )

                // 判断是加载历史数据还是新消息
                if (isLoadingMore && previousCount > 0) {
                    // 正在加载历史数据，新消息在列表头部
                    val scrollPosition = messages.size - previousCount
                    (binding.recyclerView.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(scrollPosition, 0)
                    // Example: 20 items before and 120 after gives position 100, the item that was
                    // at the top before the page arrived, so the view stays where the user was
                    // reading.
                    Logger.d("ChatActivity", "加载历史数据，滚动到位置: $scrollPosition")
                } else {
                    // 新消息或第一次加载，滚动到底部
                    // 使用延迟确保在数据更新后执行
                    binding.recyclerView.postDelayed({
                        // The index comes from the emitted list, not the adapter, so it matches
                        // the data just submitted even if the adapter has not updated yet.
                        val lastPosition = messages.size - 1
                        if (lastPosition >= 0) {
                            binding.recyclerView.smoothScrollToPosition(lastPosition)
                            Logger.d("ChatActivity", "滚动到最新消息位置: $lastPosition")
                        }
                    }, 50) // 延迟50ms确保UI已更新
                }
            }
        }

        // 观察连接状态
        StateFlowExtensions.observeStateFlow(this, viewModel.connectionStatus) { status ->
            val name = intent.getStringExtra("deviceName") ?: "AI助手"
            // The name comes from the deviceName extra of the starting intent, with a fixed
            // default, and is shown with the current connection status.
            binding.toolbar.text = "$name ($status)"
        }

        // 观察录音状态
        StateFlowExtensions.observeStateFlow(this, viewModel.isRecording) { isRecording ->
            if (isRecording) {
                // Recording UI also follows this flow, so a recording that the view model stops on
                // its own still hides the panel.
                showRecordingUI()
            } else {
                hideRecordingUI()
            }
        }

        // 观察录音时长
        StateFlowExtensions.observeStateFlow(this, viewModel.recordingDuration) { duration ->
            binding.tvDuration.text = "${duration}s"
        }

        // 观察用户头像
        StateFlowExtensions.observeStateFlow(this, viewModel.avatar) { avatar ->
            adapter.setUserAvatar(avatar!!)
        }

        // 观察电话状态
        StateFlowExtensions.observeStateFlow(this, viewModel.isInPhoneCall) { isInPhoneCall ->
            Logger.d("ChatActivity", "电话状态变化: $isInPhoneCall")
            // Forwards every call state change to the socket manager before any local handling,
            // including the first value the flow emits.
            viewModel.webSocketManager.setPhoneCallState(isInPhoneCall)

            // isInCall makes each direction run once. startPhoneCall and endPhoneCall then return
            // at their own guards if the view model flag already matches, so the panel animation
            // comes from the button path.
            if (isInPhoneCall) {
                // 进入电话状态
                if (!isInCall) {
                    isInCall = true
                    startPhoneCall()
                    shouldAutoScroll = false
                }
            } else {
                // 退出电话状态
                if (isInCall) {
                    // Cleared before endPhoneCall, so a later false emission does not enter this
                    // branch again.
                    isInCall = false
                    endPhoneCall()
                    shouldAutoScroll = true
                }
            }
        }

        // 观察麦克风状态
        StateFlowExtensions.observeStateFlow(this, viewModel.isMicEnabled) { isMicEnabled ->
            this.isMicEnabled = isMicEnabled
            // Only the icon is updated here. The status text changes only through
            // toggleMicrophone.
            if (isMicEnabled) {
                binding.ivMicIcon.setImageResource(R.drawable.ic_mic_on)
            } else {
                binding.ivMicIcon.setImageResource(R.drawable.ic_mic_off)
            }
        }
    }

    /**
     * Wires the hold-to-talk button. The held flag is set before the permission check, so a grant
     * that arrives while the finger is still down can start recording.
     */
    private fun setupClickListeners() {
        // 设置语音录制按钮的回调
        binding.voiceRecordButton.onRecordStart = {
            isRecordButtonHeld = true
            checkAudioPermission()
        }

        // Stops and sends the recording, then scrolls 300 ms later so the new voice message is
        // likely in the list.
        binding.voiceRecordButton.onRecordStop = { _ ->
            isRecordButtonHeld = false
            stopVoiceRecording()
            // 发送语音消息后滚动到底部
            binding.recyclerView.postDelayed({
                val itemCount = adapter.itemCount
                if (itemCount > 0) {
                    binding.recyclerView.smoothScrollToPosition(itemCount - 1)
                    Logger.d("ChatActivity", "发送语音消息后滚动到底部位置: ${itemCount - 1}")
                }
            }, 300) // 稍长一点延迟，确保动画完成
        }

        // Cancel clears the held flag and discards the recording through the view model.
        binding.voiceRecordButton.onRecordCancel = {
            isRecordButtonHeld = false
            cancelVoiceRecording()
        }
    }

    /**
     * The record button's visibility is the only mode state. GONE means keyboard mode, and the
     * voice button icon shows the mode a tap will switch to.
     */
    private fun toggleInputMode() {
        // 切换输入模式
        if (binding.voiceRecordButton.visibility == View.GONE) {
            // 当前是键盘模式，切换到语音模式
            binding.voiceRecordButton.visibility = View.VISIBLE
            binding.btnVoice.setImageResource(R.mipmap.icon_keyboard)
            // The keyboard is hidden only when entering voice mode. Returning to keyboard mode
            // does not open it.
            Keyboard.hideSoftKeyboard(this, binding.btnVoice)
        } else {
            // 当前是语音模式，切换到键盘模式
            binding.voiceRecordButton.visibility = View.GONE
            binding.btnVoice.setImageResource(R.mipmap.icon_voice)
        }
    }

    /**
     * Same popup-then-request flow as the call permission, but the result goes to
     * requestPermissionLauncher, which checks that the button is still held.
     */
    private fun checkAudioPermission() {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED -> {
                // 已有权限，开始录音
                startVoiceRecording()
            }

            else -> {
                // 先显示权限说明弹窗
                permissionHintPopup
                    .setTitle("录音权限")
                    .setMessage("录音权限用于发送语音消息，方便您与AI助手语音交流。")
                    .setComplianceText("本权限仅用于上述明确场景，未经您的同意不会更改授权状态。")
                    .setOnConfirmListener {
                        // 用户确认后请求系统录音权限
                        requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }
                    .setOnCancelListener {
                        ToastUtils.showCustomCenter("您取消了录音权限申请，无法使用语音消息功能")
                    }
                    .showPopup()
            }
        }
    }

    /**
     * Returns early if the recorder is already running, so repeated start callbacks do not start a
     * second recording.
     */
    private fun startVoiceRecording() {
        if (audioRecorder.isRecording()) {
            return
        }

        // The view model reports whether recording started. The panel is shown only on success,
        // and a failure shows a toast with nothing visible left open.
        val success = viewModel.startRecording()
        if (success) {
            showRecordingUI()
        } else {
            ToastUtils.showCustomCenter("录音启动失败")
        }
    }

    /**
     * Stops through the view model, which owns the recorder it was given in initView, then hides
     * the panel right away.
     */
    private fun stopVoiceRecording() {
        viewModel.stopRecording()
        hideRecordingUI()
    }

    private fun cancelVoiceRecording() {
        viewModel.cancelRecording()
        hideRecordingUI()
    }

    /**
     * Resets the duration text to 0s. Animation failures are logged rather than thrown, so the
     * panel still shows.
     */
    private fun showRecordingUI() {
        binding.rlVoiceRecord.visibility = View.VISIBLE
        try {
            binding.dotsView.startAnimation()
        } catch (e: Exception) {
            Logger.e("ChatActivity", "开启动画失败: ${e.message}")
        }
        binding.tvDuration.text = "0s"
    }

    private fun hideRecordingUI() {
        binding.rlVoiceRecord.visibility = View.GONE
        try {
            binding.dotsView.stopAnimation()
        } catch (e: Exception) {
            Logger.e("ChatActivity", "停止动画失败: ${e.message}")
        }
    }

    /**
     * The screen pausing ends any call with no animation, and also stops recording and local
     * playback.
     */
    override fun onPause() {
        super.onPause()

        // 如果在电话状态，结束通话
        if (viewModel.isInPhoneCall.value) {
            // 停止所有动画
            binding.rlPhoneCall.animate().cancel()

            // 重置状态
            isInCall = false
            // isInCall is cleared first, so the observer's exit branch skips endPhoneCall and its
            // animation when the view model reports the call has ended.
            stopCallTimer()

            // 不经动画直接结束通话
            viewModel.endPhoneCall()

            // 隐藏界面
            binding.rlPhoneCall.visibility = View.GONE
            // Puts the panel back at the offset measured in initView, matching where the normal
            // hide leaves it.
            binding.rlPhoneCall.translationY = -phoneCallHeight.toFloat()

            Logger.d("ChatActivity", "Activity暂停，结束电话通话")
        }

        // Recording in progress is stopped and then cancelled, so a partial clip is discarded
        // rather than sent.
        if (audioRecorder.isRecording()) {
            audioRecorder.stopRecording()
            viewModel.cancelRecording()
        }
        // Stops local message playback. Streaming playback is not touched here.
        audioPlayerManager.stopAudio()
    }

    /**
     * Always stops the timer and animations and releases the player. The adapter is cleared and
     * the view model disconnected only when this is not a configuration change, since the view
     * model outlives a recreation.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 停止所有可能运行的任务
        stopCallTimer()

        // 取消所有动画
        binding.rlPhoneCall.animate().cancel()

        // 停止音频相关操作
        audioPlayerManager.release()

        // Both branches stop the recorder. Only the full teardown clears messages and drops the
        // connection.
        if (!isChangingConfigurations) {
            audioRecorder.stopRecording()
            adapter.clear()
            viewModel.disconnect()
        } else {
            audioRecorder.stopRecording()
        }

        // Reset so the flag does not carry over, even though this instance is finished.
        isChangingConfigurations = false

        // 清理所有Handler
        mainHandler.removeCallbacksAndMessages(null)
    }

}
