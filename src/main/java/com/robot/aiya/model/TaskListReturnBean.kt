/*
 * Top-level response holding the non-null list of MainTaskBean main tasks.
 */
package com.robot.aiya.model

data class TaskListReturnBean(
    val mainTaskList: List<MainTaskBean>
)
