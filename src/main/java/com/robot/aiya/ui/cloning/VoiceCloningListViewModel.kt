/*
 * Holds the state for a voice clone list screen as read-only StateFlows: the list, the default
 * entry's id, load status, the last operation's outcome and the user's avatar. Loading takes the
 * first bound device's digitalCycleId, collects the repository flow and turns each Result into
 * list, default-id and loading-state updates. Delete and modify call the repository and, on
 * success, set operationResult and reload the list. Modify finds its item in the list already
 * loaded, so loadVoiceCloningList must have succeeded first.
 */
package com.robot.aiya.ui.cloning

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.UserState
import com.robot.aiya.eventBean.MqttEventHelloBean
import com.robot.aiya.model.VoiceCloneItemBean
import com.robot.aiya.model.VoiceCloneModifyBean
import com.robot.aiya.network.bean.Result
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus

class VoiceCloningListViewModel @Inject constructor(
    private val repository: VoiceCloningRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {

    // 分身列表
    private val _voiceCloningList = MutableStateFlow<List<VoiceCloneItemBean>>(emptyList())
    val voiceCloningList: StateFlow<List<VoiceCloneItemBean>> = _voiceCloningList.asStateFlow()

    // 当前默认分身ID
    private val _currentDefaultId = MutableStateFlow<String?>(null)
    val currentDefaultId: StateFlow<String?> = _currentDefaultId.asStateFlow()

    // 加载状态
    private val _loadingState = MutableStateFlow<Result<Unit>?>(null)
    /**
     * Stays null until the first load. Then it holds Loading, Success(Unit) or an Error with a
     * message.
     */
    val loadingState: StateFlow<Result<Unit>?> = _loadingState.asStateFlow()

    // 操作结果
    private val _operationResult = MutableStateFlow<Result<String>?>(null)
    /**
     * Holds the outcome of the last delete or modify. Loading results from those calls never reach
     * it.
     */
    val operationResult: StateFlow<Result<String>?> = _operationResult.asStateFlow()

    // 用户头像
    private val _avatar = MutableStateFlow<String?>(null)
    val avatar: StateFlow<String?> = _avatar.asStateFlow()

    /**
     * 加载用户信息（从 DataStore）
     */
    fun loadUserInfo() {
        val state = appDataStore.getUserState()
        if (state is UserState.LoggedIn) {
            // If the user is not logged in, the avatar keeps its previous value, which starts as
            // null.
            _avatar.value = state.avatar
        }
    }

    /**
     * 加载声音复刻列表
     */
    fun loadVoiceCloningList() {
        viewModelScope.launch {
            val device = appDataStore.getFirstBoundDevice()
            val digitalCycleId = device?.digitalCycleId
            // A missing device, a null id or an empty id ends the load with an Error and leaves
            // the current list unchanged.
            if (digitalCycleId.isNullOrEmpty()) {
                _loadingState.value = Result.Error("未找到绑定的数字周期")
                return@launch
            }

            // collectLatest cancels work on an older emission when a newer one arrives.
            repository.getVoiceCloningList(digitalCycleId).collectLatest { result ->
                when (result) {
                    is Result.Loading -> _loadingState.value = Result.Loading
                    is Result.Success -> {
                        _voiceCloningList.value = result.data.voiceCloneList
                        // 设定当前默认分身ID（useFlag = "1"）
                        val defaultItem = result.data.voiceCloneList.find { it.useFlag == "1" }
                        _currentDefaultId.value = defaultItem?.id
                        _loadingState.value = Result.Success(Unit)
                    }
                    is Result.Error -> {
                        // On an error the list is cleared, but currentDefaultId keeps its old
                        // value.
                        _voiceCloningList.value = emptyList()
                        _loadingState.value = Result.Error(result.message)
                    }
                }
            }
        }
    }

    /**
     * 删除声音复刻
     */
    fun deleteVoiceCloning(voiceCloningBean: VoiceCloneItemBean) {
        viewModelScope.launch {
            repository.deleteVoiceCloning(voiceCloningBean.id, voiceCloningBean.voice).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        _operationResult.value = Result.Success("删除成功")
                        // Starts a new coroutine to reload the list, separate from this collector.
                        loadVoiceCloningList()  // 刷新列表
                    }
                    is Result.Error -> {
                        _operationResult.value = Result.Error(result.message)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 修改声音复刻（可选同时设置默认）
     * @param id 分身ID
     * @param newName 新名称
     * @param isDefault 是否设为默认
     */
    fun modifyVoiceCloningWithDefault(id: String, newName: String, isDefault: Boolean) {
        viewModelScope.launch {
            val currentItem = _voiceCloningList.value.find { it.id == id }
            // If the list is not loaded or has no entry with this id, nothing is sent and
            // operationResult stays as it was.
            if (currentItem == null) return@launch

            val modifyBean = VoiceCloneModifyBean(
                id = currentItem.id,
                digitalCycleId = currentItem.digitalCycleId,
                sourceName = newName,
                useFlag = if (isDefault) "1" else "0"
            )

            repository.modifyVoiceCloning(modifyBean).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        if (isDefault) {
                            // The event is posted only when isDefault is true and the modify
                            // succeeded. It is posted before the result and the reload.
                            EventBus.getDefault().post(MqttEventHelloBean("hello"))
                        }
                        _operationResult.value = Result.Success("修改成功")
                        loadVoiceCloningList()  // 刷新列表
                    }
                    is Result.Error -> {
                        _operationResult.value = Result.Error(result.message)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 刷新列表
     */
    fun refresh() {
        // Runs the same load again. It re-reads the bound device, so a change of device is picked
        // up.
        loadVoiceCloningList()
    }
}
