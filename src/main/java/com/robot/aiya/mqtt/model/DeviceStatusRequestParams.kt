/*
 * Holds a request name that defaults to self.get_device_status when omitted.
 */
package com.robot.aiya.mqtt.model

data class DeviceStatusRequestParams(
    val name: String = "self.get_device_status"
)
