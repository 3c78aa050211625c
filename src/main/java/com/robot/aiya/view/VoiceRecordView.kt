/*
 * Records a voice clip through AudioRecorderHelper inside a LinearLayout, then lets the user
 * replay it with a seek bar that only displays progress. A tap on the record button stops an
 * active recording; otherwise it asks the host, through the permission listener, to begin, and the
 * host then calls startRecording. While recording, a main-thread coroutine writes the elapsed
 * seconds into the time labels. Recording ends by a tap, by the helper's automatic stop, or by its
 * error callback; each of these clears isRecording and, when a file path comes back, stores it,
 * which switches the view to its result layout. Playback progress is estimated from wall-clock
 * time in a second coroutine, and hosts call release when finished.
 */
package com.robot.aiya.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.robot.aiya.R
import com.robot.aiya.databinding.ViewVoiceRecordBinding
import com.robot.aiya.ui.voiceprint.add.audio.AudioRecorderHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoiceRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated in init with attachToParent set to true, so the layout's views become children of
     * this LinearLayout.
     */
    private var binding: ViewVoiceRecordBinding

    // 录音相关属性
    private var isRecording = false
    /**
     * Wall-clock start in milliseconds. The timer and stopRecording both derive whole seconds from
     * it by integer division, so 3999 ms elapsed counts as 3.
     */
    private var recordStartTime: Long = 0
    /**
     * In seconds. A value of 0 turns off the too-short check in stopRecording and makes the
     * min-duration coroutine run at once.
     */
    private var MIN_RECORD_TIME = 0
    /**
     * In seconds. It is passed to the helper as maxRecordTime and also ends the timer loop once
     * the elapsed time reaches it.
     */
    private var MAX_RECORD_TIME = 15
    private var audioRecorderHelper: AudioRecorderHelper? = null
    /**
     * Non-null means a finished recording exists. updateUIState and the replay button both depend
     * on this.
     */
    private var currentAudioFilePath: String? = null
    /**
     * Each start function cancels the previous job before assigning a new one, so only one timer
     * and one min-duration check run at a time.
     */
    private var timerJob: Job? = null
    private var durationJob: Job? = null

    // 播放进度更新Job
    private var playbackProgressJob: Job? = null

    // 协程作用域
    private val uiScope = CoroutineScope(Dispatchers.Main)

    // 权限回调
    private var onRequestPermissionListener: (() -> Unit)? = null

    // 状态变化回调
    var onRecordingStarted: (() -> Unit)? = null
    /**
     * Called with an empty string when the helper returns no path.
     */
    var onRecordingStopped: ((filePath: String, duration: Int) -> Unit)? = null
    var onRecordingTooShort: ((duration: Int) -> Unit)? = null
    var onRecordingCancelled: (() -> Unit)? = null
    var onPlaybackStarted: (() -> Unit)? = null
    var onPlaybackStopped: (() -> Unit)? = null
    /**
     * Fires on every updateUIState call. The call made from init runs before any host can assign a
     * listener, so hosts only see later changes.
     */
    var onRecordedStateChanged: ((Boolean) -> Unit)? = null
    var onPermissionDenied: ((permanentlyDenied: Boolean) -> Unit)? = null

    /**
     * The binding must be inflated first, because updateUIState and initView both read it. The
     * helper is built last.
     */
    init {
        binding = ViewVoiceRecordBinding.inflate(LayoutInflater.from(context), this, true)
        updateUIState()
        initView()

        // 初始化录音助手
        if (audioRecorderHelper == null) {
            // The property is always null at this point, so the helper is built with the default
            // range of 0 to 15 seconds.
            setRecordTimeRange(MIN_RECORD_TIME, MAX_RECORD_TIME)
        }
    }

    /**
     * 设置录音时长限制
     */
    fun setRecordTimeRange(minTime: Int, maxTime: Int) {
        // The old helper is released and replaced, so none of its recording or playback state
        // carries over to the new helper.
        MIN_RECORD_TIME = minTime
        MAX_RECORD_TIME = maxTime
        audioRecorderHelper?.release()
        audioRecorderHelper = AudioRecorderHelper(
            context = context,
            maxRecordTime = MAX_RECORD_TIME.toLong(),
            onRecordingTimeUpdate = { seconds ->
                updateRecordingTime(seconds)
            },
            onRecordingError = { errorMsg ->
                // May come from the recording thread; the views are touched on the main thread.
                uiScope.launch(Dispatchers.Main.immediate) {
                    // stopRecording measures the duration and may ask the helper for a file path.
                    // isRecording is then set to false once more.
                    stopRecording()
                    isRecording = false
                }
            },
            onPlaybackCompletion = {
                binding.seekBar.progress = 0
                stopPlaybackProgressUpdate()
                binding.btnReplay.setImageResource(R.mipmap.ic_play)
                onPlaybackStopped?.invoke()
            }
        ).apply {
            // 设置播放开始回调，启动进度条更新
            onPlaybackStarted = {
                startPlaybackProgressUpdate()
            }
            // The helper calls this when a recording reaches maxRecordTime. The work is handed to
            // handleAutoStopRecording.
            onAutoStopRecording = { filePath, duration ->
                handleAutoStopRecording(filePath, duration)
            }
        }
    }

    private fun initView() {
        // 录音按钮
        binding.btnRecord.setOnClickListener {
            // The view never starts recording itself. When idle, it asks the host, which is
            // expected to check the permission and call startRecording.
            if (isRecording) {
                stopRecording()
            } else {
                onRequestPermissionListener?.invoke()
            }
        }

        // 播放/暂停按钮
        binding.btnReplay.setOnClickListener {
            // Replay does nothing until a recording path is stored.
            val audioPath = currentAudioFilePath ?: return@setOnClickListener
            val isPlaying = audioRecorderHelper?.isPlaying() == true

            if (isPlaying) {
                audioRecorderHelper?.stopPlayback()
                stopPlaybackProgressUpdate()
                binding.btnReplay.setImageResource(R.mipmap.ic_play)
                onPlaybackStopped?.invoke()
            } else {
                // The progress coroutine is not started here. It starts from the helper's
                // onPlaybackStarted hook, which is registered in setRecordTimeRange.
                binding.seekBar.progress = 0
                val success = audioRecorderHelper?.playRecording(audioPath) == true
                if (success) {
                    binding.btnReplay.setImageResource(R.mipmap.ic_pause)
                    onPlaybackStarted?.invoke()
                }
            }
        }

        // 禁用SeekBar拖动功能，只允许显示进度
        binding.seekBar.isEnabled = false
    }

    /**
     * 更新UI状态
     */
    private fun updateUIState() {
        // There are only two layouts: recorded, where the result row is shown and the record
        // button and timer are hidden, and empty, where the record button is shown in its idle
        // style.
        if (currentAudioFilePath != null) {
            binding.layoutRecordResult.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.GONE
            binding.btnRecord.visibility = View.GONE
            binding.tvTime.visibility = View.GONE
            onRecordedStateChanged?.invoke(true)
        } else {
            binding.layoutRecordResult.visibility = View.GONE
            binding.layoutEmpty.visibility = View.GONE
            binding.btnRecord.visibility = View.VISIBLE
            binding.tvTime.visibility = View.GONE
            binding.btnRecord.text = "点击进行录音"
            binding.btnRecord.setTextColor(Color.parseColor("#FB4397"))
            binding.btnRecord.setBackgroundResource(R.drawable.voice_white_pink_stroke)
            onRecordedStateChanged?.invoke(false)
        }
    }

    /**
     * 更新录音时间显示
     */
    private fun updateRecordingTime(seconds: Int) {
        // For example, 75 seconds becomes 01:15. String.format uses the default locale.
        val minutes = seconds / 60
        val sec = seconds % 60
        val timeText = String.format("%02d:%02d", minutes, sec)

        // tvTime changes only while recording. tvDuration changes on every call, so it also acts
        // as the length label of the finished recording.
        if (isRecording) {
            binding.tvTime.text = timeText
        }

        binding.tvDuration.text = timeText

        // 录音完成后更新SeekBar最大值为实际录音时长
        if (!isRecording && currentAudioFilePath != null) {
            // The max is in seconds, the same unit startPlaybackProgressUpdate uses for its
            // elapsed value.
            binding.seekBar.max = seconds
        }
    }

    /**
     * 开始录音
     */
    fun startRecording() {
        // State changes only if the helper reports success. When the helper is null or returns
        // false, nothing changes and no callback fires.
        val started = audioRecorderHelper?.startRecording() == true

        if (started) {
            isRecording = true
            recordStartTime = System.currentTimeMillis()

            binding.tvTime.visibility = View.VISIBLE
            binding.tvTime.text = "00:00"
            binding.btnRecord.text = "停止录音"
            binding.btnRecord.setTextColor(Color.parseColor("#FFFFFF"))
            binding.btnRecord.setBackgroundResource(R.drawable.bg_add_print_voice)
            binding.layoutRecordResult.visibility = View.GONE

            startTimer()
            startMinDurationCheck()

            onRecordingStarted?.invoke()
        }
    }

    /**
     * 开始计时
     */
    private fun startTimer() {
        timerJob?.cancel()
        timerJob = uiScope.launch {
            // The loop sleeps before it reads the clock, so the first update comes after about a
            // second. It only stops counting and never stops the recorder; with MAX 15 it ends
            // after showing 00:15.
            while (isRecording) {
                delay(1000)
                val duration = ((System.currentTimeMillis() - recordStartTime) / 1000).toInt()
                updateRecordingTime(duration)

                if (duration >= MAX_RECORD_TIME) {
                    break
                }
            }
        }
    }

    /**
     * 检查最短录音时长
     */
    private fun startMinDurationCheck() {
        durationJob?.cancel()
        durationJob = uiScope.launch {
            // With MIN 0 the delay is zero, and it reapplies the same colours that startRecording
            // already set.
            delay(MIN_RECORD_TIME * 1000L)
            if (isRecording) {
                binding.btnRecord.setTextColor(Color.parseColor("#FFFFFF"))
                binding.btnRecord.setBackgroundResource(R.drawable.bg_add_print_voice)
            }
        }
    }

    /**
     * 停止录音
     */
    fun stopRecording() {
        timerJob?.cancel()
        timerJob = null
        durationJob?.cancel()
        durationJob = null

        // Measured before the helper is stopped. For example, 2500 ms gives 2.
        val recordDuration = ((System.currentTimeMillis() - recordStartTime) / 1000).toInt()

        // 录音时长不足
        if (MIN_RECORD_TIME > 0 && recordDuration < MIN_RECORD_TIME) {
            audioRecorderHelper?.cancelRecording()
            isRecording = false
            onRecordingTooShort?.invoke(recordDuration)
            resetRecordButton()
            binding.tvTime.visibility = View.GONE
            return
        }

        // 停止录音
        val filePath = audioRecorderHelper?.stopRecording()
        isRecording = false

        // When the path is null, the layout stays as it was and listeners receive an empty string.
        if (filePath != null) {
            currentAudioFilePath = filePath
            binding.tvTime.visibility = View.GONE
            updateUIState()
            updateRecordingTime(recordDuration)
            binding.seekBar.max = recordDuration
            binding.seekBar.progress = 0
            onRecordingStopped?.invoke(filePath, recordDuration)
        } else {
            onRecordingStopped?.invoke("", recordDuration)
        }

        resetRecordButton()
    }

    /**
     * 重置录音按钮状态
     */
    private fun resetRecordButton() {
        binding.btnRecord.text = "点击进行录音"
        binding.btnRecord.setTextColor(Color.parseColor("#FB4397"))
        binding.btnRecord.setBackgroundResource(R.drawable.voice_white_pink_stroke)
    }

    /**
     * 处理自动停止录音
     */
    private fun handleAutoStopRecording(filePath: String, duration: Int) {
        // Posted to the main scope because the thread the helper calls back on is not fixed here.
        // It cancels the jobs the same way stopRecording does, but it skips the minimum-length
        // check.
        uiScope.launch {
            timerJob?.cancel()
            timerJob = null
            durationJob?.cancel()
            durationJob = null

            isRecording = false
            currentAudioFilePath = filePath

            binding.tvTime.visibility = View.GONE
            updateUIState()
            updateRecordingTime(duration)
            binding.seekBar.max = duration
            binding.seekBar.progress = 0

            resetRecordButton()
            onRecordingStopped?.invoke(filePath, duration)
        }
    }

    /**
     * 删除录音
     */
    fun deleteRecording() {
        // Playback and its progress stop first and the path is cleared before updateUIState runs,
        // so the view returns to the empty layout.
        audioRecorderHelper?.stopPlayback()
        stopPlaybackProgressUpdate()
        currentAudioFilePath = null
        audioRecorderHelper?.cancelRecording()
        isRecording = false

        timerJob?.cancel()
        timerJob = null
        durationJob?.cancel()
        durationJob = null
        binding.seekBar.progress = 0

        updateUIState()
        onRecordingCancelled?.invoke()
    }

    /**
     * 更新播放进度条
     */
    private fun startPlaybackProgressUpdate() {
        // 停止之前的进度更新协程（如果有）
        stopPlaybackProgressUpdate()

        // The max holds the recording length in whole seconds. A zero, as left by a take under one
        // second, means no progress animation runs.
        val totalDuration = binding.seekBar.max
        if (totalDuration <= 0) return

        // 记录播放开始时间
        val playbackStartTime = System.currentTimeMillis()

        // This loop polls the helper every 200 ms. For example, with a total of 5 it sets progress
        // from 0 up to 5 and exits once 6 seconds have passed.
        playbackProgressJob = uiScope.launch {
            // 只要录音助手还在播放，就持续更新
            while (audioRecorderHelper?.isPlaying() == true) {
                // 计算从播放开始到现在经过的时间（秒）
                val elapsedSeconds = ((System.currentTimeMillis() - playbackStartTime) / 1000).toInt()

                // 确保进度不会超过总时长
                if (elapsedSeconds > totalDuration) break

                // 更新进度条：从0开始，随时间增长到最大值
                binding.seekBar.progress = elapsedSeconds

                // 更新间隔200ms
                delay(200)
            }

            // 只有当录音助手确认不在播放时（例如手动点击暂停后），才重置进度条
            // 如果是因为播放完成而停止，onPlaybackComplete 回调中已经重置了进度条
            if (audioRecorderHelper?.isPlaying() != true) {
                binding.seekBar.progress = 0
            }
        }
    }

    /**
     * 停止播放进度更新
     */
    private fun stopPlaybackProgressUpdate() {
        // This only cancels the job. Resetting the progress bar is left to the callers.
        playbackProgressJob?.cancel()
        playbackProgressJob = null
    }

    /**
     * 是否有录音结果
     */
    fun hasRecordedAudio(): Boolean {
        return currentAudioFilePath != null
    }

    /**
     * 获取音频文件路径
     */
    fun getAudioFilePath(): String? {
        return currentAudioFilePath
    }

    /**
     * 获取最小录音时长（秒）
     */
    fun getMinRecordTime(): Int {
        return MIN_RECORD_TIME
    }

    /**
     * 获取最大录音时长（秒）
     */
    fun getMaxRecordTime(): Int {
        return MAX_RECORD_TIME
    }

    /**
     * 设置录音时间
     */
    fun setRecordingTime(duration: Int) {
        // This lets the host set the displayed duration. When a recording exists and none is in
        // progress, it also sets the seek bar max.
        updateRecordingTime(duration)
    }

    /**
     * 释放资源
     */
    fun release() {
        // Cancels the three coroutines and releases the helper. The UI and the stored path are
        // left as they are.
        timerJob?.cancel()
        durationJob?.cancel()
        stopPlaybackProgressUpdate()
        audioRecorderHelper?.release()
    }

    fun setOnRequestPermissionListener(listener: () -> Unit) {
        onRequestPermissionListener = listener
    }

    /**
     * Unlike deleteRecording, this keeps currentAudioFilePath and the job references and fires no
     * callback.
     */
    fun cancelRecording() {
        timerJob?.cancel()
        durationJob?.cancel()
        isRecording = false
        audioRecorderHelper?.cancelRecording()
        resetRecordButton()
        binding.tvTime.visibility = View.GONE
    }
}
