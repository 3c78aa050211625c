/*
 * Event payload with an optional type string, null when not given.
 */
package com.robot.aiya.eventBean

data class MqttEventHelloBean(
    val type: String? = null
)
