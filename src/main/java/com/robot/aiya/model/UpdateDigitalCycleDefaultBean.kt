/*
 * Pairs an account id with a digital cycle id, both required non-null strings.
 */
package com.robot.aiya.model

data class UpdateDigitalCycleDefaultBean(
    val accountId: String,
    val digitalCycleId: String
)
