/*
 * Describes one growth stage as three strings: code, name and prompt.
 */
package com.robot.aiya.model

data class GrowthStage(
    val stageCode: String,
    val stageName: String,
    val stagePrompt: String
)
