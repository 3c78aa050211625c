/*
 * Wraps the network call for diary and monologue counts in a cold Flow that emits Loading and then
 * either Success or Error. The request runs again each time the flow is collected.
 */
package com.robot.aiya.ui.calendar

import com.robot.aiya.model.DiaryMonologueCountResponse
import com.robot.aiya.model.DigitalCycleInfo
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class CalendarRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    suspend fun getDiaryMonologueCount(digitalCycleInfo: DigitalCycleInfo): Flow<Result<DiaryMonologueCountResponse>> =
        flow {
            emit(Result.Loading)
            val networkRequest = networkRepository.getDiaryMonologueCount(digitalCycleInfo)
            if (networkRequest.isSuccess) {
                // A successful call with null data becomes a default-constructed response, so a
                // Success never carries null.
                val data = networkRequest.data ?: DiaryMonologueCountResponse()
                emit(Result.Success(data))
            } else {
                emit(Result.Error(networkRequest.errorMsg))
            }
        }
}
