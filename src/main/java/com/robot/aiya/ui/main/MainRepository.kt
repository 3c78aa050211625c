/*
 * Wraps the app's backend calls in Result values of Loading, Success or Error for the main
 * screen's callers. The list, login and generic POST calls are cold Flows that emit Loading and
 * then one outcome; the basic-info, update-check and reminder calls are plain suspend functions
 * that return only the outcome. Typed calls go through networkRepository, while raw POST calls go
 * through networkRequest's OkHttp callbacks, which suspendCancellableCoroutine turns into a
 * private NetworkResult. Exceptions thrown by a request are caught and mapped to Result.Error with
 * a prefixed message instead of reaching the caller.
 */
package com.robot.aiya.ui.main

import com.robot.aiya.data.state.JumpToLoginData
import com.robot.aiya.model.DigitalCycleBasicBean
import com.robot.aiya.model.DigitalCycleBasicReturnBean
import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.model.DigitalCycleIdBean
import com.robot.aiya.model.DownloadApkBean
import com.robot.aiya.model.DownloadApkReturnBean
import com.robot.aiya.model.RemindBean
import com.robot.aiya.network.NetworkRequest
import com.robot.aiya.network.UrlManager
import com.robot.aiya.network.bean.ApiException
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Singleton scope gives every injection point the same instance; it keeps no mutable state of its
 * own, only the two injected clients.
 */
@Singleton
class MainRepository @Inject constructor(
    private val networkRequest: NetworkRequest,
    private val networkRepository: NetworkRepository
) {
    /**
     * 获取数字生命列表
     */
    suspend fun getDigitalCycleList(accountId: String): Flow<Result<List<DigitalCycleBean>>> = flow {
        // Nothing runs until the flow is collected, and each new collection sends the request
        // again after this Loading.
        emit(Result.Loading)
        val result: Result<List<DigitalCycleBean>> = try {
            val response = networkRepository.getDigitalCycleList(accountId)
            if (response.isSuccess) {
                val listData = response.data
                
                // A successful response without data becomes an Error here, not an empty list.
                if (listData != null) {
                    Result.Success(listData.digitalCycleList)
                } else {
                    Result.Error("SuccessNull")
                }
            } else {
                Result.Error(response.errorMsg ?: "请求失败")
            }
        } catch (e: ApiException) {
            // ApiException gets its own message prefix; the first matching catch wins, so this one
            // must stay above the general Exception catch.
            Result.Error("网络异常: ${e.message}")
        } catch (e: Exception) {
            Result.Error("请求异常: ${e.message}")
        }
        emit(result)
    }

    /**
     * 获取数字生命基本信息
     */
    suspend fun getDigitalCycleBasicInfo(basicBean: DigitalCycleBasicBean): Result<DigitalCycleBasicReturnBean> {
        // No Loading state is produced, so the caller sees only the final Result.
        return try {
            val response = networkRepository.getDigitalCycleBaseInfo(basicBean)
            if (response.isSuccess) {
                val returnBean = response.data
                if (returnBean != null) {
                    Result.Success(returnBean)
                } else {
                    Result.Error("返回数据为空")
                }
            } else {
                Result.Error(response.errorMsg ?: "请求失败")
            }
        } catch (e: ApiException) {
            Result.Error("网络异常: ${e.message}")
        } catch (e: Exception) {
            Result.Error("请求异常: ${e.message}")
        }
    }

    /**
     * 通用的POST请求方法
     * @param url 请求地址
     * @param jsonBody JSON请求体
     * @param deviceId 设备ID
     * @return Flow<Result<String>> 返回请求结果
     */
    suspend fun postMainData(url: String, jsonBody: String, deviceId: String): Flow<Result<String>> = flow {
        emit(Result.Loading)
        
        val outcome: Result<String> = try {
            // Blank checks come first, so an address or device ID made only of whitespace returns
            // an Error without any network call.
            if (url.isBlank()) {
                Result.Error("请求地址不能为空")
            } else if (deviceId.isBlank()) {
                Result.Error("设备ID不能为空")
            } else {
                // 发送网络请求 - 使用suspendCancellableCoroutine包装回调
                val result = performPostRequest(url, jsonBody, deviceId)
                
                if (result.isSuccess) {
                    // The raw response body is passed on unparsed, and it may be an empty string.
                    Result.Success(result.data)
                } else {
                    Result.Error(result.errorMessage ?: "请求失败")
                }
            }
            
        } catch (e: Exception) {
            Result.Error("网络请求异常: ${e.message}")
        }
        emit(outcome)
    }
    
    private suspend fun performPostRequest(url: String, jsonBody: String, deviceId: String): NetworkResult {
        // The coroutine suspends until one of the OkHttp callbacks resumes it; every path,
        // including the catch, resumes exactly once with a NetworkResult.
        return suspendCancellableCoroutine { continuation: CancellableContinuation<NetworkResult> ->
            networkRequest.postRequest(url, jsonBody,deviceId, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resume(NetworkResult(false, "", e.message ?: "网络请求失败"))
                }
                
                override fun onResponse(call: Call, response: Response) {
                    try {
                        if (response.isSuccessful) {
                            // A 2xx response with no body counts as success with empty data.
                            val responseBody = response.body?.string() ?: ""
                            continuation.resume(NetworkResult(true, responseBody, null))
                        } else {
                            // For example, a 404 reply with the message "Not Found" becomes "HTTP
                            // 404: Not Found"; the unread response is closed before resuming.
                            val errorMsg = "HTTP ${response.code}: ${response.message}"
                            response.close()
                            continuation.resume(NetworkResult(false, "", errorMsg))
                        }
                    } catch (e: Exception) {
                        // A failure while reading the body is reported as a failed result, not
                        // thrown into the coroutine.
                        continuation.resume(NetworkResult(false, "", "响应解析失败: ${e.message}"))
                    }
                }
            })
        }
    }
    
    /**
     * On failure data is an empty string, and on success errorMessage is null.
     */
    private data class NetworkResult(
        val isSuccess: Boolean,
        val data: String,
        val errorMessage: String?
    )

    /**
     * 跳转绑定/登录获取accountId和token
     * @param mobile 手机号
     * @return Flow<Result<JumpToLoginData>> 返回请求结果
     */
    suspend fun jumpToLogin(mobile: String): Flow<Result<JumpToLoginData>> = flow {
        emit(Result.Loading)
        
        val outcome: Result<JumpToLoginData> = try {
            if (mobile.isBlank()) {
                Result.Error("手机号不能为空")
            } else {
                // 构建请求体JSON
                val escapedMobile = mobile.replace("\\", "\\\\").replace("\"", "\\\"")
                // Backslashes are escaped before quotes so that the backslashes added for quotes
                // are not doubled; the input a"b becomes a\"b inside the JSON string.
                val jsonBody = """{"mobile":"$escapedMobile"}"""
                
                // 发送网络请求
                val result = performJumpToLoginRequest(jsonBody)
                
                if (result.isSuccess) {
                    // Parse failures get their own message, separate from the outer catch for
                    // request failures.
                    try {
                        // 解析JSON响应
                        val loginData = parseJumpToLoginResponse(result.data)
                        Result.Success(loginData)
                    } catch (parseException: Exception) {
                        Result.Error("响应数据解析失败: ${parseException.message}")
                    }
                } else {
                    Result.Error(result.errorMessage ?: "请求失败")
                }
            }
            
        } catch (e: Exception) {
            Result.Error("网络请求异常: ${e.message}")
        }
        emit(outcome)
    }
    
    private suspend fun performJumpToLoginRequest(jsonBody: String): NetworkResult {
        return suspendCancellableCoroutine { continuation: CancellableContinuation<NetworkResult> ->
            // 获取正确的jumpToLoginUrl
            val urlManager = UrlManager()
            // The login address is read from a new UrlManager on each call, and this postRequest
            // overload is called without a device ID.
            val jumpToLoginUrl = urlManager.jumpToLoginUrl
            
            networkRequest.postRequest(jumpToLoginUrl, jsonBody, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resume(NetworkResult(false, "", e.message ?: "网络请求失败"))
                }
                
                override fun onResponse(call: Call, response: Response) {
                    try {
                        if (response.isSuccessful) {
                            val responseBody = response.body?.string() ?: ""
                            continuation.resume(NetworkResult(true, responseBody, null))
                        } else {
                            val errorMsg = "HTTP ${response.code}: ${response.message}"
                            response.close()
                            continuation.resume(NetworkResult(false, "", errorMsg))
                        }
                    } catch (e: Exception) {
                        continuation.resume(NetworkResult(false, "", "响应解析失败: ${e.message}"))
                    }
                }
            })
        }
    }
    
    /**
     * 解析跳转登录响应JSON数据
     * @param jsonString JSON字符串
     * @return JumpToLoginData 对象
     */
    private fun parseJumpToLoginResponse(jsonString: String): JumpToLoginData {
        // A missing field becomes an empty string, so a body lacking a token still produces
        // Success with token "".
        try {
            // 简单的JSON解析逻辑，解析accountId和token字段
            val accountId = extractJsonField(jsonString, "accountId")
            val token = extractJsonField(jsonString, "token")
            
            return JumpToLoginData(accountId ?: "", token ?: "")
        } catch (e: Exception) {
            // Any exception is rethrown as a plain Exception, which keeps the message but drops
            // the original type.
            throw Exception("JSON解析错误: ${e.message}")
        }
    }

    /**
     * 按 "字段名":"值" 的形式提取字符串字段，未找到时返回 null
     */
    private fun extractJsonField(jsonString: String, fieldName: String): String? {
        // The pattern matches only a quoted string value with no whitespace around the colon;
        // {"accountId":"42","token":"t"} yields 42 for accountId, while a numeric value or the
        // form "accountId" : "42" yields null. The field name is inserted into the pattern
        // unescaped.
        val regex = Regex("\"" + fieldName + "\":\"([^\"]*)\"")
        return regex.find(jsonString)?.groupValues?.get(1)
    }

    /**
     * 检查更新
     */
    suspend fun checkUpdate(downloadApkBean: DownloadApkBean): Result<DownloadApkReturnBean> {
        return try {
            val response = networkRepository.downloadApk(downloadApkBean)
            if (response.isSuccess) {
                val returnBean = response.data
                if (returnBean != null) {
                    Result.Success(returnBean)
                } else {
                    // A success without data is still reported as Success, using a fixed
                    // placeholder bean built from the constants shown.
                    Result.Success(DownloadApkReturnBean("", "", "", "无更新内容", "2"))
                }
            } else {
                Result.Error(response.errorMsg ?: "检查更新失败")
            }
        } catch (e: Exception) {
            // With only one catch here, an ApiException gets the same generic prefix as any other
            // exception.
            Result.Error("网络请求异常: ${e.message}")
        }
    }

    suspend fun getLongTimeNoInteraction(digitalCycleId: String): Result<RemindBean> {
        return try {
            // The ID is wrapped in DigitalCycleIdBean as the request body; unlike checkUpdate, a
            // null payload below becomes an Error.
            val bean = DigitalCycleIdBean(digitalCycleId)
            val response = networkRepository.getLongTimeNoInteraction(bean)
            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else {
                    Result.Error("返回数据为空")
                }
            } else {
                Result.Error(response.errorMsg ?: "请求失败")
            }
        } catch (e: Exception) {
            Result.Error("网络请求异常: ${e.message}")
        }
    }
}
