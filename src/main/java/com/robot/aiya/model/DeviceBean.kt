/*
 * Carries a single serial number string with no default value.
 */
package com.robot.aiya.model

data class DeviceBean(
    val serialNumber: String
)
