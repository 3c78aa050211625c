package com.robot.aiya.network.bean

object BuildConfig {

    private val IS_PRODUCTION = true // 生产环境标识
    /**
     * No trailing slash here; UrlManager appends paths that start with "/".
     */
    val BASE_URL = "https://service.example"

    const val ENABLE_LOG = true // 是否启用日志

    val WEBSOCKET_URL = "wss://service.example/aiya/v1/"

    const val SM4_KEY = "SM4_KEY_PLACEHOLDER"
}
