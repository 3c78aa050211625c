/*
 * Wraps the cloned-voice entries in one list, which has no default.
 */
package com.robot.aiya.model

data class VoiceCloneRootBean(
    val voiceCloneList: List<VoiceCloneItemBean>
)
