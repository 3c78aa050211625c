/*
 * Logs AudioTrack minimum playback buffer sizes for 16-bit PCM at six common sample rates, in both
 * mono and stereo, as a diagnostic dump to logcat.
 */
package com.robot.aiya.ui.chat.utils

import android.media.AudioFormat
import android.media.AudioTrack
import android.util.Log

/**
 * 音频工具类
 * 用于检查和调试音频配置
 */
object AudioUtils {
    
    /**
     * 打印所有AudioTrack最小缓冲区大小
     */
    fun printAudioTrackInfo() {
        // 标准采样率
        val sampleRates = intArrayOf(8000, 11025, 16000, 22050, 44100, 48000)
        // 声道名称及其在16kHz下的最小缓冲区大小
        val channelConfigs = arrayOf(
            "MONO" to AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT),
            "STEREO" to AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT)
        )
        // 音频格式
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT
        
        // Six rates times two channel layouts produce twelve log lines.
        for (sampleRate in sampleRates) {
            for (channelConfig in channelConfigs) {
                // The layout is chosen by comparing the pair's name, so only the strings "MONO"
                // and "STEREO" select a channel mask.
                val bufferSize = AudioTrack.getMinBufferSize(
                    sampleRate,
                    if (channelConfig.first == "MONO") AudioFormat.CHANNEL_OUT_MONO else AudioFormat.CHANNEL_OUT_STEREO,
                    audioFormat
                )
                // Unsupported combinations are logged as the negative error code that
                // getMinBufferSize returns.
                Log.d("AudioUtils", "采样率: $sampleRate, 声道: ${channelConfig.first}, 最小缓冲区: $bufferSize")
            }
        }
    }
}
