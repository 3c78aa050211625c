/*
 * A sub-task record whose computed properties derive its status, numeric order and display text
 * from the raw strings.
 */
package com.robot.aiya.model

data class SubTaskBean(
    val subTaskId: String,
    val subTaskName: String,
    val sort: String,
    val subTaskDesc: String,
    val createTime: String
) {
    val isCreated: Boolean get() = createTime.isNotBlank()
    /**
     * A non-numeric sort such as "a" yields 0.
     */
    val sortInt: Int get() = sort.toIntOrNull() ?: 0
    val formattedCreateTime: String get() = if (createTime.isBlank()) "未开始" else createTime
    val taskSummary: String get() = "$subTaskName: $subTaskDesc"
}
