package com.robot.aiya.network.repository

import com.google.gson.JsonParseException
import com.robot.aiya.network.bean.BaseResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

abstract class BaseRepository {

    /**
     * 安全的执行接口调用，异常时返回失败的业务响应
     *
     * @param apiCall 挂起函数，执行具体的 Retrofit 请求
     * @return BaseResponse<T> 业务响应包装类
     */
    protected suspend fun <T> safeApiCall(
        apiCall: suspend () -> BaseResponse<T>
    ): BaseResponse<T> {
        // safeApiCall never throws an Exception subtype other than CancellationException, which is
        // rethrown so cancellation propagates. Any other failure is returned as a BaseResponse
        // with success false and data null.
        return try {
            // A successful call's BaseResponse is returned untouched, even when it reports a
            // business failure itself.
            apiCall()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 1. 根据异常类型获取业务规范的错误码和描述
            val apiException = handleException(e)

            // 2. 构造失败的 BaseResponse
            // BaseResponse 的 code 是 String 类型
            BaseResponse(
                errorCode = when (apiException) {
                    is com.robot.aiya.network.bean.ApiException.ServerError -> apiException.code.toString()
                    is com.robot.aiya.network.bean.ApiException.NetworkError -> "NETWORK_ERROR"
                    is com.robot.aiya.network.bean.ApiException.ParseError -> "PARSE_ERROR"
                    is com.robot.aiya.network.bean.ApiException.UnknownError -> "UNKNOWN_ERROR"
                    is com.robot.aiya.network.bean.ApiException.BusinessError -> apiException.code.toString()
                },
                // 获取具体的错误信息
                errorMsg = when (apiException) {
                    is com.robot.aiya.network.bean.ApiException.ServerError -> apiException.message ?: "服务器异常"
                    is com.robot.aiya.network.bean.ApiException.NetworkError -> "网络连接异常，请检查网络设置"
                    is com.robot.aiya.network.bean.ApiException.ParseError -> "数据解析异常"
                    is com.robot.aiya.network.bean.ApiException.UnknownError -> apiException.message ?: "未知错误"
                    is com.robot.aiya.network.bean.ApiException.BusinessError -> apiException.message
                },
                success = false,
                // 失败时 data 为空，调用方通过 success 字段判断
                data = null as T
            )
        }
    }

    /**
     * 统一异常处理转换
     */
    private fun handleException(e: Exception): com.robot.aiya.network.bean.ApiException {
        // HttpException keeps its HTTP status, so the code becomes, for example, "500".
        // ConnectException and SocketTimeoutException become "NETWORK_ERROR", and
        // JsonParseException becomes "PARSE_ERROR". Everything else, including
        // UnknownHostException, which is not a ConnectException, becomes "UNKNOWN_ERROR" with the
        // exception's message.
        return when (e) {
            // HTTP 错误 (400, 401, 500等)
            is HttpException ->
                com.robot.aiya.network.bean.ApiException.ServerError(e.code(), e.message() ?: "服务器异常")

            // 网络连接问题
            is ConnectException,
            is SocketTimeoutException ->
                com.robot.aiya.network.bean.ApiException.NetworkError()

            // JSON 解析失败
            is JsonParseException ->
                com.robot.aiya.network.bean.ApiException.ParseError()

            else ->
                com.robot.aiya.network.bean.ApiException.UnknownError(e.message ?: "未知错误")
        }
    }
}
