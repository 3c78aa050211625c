/*
 * Captures microphone audio as 16 kHz mono 16-bit PCM and plays received PCM back, each on its own
 * high-priority thread. start() builds the AudioRecord and AudioTrack, sets isRunning and launches
 * both threads; the recorder hands each chunk to onAudioDataReady, while the player drains chunks
 * that callers queue through addAudioToPlay. Both loops run only while isRunning is true. stop()
 * clears the flag, interrupts and joins the threads, then releases both devices and empties the
 * queue. Error and playback start/stop callbacks are posted to the main thread, but
 * onAudioDataReady runs on the recording thread.
 */
package com.robot.aiya.ui.chat.utils

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 电话通话音频管理器
 * 负责音频采集和播放
 * - 使用 VOICE_COMMUNICATION 音频源
 * - 管理实时音频流的双向传输
 */
class CallAudioManager(private val context: Context) {

    /**
     * Each mono 16-bit sample is 2 bytes, so 60 ms at 16 kHz is 16000 * 2 * 60 / 1000 = 1920
     * bytes. That value is both the read chunk size and the floor for both device buffers.
     */
    companion object {
        private const val TAG = "CallAudioManager"
        private const val SAMPLE_RATE = 16000  // 16kHz 采样率，适合语音
        private const val CHANNEL_CONFIG_IN = AudioFormat.CHANNEL_IN_MONO
        private const val CHANNEL_CONFIG_OUT = AudioFormat.CHANNEL_OUT_MONO
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        private const val BUFFER_SIZE_MS = 60 // 60ms 音频缓冲
    }

    // 音频录制
    private lateinit var audioRecord: AudioRecord
    private var recordingThread: Thread? = null
    
    // 音频播放
    private lateinit var audioTrack: AudioTrack
    private var playbackThread: Thread? = null
    /**
     * Filled from any thread by addAudioToPlay and drained only by the playback thread, so a
     * lock-free queue is used instead of shared locking.
     */
    private val playbackQueue = ConcurrentLinkedQueue<ByteArray>()
    
    // 状态控制
    private var isRunning = false
    
    // 回调接口
    var onAudioDataReady: ((ByteArray) -> Unit)? = null  // 录制的音频数据回调
    /**
     * These three callbacks are always invoked through mainHandler, so listeners run on the UI
     * thread.
     */
    var onPlaybackStarted: (() -> Unit)? = null          // 播放开始回调
    var onPlaybackStopped: (() -> Unit)? = null          // 播放停止回调
    var onError: ((String) -> Unit)? = null              // 错误回调
    
    // 主线程处理器
    private val mainHandler = Handler(Looper.getMainLooper())
    
    init {
        Log.d(TAG, "初始化电话音频管理器")
    }

    /**
     * 启动电话音频系统
     * 初始化录制和播放线程
     */
    fun start(): Boolean {
        // A second call while running returns false and leaves the existing devices and threads
        // untouched.
        if (isRunning) {
            Log.w(TAG, "音频系统已经在运行")
            return false
        }

        // Both devices are created before any thread starts, so an init failure never leaves a
        // thread running against a half-built system.
        return try {
            Log.d(TAG, "启动电话音频系统")
            
            // 初始化音频录制
            initAudioRecord()
            
            // 初始化音频播放
            initAudioTrack()
            
            // Set before the threads start, so that their loops see it.
            isRunning = true

            // 启动处理线程
            startProcessingThreads()
            
            Log.d(TAG, "电话音频系统启动成功")
            true
        } catch (e: Exception) {
            Log.e(TAG, "启动电话音频系统失败: ${e.message}", e)
            // 清理可能已创建的资源
            try {
                // The isInitialized checks are needed because initAudioRecord may throw before
                // audioTrack was ever assigned.
                if (::audioRecord.isInitialized) audioRecord.release()
                if (::audioTrack.isInitialized) audioTrack.release()
            } catch (cleanupException: Exception) {
                Log.e(TAG, "清理资源失败: ${cleanupException.message}")
            }
            // The failure reason reaches the listener on the main thread, and start() reports it
            // to the caller by returning false.
            mainHandler.post { onError?.invoke("启动失败: ${e.message}") }
            false
        }
    }

    /**
     * 初始化音频录制
     */
    private fun initAudioRecord() {
        // getMinBufferSize returns negative codes on bad parameters, and the floor replaces those
        // with 1920. Example: a reported 1280 becomes 1920, so AudioRecord gets 3840 bytes.
        val minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG_IN, AUDIO_FORMAT)
            .coerceAtLeast(SAMPLE_RATE * 2 * BUFFER_SIZE_MS / 1000) // 至少60ms缓冲
        
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION, // 使用语音通信模式
            SAMPLE_RATE,
            CHANNEL_CONFIG_IN,
            AUDIO_FORMAT,
            minBufferSize * 2 // 使用2倍缓冲区大小
        )
        
        // The AudioRecord constructor reports a bad setup through its state, not an exception.
        // This check turns it into one that start() catches.
        if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
            throw IllegalStateException("AudioRecord 初始化失败")
        }
        
        Log.d(TAG, "AudioRecord 初始化成功，缓冲区大小: $minBufferSize")
    }

    /**
     * 初始化音频播放
     */
    private fun initAudioTrack() {
        // Same 1920-byte floor as the recorder; the track is given twice the result.
        val minBufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG_OUT, AUDIO_FORMAT)
            .coerceAtLeast(SAMPLE_RATE * 2 * BUFFER_SIZE_MS / 1000) // 至少60ms缓冲
        
        // Stream mode with low-latency performance lets the playback thread push small chunks with
        // write() as they arrive.
        audioTrack = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioTrack.Builder()
                .setAudioFormat(
                    AudioFormat.Builder()
                        .setEncoding(AUDIO_FORMAT)
                        .setSampleRate(SAMPLE_RATE)
                        .setChannelMask(CHANNEL_CONFIG_OUT)
                        .build()
                )
                .setBufferSizeInBytes(minBufferSize * 2)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
                .build()
        } else {
            TODO("VERSION.SDK_INT < O")
        }
        
        Log.d(TAG, "AudioTrack 初始化成功，缓冲区大小: $minBufferSize")
    }

    /**
     * 启动处理线程
     */
    private fun startProcessingThreads() {
        // Recording starts first; the two threads then run independently and share only isRunning
        // and the devices.
        startRecordingThread()
        startPlaybackThread()
    }

    /**
     * 启动录制线程
     */
    private fun startRecordingThread() {
        recordingThread = Thread {
            // Urgent-audio priority reduces the chance that the reader falls behind and the device
            // buffer overruns.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)
            
            // Reads ask for 60 ms (1920 bytes) at a time, so each callback normally carries one 60
            // ms chunk.
            val bufferSize = (SAMPLE_RATE * 2 * BUFFER_SIZE_MS) / 1000 // 字节
            val buffer = ByteArray(bufferSize)
            
            try {
                audioRecord.startRecording()
                Log.d(TAG, "AudioRecord 开始录音")
                
                while (isRunning && !Thread.currentThread().isInterrupted) {
                    try {
                        // 检查录音状态
                        if (audioRecord.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                            // While the microphone is turned off via setMicrophoneEnabled(false),
                            // the loop polls every 10 ms instead of reading.
                            Thread.sleep(10)
                            continue
                        }
                        
                        val bytesRead = audioRecord.read(buffer, 0, bufferSize)
                        
                        if (bytesRead > 0) {
                            // 创建音频数据副本并回调
                            val audioData = buffer.copyOf(bytesRead)
                            // This runs on the recording thread, so a slow listener delays the
                            // next read.
                            onAudioDataReady?.invoke(audioData)
                        } else if (bytesRead == AudioRecord.ERROR_INVALID_OPERATION) {
                            // On ERROR_INVALID_OPERATION, the thread stops, waits 50 ms and
                            // restarts recording. If that restart throws, the loop ends.
                            Log.e(TAG, "录音错误: ERROR_INVALID_OPERATION，录音状态: ${audioRecord.recordingState}")
                            // 尝试重新启动录音
                            try {
                                if (audioRecord.state == AudioRecord.STATE_INITIALIZED) {
                                    audioRecord.stop()
                                    Thread.sleep(50)
                                    audioRecord.startRecording()
                                    Log.d(TAG, "尝试重新启动录音")
                                }
                            } catch (e: Exception) {
                                Log.e(TAG, "重新启动录音失败: ${e.message}")
                                break
                            }
                        } else if (bytesRead == AudioRecord.ERROR_BAD_VALUE) {
                            Log.e(TAG, "录音错误: ERROR_BAD_VALUE")
                            // ERROR_BAD_VALUE ends the recording loop, while playback keeps
                            // running.
                            break
                        } else {
                            // 其他错误或无数据，短暂休眠
                            Thread.sleep(5)
                        }
                        
                    } catch (e: Exception) {
                        Log.e(TAG, "录音循环异常: ${e.message}", e)
                        // stop() interrupts a sleep here. The interrupt flag is restored and the
                        // loop exits; any other exception is only logged, and the loop continues.
                        if (e is InterruptedException) {
                            Thread.currentThread().interrupt()
                            break
                        }
                    }
                }
                
            } catch (e: Exception) {
                Log.e(TAG, "录音线程异常: ${e.message}", e)
                // Reached only by exceptions from the first startRecording() call, because the
                // loop catches its own.
                mainHandler.post { onError?.invoke("录音异常: ${e.message}") }
            } finally {
                Log.d(TAG, "录音线程结束")
            }
        }.apply {
            name = "CallAudioRecorder"
            start()
        }
    }

    /**
     * 启动播放线程
     */
    private fun startPlaybackThread() {
        playbackThread = Thread {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)
            
            try {
                audioTrack.play()
                Log.d(TAG, "AudioTrack 开始播放")
                // Posted only after play() succeeds, so a failing play() produces onError without
                // onPlaybackStarted.
                mainHandler.post { onPlaybackStarted?.invoke() }
                
                while (isRunning && !Thread.currentThread().isInterrupted) {
                    // 从队列获取音频数据
                    val audioData = playbackQueue.poll()
                    
                    // A null poll (empty queue) and an empty array both lead to a 5 ms sleep
                    // instead of a busy spin.
                    if (audioData != null && audioData.isNotEmpty()) {
                        // In stream mode the write blocks until the track accepts the data, which
                        // paces this loop. A negative return is an error code and ends playback.
                        val bytesWritten = audioTrack.write(audioData, 0, audioData.size)
                        if (bytesWritten < 0) {
                            Log.e(TAG, "音频写入失败: $bytesWritten")
                            break
                        }
                    } else {
                        // 队列为空，短暂休眠
                        Thread.sleep(5)
                    }
                }
                
            } catch (e: InterruptedException) {
                // Interrupted by stop(); this is a normal exit.
                Thread.currentThread().interrupt()
            } catch (e: Exception) {
                Log.e(TAG, "播放线程异常: ${e.message}", e)
                mainHandler.post { onError?.invoke("播放异常: ${e.message}") }
            } finally {
                // The finally block posts onPlaybackStopped on every exit: normal stop, write
                // error or exception.
                mainHandler.post { onPlaybackStopped?.invoke() }
                Log.d(TAG, "播放线程结束")
            }
        }.apply {
            name = "CallAudioPlayer"
            start()
        }
    }

    /**
     * 添加要播放的音频数据
     */
    fun addAudioToPlay(audioData: ByteArray) {
        // Audio that arrives before start() or after stop() is dropped without notice.
        if (!isRunning) return
        
        if (audioData.isNotEmpty()) {
            playbackQueue.offer(audioData)
            // 限制队列大小，最多缓存100个数据块，超出时丢弃最旧的数据
            while (playbackQueue.size > 100) {
                playbackQueue.poll()
            }
        }
    }

    /**
     * 设置麦克风状态
     * 注意：这里控制的是录音状态
     */
    fun setMicrophoneEnabled(enabled: Boolean) {
        // The microphone can only be toggled between start() and stop(), because audioRecord
        // exists only then.
        if (!isRunning) {
            Log.w(TAG, "音频系统未运行，无法设置麦克风状态")
            return
        }
        
        Log.d(TAG, "设置麦克风状态: $enabled")
        
        if (enabled) {
            // 开启麦克风 - 开始录音
            if (audioRecord.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                try {
                    // 确保AudioRecord已初始化
                    if (audioRecord.state == AudioRecord.STATE_INITIALIZED) {
                        // The recording thread sees the new RECORDSTATE_RECORDING state on its
                        // next check and resumes reading.
                        audioRecord.startRecording()
                        Log.d(TAG, "麦克风已开启，开始录音")
                    } else {
                        Log.e(TAG, "AudioRecord 未初始化，无法开启麦克风")
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "开启麦克风失败: ${e.message}")
                    // 尝试重新初始化AudioRecord
                    try {
                        // If startRecording throws, a fresh AudioRecord replaces the old one in
                        // the same field. The recording thread picks up the new instance on its
                        // next iteration.
                        audioRecord.release()
                        initAudioRecord()
                        audioRecord.startRecording()
                        Log.d(TAG, "重新初始化并开启麦克风")
                    } catch (reinitException: Exception) {
                        Log.e(TAG, "重新初始化麦克风失败: ${reinitException.message}")
                    }
                }
            } else {
                Log.d(TAG, "麦克风已在录音状态")
            }
        } else {
            // 关闭麦克风 - 停止录音
            if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                try {
                    // Stopping moves the recorder out of RECORDSTATE_RECORDING, so the recording
                    // thread idles rather than ending.
                    audioRecord.stop()
                    Log.d(TAG, "麦克风已关闭，停止录音")
                } catch (e: Exception) {
                    Log.e(TAG, "关闭麦克风失败: ${e.message}")
                }
            } else {
                Log.d(TAG, "麦克风已在停止状态")
            }
        }
    }

    /**
     * 停止电话音频系统
     */
    fun stop() {
        // Calling stop() again, or before start(), does nothing.
        if (!isRunning) return
        
        Log.d(TAG, "停止电话音频系统")
        
        // Clearing the flag first makes both loops exit at their next condition check, even if the
        // interrupts miss a blocking call.
        isRunning = false
        
        try {
            // 停止线程
            recordingThread?.interrupt()
            // Each join waits at most 1 s, so stop() can block its caller for about 2 s if a
            // thread is stuck in a device call.
            recordingThread?.join(1000)
            
            playbackThread?.interrupt()
            playbackThread?.join(1000)
            
            // 停止并释放音频设备
            if (::audioRecord.isInitialized) {
                try {
                    if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                        audioRecord.stop()
                    }
                    // Devices are released only after the joins, so the threads have normally
                    // stopped using them by then.
                    audioRecord.release()
                    Log.d(TAG, "AudioRecord 已释放")
                } catch (e: Exception) {
                    Log.e(TAG, "停止或释放 AudioRecord 异常: ${e.message}")
                }
            }
            
            if (::audioTrack.isInitialized) {
                try {
                    // stop() is called only while playing; release() is called either way.
                    if (audioTrack.playState == AudioTrack.PLAYSTATE_PLAYING) {
                        audioTrack.stop()
                    }
                    audioTrack.release()
                    Log.d(TAG, "AudioTrack 已释放")
                } catch (e: Exception) {
                    Log.e(TAG, "停止或释放 AudioTrack 异常: ${e.message}")
                }
            }
            
            // 清空播放队列
            playbackQueue.clear()
            
            // After this, isRunning is false and a new start() builds fresh devices and threads.
            Log.d(TAG, "电话音频系统已停止")
            
        } catch (e: Exception) {
            Log.e(TAG, "停止音频系统异常: ${e.message}")
        }
    }

    /**
     * 检查是否正在运行
     */
    fun isRunning(): Boolean = isRunning
}
