/*
 * Groups server time, activation, firmware, WebSocket and MQTT data from one response.
 */
package com.robot.aiya.model

data class ActivationResponse(
    val server_time: ServerTime,
    val activation: Activation,
    val firmware: Firmware,
    val websocket: WebSocket,
    val mqtt: MQTT
)
