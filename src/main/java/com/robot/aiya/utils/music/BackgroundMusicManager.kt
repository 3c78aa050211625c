package com.robot.aiya.utils.music

import android.content.Context

/**
 * 单例背景音乐管理器
 *
 * 确保整个应用中背景音乐只被初始化和播放一次，避免重复播放问题。
 * 提供简洁的API来控制背景音乐的播放、暂停、音量调节等功能。
 *
 * 使用示例：
 * ```
 * // 在Activity或组件中初始化背景音乐（仅首次有效）
 * BackgroundMusicManager.initialize(
 *     context = context,
 *     musicUrl = "https://example.com/music.mp3",
 *     loop = true,
 *     autoPlay = true,
 *     volume = 0.7f
 * )
 *
 * // 控制音乐播放
 * BackgroundMusicManager.togglePlay()
 * BackgroundMusicManager.setVolume(0.5f)
 * ```
 */
object BackgroundMusicManager {

    // 标记是否已初始化
    private var isInitialized = false

    // 同步锁，防止并发初始化
    private val lock = Any()

    /**
     * 初始化背景音乐（仅首次有效）
     * 后续调用只会更新播放状态，不会重复初始化
     *
     * @param context 应用上下文
     * @param musicUrl 音乐URL
     * @param loop 是否循环播放，默认true
     * @param autoPlay 是否自动播放，默认true
     * @param volume 初始音量，默认0.7
     */
    fun initialize(
        context: Context,
        musicUrl: String,
        loop: Boolean = true,
        autoPlay: Boolean = true,
        volume: Float = 0.7f
    ) {
        // The lock makes the check and the flag update one step, so two concurrent first calls
        // cannot both set up the player.
        synchronized(lock) {
            if (!isInitialized) {
                // 首次初始化
                isInitialized = true
                MusicPlayer.getInstance().apply {
                    initialize(
                        context = context,
                        url = musicUrl,
                        loop = loop,
                        volume = volume,
                        onPrepared = {
                            if (autoPlay) {
                                // Play waits for the prepared callback because play() returns
                                // false until preparation finishes.
                                play()
                            }
                        },
                        onError = {
                            BackgroundMusicManager.release()
                        }
                    )
                }
                // The flag is set before preparation completes; a failed load clears it through
                // release() so the next initialize call loads the player again.

            } else {
                // 已经初始化过，只更新播放状态
                MusicPlayer.getInstance().apply {
                    setVolume(volume)
                    // Later calls ignore musicUrl and loop. The isPlaying check keeps a repeat
                    // call from restarting music that is already playing.
                    if (autoPlay && !isPlaying()) {
                        play()
                    }
                }
            }
        }
    }

    /**
     * 播放背景音乐
     * @return 是否成功开始播放
     */
    fun play(): Boolean = MusicPlayer.getInstance().play()

    /**
     * 暂停背景音乐
     * @return 是否成功暂停
     */
    fun pause(): Boolean = MusicPlayer.getInstance().pause()

    /**
     * 停止背景音乐
     * @return 是否成功停止
     */
    fun stop(): Boolean = MusicPlayer.getInstance().stop()

    /**
     * 设置音量
     * @param volume 音量值 (0.0 - 1.0)
     * @return 是否成功设置
     */
    fun setVolume(volume: Float): Boolean {
        return MusicPlayer.getInstance().setVolume(volume)
    }

    /**
     * 检查是否正在播放
     * @return 是否正在播放
     */
    fun isPlaying(): Boolean = MusicPlayer.getInstance().isPlaying()

    /**
     * 切换播放/暂停状态
     * @return 是否切换成功
     */
    fun togglePlay(): Boolean {
        return MusicPlayer.getInstance().togglePlay()
    }

    /**
     * 释放资源
     */
    fun release() {
        synchronized(lock) {
            if (isInitialized) {
                // Clearing the flag lets the next initialize call load the player again.
                MusicPlayer.getInstance().cleanup()
                isInitialized = false
            }
        }
    }

    /**
     * 检查是否已初始化
     * @return 是否已初始化
     */
    fun isInitialized(): Boolean = isInitialized
}
