/*
 * Groups a list of Action values under an Int time_offset.
 */
package com.robot.aiya.mqtt.model

data class SequenceItem(
    val time_offset: Int,
    val actions: List<Action>
)
