/*
 * Pairs the battery charge level with whether the device is charging.
 */
package com.robot.aiya.mqtt.model

data class Battery(
    val level: Int,
    val charging: Boolean
)
