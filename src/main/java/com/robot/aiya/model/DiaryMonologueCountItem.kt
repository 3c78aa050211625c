/*
 * One count entry per date, mapped by Gson so that the JSON key diaryMonologueCount fills count.
 */
package com.robot.aiya.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DiaryMonologueCountItem(
    @SerializedName("diaryMonologueCount")
    val count: Int,
    @SerializedName("recordDate")
    val recordDate: String,
    @SerializedName("readStatus")
    val readStatus: String
) : Serializable
