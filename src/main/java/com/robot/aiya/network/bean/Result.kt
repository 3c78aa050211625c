/*
 * Covariant request state: Error and Loading use Nothing, so they fit any Result<T>.
 */
package com.robot.aiya.network.bean

/**
 * 网络请求结果封装类
 */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error(val message: String) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
