/*
 * Holds a url together with its token as one immutable value.
 */
package com.robot.aiya.model

data class WebSocket(
    val url: String,
    val token: String
)
