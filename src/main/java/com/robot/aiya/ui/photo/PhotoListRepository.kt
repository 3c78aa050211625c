/*
 * Wraps two NetworkRepository calls, album listing and photo deletion, as cold flows that run only
 * when collected. Each emits Loading, then exactly one Success or Error built from the response.
 */
package com.robot.aiya.ui.photo

import com.robot.aiya.model.AlbumListBean
import com.robot.aiya.model.AlbumListReturnBean
import com.robot.aiya.model.DeleteVoiceBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

      /**
       * 相册列表Repository
       * 管理相册列表相关的数据获取逻辑
       */
      @Singleton
      class PhotoListRepository @Inject constructor(
          private val networkRepository: NetworkRepository
      ) {

          /**
           * 获取相册列表
           * @param albumListBean 请求参数
           */
          suspend fun getAlbumList(albumListBean: AlbumListBean): Flow<Result<AlbumListReturnBean>> = flow {
              emit(Result.Loading)

              // No try/catch surrounds this call, so an exception it throws ends the flow at the
              // collector instead of becoming an Error.
              val response = networkRepository.getAlbumList(albumListBean)

              if (response.isSuccess) {
                  val data = response.data
                  // A successful response with null data is reported as an Error carrying the
                  // no-photos message, not as an empty Success.
                  if (data != null) {
                      emit(Result.Success(data))
                  } else {
                      emit(Result.Error("您还没有照片"))
                  }
              } else {
                  // A fixed fallback is used when the server gives no message.
                  emit(Result.Error(response.errorMsg ?: "相册列表请求失败"))
              }
          }

          /**
           * 删除照片
           * @param deleteVoiceBean 删除请求参数
           */
          suspend fun deletePhoto(deleteVoiceBean: DeleteVoiceBean): Flow<Result<String>> = flow {
              emit(Result.Loading)

              val response = networkRepository.deletePhoto(deleteVoiceBean)

              if (response.isSuccess) {
                  // A null payload on success becomes a fixed confirmation text, so Success always
                  // holds a non-null String.
                  emit(Result.Success(response.data ?: "删除成功"))
              } else {
                  emit(Result.Error(response.errorMsg ?: "删除失败"))
              }
          }
      }
