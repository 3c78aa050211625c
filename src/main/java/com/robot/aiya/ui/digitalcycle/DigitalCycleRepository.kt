/*
 * Wraps the digital cycle network calls as cold flows for callers to collect. Each function first
 * emits Loading, awaits one NetworkRepository call and then emits either Success or Error carrying
 * the response's errorMsg. Nothing is requested until the flow is collected, and each new
 * collection repeats the request. Binding also posts a StageEventBean on the default EventBus, so
 * subscribers elsewhere learn the growth stage returned by the server.
 */
package com.robot.aiya.ui.digitalcycle

import com.robot.aiya.eventBean.StageEventBean
import com.robot.aiya.model.BindDigitalCycleBean
import com.robot.aiya.model.DigitalCycleBasicBean
import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.model.RelieveBindDigitalCycleBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 数字沙漏数据仓库
 */
@Singleton
class DigitalCycleRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {

    /**
     * 获取数字沙漏列表
     */
    suspend fun getDigitalCycleList(accountId: String): Flow<Result<List<DigitalCycleBean>>> = flow {
        emit(Result.Loading)
        
        val response = networkRepository.getDigitalCycleList(accountId)
        if (response.isSuccess) {
            val data = response.data
            // A successful response without data is reported as an empty list rather than as an
            // error, so callers handle both cases alike.
            if (data != null) {
                emit(Result.Success(data.digitalCycleList))
            } else {
                emit(Result.Success(emptyList()))
            }
        } else {
            emit(Result.Error(response.errorMsg))
        }
    }

    /**
     * 切换绑定状态
     */
    suspend fun toggleBindStatus(accountId: String, digitalCycleId: String, deviceId: String): Flow<Result<Unit>> = flow {
        emit(Result.Loading)
        // Only an unbind request is sent here. The bean takes accountId, deviceId and then
        // digitalCycleId.
        val relieveBindDigitalCycleBean = RelieveBindDigitalCycleBean(accountId, deviceId, digitalCycleId)
        val response = networkRepository.unbindDigitalCycle(relieveBindDigitalCycleBean)
        if (response.isSuccess) {
            emit(Result.Success(Unit))
        } else {
            emit(Result.Error(response.errorMsg))
        }
    }
    
    /**
     * 绑定数字沙漏
     */
    suspend fun bindDigitalCycle(accountId: String, deviceId: String, digitalCycleId: String?, randomNumber: String, ssid: String, stageCode: String?): Flow<Result<Unit>> = flow {
        emit(Result.Loading)
        
        // growthStageFixed is "0" when stageCode is null or empty and "1" otherwise. For example,
        // a stageCode of "" gives "0".
        val growthStage = if (stageCode.isNullOrEmpty()) "0" else "1"
        val bindDigitalCycleBean = BindDigitalCycleBean(
            accountId = accountId,
            deviceId = deviceId,
            serialNumber = deviceId,
            wifiSsid = ssid,
            randomNumber = randomNumber,
            growthStageFixed = growthStage,
            stageCode = stageCode,
            digitalCycleId = digitalCycleId
        )
        
        val response = networkRepository.bindDigitalCycle(bindDigitalCycleBean)
        if (response.isSuccess) {
            // On success, data must be non-null, or the !! throws out of the flow instead of
            // emitting Error. The event is posted before Success, so EventBus subscribers hear of
            // the new stage first.
            EventBus.getDefault().post(StageEventBean(response.data!!.growthStage))
            emit(Result.Success(Unit))
        } else {
            val errorMsg = response.errorMsg
            emit(Result.Error(errorMsg))
        }
    }
    
    /**
     * 删除数字沙漏
     */
    suspend fun deleteDigitalCycle(accountId: String, digitalCycleId: String): Flow<Result<Unit>> = flow {
        emit(Result.Loading)
        
        // A deletion is identified only by the account id and the cycle id.
        val digitalCycleBasicBean = DigitalCycleBasicBean(
            accountId = accountId,
            digitalCycleId = digitalCycleId
        )
        
        val response = networkRepository.deleteDigitalCycle(digitalCycleBasicBean)
        if (response.isSuccess) {
            emit(Result.Success(Unit))
        } else {
            emit(Result.Error(response.errorMsg))
        }
    }
}
