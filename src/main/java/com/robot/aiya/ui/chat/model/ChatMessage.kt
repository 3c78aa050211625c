/*
 * Base of the chat-list entries. Being sealed, it allows subclasses only in this package and
 * module, so a when over it can cover every kind.
 */
package com.robot.aiya.ui.chat.model

/**
 * 聊天消息基类
 * 子类：TextMessage（文本）、AudioMessage（语音）
 */
sealed class ChatMessage {

    // 消息 ID，列表中唯一
    abstract val id: String

    // 发送方
    abstract val type: SenderType

    /**
     * TextMessage and AudioMessage both default this to SENT.
     */
    abstract val status: MessageStatus

    // 发送方（type 的别名，适配器按此区分左右布局）
    val sender: SenderType
        get() = type

    /**
     * 发送方类型
     */
    enum class SenderType {
        USER,
        ASSISTANT
    }

    /**
     * 消息状态
     */
    enum class MessageStatus {
        SENDING,
        SENT,
        FAILED,
        STREAMING
    }
}
