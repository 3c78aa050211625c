/*
 * Holds one main task and its sub-tasks as string fields, and derives from them a completion
 * status, a numeric sort value, sub-task counts and a completion percentage. The status text comes
 * from matching isAllComplete against the nested enum's codes. The percentage divides the count of
 * sub-tasks whose isCreated is true by the list size.
 */
package com.robot.aiya.model

/**
 * 主任务实体类
 */
data class MainTaskBean(
    val mainTaskId: String,          // 主任务ID
    val mainTaskName: String,        // 主任务名称
    val sort: String,                // 排序
    val isAllComplete: String,       // 是否全部完成（0:未完成 1:已完成）
    val allCompleteTime: String,     // 全部完成时间
    val subTaskList: List<SubTaskBean> // 子任务列表
) {
    /**
     * 检查主任务是否已完成
     * 
     * @return 如果完成标记为"1"则返回true，否则返回false
     */
    fun isCompleted(): Boolean = isAllComplete == "1"
    
    /**
     * 获取完成状态的描述文本
     * 
     * @return 状态描述文本
     */
    fun getCompleteStatusDescription(): String {
        // Any code other than "1" or "0", including an empty string, matches no enum entry, so the
        // fallback text is returned.
        return CompleteStatus.fromCode(isAllComplete)?.desc ?: "未知状态"
    }
    
    /**
     * 获取排序值的整数形式
     * 
     * @return 排序值，如果无法转换则返回0
     */
    fun getSortInt(): Int {
        // Blank or non-numeric sort strings become 0, so they sort like "0".
        return sort.toIntOrNull() ?: 0
    }

    /**
     * 完成状态枚举
     */
    enum class CompleteStatus(val code: String, val desc: String) {
        COMPLETE("1", "已完成"),
        INCOMPLETE("0", "未完成");

        companion object {
            /**
             * 根据编码获取对应的完成状态
             * 
             * @param code 完成状态编码
             * @return 对应的完成状态枚举值，未找到则返回null
             */
            fun fromCode(code: String): CompleteStatus? {
                return values().find { it.code == code }
            }
        }
    }
    
    /**
     * 获取子任务完成数量统计
     * 
     * @return 已完成的子任务数量
     */
    fun getCompletedSubTaskCount(): Int {
        return subTaskList.count { it.isCreated }
    }
    
    /**
     * 获取子任务总数
     * 
     * @return 子任务总数量
     */
    fun getTotalSubTaskCount(): Int {
        return subTaskList.size
    }
    
    /**
     * 计算完成百分比
     * 
     * @return 完成百分比，取值范围0-100，如果没有子任务则返回0
     */
    fun getCompletionPercentage(): Int {
        // Guards the division below against a zero divisor.
        if (subTaskList.isEmpty()) return 0
        // Multiplying before the integer division keeps the precision: 1 of 3 gives 100 / 3 = 33,
        // with the remainder dropped.
        return (getCompletedSubTaskCount() * 100 / subTaskList.size)
    }
    
    /**
     * 检查该主任务是否包含子任务
     * 
     * @return 如果包含至少一个子任务则返回true，否则返回false
     */
    fun hasSubTasks(): Boolean {
        return subTaskList.isNotEmpty()
    }
    
    /**
     * 获取格式化后的完成时间
     * 
     * @return 格式化的完成时间，如果allCompleteTime为空则返回"未完成"
     */
    fun getFormattedCompleteTime(): String {
        // Whitespace-only times also count as blank.
        return if (allCompleteTime.isNotBlank()) allCompleteTime else "未完成"
    }
}
