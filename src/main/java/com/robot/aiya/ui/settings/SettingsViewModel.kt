/*
 * Backs the settings screen for the first bound device. Repository calls load the menu switches
 * and basic info into StateFlows, and save name and toggle edits. Each save builds a full
 * UpdateDigitalCycleBean from the current flows, so getDeviceBasicInfo should fill those flows
 * first; otherwise the empty and false defaults are sent. Brightness, volume, mic, status and
 * network-mode commands are turned into JSON "tools/call" messages with Gson. They are published
 * through the inherited publishMessage to _publishTopic, which stays empty until setPublishTopic
 * is called. Two debounce flags, set inside launched coroutines, drop repeat toggle calls.
 */
package com.robot.aiya.ui.settings

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.DigitalCycleBasicBean
import com.robot.aiya.model.DigitalCycleBasicReturnBean
import com.robot.aiya.model.UpdateDigitalCycleBean
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.mqtt.model.Action
import com.robot.aiya.mqtt.model.Arguments
import com.robot.aiya.mqtt.model.Params
import com.robot.aiya.mqtt.model.Payload
import com.robot.aiya.mqtt.model.SequenceItem
import com.robot.aiya.mqtt.model.SettingsMessage
import com.robot.aiya.network.bean.Result
import com.robot.aiya.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val repository: SettingsRepository,
    private val appDataStore: AppDataStore
) : BaseMQTTViewModel() {

    /**
     * Null means no request has been made yet; getDeviceBasicInfo sets Loading, then either the
     * repository result or an Error built from a caught exception.
     */
    private val _basicInfoState = MutableStateFlow<Result<DigitalCycleBasicReturnBean>?>(null)
    val basicInfoState = _basicInfoState.asStateFlow()

    // 设置状态
    val nickName = MutableStateFlow("")      // 别名
    val callName = MutableStateFlow("")      // 称呼
    /**
     * Brightness and volume reach the device only when saveBrightnessOnChangeEnd or
     * saveVolumeOnChangeEnd reads them; no range is checked anywhere here.
     */
    val brightness = MutableStateFlow(0)
    val volume = MutableStateFlow(0)
    val interruptFunction = MutableStateFlow(false)
    val smartInterrupt = MutableStateFlow(false)
    /**
     * In this class privacyMode is written only by updateSettingsFromBasicInfo; updatePrivacyMode
     * sends its value over MQTT but leaves this flow unchanged.
     */
    val privacyMode = MutableStateFlow(false)  // 隐私模式
    /**
     * micPickup and isOnline change only through setMicSwitch and setOnlineStatus; nothing in this
     * class sends them anywhere.
     */
    val micPickup = MutableStateFlow(false)
    val isOnline = MutableStateFlow(false)

    // 发布Topic
    private val _publishTopic = MutableStateFlow("")
    /**
     * Each MQTT sender reads the current value at send time, so changing the topic affects later
     * messages only.
     */
    val publishTopic = _publishTopic.asStateFlow()

    // 防抖标志
    private var isInterruptDebouncing = false
    /**
     * A call that finds its flag set is dropped, not queued; the flag stays set until 300 ms after
     * the request finishes. isSmartInterruptDebouncing is also taken by updatePrivacyMode, so
     * those two methods block each other within that window.
     */
    private var isSmartInterruptDebouncing = false

    // 保存结果状态
    private val _saveResult = MutableStateFlow<Result<Unit>?>(null)
    /**
     * Null is idle; the name updates set Loading, then the final result, and resetSaveResult
     * returns it to null so the UI can react to each outcome once.
     */
    val saveResult = _saveResult.asStateFlow()

    // 菜单开关状态
    private val _showVoicePrint = MutableStateFlow(false)
    /**
     * Each show flag is true only when the server field is exactly "1"; for example "0", null or
     * "true" all give false.
     */
    val showVoicePrint = _showVoicePrint.asStateFlow()

    private val _showFaceMemory = MutableStateFlow(false)
    val showFaceMemory = _showFaceMemory.asStateFlow()

    private val _showVoiceClone = MutableStateFlow(false)
    val showVoiceClone = _showVoiceClone.asStateFlow()

    private val _showFamilyMemory = MutableStateFlow(false)
    val showFamilyMemory = _showFamilyMemory.asStateFlow()

    private val _showTimePhoto = MutableStateFlow(false)
    val showTimePhoto = _showTimePhoto.asStateFlow()

    // 功能名称状态
    private val _voicePrintFunction = MutableStateFlow("")
    /**
     * A null function name from the server is stored as an empty string.
     */
    val voicePrintFunction = _voicePrintFunction.asStateFlow()

    private val _faceInfoFunction = MutableStateFlow("")
    val faceInfoFunction = _faceInfoFunction.asStateFlow()

    private val _voiceCloneFunction = MutableStateFlow("")
    val voiceCloneFunction = _voiceCloneFunction.asStateFlow()

    private val _familyMemoryFunction = MutableStateFlow("")
    val familyMemoryFunction = _familyMemoryFunction.asStateFlow()

    /**
     * With no bound device it returns without changing anything, so the flows keep their previous
     * values. An Error is only logged, and any other result, such as Loading, is ignored.
     */
    fun getMenuSwitchInfo() {
        viewModelScope.launch {
            val device = appDataStore.getFirstBoundDevice() ?: return@launch

            when (val result = repository.getMenuSwitchInfo(device.digitalCycleId)) {
                is Result.Success -> {
                    val menuData = result.data

                    _showVoicePrint.value = menuData.voicePrintSwitch == "1"
                    _showFaceMemory.value = menuData.faceInfoSwitch == "1"
                    _showVoiceClone.value = menuData.voiceCloneSwitch == "1"
                    _showFamilyMemory.value = menuData.familyMemorySwitch == "1"
                    _showTimePhoto.value = menuData.albumSwitch == "1"

                    _voicePrintFunction.value = menuData.voicePrintFunction ?: ""
                    _faceInfoFunction.value = menuData.faceInfoFunction ?: ""
                    _voiceCloneFunction.value = menuData.voiceCloneFunction ?: ""
                    _familyMemoryFunction.value = menuData.familyMemoryFunction ?: ""
                }
                is Result.Error -> {
                    Logger.e("SettingsViewModel", "获取菜单开关失败: ${result.message}")
                }
                else -> {}
            }
        }
    }

    /**
     * A missing bound device is not treated as an error here: digitalCycleId falls back to "" and
     * the request is still sent. Only a Success result also copies values into the editable flows.
     */
    fun getDeviceBasicInfo() {
        viewModelScope.launch {
            _basicInfoState.value = Result.Loading

            try {
                val firstBoundDevice = appDataStore.getFirstBoundDevice()
                val userAccountId = appDataStore.getUserAccountId()
                val digitalCycleId = firstBoundDevice?.digitalCycleId ?: ""

                val params = DigitalCycleBasicBean(userAccountId, digitalCycleId)
                val result = repository.getDigitalCycleBasicInfo(params)
                _basicInfoState.value = result

                if (result is Result.Success) {
                    updateSettingsFromBasicInfo(result.data)
                }

            } catch (e: Exception) {
                _basicInfoState.value = Result.Error("请求异常: ${e.message}")
            }
        }
    }

    /**
     * Each toggle is true only for "1": for example, interruptFunction "1" gives true, while "0"
     * gives false. Brightness, volume and the menu flags are not touched.
     */
    private fun updateSettingsFromBasicInfo(basicInfo: DigitalCycleBasicReturnBean) {
        nickName.value = basicInfo.nickName
        callName.value = basicInfo.callName
        interruptFunction.value = basicInfo.interruptFunction == "1"
        smartInterrupt.value = basicInfo.smartInterrupt == "1"
        privacyMode.value = basicInfo.privacyMode == "1"
    }

    fun resetSaveResult() {
        _saveResult.value = null
    }

    // 设置发布Topic
    fun setPublishTopic(topic: String) {
        // Must be set before any MQTT sender runs; otherwise messages go to an empty topic string.
        _publishTopic.value = topic
    }

    /**
     * Meant to run once when the slider is released, so only the final brightness is sent.
     * Failures are logged but never reach saveResult.
     */
    fun saveBrightnessOnChangeEnd() {
        viewModelScope.launch {
            try {
                setBrightnessByMQTT(brightness.value)
            } catch (e: Exception) {
                Logger.e("SettingsViewModel", "保存亮度失败: ${e.message}")
            }
        }
    }

    fun saveVolumeOnChangeEnd() {
        viewModelScope.launch {
            try {
                setVolumeByMQTT(volume.value)
            } catch (e: Exception) {
                Logger.e("SettingsViewModel", "保存音量失败: ${e.message}")
            }
        }
    }

    /**
     * Wraps one action at time_offset 0 in a single SequenceItem. The params name repeats the
     * action name, and the id is fixed at 4. The timestamp and session_id both come from the
     * current time. For example, brightness 80 gives arguments {"brightness":80} and a session_id
     * of "settings_" followed by the milliseconds.
     */
    private fun setBrightnessByMQTT(brightness:Int){
        val action = Action(
            name = "self.eyes.both.set_brightness",
            arguments = mapOf("brightness" to brightness)
        )

        val sequence = SequenceItem(
            time_offset = 0,
            actions = listOf(action)
        )

        val message = SettingsMessage(
            type = "mcp",
            payload = Payload(
                jsonrpc = "2.0",
                method = "tools/call",
                id = 4,
                timestamp = System.currentTimeMillis(),
                params = Params(
                    name = "self.eyes.both.set_brightness",
                    arguments = Arguments(
                        sequence = listOf(sequence)
                    )
                )
            ),
            session_id = "settings_${System.currentTimeMillis()}"
        )
        // ✅ 使用 BaseMQTTViewModel 的 publishMessage 方法 ✅
        val gson = Gson()
        val jsonMessage = gson.toJson(message)
        publishMessage(_publishTopic.value, jsonMessage)
        Logger.d("SettingsViewModel", "发送亮度设置: $brightness")

    }

    /**
     * Same message shape as setBrightnessByMQTT, but with the speaker volume action and a "volume"
     * key; for example, volume 30 gives {"volume":30}.
     */
    private fun setVolumeByMQTT(volume:Int){
        val action = Action(
            name = "self.audio_speaker.set_volume",
            arguments = mapOf("volume" to volume)
        )

        val sequence = SequenceItem(
            time_offset = 0,
            actions = listOf(action)
        )

        val message = SettingsMessage(
            type = "mcp",
            payload = Payload(
                jsonrpc = "2.0",
                method = "tools/call",
                id = 4,
                timestamp = System.currentTimeMillis(),
                params = Params(
                    name = "self.audio_speaker.set_volume",
                    arguments = Arguments(
                        sequence = listOf(sequence)
                    )
                )
            ),
            session_id = "settings_${System.currentTimeMillis()}"
        )
        // ✅ 使用 BaseMQTTViewModel 的 publishMessage 方法 ✅
        val gson = Gson()
        val jsonMessage = gson.toJson(message)
        publishMessage(_publishTopic.value, jsonMessage)
        Logger.d("SettingsViewModel", "发送音量设置: $volume")

    }

    // 发送MQTT命令查询设备状态
    fun queryDeviceStatus() {

        // 创建 Action
        val action = Action(
            name = "self.app.get_device_status",
            arguments = emptyMap()
        )

        // 创建序列项
        val sequence = SequenceItem(
            time_offset = 0,
            actions = listOf(action)
        )

        // 创建 Payload
        val payload = Payload(
            jsonrpc = "2.0",
            method = "tools/call",
            id = 4,
            timestamp = 1730908800000L,
            params = Params(
                name = "response",
                arguments = Arguments(
                    sequence = listOf(sequence)
                )
            )
        )

        // 创建设置消息
        val settingsMessage = SettingsMessage(
            type = "mcp",
            payload = payload,
            session_id = "当前会话ID"
        )

        // ✅ 使用 BaseMQTTViewModel 的 publishMessage 方法 ✅
        val gson = Gson()
        // Unlike the slider senders, this uses "response" as the params name and a constant
        // timestamp and session_id instead of the current time. Nothing here waits for or reads a
        // reply.
        val jsonMessage = gson.toJson(settingsMessage)
        publishMessage(_publishTopic.value, jsonMessage)
    }

    /**
     * Only updates local state; saveVolumeOnChangeEnd sends it to the device.
     */
    fun setVolume(volume: Int) {
        this@SettingsViewModel.volume.value = volume
    }

    fun setBrightness(brightness: Int) {
        this@SettingsViewModel.brightness.value = brightness
    }

    /**
     * These setters only store values that arrive from elsewhere; they send nothing.
     */
    fun setMicSwitch(isOpen: Boolean) {
        micPickup.value = isOpen
    }

    fun setOnlineStatus(online: Boolean) {
        isOnline.value = online
    }

    /**
     * Sends a full record: the new nickName, the current callName, and each toggle flow encoded as
     * "1" or "0". For example, callName "B" and interruptFunction true give callName="B" and
     * interruptFunction="1". A missing device becomes an Error in saveResult.
     */
    fun updateNickName(newName: String) {
        viewModelScope.launch {
            _saveResult.value = Result.Loading

            try {
                val firstBoundDevice = appDataStore.getFirstBoundDevice()
                if (firstBoundDevice == null) {
                    _saveResult.value = Result.Error("未找到绑定设备")
                    return@launch
                }

                // 构建更新请求
                val updateData = UpdateDigitalCycleBean(
                    digitalCycleId = firstBoundDevice.digitalCycleId,
                    accountId = appDataStore.getUserAccountId(),
                    nickName = newName,
                    callName = callName.value,
                    interruptFunction = if (interruptFunction.value) "1" else "0",
                    smartInterrupt = if (smartInterrupt.value) "1" else "0",
                    privacyMode = if (privacyMode.value) "1" else "0"
                )

                // 调用API保存
                val result = repository.updateDigitalCycleSettings(updateData)

                // Local nickName changes and the refresh fires only on Success, so a failed save
                // leaves the old name shown. Either way the result is published to saveResult.
                if (result is Result.Success) {
                    // 更新本地状态
                    nickName.value = newName

                    // 触发刷新
                    appDataStore.triggerDigitalCycleRefresh()
                }

                _saveResult.value = result

            } catch (e: Exception) {
                _saveResult.value = Result.Error("保存失败: ${e.message}")
            }
        }
    }

    /**
     * Mirrors updateNickName, but takes nickName from its flow and replaces only callName.
     */
    fun updateCallName(newName: String) {
        viewModelScope.launch {
            _saveResult.value = Result.Loading

            try {
                val firstBoundDevice = appDataStore.getFirstBoundDevice()
                if (firstBoundDevice == null) {
                    _saveResult.value = Result.Error("未找到绑定设备")
                    return@launch
                }

                // 构建更新请求（只更新称呼）
                val updateData = UpdateDigitalCycleBean(
                    digitalCycleId = firstBoundDevice.digitalCycleId,
                    accountId = appDataStore.getUserAccountId(),
                    nickName = nickName.value,
                    callName = newName,
                    interruptFunction = if (interruptFunction.value) "1" else "0",
                    smartInterrupt = if (smartInterrupt.value) "1" else "0",
                    privacyMode = if (privacyMode.value) "1" else "0"
                )

                // 调用API保存
                val result = repository.updateDigitalCycleSettings(updateData)

                // As in updateNickName, local state and the refresh change only on Success.
                if (result is Result.Success) {
                    // 更新本地状态
                    callName.value = newName

                    // 触发刷新
                    appDataStore.triggerDigitalCycleRefresh()
                }

                _saveResult.value = result

            } catch (e: Exception) {
                _saveResult.value = Result.Error("保存失败: ${e.message}")
            }
        }
    }

    /**
     * Sends the requested value but does not write interruptFunction.value. The repository result
     * is ignored, and the refresh is triggered after any returned result, Success or Error. With
     * no device, return@launch still passes through finally, so the flag clears after 300 ms.
     */
    fun updateInterruptFunction(enabled: Boolean) {
        if (isInterruptDebouncing) return

        viewModelScope.launch {
            isInterruptDebouncing = true

            try {
                val firstBoundDevice = appDataStore.getFirstBoundDevice() ?: return@launch

                val updateData = UpdateDigitalCycleBean(
                    digitalCycleId = firstBoundDevice.digitalCycleId,
                    accountId = appDataStore.getUserAccountId(),
                    nickName = nickName.value,
                    callName = callName.value,
                    interruptFunction = if (enabled) "1" else "0",
                    smartInterrupt = if (smartInterrupt.value) "1" else "0",
                    privacyMode = if (privacyMode.value) "1" else "0"
                )

                repository.updateDigitalCycleSettings(updateData)
                appDataStore.triggerDigitalCycleRefresh()

            } catch (e: Exception) {
                Logger.e("SettingsViewModel", "更新打断功能失败: ${e.message}")
            } finally {
                // The delay runs after the request completes, so the flag window is the request
                // time plus 300 ms.
                delay(300)
                isInterruptDebouncing = false
            }
        }
    }

    /**
     * Same flow as updateInterruptFunction, but it replaces only smartInterrupt and uses its own
     * flag.
     */
    fun updateSmartInterrupt(enabled: Boolean) {
        if (isSmartInterruptDebouncing) return

        viewModelScope.launch {
            isSmartInterruptDebouncing = true

            try {
                val firstBoundDevice = appDataStore.getFirstBoundDevice() ?: return@launch

                val updateData = UpdateDigitalCycleBean(
                    digitalCycleId = firstBoundDevice.digitalCycleId,
                    accountId = appDataStore.getUserAccountId(),
                    nickName = nickName.value,
                    callName = callName.value,
                    interruptFunction = if (interruptFunction.value) "1" else "0",
                    smartInterrupt = if (enabled) "1" else "0",
                    privacyMode = if (privacyMode.value) "1" else "0"
                )

                repository.updateDigitalCycleSettings(updateData)
                appDataStore.triggerDigitalCycleRefresh()

            } catch (e: Exception) {
                Logger.e("SettingsViewModel", "更新智能打断失败: ${e.message}")
            } finally {
                delay(300)
                isSmartInterruptDebouncing = false
            }
        }
    }

    /**
     * Goes to the device over MQTT rather than the repository. It sends the mic control action
     * with mic_ctl 1 when enabled and 0 otherwise. The message uses the same constant timestamp,
     * session_id and "response" params name as queryDeviceStatus.
     */
    fun updatePrivacyMode(enabled: Boolean) {
        if (isSmartInterruptDebouncing) return

        viewModelScope.launch {
            isSmartInterruptDebouncing = true

            try {
                // 创建 Action
                val action = Action(
                    name = "self.device_mic.control",
                    arguments = mapOf("mic_ctl" to if (enabled)1 else 0)
                )

                // 创建序列项
                val sequence = SequenceItem(
                    time_offset = 0,
                    actions = listOf(action)
                )

                // 创建 Payload
                val payload = Payload(
                    jsonrpc = "2.0",
                    method = "tools/call",
                    id = 4,
                    timestamp = 1730908800000L,
                    params = Params(
                        name = "response",
                        arguments = Arguments(
                            sequence = listOf(sequence)
                        )
                    )
                )

                // 创建设置消息
                val settingsMessage = SettingsMessage(
                    type = "mcp",
                    payload = payload,
                    session_id = "当前会话ID"
                )

                // ✅ 使用 BaseMQTTViewModel 的 publishMessage 方法 ✅
                val gson = Gson()
                val jsonMessage = gson.toJson(settingsMessage)
                publishMessage(_publishTopic.value, jsonMessage)

            } catch (e: Exception) {
                // A failure is only logged, using the same text as updateSmartInterrupt, and
                // saveResult is not touched.
                Logger.e("SettingsViewModel", "更新智能打断失败: ${e.message}")
            } finally {
                delay(300)
                isSmartInterruptDebouncing = false
            }
        }
    }

    /**
     * The empty arguments map is serialized as an empty JSON object; here the params name matches
     * the action name. This runs synchronously without try/catch, so a serialization or publish
     * exception propagates to the caller.
     */
    fun sendNetWorkMode() {
        // 创建 Action（网络配网模式时参数为空对象）
        val action = Action(
            name = "self.enter_network_config_mode",
            arguments = emptyMap()
        )

        // 创建序列项
        val sequence = SequenceItem(
            time_offset = 0,
            actions = listOf(action)
        )

        // 创建 Payload
        val payload = Payload(
            jsonrpc = "2.0",
            method = "tools/call",
            id = 4,
            timestamp = 1730908800000L,
            params = Params(
                name = "self.enter_network_config_mode",
                arguments = Arguments(
                    sequence = listOf(sequence)
                )
            )
        )

        // 创建设置消息
        val settingsMessage = SettingsMessage(
            type = "mcp",
            payload = payload,
            session_id = "当前会话ID"
        )

        // ✅ 使用 BaseMQTTViewModel 的 publishMessage 方法 ✅
        val gson = Gson()
        val jsonMessage = gson.toJson(settingsMessage)
        publishMessage(_publishTopic.value, jsonMessage)
    }

    fun confirmChanges() {
    }
}
