/*
 * Holds a network type, an SSID string and two boolean flags, wakeup and online.
 */
package com.robot.aiya.mqtt.model

data class Network(
    val type: String,
    val ssid: String,
    val wakeup: Boolean,
    val online: Boolean
)
