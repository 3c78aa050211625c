/*
 * Carries eight device strings, all defaulting to empty, so it can be built with no arguments or
 * any subset named.
 */
package com.robot.aiya.model

data class MacDeviceInfoBean(
    val macAddress: String = "",
    val appVersion: String = "",
    val serialNumber: String = "",
    val clientId: String = "",
    val topic: String = "",
    val deviceId: String = "",
    val deviceNumber: String = "",
    val deviceName: String = ""
)
