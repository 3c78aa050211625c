/*
 * Wraps the network lookup of points details for a digital cycle in a cold flow of Result values.
 * Each collection emits Loading first, then exactly one Success or Error.
 */
package com.robot.aiya.ui.points

import com.robot.aiya.model.DigitalCycleInfo
import com.robot.aiya.model.PointsDetailRoot
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class PointsRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    suspend fun getIntegralDetailList(digitalCycleInfo: DigitalCycleInfo): Flow<Result<PointsDetailRoot>> = flow {
        emit(Result.Loading)
        val response = networkRepository.getIntegralDetailList(digitalCycleInfo)
        // A successful response with null data still ends as Error, so collectors never get a
        // Success holding null.
        if (response.isSuccess) {
            val data = response.data
            if (data != null) {
                emit(Result.Success(data))
            } else {
                emit(Result.Error("返回数据为空"))
            }
        } else {
            emit(Result.Error(response.errorMsg))
        }
    }
}
