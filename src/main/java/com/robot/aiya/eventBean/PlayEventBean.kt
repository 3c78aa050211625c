package com.robot.aiya.eventBean

/**
 * Event payload with text that defaults to an empty string.
 */
data class PlayEventBean(
    val text: String = "",
)
