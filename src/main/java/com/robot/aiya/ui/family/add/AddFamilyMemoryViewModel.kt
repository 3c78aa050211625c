/*
 * Holds an add-or-edit form for a memorial day as mutable flows that the screen writes directly or
 * through the setters. submit reads those values, finds the account and cycle ids from
 * AppDataStore, and builds a MemorialDayRequest. The repository call is an add when id is empty
 * and an update otherwise, so setEditData must run before submit for an edit to happen. The
 * repository flow's results are copied into loadingState and operationResult.
 */
package com.robot.aiya.ui.family.add

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.MemorialDayRequest
import com.robot.aiya.network.bean.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AddFamilyMemoryViewModel @Inject constructor(
    private val repository: AddFamilyMemoryRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {

    // 纪念日表单数据
    val sourceName = MutableStateFlow("") // 纪念日名称
    val memorialDate = MutableStateFlow("") // 日期
    /**
     * The form starts with type "1" and remind flag "0" unless setEditData or the setters replace
     * them.
     */
    val memorialType = MutableStateFlow("1") // 类型
    val memorialDescription = MutableStateFlow("") // 备注
    val remindFlag = MutableStateFlow("0") // 提醒状态
    /**
     * An empty id means add mode and a non-empty id means edit mode. Only setEditData writes it.
     */
    private val id = MutableStateFlow("") // 编辑时的ID
    private val digitalCycleId = MutableStateFlow("") // 编辑时的digitalCycleId

    // 加载状态
    private val _loadingState = MutableStateFlow<Result<Unit>?>(null)
    /**
     * This stays null until a request starts, and validation failures never change it.
     */
    val loadingState: StateFlow<Result<Unit>?> = _loadingState.asStateFlow()

    // 操作结果
    private val _operationResult = MutableStateFlow<Result<String>?>(null)
    /**
     * This carries both validation errors and the server outcome, so the screen should watch this
     * flow for messages.
     */
    val operationResult: StateFlow<Result<String>?> = _operationResult.asStateFlow()

    // 编辑模式：设置初始值
    fun setEditData(
        id: String,
        sourceName: String,
        memorialDate: String,
        memorialType: String,
        memorialDescription: String,
        remindFlag: String,
        digitalCycleId: String
    ) {
        // Passing an empty id keeps the form in add mode, even if the other fields are filled in.
        this.id.value = id
        this.sourceName.value = sourceName
        this.memorialDate.value = memorialDate
        this.memorialType.value = memorialType
        this.memorialDescription.value = memorialDescription
        this.remindFlag.value = remindFlag
        this.digitalCycleId.value = digitalCycleId
    }

    // 设置纪念日类型
    fun setMemorialType(code: String) {
        memorialType.value = code
    }

    fun setMemorialDate(date: String) {
        memorialDate.value = date
    }

    // 设置提醒状态
    fun setRemindFlag(flag: String) {
        remindFlag.value = flag
    }

    // 提交数据（添加或更新）
    fun submit() {
        viewModelScope.launch {
            // 1. 获取必要参数（userAccountId：从存储中获取，digitalCycleId：编辑时用原参数，新增时从绑定的设备中获取）
            val userAccountId = appDataStore.getUserAccountId()
            // An edit keeps the stored cycle id even when it is empty. In that case validation
            // fails instead of falling back to the bound device.
            val currentDigitalCycleId = if (id.value.isNotEmpty()) {
                digitalCycleId.value // 编辑时用原有cycleId
            } else {
                // 新增时从绑定的设备中获取digitalCycleId
                appDataStore.getFirstBoundDevice()?.digitalCycleId
            }

            // 校验必要参数
            if (userAccountId.isNullOrEmpty()) {
                // The method returns before the loading state is set, so no loading indicator
                // appears for a missing account or cycle.
                _operationResult.value = Result.Error("未获取到账号信息")
                return@launch
            }
            if (currentDigitalCycleId.isNullOrEmpty()) {
                _operationResult.value = Result.Error("未找到绑定的数字周期")
                return@launch
            }

            // 2. 构建请求参数
            val request = MemorialDayRequest(
                userAccountId,
                currentDigitalCycleId,
                sourceName.value,
                memorialDate.value,
                memorialType.value,
                memorialDescription.value,
                remindFlag.value
            )

            // 3. 发起请求（根据是否有ID判断新增/更新）
            _loadingState.value = Result.Loading
            // This reads id again after the suspending store calls, so the add-or-update choice
            // uses its value at this point.
            val flow = if (id.value.isEmpty()) {
                repository.addFamilyMemory(request) // 新增
            } else {
                repository.updateFamilyMemory(request, id.value) // 更新
            }

            // 4. 监听请求结果
            flow.collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        _loadingState.value = Result.Success(Unit)
                        // If the server sends null data, a default success message is used so the
                        // screen always gets some text.
                        _operationResult.value = Result.Success(result.data ?: "操作成功")
                    }
                    is Result.Error -> {
                        _loadingState.value = Result.Error(result.message)
                        _operationResult.value = Result.Error(result.message)
                    }
                    else -> {}
                }
            }
        }
    }
}
