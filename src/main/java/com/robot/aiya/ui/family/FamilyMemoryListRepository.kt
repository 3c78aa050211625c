/*
 * Wraps two NetworkRepository calls as cold flows that first emit Loading and then one Success or
 * Error built from the response's isSuccess, data and errorMsg. Nothing is requested until the
 * flow is collected, and each new collection repeats the network call. Exceptions thrown by the
 * network call are not caught here and reach the collector.
 */
package com.robot.aiya.ui.family

import com.robot.aiya.model.DeleteVoiceBean
import com.robot.aiya.model.DigitalCycleIdBean
import com.robot.aiya.model.FamilyMemoryResponse
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 家庭记忆列表Repository
 */
@Singleton
class FamilyMemoryListRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {

    /**
     * 获取家庭记忆列表
     */
    suspend fun getFamilyMemoryList(
        queryBean: DigitalCycleIdBean
    ): Flow<Result<FamilyMemoryResponse>> = flow {
        emit(Result.Loading)
        val response = networkRepository.getFamilyMemoryList(queryBean)
        if (response.isSuccess) {
            val data = response.data
            // A successful response without data is reported as an error, so Success always
            // carries non-null data.
            if (data != null) {
                emit(Result.Success(data))
            } else {
                emit(Result.Error("返回数据为空"))
            }
        } else {
            // A failure without an error message falls back to a default text.
            emit(Result.Error(response.errorMsg ?: "请求失败"))
        }
    }

    /**
     * 删除家庭记忆
     */
    suspend fun deleteFamilyMemory(
        deleteBean: DeleteVoiceBean
    ): Flow<Result<Unit>> = flow {
        emit(Result.Loading)
        val response = networkRepository.deleteFamilyMemory(deleteBean)
        if (response.isSuccess) {
            // The response body is ignored on delete, and success carries only Unit.
            emit(Result.Success(Unit))
        } else {
            emit(Result.Error(response.errorMsg ?: "删除失败"))
        }
    }

}
