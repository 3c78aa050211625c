package com.robot.aiya.network.bean

object BuildConfig {

    private val IS_PRODUCTION = true // 生产环境标识
    /**
     * No trailing slash here; UrlManager appends paths that start with "/".
     * The system property aiya.baseUrl points it at another server (the stand-ins for runs and tests).
     */
    val BASE_URL = System.getProperty("aiya.baseUrl", "https://service.example")

    const val ENABLE_LOG = true // 是否启用日志

    /**
     * The system property aiya.websocketUrl points it at another server.
     */
    val WEBSOCKET_URL = System.getProperty("aiya.websocketUrl", "wss://service.example/aiya/v1/")

    const val SM4_KEY = "SM4_KEY_PLACEHOLDER"
}
