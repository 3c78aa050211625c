/*
 * Rewrites outgoing POST, PUT and PATCH requests that have a body. The body is read as UTF-8 text
 * and AES-encrypted through CryptAES with a fixed key string. The result is wrapped in a
 * NetworkContentBean, serialized with Gson and sent as a JSON body under the same method. Requests
 * with other methods or no body pass through unchanged.
 */
package com.robot.aiya.network.interceptor

import com.google.gson.Gson
import com.robot.aiya.network.bean.NetworkContentBean
import com.robot.aiya.utils.CryptAES
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * 加密拦截器
 * 将请求 Body 加密后包装为 NetworkContentBean 的 JSON 格式
 */
class EncryptionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // 只有 body 存在且为 POST/PUT/PATCH 时才加密
        if (originalRequest.body == null || originalRequest.method != "POST" && originalRequest.method != "PUT" && originalRequest.method != "PATCH") {
            return chain.proceed(originalRequest)
        }

        // 1. 读取原始 Body 内容 (此时应该是一个 JSON 字符串)
        val requestBuffer = Buffer()
        // writeTo copies the whole request body into the buffer, and readString then drains it as
        // one string.
        originalRequest.body?.writeTo(requestBuffer)
        val oldContent = requestBuffer.readString(StandardCharsets.UTF_8)

        // 2. 加密
        val newContent = CryptAES.AES_Encrypt("AES_KEY_16_BYTES", oldContent)

        // 3. 包装为 NetworkContentBean
        val newBody = NetworkContentBean(newContent)
        val newBodyJson = Gson().toJson(newBody)

        // 4. 创建新的 RequestBody
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // The wrapper JSON carries its own media type, which replaces the original body's type in
        // the rebuilt request.
        val newRequestBody = newBodyJson.toRequestBody(mediaType)

        // 5. 构建新请求
        val newRequest = originalRequest.newBuilder()
            .method(originalRequest.method, newRequestBody)
            .build()

        return chain.proceed(newRequest)
    }
}
