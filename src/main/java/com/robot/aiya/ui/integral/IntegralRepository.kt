/*
 * Fetches the integral count as a flow that emits Loading, then one Success or Error.
 */
package com.robot.aiya.ui.integral

import com.robot.aiya.model.DigitalCycleInfo
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.PointsResponse

@Singleton
class IntegralRepository @Inject constructor(
    private val networkRepository: NetworkRepository,
) {
    suspend fun getIntegralCount(digitalCycleInfo: DigitalCycleInfo): Flow<Result<PointsResponse>> = flow {
        emit(Result.Loading)
        // This call has no try/catch, so a thrown exception reaches the collector after Loading.
        val response = networkRepository.getIntegralCount(digitalCycleInfo)
        if (response.isSuccess) {
            // Null data becomes a PointsResponse built on an empty list, so Success never carries
            // null.
            emit(Result.Success(response.data ?: PointsResponse(emptyList())))
        } else {
            emit(Result.Error(response.errorMsg))
        }
    }

}
