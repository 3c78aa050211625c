package com.robot.aiya.mqtt.model

/**
 * 内部的Arguments（响应中的arguments字段）
 */
data class ActionResponseArguments(
    val sequence: List<ActionSequenceItem>? = null
)
