/*
 * Carries six MQTT strings: endpoint, client id, credentials, and publish and subscribe topics.
 */
package com.robot.aiya.model

data class MQTT(
    val endpoint: String,
    val client_id: String,
    val username: String,
    val password: String,
    val publish_topic: String,
    val subscribe_topic: String
)
