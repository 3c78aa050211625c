/*
 * Holds a single field, the current_version string.
 */
package com.robot.aiya.mqtt.model

data class Version(
    val current_version: String
)
