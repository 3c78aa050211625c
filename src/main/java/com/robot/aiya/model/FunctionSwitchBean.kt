/*
 * Holds per-feature switch states plus optional display names and function texts, mapped from JSON
 * keys through Gson's SerializedName annotations, which here match the Kotlin property names one
 * to one.
 */
package com.robot.aiya.model

import com.google.gson.annotations.SerializedName

/**
 * Five switches are non-null strings, while diary has only nullable fields, including its switch
 * at the end.
 */
data class FunctionSwitchBean(
    @SerializedName("familyMemorySwitch") val familyMemorySwitch: String,
    @SerializedName("voicePrintSwitch") val voicePrintSwitch: String,
    @SerializedName("albumSwitch") val albumSwitch: String,
    @SerializedName("faceInfoSwitch") val faceInfoSwitch: String,
    @SerializedName("voiceCloneSwitch") val voiceCloneSwitch: String,
    @SerializedName("familyMemoryName") val familyMemoryName: String? = null,
    @SerializedName("voicePrintName") val voicePrintName: String? = null,
    @SerializedName("albumName") val albumName: String? = null,
    @SerializedName("faceInfoName") val faceInfoName: String? = null,
    @SerializedName("voiceCloneName") val voiceCloneName: String? = null,
    @SerializedName("diaryName") val diaryName: String? = null,
    @SerializedName("familyMemoryFunction") val familyMemoryFunction: String? = null,
    @SerializedName("voicePrintFunction") val voicePrintFunction: String? = null,
    @SerializedName("albumFunction") val albumFunction: String? = null,
    @SerializedName("faceInfoFunction") val faceInfoFunction: String? = null,
    @SerializedName("voiceCloneFunction") val voiceCloneFunction: String? = null,
    @SerializedName("diaryFunction") val diaryFunction: String? = null,
    @SerializedName("diarySwitch") val diarySwitch: String? = null
)
