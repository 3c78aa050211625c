/*
 * Carries one APK version string as a single-field data object.
 */
package com.robot.aiya.model

data class DownloadApkBean(
    val apkVersion: String // APK版本号
)
