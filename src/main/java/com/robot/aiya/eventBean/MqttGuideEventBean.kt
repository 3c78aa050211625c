/*
 * Event payload holding one required state string, with no default.
 */
package com.robot.aiya.eventBean

data class MqttGuideEventBean(
    val state: String
)
