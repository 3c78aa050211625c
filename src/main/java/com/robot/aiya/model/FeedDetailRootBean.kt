package com.robot.aiya.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 喂食详情列表根对象
 */
data class FeedDetailRootBean(
    @SerializedName("getFeedDetailsList") val getFeedDetailsList: List<FeedDetailItem> = listOf()
) : Serializable
