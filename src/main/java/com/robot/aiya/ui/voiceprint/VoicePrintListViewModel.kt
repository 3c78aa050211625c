/*
 * Holds the voice print list screen's state as read-only StateFlows: the list, a shared loading
 * state, a one-shot operation message and the user's avatar. Loading takes the digital cycle id of
 * the first bound device and maps each repository Result onto the list and loading flows. Delete
 * and modify report through both loading and operation flows, then reload the list on success. The
 * UI should call clearOperationResult after showing a message.
 */
package com.robot.aiya.ui.voiceprint

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.UserState
import com.robot.aiya.model.BasicNameInfo
import com.robot.aiya.model.VoicePrintBean
import com.robot.aiya.network.bean.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class VoicePrintListViewModel @Inject constructor(
    private val repository: VoicePrintRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {

    private val _voicePrintList = MutableStateFlow<List<VoicePrintBean>>(emptyList())
    val voicePrintList: StateFlow<List<VoicePrintBean>> = _voicePrintList.asStateFlow()

    /**
     * Null means nothing has run yet; list loads, deletes and modifies all write here, so the
     * latest write wins.
     */
    private val _loadingState = MutableStateFlow<Result<Unit>?>(null)
    val loadingState: StateFlow<Result<Unit>?> = _loadingState.asStateFlow()

    /**
     * Stays set until clearOperationResult resets it to null.
     */
    private val _operationResult = MutableStateFlow<Result<String>?>(null)
    val operationResult: StateFlow<Result<String>?> = _operationResult.asStateFlow()

    // 用户头像
    private val _avatar = MutableStateFlow<String?>(null)
    val avatar: StateFlow<String?> = _avatar.asStateFlow()

    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        // Only a logged-in state updates the avatar; any other state leaves the previous value in
        // place rather than clearing it.
        when (val userState = appDataStore.getUserState()) {
            is UserState.LoggedIn -> {
                _avatar.value = userState.avatar
            }
            else -> {}
        }
    }

    /**
     * 加载声纹列表
     */
    fun loadVoicePrintList() {
        viewModelScope.launch {
            val digitalCycleId = appDataStore.getFirstBoundDevice()?.digitalCycleId
            // Null and empty ids both end here with an error, before any request; the current list
            // is left unchanged.
            if (digitalCycleId.isNullOrEmpty()) {
                _loadingState.value = Result.Error("未找到绑定的数字周期")
                return@launch
            }
            // Loading does not clear the list, so the old entries stay visible until Success
            // replaces them or Error empties them.
            repository.getVoicePrintList(digitalCycleId).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        _loadingState.value = Result.Loading
                    }
                    is Result.Success -> {
                        _voicePrintList.value = result.data.voicePrintList
                        _loadingState.value = Result.Success(Unit)
                    }
                    is Result.Error -> {
                        _voicePrintList.value = emptyList()
                        _loadingState.value = Result.Error(result.message)
                    }
                }
            }
        }
    }

    /**
     * 删除声纹
     */
    fun deleteVoicePrint(id: String) {
        viewModelScope.launch {
            repository.deleteVoicePrint(id).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        _loadingState.value = Result.Loading
                    }
                    is Result.Success -> {
                        _operationResult.value = Result.Success("删除成功")
                        // Starts a separate coroutine; the Loading set above stays until that
                        // reload writes loadingState, or Error if no bound device is found.
                        loadVoicePrintList()
                    }
                    is Result.Error -> {
                        // On failure the list is not reloaded and keeps its old contents.
                        _loadingState.value = Result.Error(result.message)
                        _operationResult.value = Result.Error(result.message)
                    }
                }
            }
        }
    }

    /**
     * 修改声纹
     */
    fun modifyVoicePrint(voicePrintBean: BasicNameInfo) {
        viewModelScope.launch {
            repository.updateVoicePrint(voicePrintBean).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        _loadingState.value = Result.Loading
                    }
                    is Result.Success -> {
                        _operationResult.value = Result.Success("修改成功")
                        loadVoicePrintList()
                    }
                    is Result.Error -> {
                        _loadingState.value = Result.Error(result.message)
                        _operationResult.value = Result.Error(result.message)
                    }
                }
            }
        }
    }

    /**
     * 刷新列表
     */
    fun refresh() {
        // Each call launches a new collection without cancelling earlier ones, so overlapping
        // loads may write results in any order.
        loadVoicePrintList()
    }

    /**
     * 清除操作结果
     */
    fun clearOperationResult() {
        _operationResult.value = null
    }
}
