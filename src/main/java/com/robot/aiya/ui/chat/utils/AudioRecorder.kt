/*
 * Records microphone audio as 16-bit mono PCM at 16 kHz on a background thread, reading it in 60
 * ms frames. Either startRecording variant builds an AudioRecord, resets the byte counter and the
 * in-memory stream, starts capture and then launches a reader thread. That thread passes each
 * frame to a consumer and appends it to the stream. The isRecording flag is shared between the
 * caller and that thread and is the main stop signal. stopRecording clears it, waits for the
 * thread and returns the accumulated bytes, while cancelRecording discards them. Both end in
 * releaseResources, the shared teardown also used when start fails.
 */
package com.robot.aiya.ui.chat.utils

import android.Manifest
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * 音频录制工具类
 * 负责录制16-bit PCM 16kHz单声道音频
 */
class AudioRecorder(private val context: Context) {
    
    companion object {
        private const val TAG = "AudioRecorder"
        private const val SAMPLE_RATE = 16000 // 16kHz采样率
        private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO // 单声道
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT // 16-bit PCM
        private const val FRAME_DURATION_MS = 60 // 每帧时长60ms
        
        // 预计算的常用值
        private const val BYTES_PER_SECOND =
            SAMPLE_RATE * 2 // 16-bit = 2 bytes per sample
        /**
         * 16000 samples at 2 bytes each is 32000 bytes per second, so a 60 ms frame is 32000 * 60
         * / 1000 = 1920 bytes, which is also the size of each read buffer.
         */
        private const val BYTES_PER_FRAME = (BYTES_PER_SECOND * FRAME_DURATION_MS) / 1000 // 每帧的字节数
    }
    
    private var audioRecord: AudioRecord? = null
    private var recordingThread: Thread? = null
    /**
     * The reader loop polls this on every pass, so clearing it ends capture after the current read
     * returns.
     */
    private val isRecording = AtomicBoolean(false)
    /**
     * Written by the reader thread and closed or replaced by the caller thread, so every access
     * goes through synchronized(lock). It is null outside a session.
     */
    private var outputStream: ByteArrayOutputStream? = null
    /**
     * Counts only bytes appended to the stream and drives both duration getters. It is zeroed at
     * start and again by releaseResources, so the getters read 0 once a session has been stopped
     * or cancelled.
     */
    private val totalBytesRead = AtomicLong(0)
    private val lock = Any()
    /**
     * Posts work to the main looper so listeners run on the UI thread instead of the reader
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    
    // 使用AudioRecord.getMinBufferSize动态计算缓冲区大小
    private val bufferSize: Int by lazy {
        // Evaluated once, on the first start, and reused by later sessions. A valid minimum is
        // multiplied by four (for example 1280 becomes 5120). An error code falls back to 32000
        // bytes, one second of audio.
        val minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT)
        Log.d(TAG, "计算的最小缓冲区大小: $minBufferSize")
        // 使用计算的最小值，但如果计算失败则使用默认值
        if (minBufferSize == AudioRecord.ERROR || minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            // 默认为1秒的数据
            val defaultSize = BYTES_PER_SECOND
            Log.d(TAG, "使用默认缓冲区大小: $defaultSize")
            defaultSize
        } else {
            // 最小值的4倍
            val calculatedSize = minBufferSize * 4
            Log.d(TAG, "使用计算的缓冲区大小: $calculatedSize")
            calculatedSize
        }
    }
    
    /**
     * 检查录音权限
     */
    private fun hasRecordPermission(): Boolean {
        // Checked on every start, because a revoked permission would otherwise surface only as an
        // AudioRecord failure.
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }
    
    // 音频数据回调
    interface AudioDataCallback {
        /**
         * Called on the reader thread, not the main thread, once per frame, with a fresh copy
         * sized to the bytes actually read.
         */
        fun onAudioDataReceived(audioData: ByteArray)
        /**
         * Posted to the main thread once the reader loop exits for any reason, including stop,
         * cancel or a read error.
         */
        fun onRecordingStopped()
    }
    
    /**
     * Read by the reader thread on every frame. When it is null, frames are only buffered.
     */
    private var audioDataCallback: AudioDataCallback? = null
    
    fun setAudioDataCallback(callback: AudioDataCallback) {
        this.audioDataCallback = callback
    }
    
    /**
     * 开始录音
     */
    fun startRecording(): Boolean {
        // A session already running is left untouched and false is returned, so a caller cannot
        // start two reader threads through this check.
        if (isRecording.get()) {
            Log.w(TAG, "已经在录音中")
            return false
        }
        
        if (!hasRecordPermission()) {
            Log.e(TAG, "没有录音权限")
            return false
        }
        
        try {
            Log.d(TAG, "创建AudioRecord, 采样率: $SAMPLE_RATE, 缓冲区大小: $bufferSize")
            
            // 创建AudioRecord实例
            val record = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE,
                CHANNEL_CONFIG,
                AUDIO_FORMAT,
                bufferSize
            )
            // Stored before the state check so that releaseResources can release a
            // half-initialised instance on every failure path below.
            audioRecord = record
            
            // An uninitialised AudioRecord is detected here through its state rather than by an
            // exception.
            if (record.state != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "AudioRecord初始化失败")
                releaseResources()
                return false
            }
            
            // The flag must be true before the thread starts, or its while condition would fail on
            // the first pass. If startRecording throws, releaseResources clears the flag again.
            isRecording.set(true)
            totalBytesRead.set(0)
            synchronized(lock) {
                outputStream = ByteArrayOutputStream()
            }
            
            // 开始录音
            try {
                record.startRecording()
                Log.d(TAG, "AudioRecord开始录音")
            } catch (e: SecurityException) {
                Log.e(TAG, "录音权限被拒绝: ${e.message}")
                releaseResources()
                return false
            } catch (e: IllegalStateException) {
                Log.e(TAG, "AudioRecord状态异常: ${e.message}")
                releaseResources()
                return false
            }
            
            // 启动录音线程
            recordingThread = Thread {
                // One buffer is reused for every read, so each frame is copied before it is handed
                // out or buffered.
                val buffer = ByteArray(BYTES_PER_FRAME)
                var firstRead = true
                var readCount = 0
                val startTime = System.currentTimeMillis()
                
                while (isRecording.get() && !Thread.currentThread().isInterrupted) {
                    try {
                        // Reads up to 1920 bytes. A short read is delivered at its actual length,
                        // for example 640 bytes becomes a 640-byte array.
                        val bytesRead = record.read(buffer, 0, buffer.size)
                        
                        when {
                            bytesRead == AudioRecord.ERROR_INVALID_OPERATION -> {
                                Log.e(TAG, "无效的录音操作")
                                break
                            }
                            bytesRead == AudioRecord.ERROR_BAD_VALUE -> {
                                Log.e(TAG, "无效的缓冲区参数")
                                break
                            }
                            bytesRead > 0 -> {
                                readCount++
                                
                                // 复制本次读取的数据
                                val audioData = buffer.copyOf(bytesRead)
                                
                                // 通过回调传递音频数据
                                audioDataCallback?.onAudioDataReceived(audioData)
                                
                                // The safe call turns writes after teardown into no-ops, because
                                // stop and cancel set the stream to null under the same lock.
                                synchronized(lock) {
                                    outputStream?.write(audioData)
                                }
                                totalBytesRead.addAndGet(bytesRead.toLong())
                                
                                if (firstRead) {
                                    firstRead = false
                                    val elapsedTime = System.currentTimeMillis() - startTime
                                    Log.d(TAG, "首次成功读取音频数据: $bytesRead 字节，耗时: ${elapsedTime}ms")
                                }
                            }
                            // Zero bytes means no data yet. The 5 ms sleep keeps the loop from
                            // spinning, and the warning repeats on every empty read after one
                            // second until the first frame arrives.
                            bytesRead == 0 -> {
                                // 还没有数据，继续等待
                                if (firstRead && System.currentTimeMillis() - startTime > 1000) {
                                    Log.w(TAG, "等待音频数据超时1秒")
                                }
                                Thread.sleep(5)
                            }
                            else -> {
                                // Other negative codes are logged and end the loop.
                                Log.w(TAG, "读取到负数字节: $bytesRead")
                                break
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "读取音频数据异常: ${e.message}")
                        // Other exceptions are logged and the loop tries again. Interruption,
                        // which releaseResources can trigger during the sleep, ends the loop, and
                        // the interrupt status is restored for the thread.
                        if (e is SecurityException || e is InterruptedException) {
                            if (e is InterruptedException) {
                                Thread.currentThread().interrupt()
                            }
                            break
                        }
                    }
                }
                
                Log.d(TAG, "录音线程结束，总读取次数: $readCount，总字节数: ${totalBytesRead.get()}")
                
                // 通知录音停止
                mainHandler.post {
                    // This runs even after stopRecording has returned, so listeners may see it
                    // after the data was already collected.
                    audioDataCallback?.onRecordingStopped()
                }
            }.apply {
                start()
            }
            
            Log.d(TAG, "录音开始，缓冲区大小: $bufferSize, 帧大小: $BYTES_PER_FRAME bytes")
            return true
            
        } catch (e: Exception) {
            // Covers exceptions from the AudioRecord constructor or from starting the thread. Any
            // partial state is torn down before false is returned.
            Log.e(TAG, "开始录音失败: ${e.message}")
            releaseResources()
            return false
        }
    }
    
    /**
     * 开始录音（兼容模式）
     * @param onAudioData 音频数据回调，在主线程调用
     */
    fun startRecording(onAudioData: (ByteArray) -> Unit): Boolean {
        // Same sequence as the interface variant. The differences are that each frame is posted to
        // the main thread through the lambda, no stop notification is sent, and any read exception
        // ends the loop.
        if (isRecording.get()) {
            Log.w(TAG, "已经在录音中")
            return false
        }
        
        if (!hasRecordPermission()) {
            Log.e(TAG, "没有录音权限")
            return false
        }
        
        try {
            Log.d(TAG, "创建AudioRecord, 采样率: $SAMPLE_RATE, 缓冲区大小: $bufferSize")
            
            // 创建AudioRecord实例
            val record = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE,
                CHANNEL_CONFIG,
                AUDIO_FORMAT,
                bufferSize
            )
            audioRecord = record
            
            if (record.state != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "AudioRecord初始化失败")
                releaseResources()
                return false
            }
            
            isRecording.set(true)
            totalBytesRead.set(0)
            synchronized(lock) {
                outputStream = ByteArrayOutputStream()
            }
            
            // 开始录音
            try {
                record.startRecording()
                Log.d(TAG, "AudioRecord开始录音")
            } catch (e: SecurityException) {
                Log.e(TAG, "录音权限被拒绝: ${e.message}")
                releaseResources()
                return false
            } catch (e: IllegalStateException) {
                Log.e(TAG, "AudioRecord状态异常: ${e.message}")
                releaseResources()
                return false
            }
            
            // 启动录音线程
            recordingThread = Thread {
                val buffer = ByteArray(BYTES_PER_FRAME)
                var firstRead = true
                var readCount = 0
                val startTime = System.currentTimeMillis()
                
                while (isRecording.get() && !Thread.currentThread().isInterrupted) {
                    try {
                        val bytesRead = record.read(buffer, 0, buffer.size)
                        
                        when {
                            bytesRead == AudioRecord.ERROR_INVALID_OPERATION -> {
                                Log.e(TAG, "无效的录音操作")
                                break
                            }
                            bytesRead == AudioRecord.ERROR_BAD_VALUE -> {
                                Log.e(TAG, "无效的缓冲区参数")
                                break
                            }
                            bytesRead > 0 -> {
                                readCount++
                                
                                // 复制本次读取的数据
                                val audioData = buffer.copyOf(bytesRead)
                                
                                // 通过回调传递音频数据
                                mainHandler.post {
                                    // Runs later on the main thread, so frames can still arrive
                                    // after stopRecording has returned.
                                    onAudioData(audioData)
                                }
                                
                                synchronized(lock) {
                                    outputStream?.write(audioData)
                                }
                                totalBytesRead.addAndGet(bytesRead.toLong())
                                
                                if (firstRead) {
                                    firstRead = false
                                    val elapsedTime = System.currentTimeMillis() - startTime
                                    Log.d(TAG, "首次成功读取音频数据: $bytesRead 字节，耗时: ${elapsedTime}ms")
                                }
                            }
                            bytesRead == 0 -> {
                                // 还没有数据，继续等待
                                if (firstRead && System.currentTimeMillis() - startTime > 1000) {
                                    Log.w(TAG, "等待音频数据超时1秒")
                                }
                                Thread.sleep(5)
                            }
                            else -> {
                                Log.w(TAG, "读取到负数字节: $bytesRead")
                                break
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "读取音频数据异常: ${e.message}")
                        // Unlike the interface variant, every exception ends capture here, not
                        // just interruption or SecurityException.
                        break
                    }
                }
                
                Log.d(TAG, "录音线程结束，总读取次数: $readCount，总字节数: ${totalBytesRead.get()}")
            }.apply {
                start()
            }
            
            Log.d(TAG, "录音开始（兼容模式），缓冲区大小: $bufferSize")
            return true
            
        } catch (e: Exception) {
            Log.e(TAG, "开始录音失败: ${e.message}")
            releaseResources()
            return false
        }
    }
    
    /**
     * 停止录音
     * @return 录制的音频数据
     */
    fun stopRecording(): ByteArray? {
        // Returns null when no session is active or when collection throws, and an empty array
        // when no frames were read. The finally block always releases the recorder.
        Log.d(TAG, "停止录音，当前录音状态: ${isRecording.get()}")
        
        if (!isRecording.get()) {
            Log.w(TAG, "录音未开始或已停止")
            return null
        }
        
        // 立即设置停止标志，结束录音循环
        isRecording.set(false)
        
        return try {
            // 首先停止AudioRecord
            audioRecord?.let { record ->
                try {
                    /**
                     * The recorder is stopped before the join so that the loop's current read can
                     * finish and the loop can see the cleared flag.
                     */
                    record.stop()
                    Log.d(TAG, "AudioRecord已停止")
                } catch (e: IllegalStateException) {
                    Log.e(TAG, "停止录音时状态异常: ${e.message}")
                }
            }
            
            // 等待录音线程结束（带超时）
            recordingThread?.let { thread ->
                try {
                    // Waits up to 2 s, then interrupts and waits 0.5 s more, so this call can
                    // block the caller for up to about 2.5 s.
                    thread.join(2000) // 最多等待2秒
                    if (thread.isAlive) {
                        Log.w(TAG, "录音线程超时未结束，尝试中断")
                        thread.interrupt()
                        thread.join(500) // 再等待0.5秒
                    }
                } catch (e: InterruptedException) {
                    Log.e(TAG, "等待录音线程结束被中断: ${e.message}")
                    Thread.currentThread().interrupt()
                }
            }
            // Cleared here so that the releaseResources call in finally does not interrupt or join
            // this thread a second time.
            recordingThread = null
            
            // 获取录制的音频数据
            synchronized(lock) {
                // The snapshot is taken under the lock, so it cannot interleave with a write still
                // in progress on the reader thread.
                val audioData = outputStream?.toByteArray()
                val dataSize = audioData?.size ?: 0
                val totalBytes = totalBytesRead.get()
                Log.d(TAG, "录音数据大小: $dataSize 字节，总读取字节: $totalBytes")
                
                // 验证数据完整性
                if (audioData != null && audioData.isNotEmpty() && dataSize.toLong() != totalBytes) {
                    // A mismatch is only logged; the stream contents are returned as they are.
                    Log.w(TAG, "数据大小不一致: 输出流=$dataSize, 总读取=$totalBytes")
                }
                
                // 清理输出流
                try {
                    outputStream?.close()
                } catch (e: Exception) {
                    Log.e(TAG, "关闭输出流失败: ${e.message}")
                }
                outputStream = null
                
                // This value is produced before the finally block runs, so the reset of the stream
                // and counter does not affect the returned bytes.
                audioData
            }
        } catch (e: Exception) {
            Log.e(TAG, "停止录音失败: ${e.message}")
            null
        } finally {
            releaseResources()
        }
    }
    
    /**
     * 取消录音
     */
    fun cancelRecording() {
        // Buffered audio is dropped without being returned. The reader thread is interrupted and
        // given 500 ms to exit.
        Log.d(TAG, "取消录音")
        isRecording.set(false)
        releaseResources()
    }
    
    /**
     * 获取录音状态
     */
    fun isRecording(): Boolean = isRecording.get()
    
    /**
     * 获取录音时长（秒）
     */
    fun getRecordingDuration(): Int {
        // Uses integer division, so whole seconds are truncated; for example, 63999 bytes gives 1.
        val bytesRead = totalBytesRead.get()
        return if (bytesRead > 0) {
            (bytesRead / BYTES_PER_SECOND).toInt()
        } else {
            0
        }
    }
    
    /**
     * 获取录音时长（毫秒）
     */
    fun getRecordingDurationMillis(): Long {
        // Multiplies before dividing to keep precision; for example, 1920 bytes gives 1920 * 1000
        // / 32000 = 60 ms.
        val bytesRead = totalBytesRead.get()
        return if (bytesRead > 0) {
            (bytesRead * 1000L) / BYTES_PER_SECOND
        } else {
            0L
        }
    }
    
    /**
     * 释放资源
     */
    private fun releaseResources() {
        // Every step tolerates null fields and stop or release errors, so this can run after a
        // partial start, after stopRecording, or more than once.
        isRecording.set(false)
        
        // 中断录音线程
        recordingThread?.let { thread ->
            if (thread.isAlive) {
                // The interrupt wakes the 5 ms sleep in the reader loop. A thread blocked in read
                // may outlast the 500 ms join.
                thread.interrupt()
                // 给线程一点时间退出
                try {
                    thread.join(500)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        // Cleared even when the join timed out, so a later start always creates a fresh thread.
        recordingThread = null
        
        // 停止并释放AudioRecord
        audioRecord?.let { record ->
            try {
                // 再次确保停止录音
                record.stop()
            } catch (_: IllegalStateException) {
                // 忽略停止时的状态异常
            }
            
            try {
                // After release this instance cannot be reused, which is why each start constructs
                // a new AudioRecord.
                record.release()
                Log.d(TAG, "AudioRecord已释放")
            } catch (e: Exception) {
                Log.e(TAG, "释放AudioRecord失败: ${e.message}")
            }
        }
        // Cleared so that a second teardown skips the stop and release calls above.
        audioRecord = null
        
        // 关闭输出流
        synchronized(lock) {
            // Taken under the same lock as the reader's writes, so closing and clearing cannot
            // interleave with an append.
            try {
                outputStream?.close()
            } catch (e: Exception) {
                Log.e(TAG, "关闭输出流失败: ${e.message}")
            }
            outputStream = null
        }
        
        // 重置计数器
        totalBytesRead.set(0)
    }
    
    /**
     * 清理资源
     */
    protected fun finalize() {
        // Runs only if and when the garbage collector finalizes the object, so the timing of this
        // cleanup is not predictable.
        releaseResources()
    }
}
