/*
 * Carries jsonrpc, method, an Int id, a Long timestamp and Params; SettingsMessage nests it.
 */
package com.robot.aiya.mqtt.model

data class Payload(
    val jsonrpc: String,
    val method: String,
    val id: Int,
    val timestamp: Long,
    val params: Params
)
