/*
 * Pairs an account ID with a digital cycle ID.
 */
package com.robot.aiya.model

data class DigitalCycleBasicBean(
    val accountId: String,
    val digitalCycleId: String
)
