/*
 * Wraps three face-record calls on NetworkRepository in cold flows that report progress as Result
 * values. Each flow emits Loading, makes its call only when collected, then emits one Success or
 * Error based on the response's isSuccess flag. Only the update flow catches exceptions, so
 * failures in the list and delete calls reach the collector.
 */
package com.robot.aiya.ui.face

import com.robot.aiya.model.DigitalCycleIdBean
import com.robot.aiya.model.FaceBasicInfo
import com.robot.aiya.model.FaceInfoResponse
import com.robot.aiya.model.FaceTokenInfo
import com.robot.aiya.network.bean.ApiException
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class FaceListRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    suspend fun getFaceInfoList(digitalCycleId: String): Flow<Result<FaceInfoResponse>> =
        flow {
            emit(Result.Loading)

            val response = networkRepository.getFaceInfoList(DigitalCycleIdBean(digitalCycleId))
            if (response.isSuccess) {
                // A successful response with null data still becomes an Error with a fixed
                // message, so Success here always carries a value.
                response.data?.let { data ->
                    emit(Result.Success(data))
                } ?: run {
                    emit(Result.Error("返回数据为空"))
                }
            } else {
                emit(Result.Error(response.errorMsg))
            }
        }

    suspend fun deleteFaceInfo(faceTokenInfo: FaceTokenInfo): Flow<Result<Unit>> = flow {
        emit(Result.Loading)
        val response = networkRepository.deleteFaceInfo(faceTokenInfo)
        if (response.isSuccess) {
            emit(Result.Success(Unit))
        } else {
            emit(Result.Error(response.errorMsg))
        }
    }

    suspend fun updateFaceInfo(faceBean: FaceBasicInfo): Flow<Result<String>> = flow {
        emit(Result.Loading)

        val result: Result<String> = try {
            val response = networkRepository.updateFaceInfo(faceBean)
            if (response.isSuccess) {
                // Null data on success falls back to a fixed message instead of an error.
                val message = response.data ?: "修改成功"
                Result.Success(message)
            } else {
                Result.Error(response.errorMsg ?: "修改失败")
            }
        } catch (e: ApiException) {
            Result.Error(e.message ?: "网络请求失败")
        } catch (e: Exception) {
            // Any other exception collapses to a generic message, dropping its own text.
            Result.Error("请求失败，请稍后重试")
        }
        emit(result)
    }

}
