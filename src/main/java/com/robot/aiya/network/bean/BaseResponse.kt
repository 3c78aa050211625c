/*
 * Generic reply envelope; isSuccess reads only the success flag, ignoring errorCode.
 */
package com.robot.aiya.network.bean

/**
 * 统一响应格式
 * @param T 数据类型
 */
data class BaseResponse<T>(
    val errorCode: String,
    val errorMsg: String,
    val success: Boolean,
    val data: T
) {
    val isSuccess: Boolean
        get() = success
}
