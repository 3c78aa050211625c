/*
 * Wraps NetworkRepository calls in cold flows that report progress as Result values. When
 * collected, each flow emits Loading and then exactly one Success or Error, and the request runs
 * only on collection.
 */
package com.robot.aiya.ui.robot

import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.model.UpdateDigitalCycleDefaultBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class RobotListRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    /**
     * A successful response with null data becomes an Error, so a Success always carries the list.
     */
    suspend fun getDigitalCycleList(accountId: String): Flow<Result<List<DigitalCycleBean>>> = flow {
        emit(Result.Loading)
        val response = networkRepository.getDigitalCycleList(accountId)
        if (response.isSuccess) {
            val data = response.data
            if (data != null) {
                emit(Result.Success(data.digitalCycleList))
            } else {
                emit(Result.Error("返回数据为空"))
            }
        } else {
            emit(Result.Error(response.errorMsg))
        }
    }

    /**
     * Sends the bean through updateDigitalCycleDefault. A successful response without data yields
     * a Success with an empty string.
     */
    suspend fun relieveBindDigitalCycle(bean: UpdateDigitalCycleDefaultBean): Flow<Result<String>> = flow {
        emit(Result.Loading)
        val response = networkRepository.updateDigitalCycleDefault(bean)
        if (response.isSuccess) {
            emit(Result.Success(response.data ?: ""))
        } else {
            emit(Result.Error(response.errorMsg))
        }
    }

}
