/*
 * Has the same fields as Payload but holds ResponseParams; MQTTResponse carries it.
 */
package com.robot.aiya.mqtt.model

data class ResponsePayload(
    val jsonrpc: String,
    val method: String,
    val id: Int,
    val timestamp: Long,
    val params: ResponseParams
)
