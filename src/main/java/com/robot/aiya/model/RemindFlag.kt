/*
 * Two remind flags, each keyed by a string code.
 */
package com.robot.aiya.model

enum class RemindFlag(val code: String, val desc: String) {
    NO_REMIND("0", "不提醒"),
    REMIND("1", "提醒");

    companion object {
        /**
         * Any code that matches no flag, such as "2" or an empty string, falls back to NO_REMIND
         * instead of throwing.
         */
        fun fromCode(code: String): RemindFlag {
            values().forEach { if (it.code == code) return it }
            return NO_REMIND
        }
    }
}
