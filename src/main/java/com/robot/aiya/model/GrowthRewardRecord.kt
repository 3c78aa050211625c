/*
 * Describes one growth reward stage as plain data, and derives a completion flag and a numeric
 * reward type from its completion marker and id.
 */
package com.robot.aiya.model

// ─── Growth reward records ──────────────────────────────────────────────────
data class GrowthRewardRecord(
    val growthRewardId: String,
    val digitalCycleId: String,
    val sort: Int,
    val completeFlag: Int,
    val unlockName: String,
    val unlockFunction: String,
    val stageCode: String,
    val conditionsRequired: String,
    val stagePrompt: String,
    val stageName: String,
    val growthRewardValue: String,
    val growthStageFixed: String,
) {
    /**
     * Only the value 1 counts as complete; any other number, including 0 or 2, means incomplete.
     */
    val isComplete: Boolean get() = completeFlag == 1

    // 1, 2 or 3 for the known reward ids once completed, 0 otherwise
    val rewardType: Int get() = when {
        !isComplete -> 0
        growthRewardId == "growth_reward001" -> 1
        growthRewardId == "growth_reward006" -> 2
        growthRewardId == "growth_reward009" -> 3
        else -> 0
    }
}
