/*
 * One upgrade action inside a sequence item, pairing the tool name with its arguments.
 */
package com.robot.aiya.mqtt.model

data class FirmwareAction(
    val name: String = "self.device_firmware.upgrade",
    val arguments: FirmwareActionArguments
)
