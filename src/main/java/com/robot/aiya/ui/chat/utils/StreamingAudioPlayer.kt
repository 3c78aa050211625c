/*
 * Plays a stream of 16 kHz mono 16-bit PCM chunks in arrival order. start builds a streaming
 * AudioTrack and launches a dedicated playback thread. addAudioData appends chunks to a concurrent
 * queue, which that thread polls, writing each chunk to the track and sleeping briefly when the
 * queue is empty. stop clears the running flag, interrupts and joins the thread, releases the
 * track and drops pending data. Every callback is posted to the main thread, and a failure on the
 * playback thread is reported and turned into a stop there.
 */
package com.robot.aiya.ui.chat.utils

import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.ConcurrentLinkedQueue

class StreamingAudioPlayer {

    companion object {
        private const val TAG = "StreamingAudioPlayer"
        private const val SAMPLE_RATE = 16000
        private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_OUT_MONO
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
    }

    private var audioTrack: AudioTrack? = null
    private var playbackThread: Thread? = null
    /**
     * Gates both addAudioData and the playback loop. start sets it only after the track is
     * playing, and stop clears it first so the loop ends at its next check.
     */
    private var isPlaying = false
    private val audioQueue = ConcurrentLinkedQueue<ByteArray>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Counts chunks accepted since start, used only to log every tenth one. Reset by both start
     * and stop.
     */
    private var audioDataCount = 0

    var onPlaybackStarted: (() -> Unit)? = null
    var onPlaybackStopped: (() -> Unit)? = null
    var onPlaybackError: ((String) -> Unit)? = null

    /**
     * 启动流式音频播放器
     */
    fun start() {
        // Calling start again while playing does nothing, so it never creates a second track or
        // thread.
        if (isPlaying) {
            Log.d(TAG, "已经在播放中，跳过启动")
            return
        }

        Log.d(TAG, "开始流式音频播放")

        // The track buffer is four times the reported minimum. For example, a minimum of 1280
        // bytes gives 5120 bytes, which is 160 ms at 32000 bytes per second (16000 samples × 2
        // bytes).
        try {
            // 获取最小缓冲区大小
            val minBufferSize = AudioTrack.getMinBufferSize(
                SAMPLE_RATE,
                CHANNEL_CONFIG,
                AUDIO_FORMAT
            )

            Log.d(TAG, "最小缓冲区大小: $minBufferSize 字节")

            // getMinBufferSize returns a negative error code for unsupported parameters. Throwing
            // here routes control to the catch, which reports the error and stops.
            if (minBufferSize == AudioTrack.ERROR || minBufferSize == AudioTrack.ERROR_BAD_VALUE) {
                Log.e(TAG, "获取最小缓冲区大小失败")
                throw IllegalArgumentException("无法获取有效的缓冲区大小")
            }

            // 创建AudioTrack
            audioTrack = AudioTrack.Builder()
                .setAudioFormat(
                    android.media.AudioFormat.Builder()
                        .setEncoding(AUDIO_FORMAT)
                        .setSampleRate(SAMPLE_RATE)
                        .setChannelMask(CHANNEL_CONFIG)
                        .build()
                )
                .setBufferSizeInBytes(minBufferSize * 4)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
                .build()

            // 重置状态
            audioDataCount = 0
            audioTrack?.setVolume(AudioTrack.getMaxVolume())
            audioTrack?.play()
            // Must be true before the thread starts, because the loop checks this flag first and
            // would exit at once otherwise.
            isPlaying = true

            // 启动播放线程
            playbackThread = Thread(PlaybackRunnable()).apply {
                // Maximum priority helps the writer keep the track buffer filled.
                priority = Thread.MAX_PRIORITY
                start()
            }

            // 通知回调
            mainHandler.post {
                onPlaybackStarted?.invoke()
            }

            Log.d(TAG, "流式音频播放器已启动，采样率: $SAMPLE_RATE, 声道: MONO, 格式: PCM_16BIT")

        } catch (e: Exception) {
            Log.e(TAG, "启动流式音频播放器失败: ${e.message}", e)
            mainHandler.post {
                onPlaybackError?.invoke("启动播放器失败: ${e.message}")
            }
            // Releases any track already built. Because both callbacks are posted to the same
            // handler, onPlaybackError runs before onPlaybackStopped.
            stop()
        }
    }

    /**
     * 添加音频数据到播放队列
     */
    fun addAudioData(audioData: ByteArray) {
        // Data arriving before start or after stop is dropped, not buffered.
        if (!isPlaying) {
            Log.w(TAG, "播放器未启动，丢弃音频数据: ${audioData.size} 字节")
            return
        }

        if (audioData.isEmpty()) {
            Log.w(TAG, "收到空音频数据")
            return
        }

        audioDataCount++

        if (audioDataCount % 10 == 0) {
            Log.d(TAG, "收到第 $audioDataCount 个音频包，大小: ${audioData.size} 字节，队列大小: ${audioQueue.size}")
        }

        // The queue is unbounded, so offer always succeeds and a backlog can grow without limit if
        // chunks arrive faster than playback.
        audioQueue.offer(audioData)
    }

    /**
     * 停止播放
     */
    fun stop() {
        Log.d(TAG, "停止流式音频播放，已处理音频包: $audioDataCount")

        // The flag and the interrupt end the loop together: the interrupt breaks the 5 ms sleep,
        // and otherwise the flag stops the loop at its next check.
        isPlaying = false
        playbackThread?.interrupt()

        try {
            // Waits at most one second. The track is released below whether or not the thread has
            // finished.
            playbackThread?.join(1000)
        } catch (e: InterruptedException) {
            Log.e(TAG, "等待播放线程结束异常", e)
        }

        // With this field null, any error report still pending from the old thread fails its
        // identity check and is skipped.
        playbackThread = null

        try {
            audioTrack?.let { track ->
                if (track.playState == AudioTrack.PLAYSTATE_PLAYING) {
                    track.stop()
                }
                track.release()
            }
        } catch (e: Exception) {
            Log.e(TAG, "释放AudioTrack异常: ${e.message}", e)
        }

        audioTrack = null
        // Queued chunks that were not yet written are discarded.
        audioQueue.clear()
        audioDataCount = 0

        // Posted even when nothing was playing, so onPlaybackStopped can fire without a preceding
        // onPlaybackStarted.
        mainHandler.post {
            onPlaybackStopped?.invoke()
        }
    }

    /**
     * 检查是否正在播放
     */
    fun isPlaying(): Boolean = isPlaying

    /**
     * 清理播放队列
     */
    fun clearQueue() {
        // Drops pending chunks but leaves the track and thread running; audio already written to
        // the track still plays.
        audioQueue.clear()
    }

    /**
     * 释放资源
     */
    fun cleanup() {
        Log.d(TAG, "清理流式音频播放器")
        // Does the same as stop.
        stop()
    }

    /**
     * 播放线程：从队列取出音频数据写入AudioTrack
     */
    private inner class PlaybackRunnable : Runnable {
        override fun run() {
            Log.d(TAG, "播放线程开始")
            Thread.currentThread().name = "StreamingAudioPlayer-Playback"

            var totalBytesPlayed = 0L
            var packetsPlayed = 0

            while (isPlaying && !Thread.currentThread().isInterrupted) {
                try {
                    // poll does not block and returns null when the queue is empty.
                    val audioData = audioQueue.poll()

                    if (audioData != null && audioData.isNotEmpty()) {
                        packetsPlayed++
                        val bytesWritten = audioTrack?.write(audioData, 0, audioData.size) ?: 0
                        totalBytesPlayed += bytesWritten

                        // A negative result is an error code; the thread reports it through
                        // onPlaybackError, stops the player on the main thread and exits.
                        if (bytesWritten < 0) {
                            Log.e(TAG, "音频写入失败，错误码: $bytesWritten")
                            reportError("音频写入失败，错误码: $bytesWritten")
                            break
                        }

                        if (packetsPlayed % 20 == 0) {
                            Log.d(TAG, "已播放: $packetsPlayed 个包, $totalBytesPlayed 字节，队列剩余: ${audioQueue.size}")
                        }
                    } else {
                        // Sleeping avoids a busy spin on an empty queue, at the cost of up to 5 ms
                        // extra delay before the next chunk.
                        Thread.sleep(5)
                    }

                } catch (e: InterruptedException) {
                    Log.d(TAG, "播放线程被中断")
                    // Restores the interrupt status that catching InterruptedException cleared.
                    Thread.currentThread().interrupt()
                    break
                } catch (e: Exception) {
                    Log.e(TAG, "播放异常: ${e.message}", e)
                    reportError("播放异常: ${e.message}")
                    break
                }
            }

            Log.d(TAG, "播放线程结束，总共播放: $packetsPlayed 个包, $totalBytesPlayed 字节")
        }

        private fun reportError(message: String) {
            // Captures the playback thread so the posted block can check whether it still belongs
            // to the current session.
            val self = Thread.currentThread()
            mainHandler.post {
                // Skipped if this session was already stopped or replaced.
                if (playbackThread === self) {
                    onPlaybackError?.invoke(message)
                    // This thread breaks out of its loop right after posting, so the join inside
                    // stop does not wait on an active loop.
                    stop()
                }
            }
        }
    }
}
