/*
 * Carries the fields of one voice upload request; voiceText may be omitted.
 */
package com.robot.aiya.model

data class VoiceUploadRequestBean(
    val accountId: String,
    val deviceId: String,
    val digitalCycleId: String,
    val audioFile: String,
    val sourceName: String,
    val useFlag: String,
    val voiceText: String? = null
)
