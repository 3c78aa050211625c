/*
 * Lists the robots whose digital-life entry is bound, checks the backend for a firmware update for
 * each one, and lets the user start an upgrade by publishing an MQTT command. The upgrade path
 * runs from onUpgradeButtonClick through sendFirmwareUpgradeMessage to
 * requestConfirmFirmwareUpdate, and a confirmed upgrade reloads the whole list.
 * loadDigitalCycleAndFirmwareInfo rebuilds every row marked offline, then calls queryDeviceStatus
 * so that a later updateFirstDeviceStatus has a row to fill. The repository, appDataStore and the
 * publishMessage method from the base class are shared by both paths, and four state flows carry
 * the results to the UI.
 */
package com.robot.aiya.ui.hardware

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.model.EquipmentBean
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.mqtt.model.Action
import com.robot.aiya.mqtt.model.Arguments
import com.robot.aiya.mqtt.model.FirmwareAction
import com.robot.aiya.mqtt.model.FirmwareActionArguments
import com.robot.aiya.mqtt.model.FirmwareSequenceItem
import com.robot.aiya.mqtt.model.FirmwareUpgradeArguments
import com.robot.aiya.mqtt.model.FirmwareUpgradeMessage
import com.robot.aiya.mqtt.model.FirmwareUpgradeParams
import com.robot.aiya.mqtt.model.FirmwareUpgradePayload
import com.robot.aiya.mqtt.model.Params
import com.robot.aiya.mqtt.model.Payload
import com.robot.aiya.mqtt.model.SequenceItem
import com.robot.aiya.mqtt.model.SettingsMessage
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.hardware.adapter.FileItem
import com.robot.aiya.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 硬件信息ViewModel
 */
class HardwareInfoViewModel @Inject constructor(
    private val repository: HardwareInfoRepository,
    private val appDataStore: AppDataStore
) : BaseMQTTViewModel() {
    
    // 数字生命文件列表状态
    private val _fileList = MutableStateFlow<List<FileItem>>(emptyList())
    /**
     * Each change replaces the whole list. Rows are built offline with zero battery, and only
     * updateFirstDeviceStatus changes those two fields afterwards.
     */
    val fileList: StateFlow<List<FileItem>> = _fileList.asStateFlow()
    
    // 加载状态
    private val _loadingState = MutableStateFlow(false)
    /**
     * True from the start of a load until the rows are published, or until the bound list turns
     * out to be empty.
     */
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()
    
    // 错误信息状态
    private val _errorMessage = MutableStateFlow<String?>(null)
    /**
     * Cleared at the start of each load. Within one load, each failing robot overwrites the
     * previous message, so only the last failure stays visible.
     */
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()
    
    // 升级消息发送状态
    private val _upgradeMessageState = MutableStateFlow<Boolean?>(null)
    /**
     * The shown code only ever sets this to null (idle or reset) or true (command published). A
     * missing topic is reported through errorMessage and leaves this null.
     */
    val upgradeMessageState: StateFlow<Boolean?> = _upgradeMessageState.asStateFlow()
    
    /**
     * 发送固件升级消息
     * @param newVersion 新版本号
     * @param fileUrl 固件文件URL
     * @param equipmentBean 设备信息
     */
    private fun sendFirmwareUpgradeMessage(newVersion: String, fileUrl: String, equipmentBean: EquipmentBean) {
        // Publishing needs the topics stored in appDataStore; without them nothing is sent and no
        // backend confirmation is requested.
        val mqttTopics = appDataStore.getMqttTopics()

        if (mqttTopics== null) {
            // 更新UI状态，提示用户
            _errorMessage.value = "MQTT主题未初始化，无法发送升级消息"

            Logger.e(TAG, "MQTT主题为空")

            return
        }

        // The nesting builds one sequence item holding one action, and only that action carries
        // the target version and file URL.
        val gson = Gson()
        val message = FirmwareUpgradeMessage(
            payload = FirmwareUpgradePayload(
                params = FirmwareUpgradeParams(
                    arguments = FirmwareUpgradeArguments(
                        sequence = listOf(
                            FirmwareSequenceItem(
                                actions = listOf(
                                    FirmwareAction(
                                        arguments = FirmwareActionArguments(
                                            newVersion = newVersion,
                                            fileUrl = fileUrl
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            )
        )

        val jsonMessage = gson.toJson(message)
        // Uses the same subscribeTopic as queryDeviceStatus, so both commands reach the same
        // listener.
        publishMessage(topic = mqttTopics.subscribeTopic, message = jsonMessage)
        Logger.d(TAG, "已发送固件升级消息: $jsonMessage")
        Logger.d(TAG, "发布到主题: ${mqttTopics.subscribeTopic}")

        // Set to true as soon as publishMessage returns; it does not wait for any reply from the
        // device.
        _upgradeMessageState.value = true

        // 发送固件升级消息后，调用接口确认
        requestConfirmFirmwareUpdate(equipmentBean)
    }
    
    /**
     * 请求确认固件升级
     * @param equipmentBean 设备信息
     */
    private fun requestConfirmFirmwareUpdate(equipmentBean: EquipmentBean) {
        // Runs in the background, so sendFirmwareUpgradeMessage returns before the backend
        // answers.
        viewModelScope.launch {
            try {
                // Success reloads the full list, which re-checks firmware for every bound robot
                // and asks for device status again. Error is only logged and never reaches
                // errorMessage, and Loading is ignored.
                repository.confirmFirmwareUpdate(equipmentBean).collect { result ->
                    when (result) {
                        is Result.Success -> {
                            Logger.d(TAG, "固件升级确认成功: ${result.data}")
                            // 重新加载列表
                            loadDigitalCycleAndFirmwareInfo()
                        }
                        is Result.Error -> {
                            Logger.e(TAG, "固件升级确认失败: ${result.message}")
                        }
                        is Result.Loading -> {
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions are logged only; the UI state is left as it was.
                Logger.e(TAG, "固件升级确认异常: ${e.message}")
            }
        }
    }
    
    /**
     * 处理升级按钮点击
     * @param item 文件项
     */
    fun onUpgradeButtonClick(item: FileItem) {
        // 验证item的字段
        if (item.firmwareVersion.isBlank()) {
            // Version is checked before the URL, and each check stops at the first failure with
            // its own message.
            _errorMessage.value = "固件版本信息为空"
            return
        }
        // Rows whose firmware check failed, or returned no version, keep an empty filePath. Their
        // firmwareVersion falls back to the robot's appVersion and is not blank, so those rows are
        // stopped here.
        if (item.filePath.isBlank()) {
            _errorMessage.value = "固件文件URL为空"
            return
        }
        
        // 创建设备信息对象
        val equipmentBean = EquipmentBean(
            deviceId = item.robot.deviceId,
            serialNumber = item.robot.serialNumber
        )
        
        // 重置状态为null
        _upgradeMessageState.value = null
        
        // 调用发送MQTT消息功能，使用item中的字段
        sendFirmwareUpgradeMessage(
            newVersion = item.firmwareVersion,
            fileUrl = item.filePath,
            equipmentBean = equipmentBean
        )
    }
    
    /**
     * 重置升级消息状态
     */
    fun resetUpgradeMessageState() {
        // Lets the UI clear a consumed true, so the next upgrade shows as a fresh change.
        _upgradeMessageState.value = null
    }
    
    /**
     * 加载数字生命信息并检查固件更新
     */
    fun loadDigitalCycleAndFirmwareInfo() {
        // The load runs in viewModelScope; the list, loading state and error message are written
        // from inside this coroutine.
        viewModelScope.launch {
            _loadingState.value = true
            _errorMessage.value = null
            
            // 从AppDataStore获取已绑定的数字生命列表
            val digitalCycleList = appDataStore.digitalCycleList.value.filter{ it.bindStatus=="1"}
            
            // Only entries whose bindStatus is exactly "1" count. With none, the list is cleared
            // instead of being checked.
            if (digitalCycleList.isNotEmpty()) {
                // Suspends until every robot has been checked, so the status query goes out only
                // after the new rows are in place.
                checkFirmwareForAllRobots(digitalCycleList)
                // The rows start offline, and a status that came before them had no row to fill, so
                // the device is asked again now that they exist.
                queryDeviceStatus()
            } else {
                // 如果没有机器人，设置空列表
                _fileList.value = emptyList()
                // Set here because checkFirmwareForAllRobots, which normally turns loading off, is
                // skipped on this path.
                _loadingState.value = false
            }
        }
    }
    
    /**
     * 检查所有机器人的固件更新
     * @param robots 机器人列表
     */
    private suspend fun checkFirmwareForAllRobots(robots: List<DigitalCycleBean>) {
        // Rows collect in a local list that is published once at the end, so observers never see a
        // half-built list.
        val fileItems = mutableListOf<FileItem>()
        
        // collect suspends until the repository flow finishes, so robots are checked one at a time
        // in list order.
        for (robot in robots) {
            val equipmentBean = EquipmentBean(
                deviceId = robot.deviceId,
                serialNumber = robot.serialNumber
            )
            
            // These defaults stay unchanged if the flow only emits Loading. In that case the row
            // shows an empty version and an empty URL.
            var latestFirmwareVersion = ""
            var hasUpdate = false
            var firmwareUrl = ""
            var updateContent=""
            try {
                // If the flow emits more than one result, the last Success or Error decides the
                // row's values.
                repository.checkFirmwareUpdate(equipmentBean).collect { result ->
                    when (result) {
                        is Result.Success -> {
                            result.data?.let { firmwareInfo ->
                                if (firmwareInfo.firmwareVersion.isNotEmpty()) {
                                    latestFirmwareVersion = firmwareInfo.firmwareVersion
                                    // Whether an update is offered is decided by
                                    // firmwareInfo.needUpdate, which is given the robot's current
                                    // appVersion.
                                    hasUpdate = firmwareInfo.needUpdate(robot.appVersion)
                                    firmwareUrl = firmwareInfo.fileUrl1.toString()
                                    updateContent = firmwareInfo.updateContent ?: ""
                                } else {
                                    // A success with no firmware version is treated as "no
                                    // update": the row shows the current version and gets no URL.
                                    latestFirmwareVersion = robot.appVersion ?: ""
                                    hasUpdate = false
                                }
                            } ?: run {
                                latestFirmwareVersion = robot.appVersion ?: ""
                                hasUpdate = false
                            }
                        }
                        is Result.Error -> {
                            latestFirmwareVersion = robot.appVersion ?: ""
                            hasUpdate = false
                            // The robot is named by nickName, or by its display name when nickName
                            // is null.
                            _errorMessage.value = "检查${robot.nickName ?: robot.getDisplayName()}固件更新失败: ${result.message}"
                        }
                        is Result.Loading -> {
                            // 加载中，不更新任何状态
                        }
                    }
                }
            } catch (e: Exception) {
                // 如果请求失败，使用默认值
                latestFirmwareVersion = robot.appVersion ?: ""
                // Same fallback as an Error result, but the message carries the exception text and
                // no robot name.
                hasUpdate = false
                _errorMessage.value = "检查固件更新异常: ${e.message}"
            }
            
            // 设备在线状态默认为离线（等待设备上报）
            val isOnline = false
            // Real values only arrive later through updateFirstDeviceStatus.
            val batteryLevel = 0
            
            // filePath carries the firmware URL that onUpgradeButtonClick later publishes. fileId
            // comes from the digitalCycleId.
            val fileItem = FileItem(
                fileId = robot.digitalCycleId,
                fileName = robot.getDisplayName(),
                filePath = firmwareUrl, // 固件文件URL
                firmwareVersion = latestFirmwareVersion,
                needUpdate = hasUpdate,
                nickName = robot.nickName,
                currentVersion = robot.appVersion,
                robot = robot,
                isOnline = isOnline,
                batteryLevel = batteryLevel,
                updateContent = updateContent
            )
            
            fileItems.add(fileItem)
        }
        
        // The list is published and loading is turned off even when some robots failed; those rows
        // just hold the fallback values.
        _fileList.value = fileItems
        _loadingState.value = false
    }
    
    /**
     * 查询设备状态
     * 发送MCP消息到设备订阅主题
     */
    fun queryDeviceStatus() {
        // 获取MQTT主题
        val mqttTopics = appDataStore.getMqttTopics() ?: return

        // 构建设备状态查询消息
        val message = SettingsMessage(
            "mcp",
            Payload(
                jsonrpc = "2.0",
                method = "tools/call",
                id = 4,
                timestamp = 1730908800000,
                params = Params(
                    name = "response",
                    arguments = Arguments(
                        sequence = listOf(
                            SequenceItem(
                                time_offset = 0,
                                actions = listOf(
                                    Action(
                                        name = "self.app.get_device_status",
                                        arguments = emptyMap()
                                    )
                                )
                            )
                        )
                    )
                )
            ),
            "当前会话ID"
        )
        
        // 发送消息
        publishMessage(mqttTopics.subscribeTopic, Gson().toJson(message))
    }
    
    /**
     * 更新第一个设备的在线状态和电量
     * @param isOnline 设备是否在线
     * @param batteryLevel 电量
     */
    fun updateFirstDeviceStatus(isOnline: Boolean, batteryLevel: Int) {
        // A fresh list is built and assigned, because StateFlow emits only when the new value
        // differs by equals. If online state and battery are unchanged, observers receive nothing
        // new.
        val currentList = _fileList.value.toMutableList()
        // A status that arrives while the list is empty, for example before the first load
        // finishes, is dropped.
        if (currentList.isNotEmpty()) {
            // Only the row at index 0 is updated; every other row stays offline with zero battery.
            val firstItem = currentList[0]
            currentList[0] = firstItem.copy(
                isOnline = isOnline,
                batteryLevel = batteryLevel
            )
            _fileList.value = currentList
        }
    }
    
    companion object {
        /**
         * Log tag shared by every Logger call in this class.
         */
        private const val TAG = "HardwareInfoViewModel"
    }
}
