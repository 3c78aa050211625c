/*
 * Holds an Int brightness and a theme string.
 */
package com.robot.aiya.mqtt.model

data class Screen(
    val brightness: Int,
    val theme: String
)
