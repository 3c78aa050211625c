/*
 * Wraps the chat-history network call in a cold flow that, on each collection, emits Loading and
 * then exactly one Success or Error.
 */
package com.robot.aiya.ui.chat

import com.robot.aiya.model.ChatHistoryQuery
import com.robot.aiya.model.ChatHistoryResponse
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class ChatRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    suspend fun getChatHistoryList(chatHistoryBean: ChatHistoryQuery): Flow<Result<ChatHistoryResponse>> = flow {
        emit(Result.Loading)
        val result: Result<ChatHistoryResponse> = try {
            val response = networkRepository.getChatHistoryList(chatHistoryBean)
            if (response.isSuccess) {
                // A successful response with null data becomes an empty history, not an error.
                Result.Success(response.data ?: ChatHistoryResponse(emptyList()))
            } else {
                Result.Error(response.errorMsg ?: "请求失败")
            }
        } catch (e: Exception) {
            // Exceptions from the call become an Error with a fixed fallback message instead of
            // escaping the flow.
            Result.Error(e.message ?: "网络异常")
        }
        emit(result)
    }
}
