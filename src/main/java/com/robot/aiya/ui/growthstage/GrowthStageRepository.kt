/*
 * Wraps the growth stage network calls as cold flows of Result. Each flow emits Loading and then a
 * Success or Error built from the response. The list call unwraps growthStageList. The bind call
 * builds a BindDigitalCycleBean and, on success, posts the returned growth stage on the default
 * EventBus before it emits Success.
 */
package com.robot.aiya.ui.growthstage

import com.robot.aiya.eventBean.StageEventBean
import com.robot.aiya.model.BindDigitalCycleBean
import com.robot.aiya.model.GrowthStage
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.greenrobot.eventbus.EventBus

/**
 * A single shared instance is supplied through injection.
 */
@Singleton
class GrowthStageRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {

    /**
     * Nothing is requested until the flow is collected, and each collection sends a new request.
     */
    suspend fun getGrowthStageList(): Flow<Result<List<GrowthStage>>> = flow {
        emit(Result.Loading)
        val response = networkRepository.getGrowthStageList()
        if (response.isSuccess) {
            val data = response.data?.growthStageList
            // A successful response without a list is turned into an Error, so collectors never
            // receive a null list.
            if (data != null) {
                emit(Result.Success(data))
            } else {
                emit(Result.Error("返回数据为空"))
            }
        } else {
            emit(Result.Error(response.errorMsg))
        }
    }

    suspend fun bindDigitalCycle(
        accountId: String,
        deviceId: String,
        digitalCycleId: String?,
        randomNumber: String,
        ssid: String,
        stageCode: String?
    ): Flow<Result<Unit>> = flow {
        emit(Result.Loading)
        
        // A null or empty stageCode gives "0", while any code such as "newborn" gives "1".
        val isFixed = if (stageCode.isNullOrEmpty()) "0" else "1"

        // The deviceId is sent both as deviceId and as serialNumber.
        val request = BindDigitalCycleBean(
            accountId = accountId,
            deviceId = deviceId,
            serialNumber = deviceId,
            wifiSsid = ssid,
            randomNumber = randomNumber,
            growthStageFixed = isFixed,
            stageCode = stageCode,
            digitalCycleId = digitalCycleId
        )

        val response = networkRepository.bindDigitalCycle(request)
        if (response.isSuccess) {
            // The event is posted before Success is emitted, so EventBus subscribers can see the
            // new stage before this flow's collector does.
            EventBus.getDefault().post(
                StageEventBean(response.data!!.growthStage)
            )
            emit(Result.Success(Unit))
        } else {
            emit(Result.Error(response.errorMsg))
        }
    }
}
