/*
 * Immutable value class in which every field is a non-null String with no default, so even counts
 * such as points and days and levels such as volume and brightness are held as text.
 */
package com.robot.aiya.model

data class BindDigitalCycleReturnBean(
    val accountId: String,
    val deviceId: String,
    val digitalCycleId: String,
    val cycleName: String,
    val nickName: String,
    val callName: String,
    val growthStage: String,
    val timbreCode: String,
    val currentStatus: String,
    val currentVolume: String,
    val currentBrightness: String,
    val currentPower: String,
    val interruptFunction: String,
    val smartInterrupt: String,
    val privacyMode: String,
    val accompanyDays: String,
    val totalPoints: String,
    val interactionDays: String,
    val continuousDays: String
)
