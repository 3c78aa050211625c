/*
 * Sends JSON POST and plain GET calls with OkHttp, building each request by hand and handing it to
 * a caller-supplied Callback. All three request methods share one lazily built client, so they
 * share its timeouts and BASIC logging. This client is separate from the one in RetrofitClient, so
 * these calls go through neither of that client's encryption or decryption interceptors. Each
 * method builds the request, prints it, then enqueues it.
 */
package com.robot.aiya.network

import java.util.concurrent.TimeUnit

import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

class NetworkRequest {
    
    /**
     * Built on the first request and reused after that, but each NetworkRequest instance builds
     * its own client, with its own connection pool.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(createLoggingInterceptor()) // 添加日志拦截器
            .connectTimeout(30, TimeUnit.SECONDS)       // 连接超时
            .readTimeout(30, TimeUnit.SECONDS)          // 读取超时
            .writeTimeout(30, TimeUnit.SECONDS)         // 写入超时
            .build()
    }
    
    private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    
    /**
     * 创建日志拦截器
     */
    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // BASIC logs only the request line and response status, so bodies show up only through
            // logRequestInfo's println.
            level = HttpLoggingInterceptor.Level.BASIC // 显示URL等基本信息
        }
    }
    
    /**
     * POST请求 - 携带设备ID等自定义Headers
     */
    fun postRequest(url: String, jsonBody: String, deviceId: String, callback: Callback) {
        val requestBody = jsonBody.toRequestBody(JSON_MEDIA_TYPE)

        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("Content-Type", "application/json")
            .addHeader("Device-Id", deviceId)
            .addHeader("Client-Type", "2")
            .build()

        // 添加请求日志
        logRequestInfo(request, jsonBody)
        // enqueue returns at once. The callback runs later on an OkHttp worker thread, so any UI
        // work in it must switch threads.
        client.newCall(request).enqueue(callback)
    }
    
    /**
     * POST请求 - 不带自定义Headers
     */
    fun postRequest(url: String, jsonBody: String, callback: Callback) {
        val requestBody = jsonBody.toRequestBody(JSON_MEDIA_TYPE)
        
        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("Content-Type", "application/json")
            .build()
            
        // 添加请求日志
        logRequestInfo(request, jsonBody)
        client.newCall(request).enqueue(callback)
    }
    
    /**
     * GET请求 - 支持自定义Headers
     */
    fun getRequest(url: String, deviceId: String, callback: Callback) {
        // Unlike the device-ID POST, this sends only Device-Id, with no Client-Type header.
        val request = Request.Builder()
            .url(url)
            .get()
            .addHeader("Device-Id", deviceId)
            .build()

        // 添加请求日志
        logRequestInfo(request, null)
        client.newCall(request).enqueue(callback)
    }

    
    /**
     * 记录请求信息
     */
    private fun logRequestInfo(request: Request, body: String?) {
        // Prints the URL and all headers, including Device-Id, to standard output for every call
        // made through this class.
        println("=== OkHttp 请求信息 ===")
        println("URL: ${request.url}")
        println("Method: ${request.method}")
        println("Headers: ${request.headers}")
        body?.let { println("Request Body: $it") }
        println("=====================")
    }
}
