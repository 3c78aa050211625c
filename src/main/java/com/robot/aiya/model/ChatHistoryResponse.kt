/*
 * Wraps a list of ChatHistoryItem records, which is empty when none is given.
 */
package com.robot.aiya.model

data class ChatHistoryResponse(
    val chatHistoryList: List<ChatHistoryItem> = emptyList()
)
