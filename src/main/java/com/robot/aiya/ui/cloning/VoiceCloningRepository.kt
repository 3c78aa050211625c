/*
 * Exposes three voice-clone network calls (list, delete and update) as cold flows. Each flow emits
 * Loading first, then one Success or Error chosen by the response's isSuccess flag, unless the
 * network call throws. Nothing reaches the network until a flow is collected, and each new
 * collection repeats the request.
 */
package com.robot.aiya.ui.cloning

import com.robot.aiya.model.DeleteVoiceBean
import com.robot.aiya.model.DigitalCycleIdBean
import com.robot.aiya.model.VoiceCloneModifyBean
import com.robot.aiya.model.VoiceCloneRootBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class VoiceCloningRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {

    suspend fun getVoiceCloningList(digitalCycleId: String): Flow<Result<VoiceCloneRootBean>> {
        return flow {
            emit(Result.Loading)
            val response = networkRepository.getVoiceCloneList(DigitalCycleIdBean(digitalCycleId))
            if (response.isSuccess) {
                // A successful response with null data is still reported as an Error, so
                // collectors only get Success with a non-null body.
                response.data?.let {
                    emit(Result.Success(it))
                } ?: emit(Result.Error("返回数据为空"))
            } else {
                // The response's errorMsg is passed on unchanged.
                emit(Result.Error(response.errorMsg))
            }
        }
    }

    /**
     * Success carries Unit, so no data from the delete response is read.
     */
    suspend fun deleteVoiceCloning(voicePrintId: String,voice: String): Flow<Result<Unit>> {
        return flow {
            emit(Result.Loading)
            val response = networkRepository.deleteVoiceClone(DeleteVoiceBean(voicePrintId,voice))
            if (response.isSuccess) {
                emit(Result.Success(Unit))
            } else {
                emit(Result.Error(response.errorMsg))
            }
        }
    }

    /**
     * The given bean goes to the update call as is.
     */
    suspend fun modifyVoiceCloning(voiceCloneModifyBean: VoiceCloneModifyBean): Flow<Result<Unit>> {
        return flow {
            emit(Result.Loading)
            val response = networkRepository.updateVoiceClone(voiceCloneModifyBean)
            if (response.isSuccess) {
                emit(Result.Success(Unit))
            } else {
                emit(Result.Error(response.errorMsg))
            }
        }
    }

}
