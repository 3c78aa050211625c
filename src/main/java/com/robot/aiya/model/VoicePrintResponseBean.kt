/*
 * Wraps voice-print records; a constructor call without the list gives an empty list.
 */
package com.robot.aiya.model

data class VoicePrintResponseBean(
    val voicePrintList: List<VoicePrintBean> = emptyList()
)
