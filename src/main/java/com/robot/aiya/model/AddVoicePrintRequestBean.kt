/*
 * Request data for adding a voice print; introduce, birthday and voiceText default to null when
 * omitted.
 */
package com.robot.aiya.model

data class AddVoicePrintRequestBean(
    val accountId: String,
    val deviceId: String,
    val digitalCycleId: String,
    val audioFile: String,
    val sourceName: String,
    val introduce: String? = null,
    val birthday: String? = null,
    val voiceText: String? = null
)
