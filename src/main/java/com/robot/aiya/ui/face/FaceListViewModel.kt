/*
 * Exposes the face list, a loading status and operation messages as read-only state flows for a UI
 * to observe, backed by a repository and the device data store. Loading looks up the cycle id of
 * the first bound device, then copies each repository emission into the list and the loading
 * state. Deleting and modifying both mark loading, call the repository and publish a message to
 * operationResult, and on success they start a full reload. Modifying needs setCurrentEditFaceInfo
 * to have been called first, because it reads the selected item from that private state.
 */
package com.robot.aiya.ui.face

import androidx.lifecycle.viewModelScope

import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.FaceBasicInfo
import com.robot.aiya.model.FaceInfo
import com.robot.aiya.model.FaceTokenInfo
import com.robot.aiya.network.bean.Result

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FaceListViewModel @Inject constructor(
    private val repository: FaceListRepository,
    private val appDataStore: AppDataStore,
) : BaseViewModel() {
    /**
     * Replaced as a whole on each successful load, and reset to empty when a load fails.
     */
    private val _faceInfoList = MutableStateFlow<List<FaceInfo>>(emptyList())
    val faceInfoList: StateFlow<List<FaceInfo>> = _faceInfoList.asStateFlow()

    /**
     * Null until the first operation; loads, deletes and modifies all write Loading, Success(Unit)
     * or Error here, so a UI sees only the status of the latest step.
     */
    private val _loadingState = MutableStateFlow<Result<Unit>?>(null)
    val loadingState: StateFlow<Result<Unit>?> = _loadingState.asStateFlow()

    // 业务操作结果反馈（包含成功消息/错误信息）
    private val _operationResult = MutableStateFlow<Result<String>?>(null)
    val operationResult: StateFlow<Result<String>?> = _operationResult.asStateFlow()

    /**
     * Only the setter and modifyFaceInfo touch this, and it is not cleared after a successful
     * edit, so later edits target the same item until it is replaced.
     */
    private val currentEditFaceInfo=MutableStateFlow<FaceInfo?>(null)

    fun setCurrentEditFaceInfo(faceInfo: FaceInfo?) {
        currentEditFaceInfo.value = faceInfo
    }

    fun loadFaceInfoList() {
        viewModelScope.launch {
            // A missing device and a null cycle id both become "", so either case stops here with
            // an error and leaves the previous list as it was.
            val digitalCycleId = appDataStore.getFirstBoundDevice()?.digitalCycleId.orEmpty()
            if (digitalCycleId.isEmpty()) {
                _loadingState.value = Result.Error("未找到绑定的数字周期")
                return@launch
            }

            // Each call launches its own collection, and collectLatest cancels handling of an
            // older emission when a newer one arrives on this same flow.
            repository.getFaceInfoList(digitalCycleId)
                .collectLatest { result ->
                    when (result) {
                        is Result.Loading -> {
                            _loadingState.value = Result.Loading
                        }
                        is Result.Success -> {
                            _faceInfoList.value = result.data.faceInfoList
                            _loadingState.value = Result.Success(Unit)
                        }
                        is Result.Error -> {
                            _faceInfoList.value = emptyList()
                            _loadingState.value = Result.Error(result.message)
                        }
                    }
                }
        }
    }

    /**
     * 删除面容信息
     * 删除成功后重新加载列表
     */
    fun deleteFaceInfo(faceInfo: FaceInfo) {
        viewModelScope.launch {
            // Only id, cycle id and token are sent; the item's name and other fields play no part
            // in deletion.
            val faceTokenInfo = FaceTokenInfo(
                id=faceInfo.id,
                digitalCycleId = faceInfo.digitalCycleId,
                faceToken = faceInfo.faceToken
            )
            // Set before collecting, so Loading emissions from the delete flow are ignored; after
            // a success the reload settles the status.
            _loadingState.value = Result.Loading
            repository.deleteFaceInfo(faceTokenInfo).collectLatest { result ->
                if (result is Result.Success) {
                    _operationResult.value = Result.Success("删除成功")
                    // 刷新列表
                    loadFaceInfoList()
                } else if (result is Result.Error) {
                    _operationResult.value = Result.Error(result.message)
                    _loadingState.value = Result.Error(result.message)
                }
            }
        }
    }

    /**
     * 刷新列表
     */
    fun refresh() {
        loadFaceInfoList()
    }

    /**
     * 修改当前选中的面容信息
     */
    fun modifyFaceInfo(newName: String,newIntroduce: String?) {
        viewModelScope.launch {
            // isEmpty rejects only a zero-length name, so "  " passes; the name check runs before
            // the selection check, so when both are missing the user sees the name error.
            if (newName.isEmpty()){
                _operationResult.value = Result.Error("请输入姓名")
                return@launch
            }
            if (currentEditFaceInfo.value==null){
                _operationResult.value = Result.Error("当前没有选中要修改的面容信息")
                return@launch
            }
            // Keeps id, cycle id and token from the selected item and replaces only the name and
            // introduce; a null introduce is passed through unchanged.
            val faceBasicInfo=FaceBasicInfo(
                id = currentEditFaceInfo.value!!.id,
                digitalCycleId = currentEditFaceInfo.value!!.digitalCycleId,
                sourceName = newName,
                faceToken = currentEditFaceInfo.value!!.faceToken,
                introduce = newIntroduce
            )
            _loadingState.value = Result.Loading
            // On success this writes Success(Unit) first, then refresh starts a reload whose own
            // emissions overwrite it.
            repository.updateFaceInfo(faceBasicInfo).collectLatest { result ->
                if (result is Result.Success) {
                    _loadingState.value = Result.Success(Unit)
                    _operationResult.value = Result.Success("修改面容成功")
                    // 刷新列表
                    refresh()
                } else if (result is Result.Error) {
                    _loadingState.value = Result.Error(result.message)
                    _operationResult.value = Result.Error(result.message)
                }
            }
        }
    }
}
