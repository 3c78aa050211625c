package com.robot.aiya.mqtt.model

/**
 * 动作数据类
 */
data class Action(
    val name: String,
    val arguments: Map<String, Any>
)
