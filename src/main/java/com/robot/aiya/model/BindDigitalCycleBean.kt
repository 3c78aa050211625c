/*
 * Immutable value class whose nullable fields default to null and may be omitted, while every
 * non-null field must be supplied on construction.
 */
package com.robot.aiya.model

data class BindDigitalCycleBean(
    val accountId: String,
    val deviceId: String? = null,
    val serialNumber: String,
    val wifiSsid: String,
    val randomNumber: String,
    val growthStageFixed: String,
    val stageCode: String? = null,
    val digitalCycleId: String? = null,
    val timbreCode: String? = null,
    //昵称
    val nickName: String? = null
)
