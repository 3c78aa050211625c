/*
 * Carries the fields sent in a password login request.
 */
package com.robot.aiya.ui.password.model

data class PasswordLoginRequest(
    val phone: String,
    val password: String,
    val apkVersion: String
)
