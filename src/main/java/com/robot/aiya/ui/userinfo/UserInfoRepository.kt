package com.robot.aiya.ui.userinfo

import com.robot.aiya.model.UpdateAccountBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

@Singleton
class UserInfoRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {

    suspend fun updateUserInfo(updateBean: UpdateAccountBean): Result<Unit> {
        // Apart from cancellation, this never throws. A failed response or any other exception becomes Result.Error, so callers
        // only need to inspect the returned result.
        return try {
            val response = networkRepository.modifyAccountBaseInfo(updateBean)
            if (response.isSuccess) {
                Result.Success(Unit)
            } else {
                Result.Error(response.errorMsg ?: "更新失败")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error("网络请求异常: ${e.message}")
        }
    }
}
