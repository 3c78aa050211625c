/*
 * Wraps the firmware check and confirm calls on NetworkRepository as cold flows that emit one
 * Result per collection. A successful response becomes Success, a failed one becomes Error with
 * the response's errorMsg, and a thrown exception becomes Error.
 */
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
     * Nothing runs until the flow is collected, and each collection repeats the network call.
     */
    suspend fun checkFirmwareUpdate(deviceBean: EquipmentBean): Flow<Result<DeviceFileInfo>> = flow {
        val result: Result<DeviceFileInfo> = try {
            val response = networkRepository.checkFirmwareUpdate(deviceBean)
            if (response.isSuccess) {
                Result.Success(response.data)
            } else {
                Result.Error(response.errorMsg)
            }
        } catch (e: Exception) {
            // The Error message is a fixed prefix plus the exception's message.
            Result.Error("网络请求异常: ${e.message}")
        }
        // emit sits outside the try, so exceptions thrown by the collector are not caught and
        // turned into Error results.
        emit(result)
    }

    suspend fun confirmFirmwareUpdate(deviceBean: EquipmentBean): Flow<Result<String>> = flow {
        val result: Result<String> = try {
            val response = networkRepository.confirmFirmwareUpdate(deviceBean)
            if (response.isSuccess) {
                // The response data is not used; success always carries this fixed text.
                Result.Success("确认成功")
            } else {
                Result.Error(response.errorMsg)
            }
        } catch (e: Exception) {
            Result.Error("网络请求异常: ${e.message}")
        }
        emit(result)
    }

}
