/*
 * Wraps the add and update calls for a memorial day in cold flows, turning each network response
 * or thrown exception into Result states. Each flow emits Result.Loading first and then exactly
 * one Success or Error.
 */
package com.robot.aiya.ui.family.add

import com.robot.aiya.model.MemorialDayRequest
import com.robot.aiya.network.bean.ApiException
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Description: 新增纪念日
 */
@Singleton
class AddFamilyMemoryRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {

    /**
     * Nothing runs until the flow is collected, and each collection sends the request again. A
     * successful response with null data still yields Success, carrying the default text.
     */
    suspend fun addFamilyMemory(request: MemorialDayRequest): Flow<Result<String>> = flow {
        emit(Result.Loading)
        val result: Result<String> = try {
            val response = networkRepository.addFamilyMemory(request)
            if (response.isSuccess) {
                Result.Success(response.data ?: "新增成功")
            } else {
                Result.Error(response.errorMsg ?: "新增失败")
            }
        } catch (e: ApiException) {
            // This catch comes before the generic one, so an ApiException keeps its own message.
            // Any other exception gets the fixed fallback text.
            Result.Error(e.message ?: "网络请求失败")
        } catch (e: Exception) {
            Result.Error("请求失败，请稍后重试")
        }
        emit(result)
    }

    suspend fun updateFamilyMemory(request: MemorialDayRequest, id: String): Flow<Result<String>> = flow {
        emit(Result.Loading)
        val result: Result<String> = try {
            // Writes the id into the caller's request object before sending, so that object keeps
            // this id afterwards.
            request.id = id
            val response = networkRepository.updateFamilyMemory(request)
            if (response.isSuccess) {
                Result.Success(response.data ?: "修改成功")
            } else {
                Result.Error(response.errorMsg ?: "修改失败")
            }
        } catch (e: ApiException) {
            Result.Error(e.message ?: "网络请求失败")
        } catch (e: Exception) {
            Result.Error("请求失败，请稍后重试")
        }
        emit(result)
    }

}
