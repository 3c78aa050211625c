package com.robot.aiya.ui.navigation.fragment

/**
 * 任务阶段数据类
 */
data class TaskStage(
    val title: String,
    val description: String,
    val imageRes: Int
)
