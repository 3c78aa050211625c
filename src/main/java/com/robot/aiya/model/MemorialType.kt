/*
 * Maps the memorial type codes "1" and "2" to entries with descriptions.
 */
package com.robot.aiya.model

/**
 * 纪念类型枚举
 */
enum class MemorialType(val code: String, val desc: String) {
    BIRTHDAY("1", "生日"),
    WEDDING("2", "纪念日");

    companion object {
        /**
         * 根据编码获取对应的纪念类型
         * 
         * @param code 纪念类型编码
         * @return 对应的纪念类型枚举值，未找到则返回BIRTHDAY
         */
        fun fromCode(code: String): MemorialType {
            // Unknown codes fall back to BIRTHDAY and never to null.
            return values().find { it.code == code } ?: BIRTHDAY
        }
    }
}
