/*
 * Wraps the two newbie-guide calls of NetworkRepository and turns each response into a Result. A
 * call gives Success when the response reports success and, for the fetch, also carries data.
 * Otherwise it gives Error with the server's errorMsg or a fixed fallback text. Exceptions thrown
 * by the network call are caught and also returned as Error rather than propagated to the caller.
 */
package com.robot.aiya.ui.guide

import com.robot.aiya.model.DigitalCycleBasicBean
import com.robot.aiya.model.NewbieGuideBean
import com.robot.aiya.model.NewbieGuideRootBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 新手引导 仓库
 */
@Singleton
class GuideRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {

    /**
     * 保存新手引导进度
     */
    suspend fun saveNewUserGuide(bean: NewbieGuideBean): Result<Unit> {
        return try {
            val response = networkRepository.saveNewUserGuide(bean)
            if (response.isSuccess) {
                Result.Success(Unit)
            } else {
                Result.Error(response.errorMsg ?: "保存新手引导进度失败")
            }
        } catch (e: Exception) {
            Result.Error("网络请求异常: ${e.message}")
        }
    }

    /**
     * Success needs both isSuccess and non-null data, so a successful response with null data
     * becomes an Error, not a Success.
     */
    suspend fun getNewUserGuide(bean: DigitalCycleBasicBean): Result<NewbieGuideRootBean> {
        try {
            val response = networkRepository.getNewUserGuide(bean)
            return if (response.isSuccess) {
                val bindResponse = response.data
                if (bindResponse != null) {
                    Result.Success(bindResponse)
                } else {
                    Result.Error("返回数据为空")
                }
            } else {
                Result.Error(response.errorMsg ?: "请求失败")
            }
        } catch (e: Exception) {
            return Result.Error("网络请求异常: ${e.message}")
        }
    }
}
