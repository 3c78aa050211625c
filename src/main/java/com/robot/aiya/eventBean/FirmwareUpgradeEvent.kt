/*
 * Announces a firmware upgrade for one device, with its new version and file URL.
 */
package com.robot.aiya.eventBean

data class FirmwareUpgradeEvent(
    val deviceId: String,
    val serialNumber: String,
    val newVersion: String,
    val fileUrl: String
)
