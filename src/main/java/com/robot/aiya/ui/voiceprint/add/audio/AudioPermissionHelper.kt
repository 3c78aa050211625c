/*
 * Works out which runtime permissions audio recording needs on the running Android version and
 * reports whether they are held. It only checks and never requests them. hasRecordAudioPermission
 * tests the list from getRequiredAudioPermissions, and every check goes through the Activity
 * passed in.
 */
package com.robot.aiya.ui.voiceprint.add.audio

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * 音频权限管理类
 * 负责处理录音和存储相关权限的检查
 */
class AudioPermissionHelper(private val activity: Activity) {

    /**
     * 检查录音权限是否已授予
     */
    fun hasRecordAudioPermission(): Boolean {
        // True only when every entry of the version-specific list is granted, so on API 33 and
        // above both microphone and media-audio access are needed.
        return getRequiredAudioPermissions().all { permission ->
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 获取所需的音频权限列表
     */
    fun getRequiredAudioPermissions(): Array<String> {
        // Android 13+ 需要额外的媒体权限
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_AUDIO
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // Android 10+ 的权限
                arrayOf(Manifest.permission.RECORD_AUDIO)
            }
            else -> {
                // Android 9 及以下需要额外的存储权限
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    /**
     * 检查权限是否被永久拒绝（禁止后选择不再询问）
     */
    fun isPermissionPermanentlyDenied(permission: String): Boolean {
        // Returns the inverse of the rationale flag, so it is true whenever the system would not
        // show a rationale for this permission.
        return !activity.shouldShowRequestPermissionRationale(permission)
    }

    /**
     * 检查存储权限是否已授予（Android 10以下需要单独检查）
     */
    fun hasStoragePermission(): Boolean {
        // From API 29 on this returns true without checking, which matches the shorter permission
        // list for that range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用应用特定目录，不需要存储权限
            return true
        }

        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }
}
