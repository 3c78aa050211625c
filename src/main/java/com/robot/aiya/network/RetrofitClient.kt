/*
 * Holds one process-wide Retrofit stack, building each piece lazily on first access. apiService
 * needs retrofit, which needs okHttpClient, so the first apiService call builds all three in that
 * order.
 */
package com.robot.aiya.network

import java.util.concurrent.TimeUnit

import com.robot.aiya.network.bean.BuildConfig
import com.robot.aiya.network.interceptor.EncryptionInterceptor
import com.robot.aiya.network.interceptor.ResponseDecryptionInterceptor

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit客户端的单例类
 * 使用懒加载确保只有在第一次使用时才会初始化网络请求相关的组件，
 * 也保证了在整个应用的生命周期中只有一个实例。
 */
object RetrofitClient {
    private const val TIME_OUT = 30L

    // 创建一个 OkHttpClient
    internal val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        var logging = HttpLoggingInterceptor()
        // 设置需要打印的内容
        logging.level = HttpLoggingInterceptor.Level.BODY
        // 使用拦截器，打印网络交互
        builder.addInterceptor(logging)

        // 添加自定义拦截器来加密请求、解密响应
        builder.addInterceptor(EncryptionInterceptor())
        // Application interceptors run in the order they are added. Logging therefore sees the
        // request before the two later interceptors handle it, and sees the response after they
        // return it.
        builder.addInterceptor(ResponseDecryptionInterceptor())
        builder.build()
    }

    // 创建 Retrofit 实例
    internal val retrofit: Retrofit by lazy {
        // Retrofit requires the base URL to end in "/" and throws at build time otherwise.
        // ApiService's relative paths are resolved against it.
        Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .build()
    }


    // 创建一个 ApiService 实例
    val apiService: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }
}
