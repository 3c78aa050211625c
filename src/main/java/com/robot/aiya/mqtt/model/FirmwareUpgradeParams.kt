/*
 * Names the upgrade tool in the JSON-RPC params and wraps the action sequence.
 */
package com.robot.aiya.mqtt.model

data class FirmwareUpgradeParams(
    val name: String = "self.device_firmware.upgrade",
    val arguments: FirmwareUpgradeArguments
)
