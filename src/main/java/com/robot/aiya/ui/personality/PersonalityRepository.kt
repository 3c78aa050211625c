/*
 * Wraps the network personality call in Result, so callers get Success with data, or Error with a
 * message when the response fails or throws.
 */
package com.robot.aiya.ui.personality

import com.robot.aiya.model.DigitalCycleIdBean
import com.robot.aiya.model.PersonalityListReturnBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 人格分析仓库类
 * 负责处理人格分析相关的数据获取
 */
@Singleton
class PersonalityRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    
    /**
     * 获取人格分析数据
     */
    suspend fun getPersonality(digitalCycleIdBean: DigitalCycleIdBean): Result<PersonalityListReturnBean> {
        return try {
            val response = networkRepository.getPersonality(digitalCycleIdBean)
            if (response.isSuccess) {
                // A successful response with null data still yields Success, holding an empty bean
                // with three empty strings and no details.
                val personalityData = response.data ?: PersonalityListReturnBean("", "", "", emptyList())
                Result.Success(personalityData)
            } else {
                Result.Error(response.errorMsg ?: "获取人格数据失败")
            }
        } catch (e: Exception) {
            // Any thrown Exception becomes an Error whose text ends with the exception message.
            Result.Error("网络请求异常: ${e.message}")
        }
    }
}
