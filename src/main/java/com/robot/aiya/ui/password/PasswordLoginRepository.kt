/*
 * Wraps password login in a cold flow that first emits Loading, then at most one Error or Success
 * each time it is collected. Phone and password are checked locally before any network call, and a
 * failed check ends the flow early.
 */
package com.robot.aiya.ui.password

import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import com.robot.aiya.ui.login.model.LoginSuccessRequest
import com.robot.aiya.ui.password.model.PasswordLoginRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 密码登录仓库
 * 处理密码登录相关的网络请求和数据转换
 */
@Singleton
class PasswordLoginRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {

    /**
     * 密码登录
     * @param request 密码登录请求参数
     * @return Flow<Result<LoginSuccessRequest>> 登录结果Flow
     */
    suspend fun loginWithPassword(request: PasswordLoginRequest): Flow<Result<LoginSuccessRequest>> =
            flow {
                emit(Result.Loading)

                // 手机号格式校验
                if (!request.phone.matches(Regex("1[3-9]\\d{9}"))) {
                    emit(Result.Error("请输入有效的手机号"))
                    return@flow
                }

                // 密码长度校验
                if (request.password.length < 6 || request.password.length > 20) {
                    emit(Result.Error("密码长度应为6-20位"))
                    return@flow
                }

                // 调用网络接口进行登录
                val response = networkRepository.loginByVerificationCode(
                        request.phone,
                        "",
                        request.password,
                        request.apkVersion
                )

                if (response.isSuccess) {
                    // A successful response with null data is still reported as an Error.
                    response.data?.let { loginData -> emit(Result.Success(loginData)) }
                            ?: emit(Result.Error("返回数据为空"))
                } else {
                    emit(Result.Error(response.errorMsg))
                }
            }
}
