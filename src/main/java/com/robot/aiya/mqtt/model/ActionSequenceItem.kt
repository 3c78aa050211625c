package com.robot.aiya.mqtt.model

/**
 * 动作时间序列项（响应中的）
 */
data class ActionSequenceItem(
    val time_offset: Int,
    val actions: List<ResponseAction>
)
