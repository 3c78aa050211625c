/*
 * Holds online status as a String, not a Boolean, so callers compare text.
 */
package com.robot.aiya.eventBean

data class MqttStateEventBean(
    val isOnline: String
)
