/*
 * Like Params, but arguments is untyped, nullable and defaults to null; ResponsePayload uses it.
 */
package com.robot.aiya.mqtt.model

data class ResponseParams(
    val name: String,
    val arguments: Any? = null
)
