/*
 * Wraps a list of growth stages in a single response object.
 */
package com.robot.aiya.model

data class GrowthStageResponse(
    val growthStageList: List<GrowthStage>
)
