/*
 * Reads a whole local file into memory and returns its bytes as one unwrapped Base64 line, or null
 * on any failure.
 */
package com.robot.aiya.utils

import android.util.Base64

import java.io.File

/**
 * Base64 工具类
 */
object Base64Utils {

    /**
     * 本地文件转 Base64
     */
    fun fileToBase64(filePath: String): String? {
        return try {
            val file = File(filePath)
            if (!file.exists()) return null

            file.readBytes().let { bytes ->
                Base64.encodeToString(bytes, Base64.NO_WRAP)
            }
        } catch (e: Exception) {
            // Read errors are printed and become null, so callers cannot tell them from a missing
            // file.
            e.printStackTrace()
            null
        }
    }

}
