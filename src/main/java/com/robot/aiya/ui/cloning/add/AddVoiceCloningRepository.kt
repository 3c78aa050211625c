/*
 * Wraps three network calls (random text, voice-clone upload, user agreement) as cold flows that
 * each emit Loading and then one Success or Error. The flows share no state beyond the injected
 * NetworkRepository. Nothing is requested until a flow is collected, and collecting the same flow
 * again repeats the request.
 */
package com.robot.aiya.ui.cloning.add

import com.robot.aiya.model.RandomTextBean
import com.robot.aiya.model.TextTypeRequestBean
import com.robot.aiya.model.UserAgreeBean
import com.robot.aiya.model.UserAgreeRequestBean
import com.robot.aiya.model.VoiceUploadRequestBean
import com.robot.aiya.network.bean.ApiException
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 添加声音复刻仓库
 * 封装添加声音复刻相关的网络请求
 */
@Singleton
class AddVoiceCloningRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    
    /**
     * 获取随机字符串文本
     * @return Flow<Result<RandomTextBean>>
     */
    suspend fun getRandomText(request: TextTypeRequestBean): Flow<Result<RandomTextBean>> = flow {
        emit(Result.Loading)
        val result: Result<RandomTextBean> = try {
            val response = networkRepository.getRandomText(request)
            if (response.isSuccess) {
                val randomTextBean = response.data
                // A successful response with null data is reported as an error, so collectors
                // never see a Success without a bean.
                if (randomTextBean != null) {
                    Result.Success(randomTextBean)
                } else {
                    Result.Error("获取随机文本失败：返回数据为空")
                }
            } else {
                // When the server reports failure without a message, a generic failure text is
                // used instead.
                Result.Error(response.errorMsg ?: "获取随机文本失败")
            }
        } catch (e: ApiException) {
            // ApiException is caught before the general Exception so its own message reaches the
            // caller; any other exception gets a fixed retry text.
            Result.Error(e.message ?: "网络请求失败")
        } catch (e: Exception) {
            Result.Error("获取随机文本失败，请稍后重试")
        }
        // The result is emitted outside the try, so an exception thrown by the collector
        // propagates instead of becoming an Error.
        emit(result)
    }

    suspend fun addVoiceCloning(request: VoiceUploadRequestBean): Flow<Result<String>> = flow {
        emit(Result.Loading)
        val result: Result<String> = try {
            val response = networkRepository.addVoiceClone(request)
            if (response.isSuccess) {
                val randomTextBean = response.data
                if (randomTextBean != null) {
                    Result.Success(randomTextBean)
                } else {
                    // Unlike the other two methods, missing data here still counts as success, and
                    // the collector receives a placeholder message instead of server data.
                    Result.Success("返回数据为空")
                }
            } else {
                Result.Error(response.errorMsg ?: "请求失败")
            }
        } catch (e: ApiException) {
            Result.Error(e.message ?: "网络请求失败")
        } catch (e: Exception) {
            Result.Error("请求失败，请稍后重试")
        }
        emit(result)
    }

    suspend fun getUserAgreement(request: UserAgreeRequestBean):  Flow<Result<UserAgreeBean>> = flow {
        emit(Result.Loading)
        val result: Result<UserAgreeBean> = try {
            val response = networkRepository.getUserAgreement(request)
            if (response.isSuccess) {
                val randomTextBean = response.data
                if (randomTextBean != null) {
                    Result.Success(randomTextBean)
                } else {
                    Result.Error("获取协议失败：返回数据为空")
                }
            } else {
                // Same shape as getRandomText: null data, a server failure and a thrown exception
                // each become Error with their own message.
                Result.Error(response.errorMsg ?: "获取协议失败")
            }
        } catch (e: ApiException) {
            Result.Error(e.message ?: "网络请求失败")
        } catch (e: Exception) {
            Result.Error("获取协议失败，请稍后重试")
        }
        emit(result)
    }
}
