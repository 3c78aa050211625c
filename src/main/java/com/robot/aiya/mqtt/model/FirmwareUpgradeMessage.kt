/*
 * Outermost upgrade envelope, defaulting type to mcp and session_id to a fixed string.
 */
package com.robot.aiya.mqtt.model

data class FirmwareUpgradeMessage(
    val type: String = "mcp",
    val payload: FirmwareUpgradePayload,
    val session_id: String = "firmware_upgrade_session"
)
