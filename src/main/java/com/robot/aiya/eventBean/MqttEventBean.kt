/*
 * Event payload carrying only a robot id, which has no default and must be given.
 */
package com.robot.aiya.eventBean

data class MqttEventBean(
    val robotId: String,
)
