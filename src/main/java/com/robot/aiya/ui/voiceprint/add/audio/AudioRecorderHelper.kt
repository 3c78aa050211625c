/*
 * Records microphone audio to a WAV file, plays it back and reports progress through callbacks.
 * startRecording prepares an AudioRecord and a timestamped target path. It then starts a
 * background thread that streams raw PCM into a temporary file, and a main-looper timer that
 * counts seconds. When the loop ends, the thread converts the PCM to WAV through WavFileHelper.
 * Stopping, cancelling and release all go through stopRecordingInternal, which clears isRecording,
 * waits for the thread and frees the recorder, while playback keeps one MediaPlayer at a time.
 */
package com.robot.aiya.ui.voiceprint.add.audio

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * maxRecordTime is in seconds and is compared with the timer count. The constructor callbacks are
 * fixed, while the var callbacks below can be assigned later.
 */
class AudioRecorderHelper(
    private val context: Context,
    private val maxRecordTime: Long = 15,
    private val onRecordingTimeUpdate: ((Int) -> Unit)? = null,
    private val onRecordingError: ((String) -> Unit)? = null,
    private val onPlaybackCompletion: (() -> Unit)? = null
) {
    private var audioRecord: AudioRecord? = null
    private var mediaPlayer: MediaPlayer? = null

    private var recordingThread: Thread? = null
    /**
     * Bound to the main looper, so timer ticks and the auto-stop run on the main thread, not on
     * the recording thread.
     */
    private var recordHandler: Handler? = Handler(Looper.getMainLooper())
    private var recordRunnable: Runnable? = null

    private var audioFile: File? = null
    private var isRecording: Boolean = false
    private var isPlaying: Boolean = false
    private var recordTimeSeconds: Int = 0

    // 录音参数
    companion object {
        const val SAMPLE_RATE = 44100
        const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        const val MIN_RECORD_TIME = 2L
    }

    var onRecordingStarted: (() -> Unit)? = null
    var onRecordingStopped: ((String, Int) -> Unit)? = null
    var onRecordingCancelled: (() -> Unit)? = null
    var onPlaybackStarted: (() -> Unit)? = null
    var onPlaybackStopped: (() -> Unit)? = null

    /**
     * 开始录音
     */
    fun startRecording(): Boolean {
        // A second call while a recording runs is refused with an error callback instead of
        // opening another recorder.
        if (isRecording) {
            onRecordingError?.invoke("已经在录音中")
            return false
        }

        // 停止当前播放
        releasePlayer()

        // 创建录音器
        if (!prepareAudioRecorder()) {
            return false
        }

        try {
            startRecordingThread()
            startRecordTimer()
            onRecordingStarted?.invoke()
            return true
        } catch (e: Exception) {
            onRecordingError?.invoke("录音启动失败: ${e.message}")
            // Undoes a partial start: it stops the thread if it began and frees the recorder.
            stopRecordingInternal()
            return false
        }
    }

    /**
     * 停止录音
     */
    fun stopRecording(): String? {
        if (!isRecording) return null

        stopRecordTimer()
        stopRecordingInternal()

        val filePath = audioFile?.absolutePath
        // The count is captured before the reset so the callback gets the recorded length, for
        // example 7 after seven ticks.
        val recordedSeconds = recordTimeSeconds
        recordTimeSeconds = 0

        // filePath is still reported when the capture was empty, and in that case no WAV exists at
        // that path.
        onRecordingStopped?.invoke(filePath ?: "", recordedSeconds)
        return filePath
    }

    /**
     * 停止录音（不回调）
     */
    private fun stopRecordingWithoutCallback(): String? {
        // Called only by the timer's auto-stop, which reports through onAutoStopRecording instead
        // of onRecordingStopped.
        if (!isRecording) return null

        stopRecordTimer()
        stopRecordingInternal()

        val filePath = audioFile?.absolutePath
        recordTimeSeconds = 0

        return filePath
    }

    /**
     * 取消录音
     */
    fun cancelRecording() {
        // The internal stop waits for the recording thread, so the WAV it writes already exists
        // when delete runs.
        stopRecordTimer()
        stopRecordingInternal()

        audioFile?.delete()
        audioFile = null
        recordTimeSeconds = 0

        onRecordingCancelled?.invoke()
    }

    /**
     * 播放录音
     */
    fun playRecording(filePath: String?): Boolean {
        if (filePath.isNullOrEmpty()) {
            onRecordingError?.invoke("录音文件不存在")
            return false
        }

        // 检查文件是否存在
        val file = File(filePath)
        if (!file.exists()) {
            onRecordingError?.invoke("录音文件不存在")
            return false
        }

        try {
            releasePlayer()

            mediaPlayer = MediaPlayer().also { mediaPlayer = it }.apply {
                setDataSource(filePath)

                // start runs only after the asynchronous prepare finishes, so isPlaying and
                // onPlaybackStarted follow the real start, not this method's return.
                setOnPreparedListener {
                    start()
                    this@AudioRecorderHelper.isPlaying = true
                    onPlaybackStarted?.invoke()
                }

                setOnCompletionListener {
                    this@AudioRecorderHelper.isPlaying = false
                    onPlaybackCompletion?.invoke()
                    onPlaybackStopped?.invoke()
                }

                setOnErrorListener { _, what, _ ->
                    this@AudioRecorderHelper.isPlaying = false
                    val errorMsg = when (what) {
                        MediaPlayer.MEDIA_ERROR_SERVER_DIED -> "播放失败: 媒体服务异常"
                        MediaPlayer.MEDIA_ERROR_UNKNOWN -> "播放失败: 未知错误"
                        else -> "播放失败: 错误代码 $what"
                    }
                    onRecordingError?.invoke(errorMsg)
                    // Returning true marks the error as handled, so MediaPlayer does not call the
                    // completion listener afterwards.
                    true
                }

                prepareAsync()
            }

            return true

        } catch (e: Exception) {
            releasePlayer()
            onRecordingError?.invoke("播放失败: ${e.message}")
            return false
        }
    }

    /**
     * 停止播放
     */
    fun stopPlayback() {
        mediaPlayer?.apply {
            // Inside apply, isPlaying resolves to MediaPlayer.isPlaying, not this helper's flag.
            // The player is stopped but not released, and onPlaybackStopped fires whenever a
            // player exists.
            if (isPlaying) {
                stop()
            }
            this@AudioRecorderHelper.isPlaying = false
            onPlaybackStopped?.invoke()
        }
    }

    /**
     * 释放所有资源
     */
    fun release() {
        // The timer is removed first, so no tick or queued auto-stop runs after the recording
        // thread has been joined.
        stopRecordTimer()
        stopRecordingInternal()
        releasePlayer()
        recordHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * 获取当前录音时间
     */
    fun getCurrentRecordTime(): Int = recordTimeSeconds

    /**
     * 获取录音文件
     */
    fun getAudioFile(): File? = audioFile

    /**
     * 是否正在录音
     */
    fun isRecording(): Boolean = isRecording

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean = isPlaying

    // ==================== 私有方法 ====================

    /**
     * 准备录音器
     */
    private fun prepareAudioRecorder(): Boolean {
        // The recorder gets twice this minimum as its internal buffer size.
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT)

        if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
            onRecordingError?.invoke("无效的音频参数")
            return false
        }

        try {
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE,
                CHANNEL_CONFIG,
                AUDIO_FORMAT,
                bufferSize * 2
            )
            // A constructed but uninitialized recorder is released at once, and audioRecord is
            // left null.
            if (audioRecord?.state != AudioRecord.STATE_INITIALIZED) {
                audioRecord?.release()
                audioRecord = null
                onRecordingError?.invoke("录音器初始化失败")
                return false
            }

            audioFile = createAudioFile()
            return true

        } catch (e: Exception) {
            onRecordingError?.invoke("录音器初始化失败: ${e.message}")
            return false
        }
    }

    /**
     * 启动录音线程
     */
    private fun startRecordingThread() {
        recordingThread = Thread {
            val data = ByteArray(1024)

            // The temporary file sits beside the WAV with the same base name, for example
            // voice_print_<stamp>.pcm next to voice_print_<stamp>.wav.
            val pcmFile = File(
                audioFile?.parent,
                "${audioFile?.nameWithoutExtension}.pcm"
            )
            val outputStream = FileOutputStream(pcmFile)

            try {
                audioRecord?.startRecording()

                // The loop ends when stopRecordingInternal clears isRecording or interrupts the
                // thread, or when read returns an error code.
                while (isRecording && !Thread.currentThread().isInterrupted) {
                    // 1024 bytes are 512 samples, about 11.6 ms at 44100 Hz. A null recorder reads
                    // as 0 bytes, which are skipped; a negative error code ends the loop.
                    val readSize = audioRecord?.read(data, 0, 1024) ?: 0
                    if (readSize > 0) {
                        outputStream.write(data, 0, readSize)
                    } else if (readSize < 0) {
                        break
                    }
                }

                outputStream.flush()
                outputStream.close()

                // 转换为WAV文件
                if (pcmFile.length() > 0) {
                    // The WAV is written on this thread after the loop ends. stopRecordingInternal
                    // waits for the thread, so the file is complete when its path is returned.
                    convertPcmToWav(pcmFile, audioFile!!)
                }

                // 清理临时PCM文件
                pcmFile.delete()

            } catch (e: Exception) {
                // This runs on the recording thread, so here onRecordingError is called off the
                // main thread, unlike the timer callbacks.
                onRecordingError?.invoke("录音线程错误: ${e.message}")
                e.printStackTrace()
            } finally {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
        }

        // isRecording turns true here, before the thread starts, so a second startRecording is
        // rejected.
        isRecording = true
        recordingThread?.start()
    }

    /**
     * 转换PCM到WAV
     */
    private fun convertPcmToWav(pcmFile: File, wavFile: File) {
        try {
            val pcmData = pcmFile.readBytes()
            val audioData = convertBytesToShorts(pcmData)
            WavFileHelper.savePcmAsWav(audioData, wavFile)
        } catch (e: Exception) {
            onRecordingError?.invoke("音频格式转换失败: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 转换字节数组为短整型数组
     */
    private fun convertBytesToShorts(bytes: ByteArray): ShortArray {
        // Each sample is two little-endian bytes, so bytes 0x01, 0x00 give 1. An odd trailing byte
        // is dropped by the integer division.
        val shorts = ShortArray(bytes.size / 2)
        ByteBuffer.wrap(bytes)
            .order(ByteOrder.LITTLE_ENDIAN)
            .asShortBuffer()
            .get(shorts)
        return shorts
    }

    /**
     * 创建录音文件
     */
    private fun createAudioFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // Falls back to internal filesDir when getExternalFilesDir returns null, for example when
        // shared storage is unavailable.
        val storageDir = context.getExternalFilesDir("voice_prints") ?: context.filesDir

        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }

        return File(storageDir, "voice_print_$timeStamp.wav")
    }

    /**
     * 启动录音计时器
     */
    private fun startRecordTimer() {
        stopRecordTimer()
        recordTimeSeconds = 0

        recordRunnable = object : Runnable {
            override fun run() {
                // The first tick runs as soon as the post is processed, so the count is 1 at the
                // start. With the default 15, the 15th tick comes at about 14 s, reports 15 and
                // queues the auto-stop 100 ms later.
                recordTimeSeconds++
                val maxTimeInt = maxRecordTime.toInt()

                if (recordTimeSeconds >= maxRecordTime) {
                    // 达到最大时间，通知更新并自动停止
                    onRecordingTimeUpdate?.invoke(maxTimeInt)

                    // 延迟100毫秒后自动停止
                    val autoStop = Runnable {
                        val filePath = stopRecordingWithoutCallback()
                        onAutoStopRecording?.invoke(filePath ?: "", maxTimeInt)
                    }
                    // Storing autoStop in recordRunnable lets stopRecordTimer remove it if
                    // recording is stopped within those 100 ms. The tick chain ends here because
                    // nothing reposts it.
                    recordRunnable = autoStop
                    recordHandler?.postDelayed(autoStop, 100)
                } else {
                    // 普通更新
                    onRecordingTimeUpdate?.invoke(recordTimeSeconds)
                    recordHandler?.postDelayed(this, 1000)
                }
            }
        }

        recordHandler?.post(recordRunnable!!)
    }

    /**
     * 自动停止录音回调
     */
    var onAutoStopRecording: ((String, Int) -> Unit)? = null

    /**
     * 停止录音计时器
     */
    private fun stopRecordTimer() {
        recordRunnable?.let { recordHandler?.removeCallbacks(it) }
        recordRunnable = null
    }

    /**
     * 停止录音内部方法
     */
    private fun stopRecordingInternal() {
        isRecording = false
        recordingThread?.interrupt()
        // The join is skipped on the recording thread itself, which would otherwise wait on
        // itself. From the main thread it blocks until the PCM is written and converted.
        recordingThread?.takeIf { it != Thread.currentThread() }?.join()
        recordingThread = null

        try {
            audioRecord?.stop()
        } catch (e: Exception) {
            // 忽略释放异常
        } finally {
            audioRecord?.release()
        }

        audioRecord = null
    }

    /**
     * 释放播放器资源
     */
    private fun releasePlayer() {
        try {
            mediaPlayer?.apply {
                // isPlaying here is the player's own property, so stop is skipped for a player
                // that is still preparing or has already finished.
                if (isPlaying) stop()
                release()
            }
        } catch (e: Exception) {
            // 忽略异常
        } finally {
            // Cleared in finally, so a throwing stop or release still leaves the helper with no
            // player and the flag false.
            mediaPlayer = null
            isPlaying = false
        }
    }
}
