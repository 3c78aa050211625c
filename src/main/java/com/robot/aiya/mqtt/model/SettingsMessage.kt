/*
 * Wraps a Payload with a type string and session_id, in the same shape as MQTTResponse.
 */
package com.robot.aiya.mqtt.model

data class SettingsMessage(
    val type: String,
    val payload: Payload,
    val session_id: String
)
