/*
 * Wraps a ResponsePayload together with a message type string and a session_id.
 */
package com.robot.aiya.mqtt.model

data class MQTTResponse(
    val type: String,
    val payload: ResponsePayload,
    val session_id: String
)
