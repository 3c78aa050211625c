/*
 * Holds one chat history record with its text content, optional speaker and numeric chat type.
 */
package com.robot.aiya.model

data class ChatHistoryItem(
    val createdAt: String,
    val macAddress: String,
    val chatFlag: String,
    val digitalCycleId: String,
    val speaker: String?,
    val id: Long,
    val content: String,
    val chatType: Int
)
