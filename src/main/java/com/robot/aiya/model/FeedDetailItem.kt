package com.robot.aiya.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 喂食历史详情
 */
data class FeedDetailItem(
    @SerializedName("feedUrl") val feedUrl: String = "",
    @SerializedName("feedName") val feedName: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("feedDescription") val feedDescription: String = "",
    @SerializedName("feedCount") val feedCount: String = ""
) : Serializable
