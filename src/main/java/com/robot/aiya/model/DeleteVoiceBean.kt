/*
 * Pairs a required id with an optional voice string that defaults to null.
 */
package com.robot.aiya.model

data class DeleteVoiceBean(
    val id: String,
    val voice: String? = null
)
