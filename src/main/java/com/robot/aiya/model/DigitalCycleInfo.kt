/*
 * Serializable Gson model of one digital cycle's ID, with its start and stop times kept as
 * strings.
 */
package com.robot.aiya.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DigitalCycleInfo(
    @SerializedName("digitalCycleId") val digitalCycleId: String,
    @SerializedName("startTime") val startTime: String,
    @SerializedName("stopTime") val stopTime: String
) : Serializable
