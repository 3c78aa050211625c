/*
 * Wraps NetworkRepository calls for the growth screens and turns each raw response into a Result.
 * The two list methods return cold flows: nothing runs until a collector starts them. Once
 * started, each flow emits Loading, builds the account-and-cycle request, calls the network and
 * then emits exactly one Success or Error. The save method skips Loading and returns a single
 * Result directly.
 */
package com.robot.aiya.ui.growth

import com.robot.aiya.model.FeedDetailRootBean
import com.robot.aiya.model.GrowthRewardRoot
import com.robot.aiya.model.UpdateDigitalCycleDefaultBean
import com.robot.aiya.model.VoiceFeedBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 成长值仓库 - 调用网络层获取数据
 */
@Singleton
class GrowthRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    suspend fun getGrowthRewardList(
        accountId: String,
        digitalCycleId: String
    ): Flow<Result<GrowthRewardRoot>> = flow {
        // Loading goes out before the request so collectors can show progress; an exception from
        // the network call is not caught here and reaches the collector, ending the flow.
        emit(Result.Loading)

        // 1. 构造请求对象
        val request = UpdateDigitalCycleDefaultBean(
            accountId = accountId,
            digitalCycleId = digitalCycleId
        )

        // 2. 调用网络接口（NetworkRepository）
        val response = networkRepository.getGrowthRewardList(request)

        // 3. 处理返回值
        if (response.isSuccess) {
            val data = response.data
            // A successful response without a body becomes an Error rather than a Success holding
            // null, so Success from this flow always carries non-null data.
            if (data != null) {
                emit(Result.Success(data))
            } else {
                emit(Result.Error("返回数据为空"))
            }
        } else {
            emit(Result.Error(response.errorMsg))
        }
    }

    suspend fun getFeedDetailList(
        accountId: String,
        digitalCycleId: String
    ): Flow<Result<FeedDetailRootBean>> = flow {
        // Same sequence as getGrowthRewardList; only the network endpoint and the payload type
        // differ.
        emit(Result.Loading)

        // 1. 构造请求对象
        val request = UpdateDigitalCycleDefaultBean(
            accountId = accountId,
            digitalCycleId = digitalCycleId
        )

        // 2. 调用网络接口（NetworkRepository）
        val response = networkRepository.getFeedDetailList(request)

        // 3. 处理返回值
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

    suspend fun saveFeedRecordSuspend(request: VoiceFeedBean): Result<String> {
        // 调用 networkRepository 中的这个挂起方法
        val response = networkRepository.saveFeedRecord(request)
        
        return if (response.isSuccess) {
            // A success with no body yields Success("") rather than an Error, unlike the two list
            // methods.
            Result.Success(response.data ?: "")
        } else {
            // 错误信息为空时使用默认提示
            Result.Error(response.errorMsg ?: "投喂失败")
        }
    }
}
