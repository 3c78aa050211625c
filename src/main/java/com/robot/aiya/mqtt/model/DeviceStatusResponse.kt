/*
 * Typed status reply; session_id keeps snake case so the property matches its JSON key.
 */
package com.robot.aiya.mqtt.model

data class DeviceStatusResponse(
    val type: String,
    val payload: DeviceStatusPayload,
    val session_id: String
)
