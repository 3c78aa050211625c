/*
 * Holds newbie-guide state for the page: it loads the guide list and saves step progress through
 * GuideRepository, exposing each outcome as a StateFlow of Result that goes null, then Loading,
 * then Success or Error. Account and device ids are filled from AppDataStore on first use and kept
 * in the mutable fields, so later calls reuse them. It also builds MCP-style SettingsMessage
 * objects, serializes them with Gson and publishes them over MQTT through the base class, on the
 * subscribeTopic read from AppDataStore. fetchNewUserGuide returns its Result directly instead of
 * touching the flows.
 */
package com.robot.aiya.ui.guide

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.DigitalCycleBasicBean
import com.robot.aiya.model.NewbieGuideBean
import com.robot.aiya.model.NewbieGuideRootBean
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 新手引导 ViewModel
 */
class GuideViewModel @Inject constructor(
    private val repository: GuideRepository,
    private val appDataStore: AppDataStore
) : BaseMQTTViewModel() {

    // 用户信息
    var nickname: String = "妈妈"

    // 账号与设备ID
    var accountId: String = ""
    /**
     * Empty means not yet known; getNewUserGuide and saveNewUserGuide fill it from the first bound
     * device in AppDataStore and keep it.
     */
    var digitalCycleId: String = ""

    // 新手引导列表状态
    private val _guideListState = MutableStateFlow<Result<NewbieGuideRootBean>?>(null)
    /**
     * null before the first load; each getNewUserGuide call emits Loading, then the final Result.
     */
    val guideListState: StateFlow<Result<NewbieGuideRootBean>?> = _guideListState.asStateFlow()

    /** Every topic's last MQTT message, for a collector bound to the page's lifecycle. */
    val allMessages: StateFlow<Map<String, String>> get() = mqttManager.receivedMessages

    // 保存步骤状态
    private val _saveStepState = MutableStateFlow<Result<Unit>?>(null)
    /**
     * Keeps the last Result until resetSaveStepState sets it back to null; without the reset a
     * collector would still see the previous Success or Error.
     */
    val saveStepState: StateFlow<Result<Unit>?> = _saveStepState.asStateFlow()

    /**
     * 获取新手引导列表
     */
    fun getNewUserGuide() {
        viewModelScope.launch {
            // Loading is set before the id checks, so the missing-ids Error below also replaces
            // Loading.
            _guideListState.value = Result.Loading

            try {
                if (accountId.isEmpty()) {
                    accountId = appDataStore.getUserAccountId()
                }
                if (digitalCycleId.isEmpty()) {
                    // With no bound device the id stays empty, and the check below turns that into
                    // an Error instead of a request.
                    digitalCycleId = appDataStore.getFirstBoundDevice()?.digitalCycleId ?: ""
                }

                // Both ids go into the request body; for example, accountId "a1" with no bound
                // device leaves digitalCycleId empty, so the request is skipped.
                if (accountId.isEmpty() || digitalCycleId.isEmpty()) {
                    _guideListState.value = Result.Error("缺少账号或设备信息")
                    return@launch
                }

                val bean = DigitalCycleBasicBean(
                    accountId = accountId,
                    digitalCycleId = digitalCycleId
                )

                val result = repository.getNewUserGuide(bean)
                _guideListState.value = result
            } catch (e: Exception) {
                // The repository already maps network failures to Error, so this catch mainly
                // covers exceptions from the AppDataStore reads.
                _guideListState.value = Result.Error("请求异常: ${e.message}")
                Logger.e("GuideViewModel", "getNewUserGuide error", e)
            }
        }
    }

    /**
     * 保存新手引导步骤进度
     */
    fun saveNewUserGuide(stepNumber: String) {
        viewModelScope.launch {
            _saveStepState.value = Result.Loading

            try {
                if (accountId.isEmpty()) {
                    accountId = appDataStore.getUserAccountId()
                }
                if (digitalCycleId.isEmpty()) {
                    digitalCycleId = appDataStore.getFirstBoundDevice()?.digitalCycleId ?: ""
                }

                if (accountId.isEmpty() || digitalCycleId.isEmpty()) {
                    _saveStepState.value = Result.Error("缺少账号或设备信息")
                    return@launch
                }

                // stepNumber is passed through as given; its value is not checked.
                val bean = NewbieGuideBean(
                    accountId = accountId,
                    digitalCycleId = digitalCycleId,
                    stepNumber = stepNumber
                )

                val result = repository.saveNewUserGuide(bean)
                _saveStepState.value = result

                // Only success is logged here; an Error is left for collectors of saveStepState.
                if (result is Result.Success) {
                    Logger.d("GuideViewModel", "步骤 $stepNumber 保存成功")
                }
            } catch (e: Exception) {
                _saveStepState.value = Result.Error("保存异常: ${e.message}")
                Logger.e("GuideViewModel", "saveNewUserGuide error", e)
            }
        }
    }

    /**
     * 重置保存状态
     */
    fun resetSaveStepState() {
        _saveStepState.value = null
    }

    /**
     * 发送查询设备状态消息
     */
    fun queryDeviceStatus() {
        // Without the stored MQTT topics nothing is published; the call only logs and returns.
        val secondTopics = appDataStore.getMqttTopics()
        if (secondTopics == null) {
            Logger.e("Digital", "MQTT主题为空")
            return
        }

        // A single-step sequence at time_offset 0 that calls self.app.get_device_status with no
        // arguments; id and timestamp are fixed literals, the same on every call.
        val startMessage = SettingsMessage(
            type = "mcp",
            payload = Payload(
                jsonrpc = "2.0",
                method = "tools/call",
                id = 4,
                timestamp = 1730908800000L,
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
            session_id = "当前会话ID"
        )

        // The message is sent on the subscribeTopic of the stored topics.
        publishMessage(
            secondTopics.subscribeTopic,
            Gson().toJson(startMessage)
        )
    }

    /**
     * 发送开始/退出引导指令
     */
    fun sendMqttMessage(isStart: Boolean) {
        val secondTopics = appDataStore.getMqttTopics()
        if (secondTopics == null) {
            Logger.e("Digital", "MQTT主题为空")
            return
        }

        // Differs from queryDeviceStatus only in the params name and the single action:
        // self.growth_stage.set with state 1 for start and 0 for exit.
        val startMessage = SettingsMessage(
            type = "mcp",
            payload = Payload(
                jsonrpc = "2.0",
                method = "tools/call",
                id = 4,
                timestamp = 1730908800000L,
                params = Params(
                    name = "self.growth_stage.set",
                    arguments = Arguments(
                        sequence = listOf(
                            SequenceItem(
                                time_offset = 0,
                                actions = listOf(
                                    Action(
                                        name = "self.growth_stage.set",
                                        arguments = if (isStart) mapOf("state" to 1) else mapOf("state" to 0)
                                    )
                                )
                            )
                        )
                    )
                )
            ),
            session_id = "当前会话ID"
        )

        publishMessage(
            secondTopics.subscribeTopic,
            Gson().toJson(startMessage)
        )
    }

    /**
     * Suspend counterpart of getNewUserGuide that returns the Result instead of emitting it. The
     * resolved ids stay local and are not stored in the fields, so while the fields are empty each
     * call reads AppDataStore again.
     */
    suspend fun fetchNewUserGuide(): Result<NewbieGuideRootBean> {
        return try {
            val resolvedAccountId = accountId.ifEmpty { appDataStore.getUserAccountId() }
            val resolvedDigitalCycleId = digitalCycleId.ifEmpty {
                appDataStore.getFirstBoundDevice()?.digitalCycleId ?: ""
            }

            if (resolvedAccountId.isEmpty() || resolvedDigitalCycleId.isEmpty()) {
                Result.Error("缺少账号或设备信息")
            } else {
                repository.getNewUserGuide(
                    DigitalCycleBasicBean(
                        accountId = resolvedAccountId,
                        digitalCycleId = resolvedDigitalCycleId
                    )
                )
            }
        } catch (e: Exception) {
            // guideListState is not changed here, so its collectors see nothing from this call.
            Result.Error("请求异常: ${e.message}")
        }
    }
}
