/*
 * Keeps the state for choosing a robot and switching to it, exposed as read-only StateFlows backed
 * by private mutable ones. loadRobotList fetches the list for the stored account id and sets
 * loadingState around the fetch. selectRobot records a pick in memory. confirmSelection sends that
 * pick with the account id through the repository and reports the outcome in updateResult. It
 * needs selectRobot to be called first, or it only reports an error.
 */
package com.robot.aiya.ui.robot

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.model.UpdateDigitalCycleDefaultBean
import com.robot.aiya.network.bean.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 机器人选择页面ViewModel
 */
class RobotListViewModel @Inject constructor(
    private val repository: RobotListRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {
    // 机器人列表
    private val _robotList = MutableStateFlow<List<DigitalCycleBean>>(emptyList())
    /**
     * This starts empty. Each successful load replaces it with only the items whose bindStatus is
     * "1".
     */
    val robotList: StateFlow<List<DigitalCycleBean>> = _robotList.asStateFlow()
    
    // 选中的机器人
    private val _selectedRobot = MutableStateFlow<DigitalCycleBean?>(null)
    /**
     * This stays null until selectRobot runs, and confirmSelection reads it.
     */
    val selectedRobot: StateFlow<DigitalCycleBean?> = _selectedRobot.asStateFlow()
    
    // 加载状态
    private val _loadingState = MutableStateFlow<Boolean>(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()
    
    // 操作结果
    private val _updateResult = MutableStateFlow<Result<Unit>?>(null)
    /**
     * This is null until confirmSelection first runs. After that it holds Error, Loading or
     * Success.
     */
    val updateResult: StateFlow<Result<Unit>?> = _updateResult.asStateFlow()
    
    /**
     * 加载机器人列表
     */
    fun loadRobotList() {
        viewModelScope.launch {
            _loadingState.value = true
            
            try {
                // An Error emission, a thrown exception or any other result leaves the previous
                // list unchanged.
                repository.getDigitalCycleList(appDataStore.getUserAccountId())
                    .collect { result ->
                        when (result) {
                            is Result.Success -> {
                                // 只保留已绑定的机器人
                                _robotList.value = result.data.filter { it.bindStatus == "1" }
                            }
                            is Result.Error -> {}

                            else -> {}
                        }
                    }
            } catch (e: Exception) {
                // 加载失败时保留原列表
            } finally {
                // The flag is reset in finally, so it also clears after an exception.
                _loadingState.value = false
            }
        }
    }
    
    /**
     * 选择机器人
     */
    fun selectRobot(robot: DigitalCycleBean) {
        _selectedRobot.value = robot
    }
    
    /**
     * 确认选择并切换机器人
     */
    fun confirmSelection() {
        viewModelScope.launch {
            try {
                val selectedBean = _selectedRobot.value
                if (selectedBean == null) {
                    _updateResult.value = Result.Error("请选择一个机器人")
                    // The method returns before Loading is set, so observers see only this
                    // validation error.
                    return@launch
                }
                
                _updateResult.value = Result.Loading
                
                val updateBean = UpdateDigitalCycleDefaultBean(
                    appDataStore.getUserAccountId(),
                    selectedBean.digitalCycleId
                )
                
                // Each emission overwrites updateResult. Success data is dropped and replaced with
                // Unit.
                repository.relieveBindDigitalCycle(updateBean)
                    .collect { result ->
                        when (result) {
                            is Result.Success -> {
                                _updateResult.value = Result.Success(Unit)
                            }
                            is Result.Error -> {
                                _updateResult.value = Result.Error("切换失败")
                            }

                            else -> {}
                        }
                    }
            } catch (e: Exception) {
                // If the exception has no message, the string template prints "null".
                _updateResult.value = Result.Error("操作失败: ${e.message}")
            }
        }
    }
}
