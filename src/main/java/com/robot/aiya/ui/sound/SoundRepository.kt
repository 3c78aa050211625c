/*
 * Wraps NetworkRepository calls for sound pairing audio, MAC lookup by device id and digital cycle
 * lists into cold Flows of Result. Each flow emits Loading, makes at most one request when
 * collected, then, unless the call throws, emits one Success or Error. Success needs both
 * isSuccess and non-null data; otherwise the server's errorMsg or a fixed fallback text becomes
 * the Error. Collecting a flow again repeats its request.
 */
package com.robot.aiya.ui.sound

import com.robot.aiya.model.DeviceBean
import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.model.MacDeviceInfoBean
import com.robot.aiya.model.PairingAudioBean
import com.robot.aiya.model.PairingAudioReturnBean
import com.robot.aiya.network.bean.ApiException
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SoundRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    suspend fun getSoundListWithParams(
        phone: String,
        wifiSsid: String,
        wifiPwd: String,
        randomNumber: String
    ): Flow<Result<PairingAudioReturnBean>> = flow {
        // 1. 直接发射加载中状态
        emit(Result.Loading)

        // 2. 验证参数有效性并传递参数到API
        if (wifiSsid.isEmpty() || wifiPwd.isEmpty()) {
            emit(Result.Error("Wi-Fi名称或密码为空"))
            return@flow
        }
        val response = PairingAudioBean(
            phone,
            wifiSsid,
            wifiPwd,
            randomNumber
        ).let { params ->
            networkRepository.generateSoundPairingAudio(params)
        }

        // 3. 处理响应结果
        if (response.isSuccess) {
            // A successful response with null data is still reported as an Error, with the same
            // fallback text as a failed one.
            response.data?.let { data ->
                emit(Result.Success(data))
            } ?: emit(Result.Error("获取声音列表失败"))
        } else {
            emit(Result.Error(response.errorMsg ?: "获取声音列表失败"))
        }
    }

    suspend fun getMacAddress(deviceId: String): Flow<Result<MacDeviceInfoBean>> = flow {
        // 1. 直接发射加载中状态
        emit(Result.Loading)

        // 2. 调用网络请求
        val response = networkRepository.getMacByDeviceId(
            DeviceBean(deviceId)
        )

        // 3. 处理响应结果
        if (response.isSuccess) {
            response.data?.let { data ->
                emit(Result.Success(data))
            } ?: emit(Result.Error("获取mac地址失败"))
        } else {
            emit(Result.Error(response.errorMsg ?: "获取mac地址失败"))
        }
    }

    suspend fun getDigitalCycleList(accountId: String): Flow<Result<List<DigitalCycleBean>>> = flow {
        emit(Result.Loading)
        // Exceptions from the call become Error values here, so this flow, unlike the other two,
        // always ends with a terminal Result.
        val outcome: Result<List<DigitalCycleBean>> = try {
            val result = networkRepository.getDigitalCycleList(accountId)
            if (result.isSuccess) {
                result.data?.let {
                    // Only the digitalCycleList field of the response data is passed on; null data
                    // yields Error("SuccessNull").
                    Result.Success<List<DigitalCycleBean>>(it.digitalCycleList)
                } ?: Result.Error("SuccessNull")
            } else {
                Result.Error(result.errorMsg ?: "请求失败")
            }
        } catch (e: ApiException) {
            Result.Error("网络异常: ${e.message}")
        } catch (e: Exception) {
            Result.Error("请求异常: ${e.message}")
        }
        emit(outcome)
    }

}
