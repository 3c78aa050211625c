/*
 * Wraps a single Android MediaPlayer that streams one remote URL, shared through a lazily created
 * singleton. initialize first tears down any previous player, builds a new one with its listeners,
 * and then sets the data source on an IO coroutine and calls prepareAsync. The prepared listener
 * sets isPrepared, which play and pause require before they touch the player. cleanup and the
 * coroutine's setup both lock on the instance, and the coroutine compares its captured player with
 * mediaPlayer so that it leaves alone a player that has since been replaced.
 */
package com.robot.aiya.utils.music

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 单例音乐播放器，用于播放远程音乐URL
 * 支持循环播放和播放控制功能
 */
class MusicPlayer private constructor() {
    private var mediaPlayer: MediaPlayer? = null
    private var isPrepared = false
    private var isLooping = true
    private var volume = 1.0f

    // 协程作用域，用于管理异步操作
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var playbackJob: Job? = null // 用于管理播放相关的协程

    companion object {
        // 单例实例（使用volatile确保可见性）
        @Volatile
        private var instance: MusicPlayer? = null

        /**
         * 获取单例实例（双重检查锁定，保证线程安全）
         */
        fun getInstance(): MusicPlayer {
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                instance ?: MusicPlayer().also { instance = it }
            }
        }
    }

    /**
     * 初始化播放器并准备播放（必须在播放前调用）
     */
    fun initialize(
        context: Context,
        url: String,
        loop: Boolean = true,
        volume: Float = 1.0f,
        onPrepared: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        // Cancels any pending prepare job and releases the old player before mediaPlayer is
        // replaced.
        cleanup() // 清理之前的资源
        isLooping = loop
        this.volume = volume
        mediaPlayer = MediaPlayer().apply {
            // 设置音频属性（适合音乐播放）
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            setLooping(loop)
            setOnPreparedListener {
                // 准备完成，标记为可播放状态

                isPrepared = true
                // Uses the volume passed to initialize, applied only once the source is prepared.
                setVolume(volume, volume)
                onPrepared?.invoke()
            }
            // Returning false tells MediaPlayer the error was not handled; cleanup runs after the
            // callback, so the callback still sees the player.
            setOnErrorListener { _, what, extra ->
                val errorMsg = "播放错误: what=$what, extra=$extra"
                onError?.invoke(errorMsg)
                cleanup()
                false
            }
            setOnCompletionListener {
                // Tests the loop value given to initialize, not a later setLooping call; after a
                // one-shot track ends, play returns false until initialize runs again.
                if (!loop) {
                    isPrepared = false
                }
            }
        }
        // 异步准备远程音源
        prepareMediaPlayer(context, url, onError)
    }

    /**
     * 准备媒体播放器（内部方法）
     */
    private fun prepareMediaPlayer(context: Context, url: String, onError: ((String) -> Unit)?) {
        // 取消之前的准备任务
        playbackJob?.cancel()

        // Captured so the coroutine can tell whether initialize or cleanup has since replaced
        // mediaPlayer.
        val player = mediaPlayer
        playbackJob = scope.launch {
            try {
                val uri = Uri.parse(url)
                // Holds the same lock as cleanup, so setDataSource never runs while this player is
                // being released.
                synchronized(this@MusicPlayer) {
                    if (mediaPlayer === player) {
                        player?.apply {
                            setDataSource(context, uri)
                            prepareAsync() // 异步准备，避免阻塞主线程
                        }
                    }
                }
            } catch (e: Exception) {
                // The error callback and cleanup both run on the main thread, and cleanup only
                // runs if this player is still the current one.
                withContext(Dispatchers.Main) {
                    // Runs even if the player was replaced, but cleanup only runs if it was not,
                    // so a newer player survives.
                    onError?.invoke("初始化失败: ${e.message}")
                    if (mediaPlayer === player) {
                        cleanup()
                    }
                }
            }
        }
    }

    /**
     * 开始播放音乐
     */
    fun play(): Boolean {
        // 检查播放器是否准备就绪

        if (isPrepared   && mediaPlayer?.isPlaying == false) {

            // Reached only when prepared and paused; with no player, mediaPlayer?.isPlaying is
            // null, so the method returns false.
            mediaPlayer?.start()
            return true
        }
        return false
    }

    /**
     * 暂停播放
     */
    fun pause(): Boolean {
        if (isPrepared && mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            return true
        }
        return false
    }

    /**
     * 停止播放（会重置播放器状态）
     */
    fun stop(): Boolean {
        mediaPlayer?.apply {
            if (isPlaying) {
                // A stopped MediaPlayer must be prepared again, so isPrepared is cleared and play
                // keeps returning false until initialize.
                stop()
            }
            isPrepared = false
        }
        // True whenever a player exists, even if nothing was playing.
        return mediaPlayer != null
    }

    /**
     * 设置音量（范围0.0-1.0）
     */
    fun setVolume(volume: Float): Boolean {
        // For example, 1.5 is stored as 1.0; the value is kept even with no player, and false is
        // returned.
        this.volume = volume.coerceIn(0.0f, 1.0f) // 限制在有效范围内
        return mediaPlayer?.apply {
            setVolume(this@MusicPlayer.volume, this@MusicPlayer.volume)
        } != null
    }

    /**
     * 设置是否循环播放
     */
    fun setLooping(loop: Boolean): Boolean {
        isLooping = loop
        return mediaPlayer?.apply {
            setLooping(loop)
        } != null
    }

    /**
     * 检查是否正在播放
     */
    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    /**
     * 获取当前音量（0.0-1.0）
     */
    fun getVolume(): Float {
        return volume
    }

    /**
     * 获取是否设置为循环播放
     */
    fun isLooping(): Boolean {
        return isLooping
    }

    /**
     * 切换播放/暂停状态
     */
    fun togglePlay(): Boolean {
        // Which branch runs depends on the live player state, so with no player this falls to play
        // and returns false.
        return if (isPlaying()) {
            pause()
        } else {
            play()
        }
    }

    /**
     * 从头开始播放
     */
    fun restart(): Boolean {
        return mediaPlayer?.let {
            // The seek happens even if play then returns false because playback is already running
            // or unprepared.
            it.seekTo(0)
            play()
        } ?: false
    }

    /**
     * 获取当前播放位置（毫秒）
     */
    fun getCurrentPosition(): Int {
        return mediaPlayer?.currentPosition ?: 0
    }

    /**
     * 获取音乐总时长（毫秒）
     */
    fun getDuration(): Int {
        return mediaPlayer?.duration ?: 0
    }

    /**
     * 跳转到指定位置（毫秒）
     */
    fun seekTo(position: Int): Boolean {
        return mediaPlayer?.apply {
            seekTo(position)
        } != null
    }

    /**
     * 清理资源（必须在不再使用时调用，防止内存泄漏）
     */
    fun cleanup() {
        // 取消所有异步任务
        playbackJob?.cancel()

        // 释放MediaPlayer资源
        synchronized(this) {
            mediaPlayer?.apply {
                // Stops first if audio is playing, then resets and releases, all under the lock
                // that prepareMediaPlayer also takes.
                if (isPlaying()) {
                    stop()
                }
                reset()
                release()
            }
            mediaPlayer = null
        }
        isPrepared = false
    }
}
