/*
 * Ordered list of action groups, carried as the arguments of FirmwareUpgradeParams.
 */
package com.robot.aiya.mqtt.model

data class FirmwareUpgradeArguments(
    val sequence: List<FirmwareSequenceItem>
)
