/*
 * Holds a list of diary or monologue records, and gives each record checks for validity and type
 * plus a date and time cut from its recordTime string.
 */
package com.robot.aiya.model

data class DiaryMonologueListReturnBean(
    val diaryMonologueList: List<DiaryMonologueItem>
) {
    /**
     * 单个日记或独白记录的数据模型
     */
    data class DiaryMonologueItem(
        val id: String,               // 记录ID
        val recordContent: String,    // 记录内容
        val recordType: String,       // 记录类型 (1: 心灵日记, 2: 灵魂密语)
        val recordTime: String        // 记录时间
    ) {
        /**
         * 验证数据是否有效
         */
        fun isValid(): Boolean {
            return id.isNotBlank() &&
                    recordContent.isNotBlank() &&
                    recordTime.isNotBlank()
        }

        /**
         * 判断是否为心灵日记
         */
        fun isDiary(): Boolean = recordType == "1"

        /**
         * 判断是否为灵魂密语
         */
        fun isMonologue(): Boolean = recordType == "2"

        /**
         * 获取记录类型描述
         */
        fun getRecordTypeDescription(): String {
            // Any recordType other than "1", including an unknown value, is described as the
            // second type.
            return if (isDiary()) "心灵日记" else "灵魂密语"
        }

        /**
         * 获取格式化的日期
         */
        fun getFormattedDate(): String {
            // For a yyyy-MM-dd HH:mm:ss string, the first ten characters give the date part; a
            // shorter string is returned whole.
            return if (recordTime.length >= 10) {
                recordTime.substring(0, 10) // yyyy-MM-dd
            } else {
                recordTime
            }
        }

        /**
         * 获取格式化的时间
         */
        fun getFormattedTime(): String {
            // Needs at least 16 characters so that indexes 11 to 15 exist, which yields HH:mm from
            // a yyyy-MM-dd HH:mm:ss value; otherwise the whole string is returned.
            return if (recordTime.length >= 16) {
                recordTime.substring(11, 16) // HH:mm
            } else {
                recordTime
            }
        }
    }

    /**
     * 过滤特定类型的记录
     */
    fun filterByType(recordType: String): List<DiaryMonologueItem> {
        return diaryMonologueList.filter { it.recordType == recordType }
    }

}
