/*
 * Wraps three NetworkRepository calls for the settings screen and converts each response into the
 * app's Result type. Callers therefore handle one shape for success, server-side failure and
 * thrown exceptions. The two fetch methods need both a success flag and non-null data before
 * returning Success, while the update checks only the success flag. Every exception is caught and
 * returned as an Error carrying its message.
 */
package com.robot.aiya.ui.settings

import com.robot.aiya.model.DigitalCycleBasicBean
import com.robot.aiya.model.DigitalCycleBasicReturnBean
import com.robot.aiya.model.DigitalCycleIdBean
import com.robot.aiya.model.FunctionSwitchBean
import com.robot.aiya.model.UpdateDigitalCycleBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * SettingsRepository
 * 设置页面数据仓库
 * 处理数字生命基础信息获取和更新的业务逻辑
 */
@Singleton
class SettingsRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {

    /**
     * SettingsRepository - 获取数字生命基础信息
     */
    suspend fun getDigitalCycleBasicInfo(
        basicBean: DigitalCycleBasicBean
    ): Result<DigitalCycleBasicReturnBean> {
        return try {
            val response = networkRepository.getDigitalCycleBaseInfo(basicBean)
            // There are three outcomes: success with data gives Success, success with null data
            // gives the "返回数据为空" Error, and failure gives the server's errorMsg or the fallback
            // "请求失败".
            if (response.isSuccess) {
                response.data?.let {
                    Result.Success(it)
                } ?: Result.Error("返回数据为空")
            } else {
                Result.Error(response.errorMsg ?: "请求失败")
            }
        } catch (e: Exception) {
            // If the exception has no message, the string template inserts the text "null".
            Result.Error("网络请求异常: ${e.message}")
        }
    }

    /**
     * SettingsRepository - 更新数字生命基础信息
     * 更新数字生命设置并返回结果
     */
    suspend fun updateDigitalCycleSettings(
        updateBean: UpdateDigitalCycleBean
    ): Result<Unit> {
        return try {
            val response = networkRepository.modifyDigitalCycle(updateBean)
            if (response.isSuccess) {
                // Only the success flag is checked, and no data from the response is passed on to
                // the caller.
                Result.Success(Unit)
            } else {
                Result.Error(response.errorMsg ?: "更新失败")
            }
        } catch (e: Exception) {
            Result.Error("网络请求异常: ${e.message}")
        }
    }

    suspend fun getMenuSwitchInfo(
        digitalCycleId: String
    ): Result<FunctionSwitchBean> {
        return try {
            // The bare id string is wrapped in DigitalCycleIdBean, the request type that
            // getMenuSwitchInfo takes.
            val digitalCycleIdBean = DigitalCycleIdBean(digitalCycleId)
            val response =  networkRepository.getMenuSwitchInfo(digitalCycleIdBean)
            // Uses the same success-and-non-null-data rule as getDigitalCycleBasicInfo.
            if (response.isSuccess) {
                response.data?.let {
                    Result.Success(it)
                } ?: Result.Error("返回数据为空")
            } else {
                Result.Error(response.errorMsg ?: "请求失败")
            }
        } catch (e: Exception) {
            Result.Error("网络请求异常: ${e.message}")
        }
    }
}
