/*
 * One points entry per gain method, mapped by Gson, with empty-string and zero defaults when built
 * in Kotlin.
 */
package com.robot.aiya.model

import com.google.gson.annotations.SerializedName

data class PointsDetailItem(
    @SerializedName("gainMethodName")
    val gainMethodName: String? = "",
    @SerializedName("digitalCycleId")
    val digitalCycleId: String? = "",
    @SerializedName("sumGainPoints")
    val sumGainPoints: Int = 0,
    @SerializedName("gainMethodDesc")
    val gainMethodDesc: String? = "",
)
