/*
 * Wraps the network calls for sending a verification code and for changing a password in cold
 * flows. Each flow emits Loading first, then exactly one Success or Error. changePassword checks
 * the password length and the code locally, and stops before any network call when a check fails.
 * Error messages come from the response, with fixed text used when it has none.
 */
package com.robot.aiya.ui.change

import com.robot.aiya.model.UpdatePasswordBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 修改密码仓库
 *
 * 负责处理：
 * 1. 获取验证码
 * 2. 修改密码
 *
 */
@Singleton
class ChangePasswordRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {

    /**
     * 获取验证码
     *
     * @param phone 手机号
     * @return Flow<Result<Unit>>
     */
    suspend fun getVerificationCode(phone: String): Flow<Result<Unit>> = flow {
        // Emitted before the request so collectors can show progress; nothing runs until the flow
        // is collected.
        emit(Result.Loading)

        // 调用网络获取验证码
        val response = networkRepository.getVerificationCode(phone)
        if (response.isSuccess) {
            emit(Result.Success(Unit))
        } else {
            // Falls back to fixed text when the server sends no error message.
            emit(Result.Error(response.errorMsg ?: "验证码发送失败"))
        }
    }

    /**
     * 修改密码
     *
     * @param request 修改密码请求对象
     * @return Flow<Result<Unit>>
     */
    suspend fun changePassword(request: UpdatePasswordBean): Flow<Result<Unit>> = flow {
        emit(Result.Loading)

        // 密码校验
        if (request.accountPassword.length < 6 || request.accountPassword.length > 20) {
            // The bounds are inclusive: passwords of 6 or 20 characters pass, while 5 or 21
            // characters end here.
            emit(Result.Error("密码长度应为6-20位"))
            // Ends the flow without contacting the server.
            return@flow
        }

        // Only emptiness is checked, so a code made only of spaces still reaches the server.
        if (request.phoneCode.isEmpty()) {
            emit(Result.Error("请输入验证码"))
            return@flow
        }

        // 调用网络修改密码
        val response = networkRepository.modifyPassword(request)
        if (response.isSuccess) {
            emit(Result.Success(Unit))
        } else {
            emit(Result.Error(response.errorMsg ?: "密码修改失败"))
        }
    }
}
