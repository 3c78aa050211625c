package com.robot.aiya.ui.login.model

/**
 * 验证码登录请求参数
 *
 * @param phone 手机号
 * @param phoneCode 验证码
 * @param accountPassword 账户密码
 * @param apkVersion APK版本
 */
data class VerificationLoginRequest(
    val phone: String,
    val phoneCode: String,
    val accountPassword: String,
    val apkVersion: String
)
