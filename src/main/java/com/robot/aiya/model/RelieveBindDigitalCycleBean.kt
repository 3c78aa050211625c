/*
 * Groups the account, device and digital cycle ids into one non-null payload.
 */
package com.robot.aiya.model

data class RelieveBindDigitalCycleBean(
    val accountId: String,
    val deviceId: String,
    val digitalCycleId: String,
)
