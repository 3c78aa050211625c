/*
 * Wraps two NetworkRepository calls for diary monologue data as cold flows of Result values. On
 * collection each flow emits Loading, makes the suspend request, then emits either Success with
 * the unwrapped payload or Error with the response's errorMsg. Nothing is requested until a
 * collector starts, and each new collection repeats the request.
 */
package com.robot.aiya.ui.worries

import com.robot.aiya.model.DiaryMonologueBean
import com.robot.aiya.model.DiaryMonologueCountResponse
import com.robot.aiya.model.DiaryMonologueListReturnBean
import com.robot.aiya.model.DigitalCycleInfo
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 心事仓库
 * 负责处理日记独白相关的数据操作
 */
@Singleton
class WorriesRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {

    /**
     * 获取日记列表
     * @param diaryMonologueBean 请求参数对象
     */
    suspend fun getDiaryMonologueList(diaryMonologueBean: DiaryMonologueBean): Flow<Result<List<DiaryMonologueListReturnBean.DiaryMonologueItem>>> {
        // A successful response whose data is null counts as a failure here and emits a fixed
        // empty-data message rather than an empty list.
        return flow {
            emit(Result.Loading)
            val response = networkRepository.getDiaryMonologueList(diaryMonologueBean)
            if (response.isSuccess) {
                if (response.data != null) {
                    emit(Result.Success(response.data.diaryMonologueList))
                } else {
                    emit(Result.Error("返回数据为空"))
                }
            } else {
                emit(Result.Error(response.errorMsg))
            }
        }
    }

    /**
     * 获取日记计数
     * @param digitalCycleInfo 请求参数对象
     */
    suspend fun getDiaryMonologueCount(digitalCycleInfo: DigitalCycleInfo): Flow<Result<DiaryMonologueCountResponse>> {
        return flow {
            emit(Result.Loading)
            val response = networkRepository.getDiaryMonologueCount(digitalCycleInfo)
            if (response.isSuccess) {
                // Unlike the list call, a successful response without data becomes Success with a
                // default-constructed DiaryMonologueCountResponse, so collectors of this flow
                // never receive a null payload.
                emit(Result.Success(response.data ?: DiaryMonologueCountResponse()))
            } else {
                emit(Result.Error(response.errorMsg))
            }
        }
    }
}
