package com.robot.aiya.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Token (Authorization) 拦截器
 * 处理 Token 的自动注入、刷新和失效处理
 */
class TokenInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // TODO: 从本地存储获取 Token
        val token = getTokenFromLocal()

        // 添加 Token 到请求头
        val newRequest = if (!token.isNullOrEmpty()) {
            // The header is added only for a non-empty token. Otherwise the request goes out
            // unchanged.
            originalRequest.newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
        } else {
            originalRequest
        }

        val response = chain.proceed(newRequest)

        // 处理 Token 过期或无效 (HTTP 401)
        if (response.code == 401) {
            // TODO: 尝试刷新 Token
            val newToken = refreshToken()
            
            // The retry is built from originalRequest, so the first token header is not carried
            // over.
            return if (!newToken.isNullOrEmpty()) {
                // 刷新成功，保存新 Token 并重试原请求
                saveTokenToLocal(newToken)
                val retryRequest = originalRequest.newBuilder()
                    .addHeader("Authorization", "Bearer $newToken")
                    .build()
                // The retried response is returned as is. A second 401 does not trigger another
                // refresh.
                chain.proceed(retryRequest)
            } else {
                // 刷新失败，直接返回 401，让上层处理（如跳转登录页）
                handleTokenInvalid()
                // When refresh fails, the first 401 response goes back to the caller.
                response
            }
        }

        return response
    }

    // --- 以下是需要实现的辅助方法 ---

    private fun getTokenFromLocal(): String {
        // TODO: 实现从本地存储获取 Token
        return ""
    }

    private fun saveTokenToLocal(token: String) {
        // TODO: 实现保存 Token 到本地
    }

    /**
     * Returning null or an empty string counts as a failed refresh.
     */
    private fun refreshToken(): String? {
        // TODO: 实现 Token 刷新逻辑
        // 注意：此处通常需要同步刷新，防止多个并发请求同时触发刷新
        return null
    }

    private fun handleTokenInvalid() {
        // TODO: 处理 Token 彻底失效（如清除本地数据、发送全局跳转事件）
    }
}
