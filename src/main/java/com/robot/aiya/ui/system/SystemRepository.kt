/*
 * Wraps the network logout call in a cold Flow that emits Loading, then one Success or Error
 * result; the request runs only when the flow is collected.
 */
package com.robot.aiya.ui.system

import com.robot.aiya.model.AccountBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class SystemRepository @Inject constructor(private val networkRepository: NetworkRepository) {

    suspend fun logoutAccount(accountBean: AccountBean): Flow<Result<String>> = flow {
        emit(Result.Loading)
        networkRepository.logoutAccount(accountBean).apply {
            if (isSuccess) {
                data?.let {
                    emit(Result.Success(it))
                } ?: kotlin.run {
                    // A successful response with null data still counts as success, so a fixed
                    // message stands in for the missing payload.
                    emit(Result.Success("返回数据为空"))
                }
            } else {
                // Any unsuccessful response becomes Error carrying the response's errorMsg
                // unchanged.
                emit(Result.Error(errorMsg))
            }
        }
    }

}
