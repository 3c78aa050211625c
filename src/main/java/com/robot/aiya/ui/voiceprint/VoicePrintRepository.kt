/*
 * Wraps three voice-print network calls (list, delete, update) in cold Flows of Result values.
 * Each flow first emits Loading, then calls the suspending NetworkRepository method, then emits
 * Success or Error depending on the response's isSuccess flag. If the call throws, the exception
 * reaches the collector instead of becoming an Error. Nothing runs until the flow is collected,
 * and every collection sends the request again.
 */
package com.robot.aiya.ui.voiceprint

import com.robot.aiya.model.BasicNameInfo
import com.robot.aiya.model.DigitalCycleIdBean
import com.robot.aiya.model.VoicePrintResponseBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 声纹数据仓库
 * 使用NetworkRepository处理网络请求
 */
@Singleton
class VoicePrintRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {

    /**
     * 获取声纹列表
     * @param digitalCycleId 数字周期ID
     * @return Flow<Result<VoicePrintResponseBean>>
     */
    suspend fun getVoicePrintList(digitalCycleId: String): Flow<Result<VoicePrintResponseBean>> {
        // Calling this suspend function only builds the flow; the request happens per collection.
        return flow {
            emit(Result.Loading)
            val response = networkRepository.getVoicePrintList(DigitalCycleIdBean(digitalCycleId))
            if (response.isSuccess) {
                // A successful response whose data is null is turned into an Error, so Success
                // here never carries null.
                response.data?.let { data ->
                    emit(Result.Success(data))
                } ?: emit(Result.Error("返回数据为空"))
            } else {
                emit(Result.Error(response.errorMsg))
            }
        }
    }

    /**
     * 删除声纹
     * @param voicePrintId 声纹ID
     * @return Flow<Result<Unit>>
     */
    suspend fun deleteVoicePrint(voicePrintId: String): Flow<Result<Unit>> {
        return flow {
            emit(Result.Loading)
            val response = networkRepository.deleteVoicePrint(voicePrintId)
            // Any response data is ignored; success is reported as Success(Unit).
            if (response.isSuccess) {
                emit(Result.Success(Unit))
            } else {
                emit(Result.Error(response.errorMsg))
            }
        }
    }

    /**
     * 更新声纹信息
     * @param voicePrintBean 声纹基础信息
     * @return Flow<Result<Unit>>
     */
    suspend fun updateVoicePrint(voicePrintBean: BasicNameInfo): Flow<Result<Unit>> {
        return flow {
            emit(Result.Loading)
            val response = networkRepository.updateVoicePrint(voicePrintBean)
            // Same pattern as delete: the update's outcome is reduced to Success(Unit) or the
            // server's errorMsg.
            if (response.isSuccess) {
                emit(Result.Success(Unit))
            } else {
                emit(Result.Error(response.errorMsg))
            }
        }
    }
}
