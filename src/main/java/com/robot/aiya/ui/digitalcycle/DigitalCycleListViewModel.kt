/*
 * Keeps the digital screen list screen's state and sends its server and MQTT requests.
 * loadDigitalCycleList fetches the list for the stored account id and, on success, publishes a
 * device-status query over MQTT. The bind, unbind, create and delete calls each collect a
 * repository flow and post the outcome to loadingState, bindStatus or operationResult. Selection
 * and robot id are kept in their own state flows, and createAndEnter reads the robot id, so
 * setRobotId has to run before it.
 */
package com.robot.aiya.ui.digitalcycle

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.DigitalCycleBean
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Repository and data store come in through the injected constructor; MQTT publishing comes from
 * BaseMQTTViewModel.
 */
class DigitalCycleListViewModel @Inject constructor(
    private val repository: DigitalCycleRepository,
    private val appDataStore: AppDataStore
) : BaseMQTTViewModel(){

    // 数据流：电子屏列表
    private val _digitalCycleList = MutableStateFlow<List<DigitalCycleBean>>(emptyList())
    /**
     * Replaced wholesale on each load: the server list on success, an empty list on error.
     */
    val digitalCycleList: StateFlow<List<DigitalCycleBean>> = _digitalCycleList.asStateFlow()

    // 数据流：选中的电子屏项
    private val _selectedItem = MutableStateFlow<DigitalCycleBean?>(null)
    val selectedItem: StateFlow<DigitalCycleBean?> = _selectedItem.asStateFlow()

    // 数据流：加载状态
    private val _loadingState = MutableStateFlow<Result<Unit>?>(null)
    /**
     * Stays null until the first load or createAndEnter, and holds Loading, Success(Unit) or Error
     * after that.
     */
    val loadingState: StateFlow<Result<Unit>?> = _loadingState.asStateFlow()

    // 加载电子屏列表（使用本地存储的用户ID）
    fun loadDigitalCycleList() {
        // Runs in viewModelScope, so a collection still in progress is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            // 获取用户ID
            val userId = appDataStore.getUserAccountId()
            // An empty account id stops the load before any request, and the list keeps its old
            // contents.
            if (userId.isEmpty()) {
                _loadingState.value = Result.Error("未获取到用户信息")
                return@launch
            }
            // 调用远程接口获取列表，获取结果后更新状态
            repository.getDigitalCycleList(userId).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        // 加载中
                        _loadingState.value = Result.Loading
                    }
                    is Result.Success -> {
                        // 直接使用 Result.Success 包装的数据
                        _digitalCycleList.value = result.data ?: emptyList()
                        // 更新加载状态为成功
                        _loadingState.value = Result.Success(Unit)
                        // 清除选中项
                        _selectedItem.value = null
                        // The list is replaced and the selection cleared first, then the MQTT
                        // status query goes out, once for each Success the repository emits.
                        queryDeviceStatus()
                    }
                    is Result.Error -> {
                        // 清除本地缓存的未绑定列表
                        appDataStore.clearUnboundDigitalCycleList()
                        // On error both the cached unbound list and the shown list are emptied, so
                        // a failed reload never leaves stale rows.
                        _digitalCycleList.value = emptyList()
                        // 更新加载状态为错误
                        _loadingState.value = Result.Error(result.message)
                    }
                }
            }
        }
    }

    // 绑定状态流
    private val _bindStatus = MutableStateFlow<Result<String>?>(null)
    val bindStatus: StateFlow<Result<String>?> = _bindStatus.asStateFlow()
    // 切换绑定状态：根据当前状态解绑或绑定
    fun toggleBindStatus(item: DigitalCycleBean) {
        viewModelScope.launch {
            // 获取用户ID
            val userAccountId = appDataStore.getUserAccountId() ?: return@launch

            // The ids are read from the item as passed in, and deviceId goes to the repository in
            // its string form.
            val digitalCycleId = item.digitalCycleId
            val robotId = item.deviceId.toString()
            // The success text depends on item.isBound() of the item as passed in, which is its
            // state before the toggle. A bound item gives the unbind message and an unbound one
            // gives the bind message. Loading emissions are ignored here.
            repository.toggleBindStatus(
                userAccountId,
                digitalCycleId = digitalCycleId,
                deviceId = robotId
            ).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // 操作成功，发送事件通知UI
                        _operationResult.value = Result.Success(if (item.isBound()) "解绑成功" else "绑定成功")
                    }
                    is Result.Error -> {
                        // 操作失败，发送错误消息
                        _operationResult.value = Result.Error(result.message)
                    }
                    else -> {}
                }
            }
        }
    }
    // 调用创建并进入接口（绑定电子屏）
    fun createAndEnter(digitalCycleId: String) {
        // Set before the coroutine starts, so the UI sees Loading at once.
        _loadingState.value = Result.Loading
        viewModelScope.launch {
            val userAccountId = appDataStore.getUserAccountId() ?: return@launch
            // deviceId is whatever setRobotId last stored, and it is an empty string if setRobotId
            // was never called. The other bind arguments are fixed values.
            repository.bindDigitalCycle(
                accountId = userAccountId,
                deviceId = _robotId.value,
                digitalCycleId = digitalCycleId,
                randomNumber = "12345678",
                ssid = "",
                stageCode = "robot"
            ).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // A success updates both flows: loadingState for the spinner and
                        // bindStatus for the message.
                        _loadingState.value = Result.Success(Unit)
                        _bindStatus.value = Result.Success("绑定成功")
                    }
                    is Result.Error -> {
                        _bindStatus.value = Result.Error(result.message)
                        _loadingState.value = Result.Error(result.message)
                    }
                    else -> {}
                }
            }
        }
    }
    // 操作结果流
    private val _operationResult = MutableStateFlow<Result<String>?>(null)
    /**
     * Shared by toggleBindStatus and deleteDigitalCycle, so the UI sees only the latest outcome of
     * either call.
     */
    val operationResult: StateFlow<Result<String>?> = _operationResult.asStateFlow()

    // 删除电子屏列表项
    fun deleteDigitalCycle(item: DigitalCycleBean) {
        // A Loading emission maps to null and clears the previous result, then Success or Error
        // replaces it.
        viewModelScope.launch {
            // 获取用户ID
            val userAccountId = appDataStore.getUserAccountId() ?: return@launch
            // 调用删除接口
            repository.deleteDigitalCycle(
                accountId = userAccountId,
                digitalCycleId = item.digitalCycleId
            ).collectLatest { result ->
                _operationResult.value = when (result) {
                    is Result.Success -> Result.Success("删除成功")
                    // 发送错误消息
                    is Result.Error -> Result.Error(result.message)
                    else -> null
                }
            }
        }
    }

    // 选中某一项，再次选中同一项则取消选中
    fun selectItem(item: DigitalCycleBean?) {
        // A null item always ends with nothing selected. Otherwise the selection toggles: with A
        // selected, selecting A gives null and selecting B gives B.
        if (item == null){
            _selectedItem.value = null
        }
        // 如果传入的是当前选中项，则取消选中
        _selectedItem.value = if (_selectedItem.value == item) null else item

    }

    // 获取当前选中项
    fun currentSelectedItem(): DigitalCycleBean? = _selectedItem.value

    // 当前机器人id
    private val _robotId = MutableStateFlow("")
    val robotId: StateFlow<String> = _robotId.asStateFlow()

    private val _randomNumber = MutableStateFlow("")
    val randomNumber: StateFlow<String> = _randomNumber.asStateFlow()

    // 设置当前机器人id
    fun setRobotId(id:String){
        // Needed before createAndEnter, which reads this value when it sends the bind request.
        _robotId.value = id
    }



    /**
     * 通过MQTT发送查询设备状态的MCP消息
     */
    fun queryDeviceStatus(){
        // The topics come from the data store at call time. The query is not sent if none have
        // been stored.
        val mqttTopics = appDataStore.getMqttTopics()


        if (mqttTopics == null) {
            // The query is logged and dropped, with no error posted to any state flow.
            Logger.e("Digital", "MQTT主题为空")

            return
        }


        // Builds a JSON-RPC 2.0 tools/call request with a fixed id and timestamp, made of one
        // sequence step at offset 0 whose single action asks for device status with empty
        // arguments.
        val message = SettingsMessage(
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
                                time_offset =0,
                                actions = listOf(Action("self.app.get_device_status", emptyMap()))
                            ))
                    )
                )
            ),
            session_id = "当前会话ID"
        )

        // The message is published on the topic stored as subscribeTopic.
        val subscribeTopic =mqttTopics.subscribeTopic
        // 使用 Gson 序列化为 JSON 字符串
        val jsonMessage = Gson().toJson(message)
        // Sent on the topic that subscribeTopic holds from the stored topics.
        publishMessage(subscribeTopic,jsonMessage)
    }
}
