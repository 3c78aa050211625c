/*
 * Carries the account profile sent after login; only birthday may be null.
 */
package com.robot.aiya.ui.login.model

data class LoginSuccessRequest(
    val accountId: String,
    val phone: String,
    val accountNickname: String,
    val accountGender: String,
    val birthday: String?,
    val avatar: String
)
