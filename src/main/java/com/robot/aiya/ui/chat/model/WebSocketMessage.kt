package com.robot.aiya.ui.chat.model

/**
 * WebSocket 消息
 * 文本帧由 Gson 解析（type: hello / tts / mcp / pong …）；二进制音频帧以 type = "audio" 和 binaryData 表示
 */
data class WebSocketMessage(
    val type: String,
    val state: String? = null,
    val text: String? = null,
    val binaryData: ByteArray? = null
) {

    // 音频数据（binaryData 的别名）
    val data: ByteArray?
        get() = binaryData
}
