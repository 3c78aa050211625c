/*
 * Identifies a cloned-voice configuration and its digital person, and carries its name and usage
 * switch, with no defaults.
 */
package com.robot.aiya.model

data class VoiceCloneModifyBean(
    val id: String,              // 关联声音克隆配置
    val digitalCycleId: String,  // 关联声音克隆配置的数字人
    val sourceName: String,      // 音色名称
    val useFlag: String // 使用开关
)
