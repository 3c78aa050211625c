/*
 * A voice message in the chat list. Being a data class, it is replaced by copies rather than
 * changed in place.
 */
package com.robot.aiya.ui.chat.model

/**
 * 语音消息
 * @param audioData PCM 音频数据，接收中时为 null
 * @param duration 时长（秒）
 */
data class AudioMessage(
    override val id: String,
    val audioData: ByteArray?,
    val duration: Int,
    override val type: ChatMessage.SenderType,
    override val status: ChatMessage.MessageStatus = ChatMessage.MessageStatus.SENT,
    val isPlaying: Boolean = false,
    val isStreaming: Boolean = false
) : ChatMessage() {

    /**
     * copy() is shallow, so the copy shares the same audioData array.
     */
    fun copyWithPlaying(playing: Boolean): AudioMessage = copy(isPlaying = playing)
}
