/*
 * Wraps three NetworkRepository calls as cold flows that each emit one Result and then complete;
 * nothing is requested until a collector starts. Each flow first awaits the network call. If it
 * throws, the flow emits an Error built from the exception message and stops. Otherwise the
 * BaseResponse is mapped: isSuccess gives Success, anything else gives Error carrying the server's
 * errorMsg.
 */
package com.robot.aiya.ui.hardware

import com.robot.aiya.model.DeviceFileInfo
import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.model.DigitalCycleListResponse
import com.robot.aiya.model.EquipmentBean
import com.robot.aiya.network.bean.BaseResponse
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class HardwareInfoRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    suspend fun getDigitalCycleList(accountId: String): Flow<Result<List<DigitalCycleBean>>> =
        flow {
            // The catch emits and then returns, so the mapping step below never runs without a
            // response.
            val response: BaseResponse<DigitalCycleListResponse> = try {
                networkRepository.getDigitalCycleList(accountId)
            } catch (e: Exception) {
                emit(Result.Error("网络请求异常: ${e.message}"))
                return@flow
            }
            // A second try covers failures while reading the response's fields, such as the cast
            // below, and turns them into the same kind of Error.
            val result: Result<List<DigitalCycleBean>> = try {
                if (response.isSuccess) {
                    // The cast allows null, so a successful response with no data becomes an Error
                    // instead of a Success.
                    val data = response.data as DigitalCycleListResponse?
                    if (data != null) {
                        val list = data.digitalCycleList
                        Result.Success(list)
                    } else {
                        Result.Error("返回数据为空")
                    }
                } else {
                    Result.Error(response.errorMsg)
                }
            } catch (e: Exception) {
                Result.Error("网络请求异常: ${e.message}")
            }
            emit(result)
        }

    suspend fun checkFirmwareUpdate(deviceBean: EquipmentBean): Flow<Result<DeviceFileInfo?>> =
        flow {
            val response: BaseResponse<DeviceFileInfo> = try {
                networkRepository.checkFirmwareUpdate(deviceBean)
            } catch (e: Exception) {
                emit(Result.Error("网络请求异常: ${e.message}"))
                return@flow
            }
            val result: Result<DeviceFileInfo?> = try {
                if (response.isSuccess) {
                    // Unlike the cycle list, null data here still yields Success(null), so
                    // collectors must handle a null payload.
                    val firmwareUpdateBean = response.data as DeviceFileInfo?
                    Result.Success(firmwareUpdateBean)
                } else {
                    Result.Error(response.errorMsg)
                }
            } catch (e: Exception) {
                Result.Error("网络请求异常: ${e.message}")
            }
            emit(result)
        }

    suspend fun confirmFirmwareUpdate(deviceBean: EquipmentBean): Flow<Result<String>> =
        flow {
            val response: BaseResponse<String> = try {
                networkRepository.confirmFirmwareUpdate(deviceBean)
            } catch (e: Exception) {
                emit(Result.Error("网络请求异常: ${e.message}"))
                return@flow
            }
            val result: Result<String> = try {
                if (response.isSuccess) {
                    // The response's data is ignored; success always carries the same fixed
                    // message.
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
