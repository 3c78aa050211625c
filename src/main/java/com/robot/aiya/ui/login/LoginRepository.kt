/*
 * Turns the two login network calls into cold flows. Each flow emits Loading first and then
 * exactly one Success or Error. Phone and code formats are checked locally before any call to
 * NetworkRepository. Nothing runs until a flow is collected, and each new collection repeats the
 * validation and the request.
 */
package com.robot.aiya.ui.login

import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import com.robot.aiya.ui.login.model.LoginSuccessRequest
import com.robot.aiya.ui.login.model.VerificationCodeRequest
import com.robot.aiya.ui.login.model.VerificationLoginRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Hilt provides one shared instance per singleton component.
 */
@Singleton
class LoginRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {

    /**
     * 获取验证码
     * @param request 验证码请求
     * @return 验证码获取结果
     */
    suspend fun getVerificationCode(request: VerificationCodeRequest): Flow<Result<Unit>> = flow {
        emit(Result.Loading)
        
        // 验证手机号格式
        if (!request.phone.matches(Regex("1[3-9]\\d{9}"))) {
            emit(Result.Error("请输入有效的手机号"))
            return@flow
        }

        // The network result is reduced to success or failure; any payload is dropped and Unit is
        // emitted.
        val response = networkRepository.getVerificationCode(request.phone )
        
        if (response.isSuccess) {
            emit(Result.Success(Unit))
        } else {
            emit(Result.Error(response.errorMsg))
        }
    }
    
    /**
     * 验证码登录
     * @param request 验证码登录请求
     * @return 登录结果数据
     */
    suspend fun loginWithVerificationCode(request: VerificationLoginRequest): Flow<Result<LoginSuccessRequest>> = flow {
        emit(Result.Loading)
        
        // 验证手机号格式
        if (!request.phone.matches(Regex("1[3-9]\\d{9}"))) {
            emit(Result.Error("请输入有效的手机号"))
            return@flow
        }
        
        // 验证验证码格式
        if (request.phoneCode.length != 6 || request.phoneCode.toIntOrNull() == null) {
            emit(Result.Error("请输入6位数字验证码"))
            return@flow
        }
        
        // accountPassword and apkVersion are forwarded unchecked; only phone and code are
        // validated here.
        val response = networkRepository.loginByVerificationCode(request.phone, request.phoneCode, request.accountPassword, request.apkVersion)
        
        if (response.isSuccess) {
            val loginData = response.data
            // A successful response with no data is still reported as an error, so collectors
            // never receive Success without a payload.
            if (loginData != null) {
                emit(Result.Success(loginData))
            } else {
                emit(Result.Error("返回数据为空"))
            }
        } else {
            emit(Result.Error(response.errorMsg))
        }
    }
}
