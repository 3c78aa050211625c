/*
 * Turns two network calls, the device bind check and the digital cycle list lookup, into cold
 * flows of Result. Each flow emits Loading, then one Success or Error carrying the response's
 * error message.
 */
package com.robot.aiya.ui.qrcode

import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class QrCodeRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {

    /**
     * 查询设备绑定状态
     */
    suspend fun checkDeviceBind(
        serialNumber: String
    ): Flow<Result<Unit>> = flow {
        emit(Result.Loading)
        val response = networkRepository.checkDeviceBind(serialNumber)
        if (response.isSuccess) {
            // Only the outcome matters here, so any response data is dropped and Success carries
            // Unit.
            emit(Result.Success(Unit))
        } else {
            emit(Result.Error(response.errorMsg))
        }
    }

    /**
     * 查询 DigitalCycle 列表
     */
    suspend fun getDigitalCycleList(
        accountId: String
    ): Flow<Result<List<DigitalCycleBean>>> = flow {
        emit(Result.Loading)
        val response = networkRepository.getDigitalCycleList(accountId)
        if (response.isSuccess) {
            val data = response.data
            if (data != null) {
                // Only the list field is passed on. A success with null data becomes an Error with
                // a fixed message.
                emit(Result.Success(data.digitalCycleList))
            } else {
                emit(Result.Error("返回数据为空"))
            }

        } else {
            emit(Result.Error(response.errorMsg))
        }
    }

}
