package com.robot.aiya.ui.chat.model

/**
 * 文本消息
 * @param displayedText 打字机效果下已显示的文本
 */
data class TextMessage(
    override val id: String,
    val text: String,
    override val type: ChatMessage.SenderType,
    val timestamp: Long = System.currentTimeMillis(),
    override val status: ChatMessage.MessageStatus = ChatMessage.MessageStatus.SENT,
    val isStreaming: Boolean = false,
    val displayedText: String = "",
    val isTypingEffect: Boolean = false
) : ChatMessage() {

    // 消息内容（text 的别名）
    val content: String
        get() = text
}
