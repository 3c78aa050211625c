package com.robot.aiya.model

/**
 * Pairs a digital cycle id with an agreement type, both required non-null strings.
 */
data class UserAgreeRequestBean(val digitalCycleId: String, val agreementType: String)
