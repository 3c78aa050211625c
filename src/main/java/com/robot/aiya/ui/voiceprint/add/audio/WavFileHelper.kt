/*
 * Writes 16-bit mono PCM at 44100 Hz into a WAV file. savePcmAsWav packs samples into
 * little-endian bytes and passes them to createWavFile, which writes a 44-byte RIFF header
 * followed by the data. The header values come from fixed constants that match the recorder's
 * settings, so audio in any other format would be labelled wrongly.
 */
package com.robot.aiya.ui.voiceprint.add.audio

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * WAV文件转换工具类
 * 负责将音频数据转换为WAV格式文件
 */
object WavFileHelper {
    // WAV文件格式常量
    private const val SAMPLE_RATE = 44100
    private const val BITS_PER_SAMPLE = 16
    private const val CHANNELS = 1
    /**
     * 44100 × 1 × 16 / 8 = 88200 bytes per second, and BLOCK_ALIGN is 2 bytes per sample frame.
     */
    private const val BYTE_RATE = SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8
    private const val BLOCK_ALIGN = CHANNELS * BITS_PER_SAMPLE / 8

    /**
     * 将PCM格式的音频数据转换为WAV文件
     * @param pcmData PCM音频数据字节数组
     * @param file 输出的WAV文件
     */
    @Throws(IOException::class)
    fun createWavFile(pcmData: ByteArray, file: File) {
        // use closes the stream even when a write throws.
        FileOutputStream(file).use { fos ->
            // 写入WAV文件头
            writeWavHeader(fos, pcmData.size)

            // 写入音频数据
            fos.write(pcmData)
            fos.flush()
        }
    }

    /**
     * 写入WAV文件头
     */
    private fun writeWavHeader(fos: FileOutputStream, pcmDataSize: Int) {
        // RIFF块标识
        fos.write("RIFF".toByteArray())
        // The RIFF size leaves out its own 8-byte tag and size field, so it is the 36 remaining
        // header bytes plus the data. For example, 88200 data bytes give 88236.
        writeInt(fos, 36 + pcmDataSize)

        // WAVE标识
        fos.write("WAVE".toByteArray())

        // fmt子块
        fos.write("fmt ".toByteArray())
        writeInt(fos, 16) // 子块大小
        writeShort(fos, 1) // 音频格式：1表示PCM
        writeShort(fos, CHANNELS) // 通道数

        // 采样率
        writeInt(fos, SAMPLE_RATE) // 使用常量
        writeInt(fos, BYTE_RATE) // 字节率

        writeShort(fos, BLOCK_ALIGN) // 块对齐
        writeShort(fos, BITS_PER_SAMPLE) // 位深度

        // data子块
        fos.write("data".toByteArray())
        // This is the data length in bytes, not in samples.
        writeInt(fos, pcmDataSize)
    }
    /**
     * 写入32位整数（小端序）
     */
    private fun writeInt(fos: FileOutputStream, value: Int) {
        val bytes = ByteBuffer.allocate(4)
        bytes.order(ByteOrder.LITTLE_ENDIAN)
        bytes.putInt(value)
        fos.write(bytes.array())
    }

    /**
     * 写入16位短整数（小端序）
     */
    private fun writeShort(fos: FileOutputStream, value: Int) {
        val bytes = ByteBuffer.allocate(2)
        bytes.order(ByteOrder.LITTLE_ENDIAN)
        bytes.putShort(value.toShort())
        fos.write(bytes.array())
    }

    /**
     * 将PCM短整数数组保存为WAV文件
     */
    fun savePcmAsWav(pcmData: ShortArray, outputFile: File) {
        try {
            // Each short takes two bytes, written little-endian in the byte order WAV uses.
            val byteBuffer = ByteBuffer.allocate(pcmData.size * 2)
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
            pcmData.forEach { sample ->
                byteBuffer.putShort(sample)
            }
            createWavFile(byteBuffer.array(), outputFile)
        } catch (e: Exception) {
            // Failures are printed and rethrown so the caller sees the error.
            e.printStackTrace()
            throw e
        }
    }
}
