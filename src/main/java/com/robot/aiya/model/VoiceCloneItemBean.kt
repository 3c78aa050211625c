/*
 * One cloned-voice entry linking a configuration and a digital person to a voice, its name and
 * training audio.
 */
package com.robot.aiya.model

data class VoiceCloneItemBean(
    val digitalCycleId: String,  // 关联声音克隆配置的数字人
    val id: String,              // 关联声音克隆配置
    val voice: String,           // 音色编号
    val sourceName: String,      // 音色名称
    val audioPath: String,       // 训练音频地址（音频链接）
    val useFlag: String = "0"   // 使用开关（默认是0）
)
