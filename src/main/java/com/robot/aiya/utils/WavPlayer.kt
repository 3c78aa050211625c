/*
 * Plays WAV audio through one MediaPlayer at a time, either from a URL or from Base64 data first
 * written to a temporary file. Each play call first runs cleanup(), which stops and releases the
 * previous player and deletes its temp file. It then records the source for replay() and builds a
 * new player that prepares asynchronously and starts itself in the prepared listener. Looping is
 * done by hand in the completion listener, which rewinds, restarts and counts each pass for
 * onLooping, so MediaPlayer's own looping stays off. pause(), resume(), seekTo() and restart() act
 * only on the current player and check isPrepared; a seek made before preparation is stored and
 * applied once prepared.
 */
package com.robot.aiya.utils

import android.media.MediaPlayer
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 基于 MediaPlayer 的 WAV 音频播放器
 * 支持：在线URL、Base64数据、循环播放
 */
class WavPlayer {

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set true only in the prepared listener and reset by stop(); it gates seek and start calls
     * that are only valid after preparation.
     */
    private var isPrepared = false
    /**
     * Position in milliseconds to resume from. pause() saves it, as does seekTo() before
     * preparation; resume() or the prepared listener applies it, and stop() resets it to 0.
     */
    private var playbackPosition = 0
    /**
     * Number of completed passes in looping mode. It is zeroed on each new play, by restart(), by
     * stop(), and when looping is switched off.
     */
    private var loopCount = 0
    //手动同步设置，不会反映实际状态
    private var isLooping = false
    // 当前播放的数据源信息，用于 replay()
    private var currentSource: String? = null
    /**
     * Together with currentSource, lets replay() rebuild the player. cleanup() resets both, so
     * only the source of the latest play call is kept.
     */
    private var sourceType: SourceType = SourceType.NONE
    // Base64 播放时写入的临时文件
    private var tempAudioFile: File? = null

    private enum class SourceType {
        NONE, BASE64, URL
    }

    /**
     * These callbacks are invoked from inside MediaPlayer's listeners, so they run on the thread
     * the player delivers its events on.
     */
    var onPrepared: (() -> Unit)? = null
    var onPlaybackComplete: (() -> Unit)? = null
    var onError: ((String) -> Unit)? = null
    var onLooping: ((Int) -> Unit)? = null

    /**
     * 设置是否循环播放
     * @param looping true=循环播放，false=单次播放
     */
    fun setLooping(looping: Boolean) {
        isLooping = looping
        // 循环由完成回调手动处理，以便统计循环次数
        mediaPlayer?.isLooping = false
        // Switching looping off also zeroes the pass count; switching it on keeps the current
        // count.
        if (!looping) {
            loopCount = 0
        }
    }

    /**
     * 获取当前循环设置
     */
    fun isLooping(): Boolean {
        return isLooping
    }

    /**
     * 播放Base64编码的WAV数据
     * @param base64Data Base64编码的音频数据
     * @param looping 是否循环播放
     */
    fun playBase64(base64Data: String, looping: Boolean = false) {
        // Releases the previous player and temp file before the new source is recorded.
        cleanup()

        this.isLooping = looping
        this.currentSource = base64Data
        this.sourceType = SourceType.BASE64
        this.loopCount = 0

        // substringAfter returns the whole string when the marker is absent, so both raw Base64
        // and data-URI input decode. Invalid Base64 or a failed file write ends in onError.
        try {
            // 解码Base64数据
            val audioBytes = Base64.decode(
                base64Data.substringAfter("base64,"),  // 处理data:audio/wav;base64,前缀
                Base64.DEFAULT
            )

            // 创建临时文件
            val tempFile = File.createTempFile("audio", ".wav")
            // Stored before setup so that stop() can delete the file even if setupMediaPlayer
            // throws.
            tempAudioFile = tempFile
            // stop() deletes the file when playback stops, is replaced or released; it is also
            // removed at normal VM exit.
            tempFile.deleteOnExit()

            // 写入音频数据
            FileOutputStream(tempFile).use { fos ->
                fos.write(audioBytes)
            }

            // 使用文件路径播放
            setupMediaPlayer(tempFile.absolutePath)

        } catch (e: Exception) {
            // Failures surface only through onError. sourceType and currentSource stay set, so
            // replay() retries the same data.
            onError?.invoke("Base64播放失败: ${e.message}")
        }
    }

    /**
     * 从URL播放WAV
     * @param urlString WAV文件的URL
     * @param looping 是否循环播放
     */
    fun playFromUrl(urlString: String, looping: Boolean = false) {
        cleanup()

        this.isLooping = looping
        this.currentSource = urlString
        this.sourceType = SourceType.URL
        this.loopCount = 0

        try {
            // setDataSource can throw before prepareAsync, and that is reported below; errors
            // during preparation arrive through the error listener instead.
            setupMediaPlayer(urlString)
        } catch (e: Exception) {
            onError?.invoke("URL播放失败: ${e.message}")
        }
    }

    /**
     * 配置 MediaPlayer
     */
    private fun setupMediaPlayer(dataSource: String) {
        val player = MediaPlayer()
        // Assigned before setDataSource, so if that call throws, the next stop() still releases
        // this player.
        mediaPlayer = player
        player.apply {
            setDataSource(dataSource)
            // 循环由完成回调手动处理，以便统计循环次数
            isLooping = false

            setOnPreparedListener {
                isPrepared = true

                // Applies a position stored by seekTo() before preparation. For example,
                // seekTo(5000) while preparing makes playback start at 5 seconds.
                if (playbackPosition > 0) {
                    seekTo(playbackPosition)
                }
                start()
                onPrepared?.invoke()
            }

            setOnCompletionListener {
                // 非循环时回调播放完成，循环时统计循环次数
                if (!this@WavPlayer.isLooping) {
                    onPlaybackComplete?.invoke()
                } else {
                    // 循环播放时，每完成一次算一次循环
                    loopCount++
                    onLooping?.invoke(loopCount)
                    // Example: with looping on, the first finished pass reports onLooping(1), then
                    // playback rewinds to 0 and starts again; the next finish reports 2.
                    if (isPrepared) {
                        // 重置到开头并重新播放，确保循环效果
                        seekTo(0)
                        start()
                    }
                }
            }

            setOnErrorListener { _, what, extra ->
                onError?.invoke("播放错误: what=$what, extra=$extra")
                // Returning false tells MediaPlayer the error was not handled, so it then also
                // calls the completion listener above.
                false
            }

            // 异步准备
            prepareAsync()
        }
    }

    /**
     * 重新播放（从头开始，不重置循环设置）
     */
    fun restart() {
        mediaPlayer?.let {
            // Does nothing before preparation; the pass count is zeroed only when the restart
            // actually happens.
            if (isPrepared) {
                it.seekTo(0)
                it.start()
                // 重置循环计数但保持循环设置
                loopCount = 0

            }
        }
    }

    /**
     * 在协程中播放
     */
    suspend fun playFromUrlAsync(urlString: String, looping: Boolean = false) {
        // Only the setup runs on the IO dispatcher, since preparation is already asynchronous. A
        // player created on a thread without a Looper delivers its callbacks on the main Looper.
        withContext(Dispatchers.IO) {
            playFromUrl(urlString, looping)
        }
    }

    /**
     * 暂停播放
     */
    fun pause() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
                // The position is captured only while playing, so a second pause() keeps the first
                // value.
                playbackPosition = it.currentPosition
            }
        }
    }

    /**
     * 恢复播放
     */
    fun resume() {
        mediaPlayer?.let {
            if (!it.isPlaying && isPrepared) {
                // Seeks to the position saved by pause() before starting, so that saved value
                // decides where playback resumes.
                it.seekTo(playbackPosition)
                it.start()
            }
        }
    }

    /**
     * 停止播放
     */
    fun stop() {
        mediaPlayer?.apply {
            // MediaPlayer.stop() is called only while playing, but release() runs in every state.
            if (isPlaying) {
                stop()
            }
            release()
        }
        mediaPlayer = null
        // Also removes the Base64 temp file, which is why cleanup() runs before every new play.
        tempAudioFile?.delete()
        tempAudioFile = null
        isPrepared = false
        playbackPosition = 0
        loopCount = 0
    }

    /**
     * 跳转到指定位置（毫秒）
     */
    fun seekTo(position: Int) {
        // With no player yet, nothing is stored, so seeks made before the first play call are
        // dropped.
        mediaPlayer?.let {
            if (isPrepared) {
                // Clamped to the duration: seekTo(90000) on a 60000 ms clip seeks to 60000.
                // Negative values pass through unchanged.
                it.seekTo(position.coerceAtMost(it.duration))
            } else {
                playbackPosition = position
            }
        }
    }

    /**
     * 获取当前播放位置
     */
    fun getCurrentPosition(): Int = mediaPlayer?.currentPosition ?: playbackPosition

    /**
     * 获取总时长
     */
    fun getDuration(): Int = mediaPlayer?.duration ?: 0

    /**
     * 获取当前循环次数（仅在 isLooping = true 时准确）
     */
    fun getLoopCount(): Int = loopCount

    /**
     * 判断是否正在播放
     */
    fun isPlaying(): Boolean = mediaPlayer?.isPlaying ?: false

    /**
     * 设置音量 (0.0f - 1.0f)
     */
    fun setVolume(volume: Float) {
        // Applies only to the current player. Each play call creates a new player, so the volume
        // must be set again afterwards.
        mediaPlayer?.setVolume(volume, volume)
    }

    /**
     * 重新播放（使用之前的数据源）
     * 如果之前播放过 BASE64 或 URL，可以直接调用此方法重播
     */
    fun replay() {
        when (sourceType) {
            SourceType.BASE64 -> {
                // The source is captured in it before playBase64 or playFromUrl runs cleanup() and
                // clears currentSource.
                currentSource?.let {
                    playBase64(it, isLooping)
                }
            }
            SourceType.URL -> {
                currentSource?.let {
                    playFromUrl(it, isLooping)
                }
            }
            else -> { /* 不支持 */ }
        }
    }

    /**
     * 清理资源
     */
    private fun cleanup() {
        // stop() handles the player and temp file; cleanup() also forgets the source, so replay()
        // has nothing left to play.
        stop()
        currentSource = null
        sourceType = SourceType.NONE
    }

    /**
     * 释放资源
     */
    fun release() {
        cleanup()
        // Callbacks are dropped as well, so events from a later play on this instance reach no
        // listener.
        onPlaybackComplete = null
        onError = null
        onPrepared = null
        onLooping = null
    }
}
