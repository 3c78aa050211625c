/*
 * Sorts API failures into sealed IOException subtypes so a when over them is exhaustive;
 * ServerError and BusinessError also carry a numeric code.
 */
package com.robot.aiya.network.bean

import java.io.IOException

/**
 * API异常类
 */
sealed class ApiException : IOException() {
    data class ServerError(val code: Int, override val message: String = "服务器异常") : ApiException()

    /**
     * The only case with no default message.
     */
    data class BusinessError(val code: Int, override val message: String) : ApiException()

    data class NetworkError(override val message: String = "网络连接异常，请检查网络设置") : ApiException()

    data class ParseError(override val message: String = "数据解析错误") : ApiException()

    data class UnknownError(override val message: String = "未知错误") : ApiException()
}
