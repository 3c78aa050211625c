/*
 * Attaches the platform's acoustic echo canceler and noise suppressor to an existing audio
 * session, and separately switches the system-wide audio routing into communication mode and back.
 * initialize must receive a session ID before any effect exists. release frees the effects, while
 * setVoiceCallMode and restoreAudioMode change the global AudioManager state independently of
 * them. getStatus combines the internal enabled flag with live device-support queries.
 * processAudio returns its input unchanged, so any change to the signal comes only from the
 * attached effects.
 */
package com.robot.aiya.ui.chat.utils

import android.content.Context
import android.media.AudioManager
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AudioEffect
import android.media.audiofx.NoiseSuppressor
import android.util.Log

/**
 * 简化的音频处理器
 * 专门处理回声消除和音频优化
 */
class SimpleAudioProcessor(private val context: Context) {

    companion object {
        private const val TAG = "SimpleAudioProcessor"
        private const val SAMPLE_RATE = 16000
        private const val CHANNELS = 1
    }

    /**
     * Stays at the GENERATE constant until initialize stores a real session ID.
     */
    private var audioSessionId: Int = AudioManager.AUDIO_SESSION_ID_GENERATE
    private var acousticEchoCanceler: AcousticEchoCanceler? = null
    private var noiseSuppressor: NoiseSuppressor? = null
    /**
     * Set to true once setup finishes without an exception, even if neither effect was available
     * or enabling one returned an error. Cleared by release.
     */
    private var isEnabled = false

    /**
     * 初始化音频处理器
     */
    fun initialize(audioSessionId: Int): Boolean {
        this.audioSessionId = audioSessionId
        Log.d(TAG, "初始化音频处理器，音频会话ID: $audioSessionId")

        // Returns true unless setting up the effects threw an exception.
        return setupEchoCancellation(audioSessionId)
    }

    /**
     * 设置回声消除
     */
    private fun setupEchoCancellation(audioSessionId: Int): Boolean {
        // Any exception from creating or enabling either effect goes to the catch, which returns
        // false and leaves isEnabled unchanged. An echo canceler created before the failure stays
        // in its field, so release is still needed to free it.
        return try {
            // 检查设备支持
            val acousticEchoCancelerSupported = isAcousticEchoCancelerSupported()

            if (acousticEchoCancelerSupported) {
                Log.d(TAG, "设备支持硬件回声消除")

                // 创建硬件回声消除器
                acousticEchoCanceler = AcousticEchoCanceler.create(audioSessionId)
                // create returns null when the effect cannot be attached to the session, and let
                // then skips enabling.
                acousticEchoCanceler?.let { echoCanceler ->
                    val result = echoCanceler.setEnabled(true)
                    // A non-SUCCESS code is only logged, and setup still counts as successful.
                    if (result == AudioEffect.SUCCESS) {
                        Log.d(TAG, "硬件回声消除已启用")
                    } else {
                        Log.w(TAG, "硬件回声消除启用失败，返回码: $result")
                    }
                }
            } else {
                Log.w(TAG, "设备不支持硬件回声消除")
            }

            // 检查降噪支持
            val noiseSuppressorSupported = isNoiseSuppressorSupported()
            if (noiseSuppressorSupported) {
                Log.d(TAG, "设备支持噪音抑制")

                // Follows the same pattern as the echo canceler. When the device has no
                // suppressor, nothing is logged and the field keeps its previous value.
                noiseSuppressor = NoiseSuppressor.create(audioSessionId)
                noiseSuppressor?.let { suppressor ->
                    val result = suppressor.setEnabled(true)
                    if (result == AudioEffect.SUCCESS) {
                        Log.d(TAG, "噪音抑制已启用")
                    } else {
                        Log.w(TAG, "噪音抑制启用失败，返回码: $result")
                    }
                }
            }

            isEnabled = true
            true

        } catch (e: Exception) {
            Log.e(TAG, "设置音频处理失败: ${e.message}")
            false
        }
    }

    /**
     * 检查设备是否支持声学回声消除器
     */
    private fun isAcousticEchoCancelerSupported(): Boolean {
        return AcousticEchoCanceler.isAvailable()
    }

    /**
     * 检查设备是否支持噪音抑制器
     */
    private fun isNoiseSuppressorSupported(): Boolean {
        return NoiseSuppressor.isAvailable()
    }

    /**
     * 设置AudioManager为通话模式
     */
    fun setVoiceCallMode() {
        try {
            // AudioManager mode and speakerphone are system-wide, so these changes affect other
            // audio until restoreAudioMode runs.
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // 设置为通话模式，有助于硬件更好地处理回声
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            // Output goes to the loudspeaker. The next call sets the voice-call stream to half its
            // maximum using integer division (a maximum of 7 gives 3), and flags 0 means no volume
            // UI is shown.
            audioManager.isSpeakerphoneOn = true

            // 设置适当的音量
            audioManager.setStreamVolume(
                AudioManager.STREAM_VOICE_CALL,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL) / 2,
                0
            )

            Log.d(TAG, "音频模式已设置为语音通话模式")

        } catch (e: Exception) {
            Log.w(TAG, "设置音频模式失败: ${e.message}")
        }
    }

    /**
     * 恢复AudioManager默认模式
     */
    fun restoreAudioMode() {
        try {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Resets only the mode and speakerphone; the voice-call volume set in setVoiceCallMode
            // is left as it is.
            audioManager.mode = AudioManager.MODE_NORMAL
            audioManager.isSpeakerphoneOn = false
            Log.d(TAG, "音频模式已恢复")
        } catch (e: Exception) {
            Log.w(TAG, "恢复音频模式失败: ${e.message}")
        }
    }

    /**
     * 释放音频处理器资源
     */
    fun release() {
        // Cleared before releasing, so the flag is false even if an effect's release throws.
        isEnabled = false

        try {
            // If the first release throws, the second is skipped, but both fields are still set to
            // null below.
            acousticEchoCanceler?.release()
            noiseSuppressor?.release()
        } catch (e: Exception) {
            Log.e(TAG, "释放音频处理器资源失败: ${e.message}")
        }

        acousticEchoCanceler = null
        noiseSuppressor = null

        Log.d(TAG, "音频处理器已释放")
    }

    /**
     * 获取音频处理状态信息
     */
    fun getStatus(): String {
        // Support is queried on each call, independent of whether initialize ran or any effect was
        // created. Example output: "音频处理器状态: 启用=true, AEC支持=true, NS支持=false".
        val echoSupport = isAcousticEchoCancelerSupported()
        val noiseSupport = isNoiseSuppressorSupported()

        return buildString {
            append("音频处理器状态: ")
            append("启用=$isEnabled, ")
            append("AEC支持=$echoSupport, ")
            append("NS支持=$noiseSupport")
        }
    }

    /**
     * 处理音频数据（只做基本处理，依赖硬件NS）
     */
    fun processAudio(inputData: ByteArray): ByteArray {
        // 直接返回原始数据，由硬件NS处理
        return inputData
    }
}
