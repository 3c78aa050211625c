/*
 * Groups upgrade actions; FirmwareUpgradeArguments carries a list of these as its sequence.
 */
package com.robot.aiya.mqtt.model

data class FirmwareSequenceItem(
    val actions: List<FirmwareAction>
)
