/*
 * Pairs a name string with an Arguments value; Payload carries it as params.
 */
package com.robot.aiya.mqtt.model

data class Params(
    val name: String,
    val arguments: Arguments
)
