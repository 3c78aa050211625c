/*
 * Gson-mapped points response: a list of PointsDetailItem entries plus an overall totalPoints
 * value.
 */
package com.robot.aiya.model

import com.google.gson.annotations.SerializedName

data class PointsDetailRoot(
    @SerializedName("pointsDetailList")
    val pointsDetailList: List<PointsDetailItem>? = emptyList(),
    @SerializedName("totalPoints")
    val totalPoints: Int = 0
)
