package com.robot.aiya.network.bean

/**
 * 加密后的请求体：{"content":"<Base64 密文>"}
 */
data class NetworkContentBean(val content: String)
