/*
 * Upgrade request body; SerializedName writes jsonRpc under the key jsonrpc, and timestamp is set
 * per instance.
 */
package com.robot.aiya.mqtt.model

import com.google.gson.annotations.SerializedName

data class FirmwareUpgradePayload(
    @SerializedName("jsonrpc")
    val jsonRpc: String = "2.0",
    val method: String = "tools/call",
    val id: Int = 4,
    val timestamp: Long = System.currentTimeMillis(),
    val params: FirmwareUpgradeParams
)
