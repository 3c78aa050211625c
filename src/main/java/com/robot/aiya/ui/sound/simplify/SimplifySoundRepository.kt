/*
 * Wraps the pairing-audio network call as a cold Flow that emits Loading first, then exactly one
 * Success or Error. An empty SSID or password ends the flow with an Error before any request. A
 * successful response with null data also counts as an error, and a failed response passes on the
 * server message with a fallback.
 */
package com.robot.aiya.ui.sound.simplify

import com.robot.aiya.model.PairingAudioBean
import com.robot.aiya.model.PairingAudioReturnBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SimplifySoundRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    /**
     * The flow is cold, so the request runs only when a collector subscribes, once per collection.
     */
    suspend fun getSoundListWithParams(
        phone: String,
        wifiSsid: String,
        wifiPwd: String,
        randomNumber: String
    ): Flow<Result<PairingAudioReturnBean>> = flow {
        emit(Result.Loading)

        if (wifiSsid.isEmpty() || wifiPwd.isEmpty()) {
            emit(Result.Error("Wi-Fi名称或密码为空"))
            return@flow
        }

        val params = PairingAudioBean(
            phone,
            wifiSsid,
            wifiPwd,
            randomNumber
        )

        val response = networkRepository.generateSoundPairingAudio(params)
        if (response.isSuccess) {
            // A success flag alone is not enough; a missing payload is reported as an Error.
            val soundList = response.data
            if (soundList != null) {
                emit(Result.Success(soundList))
            } else {
                emit(Result.Error("获取声音列表失败"))
            }
        } else {
            emit(Result.Error(response.errorMsg ?: "获取声音列表失败"))
        }
    }
}
