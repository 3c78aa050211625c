/*
 * Carries the speaker volume as a plain integer, with no range check.
 */
package com.robot.aiya.mqtt.model

data class AudioSpeaker(
    val volume: Int
)
