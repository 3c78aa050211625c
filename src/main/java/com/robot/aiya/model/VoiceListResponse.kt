/*
 * Holds the timbres as a VoiceBean list that has no default.
 */
package com.robot.aiya.model

data class VoiceListResponse(
    val timbreList: List<VoiceBean>
)
