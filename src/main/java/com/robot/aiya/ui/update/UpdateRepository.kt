/*
 * Wraps the network check for a newer APK in a Result, turning server failures and thrown
 * exceptions into Result.Error so no exception reaches the caller.
 */
package com.robot.aiya.ui.update

import com.robot.aiya.model.DownloadApkBean
import com.robot.aiya.model.DownloadApkReturnBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UpdateRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    // 检查更新
    suspend fun checkUpdate(downloadApkBean: DownloadApkBean): Result<DownloadApkReturnBean> {
        return try {
            val response = networkRepository.downloadApk(downloadApkBean)
            if (response.isSuccess) {
                // A successful response with no data still yields Success, carrying a placeholder
                // bean whose text says there is no update content.
                Result.Success(response.data?: DownloadApkReturnBean("","","","无更新内容","2"))
            } else {
                Result.Error(response.errorMsg ?: "检查更新失败")
            }
        } catch (e: Exception) {
            Result.Error("网络请求异常: ${e.message}")
        }
    }
}
