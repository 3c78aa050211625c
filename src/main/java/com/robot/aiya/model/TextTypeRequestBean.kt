package com.robot.aiya.model

import com.google.gson.annotations.SerializedName

// 请求体
data class TextTypeRequestBean(
    @SerializedName("textType")
    val textType: String?,
    @SerializedName("digitalCycleId")
    val digitalCycleId: String?
)
