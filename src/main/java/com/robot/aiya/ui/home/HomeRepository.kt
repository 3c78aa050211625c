package com.robot.aiya.ui.home

import com.robot.aiya.model.DeviceFileInfo
import com.robot.aiya.model.EquipmentBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class HomeRepository @Inject constructor(
    private val networkRepository: NetworkRepository,
) {

    /**
     * Runs the request again on each collection. Failures, including thrown exceptions, arrive as
     * Result.Error instead of being thrown to the collector.
     */
    suspend fun checkFirmwareUpdate(deviceBean: EquipmentBean): Flow<Result<DeviceFileInfo>> = flow {
        try {
            val response = networkRepository.checkFirmwareUpdate(deviceBean)
            if (response.isSuccess) {
                emit(Result.Success(response.data))
            } else {
                emit(Result.Error(response.errorMsg))
            }
        } catch (e: Exception) {
            emit(Result.Error("网络请求异常: ${e.message}"))
        }
    }

    suspend fun confirmFirmwareUpdate(deviceBean: EquipmentBean): Flow<Result<String>> = flow {
        try {
            val response = networkRepository.confirmFirmwareUpdate(deviceBean)
            if (response.isSuccess) {
                // Response data is ignored here, so success carries only this fixed message.
                emit(Result.Success("确认成功"))
            } else {
                emit(Result.Error(response.errorMsg))
            }
        } catch (e: Exception) {
            emit(Result.Error("网络请求异常: ${e.message}"))
        }
    }

}
