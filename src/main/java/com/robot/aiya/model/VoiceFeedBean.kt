/*
 * Three nullable strings that Gson maps under keys identical to the property names.
 */
package com.robot.aiya.model

import com.google.gson.annotations.SerializedName

data class VoiceFeedBean(
    @SerializedName("accountId") val accountId: String?,
    @SerializedName("digitalCycleId") val digitalCycleId: String?,
    @SerializedName("feedType") val feedType: String?
)
