/*
 * Drives the home screen's device status and firmware-update prompt. When updateDeviceOnlineState
 * reports the device online and a version check is still wanted, it launches checkFirmwareUpdate.
 * That function publishes the repository results through firmwareCheckResult and, on success,
 * hands the file info to processFirmwareUpdate, which decides whether to emit a dialog event. That
 * decision uses the per-serial firmware records in AppDataStore and the in-memory showingDialogs
 * set. The UI answers through onFirmwareUpdateConfirmed or onFirmwareUpdateCancelled; both clear
 * the record's dialog flag, and confirming also posts an EventBus upgrade event and calls the
 * confirm endpoint.
 */
package com.robot.aiya.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.DeviceBindState
import com.robot.aiya.eventBean.FirmwareUpgradeEvent
import com.robot.aiya.model.DeviceFileInfo
import com.robot.aiya.model.DeviceFirmwareInfo
import com.robot.aiya.model.EquipmentBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class HomeViewModel @Inject constructor(
    private val appDataStore: AppDataStore,
    private val repository: HomeRepository
) : ViewModel() {

    /**
     * Exposed straight from the store; onFirmwareUpdateConfirmed reads its current value to find
     * the device by serial number.
     */
    val deviceBindState: StateFlow<DeviceBindState> = appDataStore.deviceBindState

    // 与机器人通讯的mqtt的订阅话题
    private val _publishTopic = MutableStateFlow("")
    /**
     * Holds an empty string until setPublishTopic is called; nothing else in this class reads or
     * changes it.
     */
    val publishTopic = _publishTopic.asStateFlow()

    // 固件检查结果
    private val _firmwareCheckResult = MutableStateFlow<Result<DeviceFileInfo>?>(null)
    /**
     * Null means no result yet or a check in progress, because checkFirmwareUpdate resets it to
     * null before collecting.
     */
    val firmwareCheckResult = _firmwareCheckResult.asStateFlow()

    // 固件升级确认结果
    private val _firmwareConfirmResult = MutableStateFlow<Result<String>?>(null)
    /**
     * Null until the first confirm emission, and reset to null at the start of each confirm call.
     */
    val firmwareConfirmResult = _firmwareConfirmResult.asStateFlow()

    // 显示固件更新弹窗的事件
    private val _showFirmwareUpdateDialog = MutableSharedFlow<DeviceFirmwareInfo>(replay = 0, extraBufferCapacity = 1)
    /**
     * With no replay and a one-slot extra buffer, tryEmit never suspends. An event emitted while
     * nobody collects is lost, not held for a later subscriber.
     */
    val showFirmwareUpdateDialog: SharedFlow<DeviceFirmwareInfo> = _showFirmwareUpdateDialog

    // 已检查过的设备集合，避免重复检查
    private val checkingDevices = mutableSetOf<String>()

    // 正在显示弹窗的设备
    private val showingDialogs = mutableSetOf<String>()

    // 是否需要重新请求新版本信息 默认请求一次
    private val _needRequestNewVersion = MutableStateFlow(true)

    /**
     * 重置需要重新请求新版本信息
     */
    fun resetNeedRequestNewVersion() {
        // Re-arms the check so the next online report requests version info again;
        // checkFirmwareUpdate sets the flag to false after any Success result.
        _needRequestNewVersion.value = true
    }

    /**
     * 设置与机器人通讯的mqtt的订阅话题
     */
    fun setPublishTopic(topic: String) {
        _publishTopic.value = topic
    }

    // 设备在线状态
    private val _deviceOnlineState = MutableStateFlow(false)
    val deviceOnlineState = _deviceOnlineState.asStateFlow()

    /**
     * 更新设备在线状态
     */
    fun updateDeviceOnlineState(isOnline: Boolean) {
        // Only "online and flag still true" starts a check; every other call clears
        // checkingDevices. Example: two online reports while the first check runs, and the second
        // sees the serial and skips. An online report after a successful check takes the else
        // branch, because the flag is false.
        _deviceOnlineState.value = isOnline
        // 当设备在线状态变为 true 时，检查固件更新
        if (isOnline && _needRequestNewVersion.value) {
            // Only the first entry of digitalCycleList is checked, and an empty list means no
            // check.
            val deviceBean = appDataStore.digitalCycleList.value.firstOrNull()
            deviceBean?.let {
                // The serial stays in checkingDevices until the launched check finishes, which
                // blocks parallel checks of the same device.
                if (!checkingDevices.contains(it.serialNumber)) {
                    checkingDevices.add(it.serialNumber)
                    checkFirmwareUpdate(EquipmentBean(it.deviceId, it.serialNumber))
                }
            }
        } else {
            // 当设备不在线 reset
            checkingDevices.clear()
        }
    }

    // 充电状态
    private val _isCharging = MutableStateFlow(false)
    val isCharging = _isCharging.asStateFlow()
    /**
     * 设备是否在充电
     */
    fun updateIsCharging(isCharging: Boolean) {
        _isCharging.value = isCharging
    }

    /**
     * 检查设备固件更新
     */
    private fun checkFirmwareUpdate(deviceBean: EquipmentBean) {
        viewModelScope.launch {
            // The finally block removes the serial from checkingDevices on success, error or
            // exception, so a later online report can check again.
            try {
                // 重置之前的结果
                _firmwareCheckResult.value = null

                // Success clears the request flag even when its data is null. Error is only
                // published, and results that are neither Success nor Error are ignored.
                repository.checkFirmwareUpdate(deviceBean)
                    .collect { result ->
                        if (result is Result.Success) {
                            _needRequestNewVersion.value = false //说明请求到最新版本信息了
                            val deviceFileInfo = result.data
                            _firmwareCheckResult.value = result

                            // 如果有更新信息，处理更新逻辑
                            deviceFileInfo?.let { fileInfo ->
                                processFirmwareUpdate(deviceBean, fileInfo)
                            }
                        } else if (result is Result.Error) {
                            _firmwareCheckResult.value = result
                        }
                    }
            } catch (e: Exception) {
                // Any exception from the flow or its collection is published as an Error carrying
                // the exception message.
                _firmwareCheckResult.value = Result.Error("检查固件更新失败: ${e.message}")
            } finally {
                // 从检查集合中移除，允许下次再检查
                checkingDevices.remove(deviceBean.serialNumber)
            }
        }
    }

    /**
     * 处理固件更新逻辑
     */
    private fun processFirmwareUpdate(deviceBean: EquipmentBean, newDeviceFileInfo: DeviceFileInfo) {
        // 检查设备是否需要更新
        val currentDevice = appDataStore.digitalCycleList.value.find { it.serialNumber == deviceBean.serialNumber }
        // Null when the serial is no longer in digitalCycleList; needUpdate then receives null as
        // the current version.
        val currentVersion = currentDevice?.appVersion

        // 检查是否真的需要更新
        if (!newDeviceFileInfo.needUpdate(currentVersion)) {
            // Stops when needUpdate says the device's current version needs no update.
            Logger.d("HomeViewModel", "设备 ${deviceBean.serialNumber} 无需更新")
            return
        }

        Logger.d("HomeViewModel", "设备 ${deviceBean.serialNumber} 需要更新: 当前=$currentVersion, 最新=${newDeviceFileInfo.firmwareVersion}")

        // 获取该设备之前存储的固件信息
        val existingDeviceFirmware = getDeviceFirmwareInfo(deviceBean.serialNumber)

        // 该版本已弹过窗，跳过
        if (existingDeviceFirmware != null &&
            existingDeviceFirmware.firmwareVersion == newDeviceFileInfo.firmwareVersion &&
            !existingDeviceFirmware.showUpdateDialog
        ) {
            // A stored record with the same version and a false flag means the user already
            // confirmed or cancelled this version. Example: stored 1.2/false with server 1.2
            // returns here, while server 1.3 continues.
            Logger.d("HomeViewModel", "设备 ${deviceBean.serialNumber} 版本 ${newDeviceFileInfo.firmwareVersion} 已显示过弹窗，跳过")
            return
        }

        // 防止重复弹窗：检查是否正在显示该版本的弹窗
        val dialogId = "${deviceBean.serialNumber}_${newDeviceFileInfo.firmwareVersion}"
        // The id joins serial and version, e.g. "SN1_1.3". It stays until
        // markFirmwareDialogCompleted or resetCheckRecords removes it, so repeated checks while a
        // dialog is open emit nothing.
        if (showingDialogs.contains(dialogId)) {
            Logger.d("HomeViewModel", "弹窗正在显示中，不重复触发: $dialogId")
            return
        }

        // 检查是否需要显示弹窗的条件：
        // 1. 第一次检测到更新信息（existingDeviceFirmware 为 null）
        // 2. 固件版本更新（纯粹比较版本号）
        // 3. 版本相同但尚未弹窗
        val shouldShowDialog = when {
            // 情况1：第一次发现更新
            existingDeviceFirmware == null -> {
                Logger.d("HomeViewModel", "首次发现设备更新，需要弹窗")
                // No record for this serial yet, so the first update found always prompts.
                true
            }
            // 情况2：固件版本更新（纯粹版本比较）
            existingDeviceFirmware.firmwareVersion != newDeviceFileInfo.firmwareVersion -> {
                Logger.d("HomeViewModel", "发现新版本: ${existingDeviceFirmware.firmwareVersion} -> ${newDeviceFileInfo.firmwareVersion}")
                // 只进行版本比较，确保新版本确实大于当前版本
                newDeviceFileInfo.needUpdate(existingDeviceFirmware.firmwareVersion)
            }
            // 情况3：版本相同但尚未弹窗
            existingDeviceFirmware.showUpdateDialog -> {
                Logger.d("HomeViewModel", "版本相同但尚未弹窗: ${newDeviceFileInfo.firmwareVersion}")
                // Same version with the flag still true means it was emitted earlier but never
                // confirmed or cancelled, and it is not in showingDialogs.
                true
            }
            // 其他情况：版本相同且已经弹过窗，不重复弹窗
            else -> {
                Logger.d("HomeViewModel", "版本相同且已弹过窗，不重复弹窗")
                false
            }
        }

        if (shouldShowDialog) {
            // The dialog id is recorded first. A record with the flag set to true then replaces
            // any earlier record for this serial, and the event is emitted last.
            showingDialogs.add(dialogId)

            // 创建新的固件信息对象，showUpdateDialog=true 表示需要弹窗
            val newDeviceFirmwareInfo = DeviceFirmwareInfo(
                serialNumber = deviceBean.serialNumber,
                firmwareVersion = newDeviceFileInfo.firmwareVersion,
                showUpdateDialog = true,
                deviceId = newDeviceFileInfo.deviceId,
                fileUrl = newDeviceFileInfo.fileUrl1,
                updateContent = newDeviceFileInfo.updateContent
            )

            // 更新到全局状态
            updateDeviceFirmwareInfoInStore(newDeviceFirmwareInfo)

            // 触发弹窗事件
            Logger.d("HomeViewModel", "触发固件更新弹窗: ${newDeviceFileInfo.firmwareVersion}")
            _showFirmwareUpdateDialog.tryEmit(newDeviceFirmwareInfo)
        }
    }

    /**
     * 更新 DeviceFirmwareInfo 到全局状态
     */
    private fun updateDeviceFirmwareInfoInStore(newDeviceFirmwareInfo: DeviceFirmwareInfo) {
        // 从全局状态获取当前的固件信息列表
        val currentFirmwareInfoList = appDataStore.getDeviceFirmwareInfoList().toMutableList()

        // 查找是否已存在该设备的信息
        val existingIndex = currentFirmwareInfoList.indexOfFirst {
            // Matches by serial only, so a newer version overwrites the older record instead of
            // adding a second one.
            it.serialNumber == newDeviceFirmwareInfo.serialNumber
        }
        Logger.d("HomeViewModel", "更新前列表: $currentFirmwareInfoList")
        if (existingIndex != -1) {
            // 备份旧的固件信息用于日志
            val oldInfo = currentFirmwareInfoList[existingIndex]
            Logger.d("HomeViewModel", "更新设备固件信息: $oldInfo -> $newDeviceFirmwareInfo")
            // Replaces only the first matching record, then the whole list is written back to the
            // store below.
            currentFirmwareInfoList[existingIndex] = newDeviceFirmwareInfo
        } else {
            // 添加新的设备信息
            Logger.d("HomeViewModel", "新增设备固件信息: $newDeviceFirmwareInfo")
            currentFirmwareInfoList.add(newDeviceFirmwareInfo)
        }

        // 将更新后的列表保存到全局状态
        appDataStore.updateDeviceFirmwareInfoList(currentFirmwareInfoList)
        // 验证更新结果
        val updatedList = appDataStore.getDeviceFirmwareInfoList()
        Logger.d("HomeViewModel", "更新后列表: $updatedList")
    }

    /**
     * 用户确认固件更新
     */
    fun onFirmwareUpdateConfirmed(serialNumber: String) {
        // Only the HasBoundDevice state is handled. If the serial is not among the bound devices,
        // nothing happens and the dialog flag is left set.
        val bindState = deviceBindState.value
        when(bindState){
            is DeviceBindState.HasBoundDevice -> {
                val deviceBean = bindState.devices.find { it.serialNumber == serialNumber }
                deviceBean?.let {
                    // 发送固件升级事件
                    sendFirmwareUpgradeMessage(deviceBean.deviceId!!, deviceBean.serialNumber)
                    // 调用确认固件更新接口
                    confirmFirmwareUpdate(EquipmentBean(it.deviceId,it.serialNumber))
                    // 标记该设备的弹窗已完成
                    markFirmwareDialogCompleted(serialNumber)
                }
            }
            else -> {
                // 未绑定设备，不处理
            }
        }
    }

    /**
     * 用户取消固件更新
     */
    fun onFirmwareUpdateCancelled(serialNumber: String) {
        // 标记该设备的弹窗已完成
        markFirmwareDialogCompleted(serialNumber)
    }

    /**
     * 标记指定设备的固件弹窗已完成
     */
    fun markFirmwareDialogCompleted(serialNumber: String) {
        val currentFirmwareInfoList = appDataStore.getDeviceFirmwareInfoList().toMutableList()
        val index = currentFirmwareInfoList.indexOfFirst { it.serialNumber == serialNumber }
        // With no record for the serial, only the showingDialogs cleanup below runs.
        if (index != -1) {
            val firmwareInfo = currentFirmwareInfoList[index]
            // 将 showUpdateDialog 设为 false，表示该版本不再重复弹窗
            val updatedFirmwareInfo = firmwareInfo.copy(showUpdateDialog = false)
            currentFirmwareInfoList[index] = updatedFirmwareInfo

            // 保存更新后的状态
            appDataStore.updateDeviceFirmwareInfoList(currentFirmwareInfoList)
            Logger.d("HomeViewModel", "弹窗已完成，设备 $serialNumber 标记为已显示，版本: ${firmwareInfo.firmwareVersion}")
        }

        // 清理正在显示的弹窗记录
        val dialogPattern = "${serialNumber}_"
        // Removes entries for every version of this serial, e.g. the pattern "SN1_" clears
        // "SN1_1.3".
        showingDialogs.removeAll { it.startsWith(dialogPattern) }
    }

    /**
     * 向机器人发送固件开始升级的指令
     */
    private fun sendFirmwareUpgradeMessage(deviceId: String, serialNumber: String) {
        // 获取设备信息
        val deviceFirmwareInfo = appDataStore.getDeviceFirmwareInfoList().find { it.serialNumber == serialNumber }

        // Without a stored record no event is posted. The event carries the stored version and
        // URL, with an empty string when the URL is null.
        if (deviceFirmwareInfo != null) {
            val firmwareUpgradeEvent = FirmwareUpgradeEvent(
                deviceId = deviceId,
                serialNumber = serialNumber,
                newVersion = deviceFirmwareInfo.firmwareVersion,
                fileUrl = deviceFirmwareInfo.fileUrl ?: ""
            )

            // 发送事件
            EventBus.getDefault().post(firmwareUpgradeEvent)
            Logger.d("HomeViewModel", "已发送固件升级事件: $firmwareUpgradeEvent")
        }
    }

    /**
     * 确认固件更新
     */
    private fun confirmFirmwareUpdate(deviceBean: EquipmentBean) {
        viewModelScope.launch {
            try {
                // 重置之前的确认结果
                _firmwareConfirmResult.value = null

                // Every emission is published as it arrives, whether it is Success, Error or
                // another result.
                repository.confirmFirmwareUpdate(deviceBean)
                    .collect { result ->
                        _firmwareConfirmResult.value = result

                        if (result is Result.Success) {
                            Logger.d("HomeViewModel", "固件升级确认成功")
                        }
                    }
            } catch (e: Exception) {
                _firmwareConfirmResult.value = Result.Error("确认固件升级失败: ${e.message}")
            }
        }
    }

    /**
     * 获取设备固件信息
     */
    private fun getDeviceFirmwareInfo(serialNumber: String): DeviceFirmwareInfo? {
        // Returns the first record with this serial, or null when none exists.
        return appDataStore.getDeviceFirmwareInfoList().find { it.serialNumber == serialNumber }
    }

    /**
     * 重置检查记录
     */
    fun resetCheckRecords() {
        // Clears only the in-memory sets; the stored dialog flags and the version-request flag are
        // left as they are.
        checkingDevices.clear()
        showingDialogs.clear()
        Logger.d("HomeViewModel", "已重置设备检查记录")
    }

    // SSID 监听
    private val _currentSSID = MutableLiveData("")
    /**
     * Unlike the other state, this uses LiveData, and updateSSID sets the value directly, so it
     * must be called on the main thread.
     */
    val currentSSID: LiveData<String> = _currentSSID

    fun updateSSID(ssid: String) {
        _currentSSID.value = ssid
    }
}
