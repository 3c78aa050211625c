/*
 * Loads and deletes the family memories of the first bound device and exposes the results as three
 * state flows: the list, a loading state and the outcome of a delete. Loading reads the device's
 * digitalCycleId from AppDataStore, queries the repository and maps each emitted Result into the
 * list and the loading state. A successful delete stores a message and then reloads, so the
 * loading state ends with the reload's outcome.
 */
package com.robot.aiya.ui.family

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.DeleteVoiceBean
import com.robot.aiya.model.DigitalCycleIdBean
import com.robot.aiya.model.FamilyMemory
import com.robot.aiya.network.bean.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FamilyMemoryListViewModel @Inject constructor(
    private val repository: FamilyMemoryListRepository,
    private val appDataStore: AppDataStore,
) : BaseViewModel() {

    /**
     * Replaced whole on each success and cleared to empty on an error.
     */
    private val _memoryList = MutableStateFlow<List<FamilyMemory>>(emptyList())
    val memoryList = _memoryList.asStateFlow()

    /**
     * Null until the first load or delete; success carries Unit because the data goes into
     * memoryList.
     */
    private val _loadingState = MutableStateFlow<com.robot.aiya.network.bean.Result<Unit>?>(null)
    val loadingState = _loadingState.asStateFlow()

    /**
     * Never reset here, so a value stays until the next delete replaces it.
     */
    private val _operationResult = MutableStateFlow<com.robot.aiya.network.bean.Result<String>?>(null)
    val operationResult = _operationResult.asStateFlow()

    fun loadFamilyMemoryList() {
        viewModelScope.launch {
            val digitalCycleId = appDataStore.getFirstBoundDevice()?.digitalCycleId
            // A missing device and an empty id both stop here, before any repository call.
            if (digitalCycleId.isNullOrEmpty()) {
                _loadingState.value = com.robot.aiya.network.bean.Result.Error("未找到绑定的数字周期")
                return@launch
            }
            // collectLatest cancels handling of an older emission once a newer one arrives.
            repository.getFamilyMemoryList(DigitalCycleIdBean(digitalCycleId)).collectLatest { result ->
                when (result) {
                    is com.robot.aiya.network.bean.Result.Success -> {
                        _memoryList.value = result.data.familyMemoryList
                        _loadingState.value = com.robot.aiya.network.bean.Result.Success(Unit)
                    }
                    is com.robot.aiya.network.bean.Result.Error -> {
                        _memoryList.value = emptyList()
                        _loadingState.value = com.robot.aiya.network.bean.Result.Error(result.message)
                    }
                    is com.robot.aiya.network.bean.Result.Loading -> {
                        _loadingState.value = com.robot.aiya.network.bean.Result.Loading
                    }
                }
            }
        }
    }

    fun deleteFamilyMemory(memory: FamilyMemory) {
        viewModelScope.launch {
            val param = DeleteVoiceBean(memory.id)
            // Set before the request because Loading emissions from the delete flow fall into the
            // empty else branch.
            _loadingState.value = Result.Loading
            repository.deleteFamilyMemory(param).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        _operationResult.value = Result.Success("删除成功")
                        // Starts its own coroutine, so from here loadingState follows the reload
                        // rather than the delete.
                        loadFamilyMemoryList()
                    }
                    is Result.Error -> {
                        _operationResult.value = Result.Error(result.message)
                        _loadingState.value = com.robot.aiya.network.bean.Result.Error(result.message)
                    }
                    else -> {}
                }
            }
        }
    }

    fun refresh() {
        loadFamilyMemoryList()
    }
}
