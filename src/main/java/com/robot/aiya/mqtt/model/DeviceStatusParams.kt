/*
 * Pairs a name with device arguments whose sections may each be null.
 */
package com.robot.aiya.mqtt.model

data class DeviceStatusParams(
    val name: String,
    val arguments: DeviceArguments
)
