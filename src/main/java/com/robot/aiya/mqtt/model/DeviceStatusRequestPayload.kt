/*
 * Builds a JSON-RPC 2.0 tools/call status request; timestamp defaults to each instance's
 * construction time.
 */
package com.robot.aiya.mqtt.model

data class DeviceStatusRequestPayload(
    val jsonrpc: String = "2.0",
    val method: String = "tools/call",
    val id: Int = 4,
    val timestamp: Long = System.currentTimeMillis(),
    val params: DeviceStatusRequestParams = DeviceStatusRequestParams()
)
