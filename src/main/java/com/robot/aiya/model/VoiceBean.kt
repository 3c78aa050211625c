/*
 * Pairs a timbre code with its name and builds a display label from them.
 */
package com.robot.aiya.model

data class VoiceBean(
    val timbreCode: String,
    val timbreName: String
) {
    // 校验：确保数据有效
    fun isValid(): Boolean {
        // A value made only of spaces counts as blank, so it fails this check.
        return timbreCode.isNotBlank() && timbreName.isNotBlank()
    }

    // 格式化显示：美化展示格式
    fun getDisplayName(): String {
        return "$timbreName ($timbreCode)"
    }
}
