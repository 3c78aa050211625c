/*
 * Plays raw audio bytes from chat messages by putting a WAV header in front of them, writing them
 * to a cache file and handing that file to one reused MediaPlayer. currentPlayingId is the shared
 * state. It is set when playback begins, and cleared by stop, completion or error. The animation
 * loop on the main-thread Handler checks it and drives onAnimationUpdate with a synthetic wave
 * value while the same message stays current. Call release when done.
 */
package com.robot.aiya.ui.chat.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import kotlin.math.PI
import kotlin.math.sin

class AudioPlayerManager(private val context: Context) {

    companion object {
        private const val TAG = "AudioPlayerManager"
        private const val ANIMATION_UPDATE_INTERVAL = 200L // 动画更新间隔（毫秒）
    }

    private var mediaPlayer: MediaPlayer? = null
    private var currentPlayingId: String? = null
    private var animationHandler: Handler = Handler(Looper.getMainLooper())
    private var animationRunnable: Runnable? = null
    /**
     * Only the newest temp file is tracked, so each new playback deletes the one before it.
     */
    private var lastTempFile: File? = null

    // 用于通知UI动画更新的回调
    var onAnimationUpdate: ((messageId: String, animationValue: Float) -> Unit)? = null
    var onPlaybackStarted: ((messageId: String) -> Unit)? = null
    var onPlaybackCompleted: ((messageId: String) -> Unit)? = null
    var onPlaybackStopped: ((messageId: String) -> Unit)? = null

    init {
        setupMediaPlayer()
    }

    private fun setupMediaPlayer() {
        mediaPlayer = MediaPlayer().apply {
            // The id is captured before it is cleared, so both the completion and stop callbacks
            // still receive the finished message's id.
            setOnCompletionListener {
                val completedId = currentPlayingId
                currentPlayingId = null
                stopAnimation()

                completedId?.let { id ->
                    onPlaybackCompleted?.invoke(id)
                    onPlaybackStopped?.invoke(id)
                }
            }

            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener; only onPlaybackStopped fires here.
            setOnErrorListener { _, what, extra ->
                Log.e(TAG, "媒体播放器错误: what=$what, extra=$extra")
                val errorId = currentPlayingId
                currentPlayingId = null
                stopAnimation()

                errorId?.let { id ->
                    onPlaybackStopped?.invoke(id)
                }
                true
            }
        }
    }

    /**
     * 播放音频
     * @param messageId 消息ID
     * @param audioData 音频数据
     * @param duration 音频长度（秒）
     */
    fun playAudio(messageId: String, audioData: ByteArray?, duration: Int = 0) {
        // 如果已经在播放同一个音频，则停止
        if (currentPlayingId == messageId) {
            // Calling again with the id that is already playing acts as a toggle and stops it.
            stopAudio()
            return
        }

        // 停止当前正在播放的音频
        stopCurrentPlayback()

        // The id is set before the data check; the empty-data branch below clears it and returns
        // without firing any callback.
        currentPlayingId = messageId

        try {
            // 检查音频数据
            if (audioData == null || audioData.isEmpty()) {
                Log.w(TAG, "音频数据为空")
                currentPlayingId = null
                return
            }

            // 创建临时文件
            val tempFile = createTempFile(audioData)

            // 播放音频
            mediaPlayer?.let { player ->
                player.reset()
                // reset returns the player to idle so a new source can be set after earlier
                // playback or an error. prepare is synchronous and blocks the calling thread.
                player.setDataSource(tempFile.path)
                player.prepare()
                player.start()

                // 开始动画
                startAnimation(messageId, duration)

                onPlaybackStarted?.invoke(messageId)
            }

        } catch (e: Exception) {
            // Any failure in writing the file or setting up the player clears the id and reports
            // the message as stopped.
            Log.e(TAG, "播放音频失败: ${e.message}")
            currentPlayingId = null
            onPlaybackStopped?.invoke(messageId)
        }
    }

    /**
     * 停止音频播放
     */
    fun stopAudio() {
        val currentId = currentPlayingId
        stopCurrentPlayback()

        currentId?.let { id ->
            onPlaybackStopped?.invoke(id)
        }
    }

    /**
     * 停止当前播放
     */
    private fun stopCurrentPlayback() {
        // Does nothing when idle. If stop or reset throws, the exception is logged, and the
        // animation and id are still cleared.
        if (currentPlayingId != null) {
            try {
                mediaPlayer?.stop()
                mediaPlayer?.reset()
            } catch (e: Exception) {
                Log.e(TAG, "停止播放失败: ${e.message}")
            }
            stopAnimation()
            currentPlayingId = null
        }
    }

    /**
     * 判断是否正在播放指定消息
     */
    fun isPlaying(messageId: String): Boolean {
        return currentPlayingId == messageId
    }

    /**
     * 获取当前播放的消息ID
     */
    fun getCurrentPlayingId(): String? {
        return currentPlayingId
    }

    /**
     * 创建临时音频文件
     */
    private fun createTempFile(audioData: ByteArray): File {
        lastTempFile?.delete()
        lastTempFile = null
        val tempFile = File.createTempFile("audio_${System.currentTimeMillis()}", ".wav", context.cacheDir)
        lastTempFile = tempFile

        // The header describes the bytes as 16 kHz, 16-bit, mono PCM; the data is written
        // unchanged after it.
        FileOutputStream(tempFile).use { fos ->
            // 写入WAV文件头
            fos.write(createWavHeader(audioData.size, 16000, 16, 1)) // 16kHz采样率，16位，单声道
            // 写入音频数据
            fos.write(audioData)
        }

        // 设置文件自动删除
        tempFile.deleteOnExit()

        return tempFile
    }

    /**
     * 创建WAV文件头
     */
    private fun createWavHeader(dataSize: Int, sampleRate: Int, bitsPerSample: Int, channels: Int): ByteArray {
        // For the values used here, byteRate is 16000 * 1 * 16 / 8 = 32000 bytes per second, and
        // blockAlign is 16 / 8 = 2 bytes per frame.
        val byteRate = sampleRate * channels * bitsPerSample / 8
        val blockAlign = channels * bitsPerSample / 8

        // The PCM WAV header is 44 bytes. The RIFF size at offset 4 is the file length minus 8,
        // that is, dataSize + 36.
        val header = ByteArray(44)

        // RIFF chunk descriptor
        "RIFF".toByteArray().copyInto(header, 0)
        (dataSize + 36).toLittleEndianByteArray().copyInto(header, 4)
        "WAVE".toByteArray().copyInto(header, 8)

        // fmt sub-chunk
        "fmt ".toByteArray().copyInto(header, 12)
        16.toLittleEndianByteArray().copyInto(header, 16) // Subchunk1Size
        1.toLittleEndianByteArray(2).copyInto(header, 20) // AudioFormat (1 for PCM)
        channels.toLittleEndianByteArray(2).copyInto(header, 22) // NumChannels
        sampleRate.toLittleEndianByteArray().copyInto(header, 24) // SampleRate
        byteRate.toLittleEndianByteArray().copyInto(header, 28) // ByteRate
        blockAlign.toLittleEndianByteArray(2).copyInto(header, 32) // BlockAlign
        bitsPerSample.toLittleEndianByteArray(2).copyInto(header, 34) // BitsPerSample

        // data sub-chunk
        "data".toByteArray().copyInto(header, 36)
        dataSize.toLittleEndianByteArray().copyInto(header, 40) // Subchunk2Size

        return header
    }

    /**
     * 扩展函数：将整型转换为小端字节数组
     */
    private fun Int.toLittleEndianByteArray(bytes: Int = 4): ByteArray {
        val result = ByteArray(bytes)
        for (i in 0 until bytes) {
            // Writes the low byte first. For example, 16000 (0x3E80) becomes 0x80, 0x3E, 0x00,
            // 0x00; with bytes = 2 only the first two are kept.
            result[i] = (this shr (i * 8)).toByte()
        }
        return result
    }

    /**
     * 开始动画
     */
    private fun startAnimation(messageId: String, duration: Int) {
        // Any earlier loop is cleared so at most one runs at a time; with no duration (the default
        // 0) none starts.
        stopAnimation() // 先停止之前的动画

        if (duration <= 0) return

        var elapsedTime = 0L
        val totalDuration = duration * 1000L // 转换为毫秒

        animationRunnable = object : Runnable {
            override fun run() {
                // The loop stops itself once another message starts or playback ends, since every
                // stop path clears currentPlayingId.
                if (currentPlayingId != messageId) {
                    stopAnimation()
                    return
                }

                // The first update uses 200 ms of elapsed time. The loop then reposts every 200 ms
                // while the message stays current, even after progress reaches 1.
                elapsedTime += ANIMATION_UPDATE_INTERVAL
                val progress = (elapsedTime.toFloat() / totalDuration).coerceIn(0f, 1f)

                // 生成动画值（模拟波形）
                val animationValue = calculateAnimationValue(progress, elapsedTime)

                onAnimationUpdate?.invoke(messageId, animationValue)

                animationHandler.postDelayed(this, ANIMATION_UPDATE_INTERVAL)
            }
        }

        animationHandler.post(animationRunnable!!)
    }

    /**
     * 计算动画值（模拟音频波形）
     */
    private fun calculateAnimationValue(progress: Float, elapsed: Long): Float {
        // 使用正弦波模拟音频波形
        val frequency = elapsed / 1000f * (2 * PI)

        // 结合多个正弦波创建更自然的波形
        val wave1 = sin(frequency / 0.3).toFloat() * 0.3f + 0.5f
        val wave2 = sin(frequency / 0.5).toFloat() * 0.4f + 0.6f
        val wave3 = sin(frequency / 0.4).toFloat() * 0.3f + 0.7f

        // The three terms lie in 0.2 to 0.8, 0.2 to 1.0 and 0.4 to 1.0, so their average stays
        // between about 0.27 and 0.93.
        return (wave1 + wave2 + wave3) / 3f
    }

    /**
     * 停止动画
     */
    private fun stopAnimation() {
        animationRunnable?.let { runnable ->
            animationHandler.removeCallbacks(runnable)
        }
        animationRunnable = null
    }

    /**
     * 释放资源
     */
    fun release() {
        // Playback is stopped while the player still exists, and then the player is released; no
        // stop callback fires here.
        stopCurrentPlayback()
        mediaPlayer?.release()
        mediaPlayer = null
        lastTempFile?.delete()
        lastTempFile = null
        animationHandler.removeCallbacksAndMessages(null)
    }
}
