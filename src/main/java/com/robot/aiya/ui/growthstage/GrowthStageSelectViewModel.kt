/*
 * Loads growth stages from the repository into a state flow, tracks the stage the user picked, and
 * binds a device with that stage's code. loadGrowthStageList and createAndEnter both write the
 * shared loadingState, so whichever updates it last decides what observers see. The selection
 * starts at customStage and is read only inside createAndEnter's coroutine, so selectStage must be
 * called before it.
 */
package com.robot.aiya.ui.growthstage

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.GrowthStage
import com.robot.aiya.network.bean.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GrowthStageSelectViewModel @Inject constructor(
    private val repository: GrowthStageRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {

     /**
      * Serves as the initial selection and as the marker that createAndEnter compares by
      * stageCode. Any selected stage with the same stageCode is sent as an empty code.
      */
     val customStage = GrowthStage("natural_growth", "从零开始", "这是宝宝的初始阶段，从零开始探索世界，适合首次使用的新手宝宝。")


    private val _growthStageList = MutableStateFlow<List<GrowthStage>>(emptyList())
    val growthStageList: StateFlow<List<GrowthStage>> = _growthStageList.asStateFlow()

    private val _selectedStage = MutableStateFlow(customStage)
    val selectedStage: StateFlow<GrowthStage> = _selectedStage.asStateFlow()

    private val _loadingState = MutableStateFlow<Result<Unit>?>(null)
    val loadingState: StateFlow<Result<Unit>?> = _loadingState.asStateFlow()

    private val _operationResult = MutableStateFlow<Result<String>?>(null)
    val operationResult: StateFlow<Result<String>?> = _operationResult.asStateFlow()



    fun loadGrowthStageList() {
        viewModelScope.launch {
            // collectLatest cancels handling of an earlier emission when a newer one arrives. Each
            // call starts another collector.
            repository.getGrowthStageList().collectLatest{
                when (it) {
                    is Result.Loading -> {
                        _loadingState.value = Result.Loading
                    }

                    is Result.Success -> {
                        // A null payload resets the list to empty rather than keeping the previous
                        // list.
                        _growthStageList.value = it.data ?: emptyList()
                        _loadingState.value = Result.Success(Unit)
                    }

                    is Result.Error -> {
                        _loadingState.value = Result.Error(it.message)
                    }
                }
            }
        }
    }


    fun selectStage(stage: GrowthStage) {
        _selectedStage.value = stage
    }



    fun createAndEnter(robotId: String) {
        // Loading is set before launching, so the later Loading emission from bindDigitalCycle is
        // not needed and is dropped by the else branch.
        _loadingState.value = Result.Loading
        viewModelScope.launch {
            //如果选择的自定义的，传空字符串
                val stageCode = if (_selectedStage.value?.stageCode == customStage.stageCode){
                    ""
                }else{
                    _selectedStage.value?.stageCode!!
                }
            // With no stored account id, the coroutine ends without binding and leaves both state
            // flows unchanged.
            val userId = appDataStore.getUserAccountId() ?: return@launch

            repository.bindDigitalCycle(
                accountId = userId,
                deviceId = robotId,
                digitalCycleId = "",
                randomNumber = "12345678",
                ssid = "robot",
                stageCode = stageCode
            ).collectLatest {
                when (it) {
                    is Result.Success -> {
                        _loadingState.value = Result.Success(Unit)
                        _operationResult.value = Result.Success("绑定成功")
                    }

                    is Result.Error -> {
                        // On error, both flows carry the same message, set in this order.
                        _operationResult.value = Result.Error(it.message)
                        _loadingState.value = Result.Error(it.message)
                    }

                    else -> {}
                }
            }


        }

    }


}
