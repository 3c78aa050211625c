/*
 * Immutable reward-list snapshot with two stage strings; the defaults describe the state before
 * any load.
 */
package com.robot.aiya.ui.growth

import com.robot.aiya.model.GrowthRewardRecord

data class GrowthRewardState(
    val rewardList: List<GrowthRewardRecord> = emptyList(),
    val growthStageFixed: String = "0",
    val growthStage: String = ""
)
