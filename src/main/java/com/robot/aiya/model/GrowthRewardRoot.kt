/*
 * Groups growth reward records with two stage strings that have defaults.
 */
package com.robot.aiya.model

data class GrowthRewardRoot(
    val growthRewardRecordList: List<GrowthRewardRecord>,
    val growthStageFixed: String = "0",
    val growthStage: String = ""
)
