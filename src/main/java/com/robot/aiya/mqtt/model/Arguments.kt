/*
 * Wraps a required, non-null list of sequence items as one arguments object.
 */
package com.robot.aiya.mqtt.model

data class Arguments(
    val sequence: List<SequenceItem>
)
