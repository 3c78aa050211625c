/*
 * Wraps three network calls (adding a face, updating a face, fetching the user agreement) as cold
 * flows that first emit Loading and then one Success or Error. Each flow calls the injected
 * NetworkRepository, turns the response's isSuccess flag into Success or Error, and maps thrown
 * exceptions to Error messages. The request only runs when the flow is collected, and each new
 * collection sends it again.
 */
package com.robot.aiya.ui.face.add

import com.robot.aiya.model.FaceBasicInfo
import com.robot.aiya.model.FaceUploadRequest
import com.robot.aiya.model.UserAgreeBean
import com.robot.aiya.model.UserAgreeRequestBean
import com.robot.aiya.network.bean.ApiException
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 添加人脸仓库
 */
@Singleton
class AddFaceRepository @Inject constructor(
    private val networkRepository: NetworkRepository
) {
    
    /**
     * 添加人脸信息
     * @param request 人脸上传请求
     */
    suspend fun addFaceInfo(
        request: FaceUploadRequest
    ): Flow<Result<String>> = flow {
        // Loading goes out before the request, so collectors can show progress while the suspend
        // call is pending.
        emit(Result.Loading)
        val result: Result<String> = try {
            val response = networkRepository.addFaceInfo(request)
            if (response.isSuccess) {
                // A successful response with null data still yields Success, carrying a fixed text
                // instead of the server's data.
                response.data?.let {
                    Result.Success(it)
                } ?: Result.Success("返回数据为空")
            } else {
                Result.Error(response.errorMsg ?: "请求失败")
            }
        } catch (e: ApiException) {
            // This catch comes before the generic one, so the ApiException's own message is used
            // and a fixed text replaces it only when it is null.
            Result.Error(e.message ?: "网络请求失败")
        } catch (e: Exception) {
            // Any other exception becomes a generic Error, and its details are not passed on.
            Result.Error("请求失败，请稍后重试")
        }
        emit(result)
    }
    
    /**
     * 修改人脸信息
     */
    suspend fun updateFaceInfo(
        faceBean: FaceBasicInfo
    ): Flow<Result<String>> = flow {
        emit(Result.Loading)
        val result: Result<String> = try {
            val response = networkRepository.updateFaceInfo(faceBean)
            if (response.isSuccess) {
                // As in addFaceInfo, null data on success still counts as Success, here with a
                // different fixed text.
                response.data?.let {
                    Result.Success(it)
                } ?: Result.Success("修改成功")
            } else {
                Result.Error(response.errorMsg ?: "修改失败")
            }
        } catch (e: ApiException) {
            Result.Error(e.message ?: "网络请求失败")
        } catch (e: Exception) {
            Result.Error("请求失败，请稍后重试")
        }
        emit(result)
    }
    
    /**
     * 获取用户协议
     * @param request 请求参数
     */
    suspend fun getUserAgreement(
        request: UserAgreeRequestBean
    ): Flow<Result<UserAgreeBean>> = flow {
        emit(Result.Loading)
        val result: Result<UserAgreeBean> = try {
            val response = networkRepository.getUserAgreement(request)
            if (response.isSuccess) {
                // Unlike the two face calls, null data on a successful response becomes an Error,
                // because there is no UserAgreeBean to return.
                response.data?.let {
                    Result.Success(it)
                } ?: Result.Error("获取协议失败：返回数据为空")
            } else {
                Result.Error(response.errorMsg ?: "获取协议失败")
            }
        } catch (e: ApiException) {
            Result.Error(e.message ?: "网络请求失败")
        } catch (e: Exception) {
            Result.Error("获取协议失败，请稍后重试")
        }
        // One final emission follows Loading, whichever branch produced the result.
        emit(result)
    }

}
