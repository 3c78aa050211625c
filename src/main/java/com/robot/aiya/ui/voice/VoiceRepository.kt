/*
 * Wraps the network call for the voice list in this module's Result type. An unsuccessful API
 * result or any thrown Exception becomes Result.Error with a message.
 */
package com.robot.aiya.ui.voice

import com.robot.aiya.model.VoiceListResponse
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VoiceRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    suspend fun getVoiceList(): Result<VoiceListResponse> {
        return try {
            val apiResult = networkRepository.getVoiceList()
            if (apiResult.isSuccess) {
                // A successful response with null data still yields Success, holding an empty
                // list.
                val response = apiResult.data ?: VoiceListResponse(emptyList())
                Result.Success(response)
            } else {
                Result.Error(apiResult.errorMsg ?: "获取音色列表失败")
            }
        } catch (e: Exception) {
            Result.Error("网络请求异常: ${e.message}")
        }
    }
}
