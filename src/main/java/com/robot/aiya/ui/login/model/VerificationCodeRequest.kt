package com.robot.aiya.ui.login.model

import com.google.gson.annotations.SerializedName

/**
 * 验证码请求参数
 *
 * @param phone 手机号，用于接收验证码
 */
data class VerificationCodeRequest(
    @SerializedName("phone")
    val phone: String,
)
