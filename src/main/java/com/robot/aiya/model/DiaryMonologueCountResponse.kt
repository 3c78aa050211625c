/*
 * Wraps the list of per-date counts read from the diaryMonologueCountList JSON key.
 */
package com.robot.aiya.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DiaryMonologueCountResponse(
    @SerializedName("diaryMonologueCountList")
    val diaryMonologueCountList: List<DiaryMonologueCountItem> = emptyList()
) : Serializable
