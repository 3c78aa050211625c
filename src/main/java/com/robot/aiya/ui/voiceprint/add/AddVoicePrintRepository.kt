/*
 * Wraps three voiceprint network calls in cold flows. Once collected, each flow emits
 * Result.Loading, calls NetworkRepository and then emits exactly one Success or Error, so a
 * collector sees two values. Nothing is cached, and collecting the same flow again repeats the
 * request. The injected NetworkRepository is the only state the functions share.
 */
package com.robot.aiya.ui.voiceprint.add

import com.robot.aiya.model.AddVoicePrintRequestBean
import com.robot.aiya.model.RandomTextBean
import com.robot.aiya.model.TextTypeRequestBean
import com.robot.aiya.model.UserAgreeBean
import com.robot.aiya.model.UserAgreeRequestBean
import com.robot.aiya.network.bean.ApiException
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * AddVoicePrintRepository 是用于仓库层的类，作用是集成网络请求与返回数据处理。
 */
@Singleton
class AddVoicePrintRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    /**
     * 添加声纹
     */
    suspend fun addVoicePrint(request: AddVoicePrintRequestBean): Flow<Result<String>> = flow {
        // Loading is emitted before the request, so the UI can show progress while the call
        // suspends.
        emit(Result.Loading)
        val result: Result<String> = try {
            val response = networkRepository.addVoicePrint(request)
            if (response.isSuccess) {
                response.data?.let { data ->
                    Result.Success(data)
                } ?: run {
                    // Unlike the other two functions, a successful response with null data still
                    // counts as success here and carries this fixed text instead of server data.
                    Result.Success("返回数据为空")
                }
            } else {
                Result.Error(response.errorMsg ?: "请求失败")
            }
        } catch (e: ApiException) {
            // An ApiException keeps its own message. Any other exception is replaced by a fixed
            // retry text in the next branch.
            Result.Error(e.message ?: "网络请求失败")
        } catch (e: Exception) {
            Result.Error("请求失败，请稍后重试")
        }
        emit(result)
    }

    /**
     * 获取随机文本
     */
    suspend fun getRandomText(request: TextTypeRequestBean): Flow<Result<RandomTextBean>> = flow {
        emit(Result.Loading)
        val result: Result<RandomTextBean> = try {
            val response = networkRepository.getRandomText(request)
            if (response.isSuccess) {
                response.data?.let { data ->
                    Result.Success(data)
                } ?: run {
                    // Null data on a successful response becomes an Error here, since Success
                    // needs a RandomTextBean and there is none to give.
                    Result.Error("获取随机文本失败：返回数据为空")
                }
            } else {
                Result.Error(response.errorMsg ?: "获取随机文本失败")
            }
        } catch (e: ApiException) {
            Result.Error(e.message ?: "网络请求失败")
        } catch (e: Exception) {
            Result.Error("获取随机文本失败，请稍后重试")
        }
        emit(result)
    }

    /**
     * 获取用户协议
     */
    suspend fun getUserAgreement(request: UserAgreeRequestBean): Flow<Result<UserAgreeBean>> = flow {
        emit(Result.Loading)
        val result: Result<UserAgreeBean> = try {
            val response = networkRepository.getUserAgreement(request)
            if (response.isSuccess) {
                response.data?.let { data ->
                    Result.Success(data)
                } ?: run {
                    Result.Error("获取协议失败：返回数据为空")
                }
            } else {
                Result.Error(response.errorMsg ?: "获取协议失败")
            }
        } catch (e: ApiException) {
            Result.Error(e.message ?: "网络请求失败")
        } catch (e: Exception) {
            Result.Error("获取协议失败，请稍后重试")
        }
        // The result is emitted after the try, so every path, including a caught exception, ends
        // the flow with one value.
        emit(result)
    }
}
