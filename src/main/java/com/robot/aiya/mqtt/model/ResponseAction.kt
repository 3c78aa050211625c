/*
 * Names an action whose string-keyed arguments map is optional and defaults to null.
 */
package com.robot.aiya.mqtt.model

data class ResponseAction(
    val name: String,
    val arguments: Map<String, Any>? = null
)
