package com.robot.aiya.model

/**
 * Wraps one userAgreement string; as a data class it compares by that value.
 */
data class UserAgreeBean(val userAgreement: String)
