/*
 * Drives the main screen of a device companion app. It loads the account's device list, picks the
 * first bound device and fetches its basic info, then uses that device's MAC address to request
 * MQTT credentials, connects, subscribes and publishes JSON command messages. Control runs
 * getDigitalCycleList → validateDigitalCycleData → requestFirstDeviceBasicInfo →
 * initNetworkRequest → postMainData → handleNetworkResult → connectMQTT, and results are mirrored
 * into StateFlows and into AppDataStore. handleNetworkResult runs from postMainData only while the
 * isConnectedMqtt gate is open, so setConnectedMqtt must be called before the response arrives.
 * Every publish method needs the topics to be set first.
 */
package com.robot.aiya.ui.main

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.DeviceBindState
import com.robot.aiya.data.state.JumpToLoginData
import com.robot.aiya.eventBean.FeedEventBean
import com.robot.aiya.model.ActivationResponse
import com.robot.aiya.model.ApplicationInfo
import com.robot.aiya.model.BoardInfo
import com.robot.aiya.model.DeviceInfoRequest
import com.robot.aiya.model.DigitalCycleBasicBean
import com.robot.aiya.model.DigitalCycleBasicReturnBean
import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.model.DownloadApkBean
import com.robot.aiya.model.DownloadApkReturnBean
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.mqtt.MQTTManager
import com.robot.aiya.mqtt.model.Action
import com.robot.aiya.mqtt.model.Arguments
import com.robot.aiya.mqtt.model.Params
import com.robot.aiya.mqtt.model.Payload
import com.robot.aiya.mqtt.model.SequenceItem
import com.robot.aiya.mqtt.model.SettingsMessage
import com.robot.aiya.network.UrlManager
import com.robot.aiya.network.bean.Result
import com.robot.aiya.utils.CryptAES
import com.robot.aiya.utils.Logger
import com.robot.aiya.utils.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Receives the repository and the data store by injection; the MQTT connect, subscribe and publish
 * helpers come from BaseMQTTViewModel.
 */
class MainViewModel @Inject constructor(
    private val repository: MainRepository,
    private val appDataStore: AppDataStore
) : BaseMQTTViewModel() {
    
    // MQTT消息状态
    private val _messageState = MutableStateFlow<String?>(null)
    /**
     * Holds the latest payload from either subscribed topic; each new message replaces the old
     * one, and StateFlow does not re-emit an identical consecutive string.
     */
    val messageState: StateFlow<String?> = _messageState.asStateFlow()
    
    /**
     * Last segment of the broker client_id, used to build the per-device p2p topic in
     * subscribeToTopics; it is an empty string when the client_id has fewer than three segments.
     */
    private var _extractedDeviceId: String? = null
    /**
     * MAC address of the last initNetworkRequest that got past the early return, compared with the
     * next call's address; it is null until the first request and after clearLastMacAddress.
     */
    private var lastMacAddress: String? = null
    
    // 网络请求结果状态
    private val _networkResult = MutableStateFlow<Result<String>?>(null)
    /**
     * Raw, still-encrypted response of the credential request, updated on every emission whether
     * or not that emission is then handled.
     */
    val networkResult: StateFlow<Result<String>?> = _networkResult.asStateFlow()

    // 电子阵容数据
    private val _robotList = MutableStateFlow<List<DigitalCycleBean>>(emptyList())
    /**
     * Full device list from the last successful load, holding both bound and unbound entries.
     */
    val robotList: StateFlow<List<DigitalCycleBean>> = _robotList.asStateFlow()

    // 电子机器人基础信息
    private val _basicInfoState = MutableStateFlow<Result<DigitalCycleBasicReturnBean>?>(null)
    /**
     * Outcome of the latest basic-info request from either requestFirstDeviceBasicInfo or
     * refreshDeviceBasicInfo; it shows Loading while a request is in flight.
     */
    val basicInfoState: StateFlow<Result<DigitalCycleBasicReturnBean>?> = _basicInfoState.asStateFlow()

    // MQTT Topics
    private val _mqttTopics = MutableStateFlow<MqttTopics?>(null)
    /**
     * Topics taken from the decrypted activation response; subscribeToTopics and
     * publishToMqttTopic both read this value.
     */
    val mqttTopics: StateFlow<MqttTopics?> = _mqttTopics.asStateFlow()

    // 第一个绑定设备的名称
    private val _firstDeviceName = MutableStateFlow<String?>(null)
    /**
     * Nickname of the device whose basic info was last requested; it is set before the request, so
     * it changes even when the request fails.
     */
    val firstDeviceName: StateFlow<String?> = _firstDeviceName.asStateFlow()

    // 最后的连接状态（用于去重检查）
    private var lastConnectionState: MQTTManager.ConnectionState = MQTTManager.ConnectionState.Disconnected

    // 为true时，收到网络结果后处理并连接MQTT
    private val _isConnectedMqtt = MutableStateFlow<Boolean>(false)
    /**
     * One-shot gate: setConnectedMqtt opens it and a successful response in handleNetworkResult
     * closes it, so later credential responses are only stored, not applied, until the gate is
     * opened again.
     */
    val isConnectedMqtt: StateFlow<Boolean> = _isConnectedMqtt.asStateFlow()

    // 跳转登录状态
    private val _jumpToLoginState = MutableStateFlow<Result<JumpToLoginData>?>(null)
    /**
     * Result of the jump-to-login request, mirrored for each emission of the repository flow.
     */
    val jumpToLoginState: StateFlow<Result<JumpToLoginData>?> = _jumpToLoginState.asStateFlow()
    
    // 直接使用DataStore提供的状态流
    val deviceBindState: StateFlow<DeviceBindState> = appDataStore.deviceBindState
    
    // 加载状态
    private val _loadingState = MutableStateFlow<Result<Unit>?>(null)
    /**
     * Tracks loading progress of getDigitalCycleList only; basic-info requests report through
     * basicInfoState instead.
     */
    val loadingState: StateFlow<Result<Unit>?> = _loadingState.asStateFlow()

    //版本更新
    private val _updateData = MutableStateFlow<DownloadApkReturnBean?>(null)
    /**
     * Update info from checkUpdate; it stays unchanged when the check throws or returns a
     * non-success result.
     */
    val updateData: StateFlow<DownloadApkReturnBean?> = _updateData.asStateFlow()

    /**
     * Records every connection state change, so initNetworkRequest can tell whether a connection
     * is already up.
     */
    init {
        // 订阅MQTT连接状态，保存最后的连接状态
        observeConnectionState { state ->
            lastConnectionState = state
        }
    }

    // 获取电子阵容信息
    fun getDigitalCycleList() {
        // 检查用户是否已登录
        if (!appDataStore.isUserLoggedIn()) {
            // Without a login there is no account id to query, so only the bind state is set and
            // nothing is launched.
            appDataStore.updateDeviceBindState(DeviceBindState.NotLoggedIn)
            return
        }
        
        // 设置设备绑定状态为加载中
        appDataStore.setDeviceBindLoading()
        
        // Runs in viewModelScope, so collection stops when the ViewModel is cleared; each call
        // starts a new collector.
        viewModelScope.launch {
            // 从AppDataStore获取账号ID
            val accountId = appDataStore.getUserAccountId()
            // The repository flow may emit Loading before a final Success or Error, and each
            // emission is handled in turn.
            repository.getDigitalCycleList(accountId).collect { result ->
                when (result) {
                    is Result.Loading -> {
                        _loadingState.value = Result.Loading
                    }
                    is Result.Success -> {
                        // 更新电子阵容列表
                        _robotList.value = result.data
                        
                        // 分别更新已绑定和未绑定的电子阵容数据
                        val boundDevices = result.data.filter { it.bindStatus == "1" }
                        // Entries whose bindStatus is neither "1" nor "0" land in neither stored
                        // list, though they stay in robotList.
                        val unboundDevices = result.data.filter { it.bindStatus == "0" }
                        
                        // The bound and unbound lists are stored separately, before validation
                        // updates the bind state.
                        appDataStore.updateDigitalCycleList(boundDevices)
                        appDataStore.updateUnboundDigitalCycleList(unboundDevices)
                        
                        // 检查机器人列表数据，这里会处理绑定状态的DataStore更新
                        validateDigitalCycleData(result.data)
                        // Set after validation, which by this point may already have launched the
                        // basic-info request for the first bound device.
                        _loadingState.value = Result.Success(Unit)
                    }
                    is Result.Error -> {
                        // 处理SuccessNull的情况
                        if (result.message == "SuccessNull") {
                            // 业务成功但数据为空，视为未绑定
                            _robotList.value = emptyList()
                            // 不显示错误提示，因为这是正常情况
                            appDataStore.updateDigitalCycleList(emptyList())
                            
                            // 处理绑定状态
                            validateDigitalCycleData(emptyList())
                        } else {
                            // 处理其他错误情况
                            ToastUtils.showShort(result.message ?: "网络请求失败")
                        }
                        
                        // 更新加载状态
                        _loadingState.value = Result.Error(result.message ?: "网络请求失败")
                    }
                }
            }
        }
    }
    
    // 验证mainList数据，检查绑定状态
    private fun validateDigitalCycleData(dataList: List<DigitalCycleBean>) {
        // An empty list means the account has no device at all, so the bind state and the stored
        // user data are both cleared.
        if (dataList.isEmpty()) {
            // 列表为空，设置为未绑定状态
            appDataStore.setDeviceNotBound()
            // 清除数字周期basic信息和设备绑定状态
            appDataStore.clearUserData()
            return
        }
        
        // 查找所有已绑定的设备
        val boundDevices = dataList.filter { it.isBound() }

        // Binding is judged here by each entry's isBound(), and only the first bound entry is used
        // for the follow-up request.
        if (boundDevices.isNotEmpty()) {
            // 找到了绑定的设备，设置绑定状态列表
            appDataStore.setDeviceHasBound(boundDevices)
            Logger.d("MainViewModel", "找到 ${boundDevices.size} 个已绑定设备")

            // The guide flag is switched on each time at least one bound device is found.
            appDataStore.updateShowGuide(true)
            
            // 请求第一个绑定设备的基础信息
            requestFirstDeviceBasicInfo(boundDevices.first())
        } else {
            // 所有设备都未绑定，设置绑定状态为未绑定
            appDataStore.setDeviceNotBound()
            // 清除数字周期basic信息和设备绑定状态
            appDataStore.clearUserData()
            Logger.d("MainViewModel", "没有找到已绑定设备")
        }
    }
    
    // 请求第一个绑定设备的基础信息
    private fun requestFirstDeviceBasicInfo(device: DigitalCycleBean) {
        // Launched separately, so the caller returns at once and the outcome reaches observers
        // through basicInfoState.
        viewModelScope.launch {
            _basicInfoState.value = Result.Loading
            
            // Any exception while building the request or calling the repository becomes an Error
            // in basicInfoState instead of escaping the coroutine.
            try {
                // 保存设备名称
                _firstDeviceName.value = device.nickName

                // 构造请求基础信息参数
                val basicInfoRequest = DigitalCycleBasicBean(
                    accountId = appDataStore.getUserAccountId(),
                    digitalCycleId = device.digitalCycleId
                )
                
                // 发起基础信息请求
                val result = repository.getDigitalCycleBasicInfo(basicInfoRequest)
                // The result is published whatever its type, so observers see Error results as
                // well as Success.
                _basicInfoState.value = result
                
                if (result is Result.Success) {
                    // 存储基础信息到AppDataStore的数字周期基本信息
                    appDataStore.updateDigitalCycleBasicInfo(result.data)
                    // Success continues the chain: the device's MAC address drives the credential
                    // request that leads to the MQTT connection, and then the reminder is checked.
                    initNetworkRequest(result.data.macAddress)
                    // 获取成功后调用提醒接口
                    checkAndShowRemind(device.digitalCycleId)
                } else if (result is Result.Error) {
                    // 检查是否为"没有绑定设备信息"错误
                    if (result.message?.contains("没有绑定设备信息") == true || 
                        result.message?.contains("AIYA057") == true) {
                        // A missing-binding message or code means the chosen device is no longer
                        // bound, so the whole list is reloaded and validation picks a device
                        // again.
                        Logger.w("MainViewModel", "设备绑定信息失效，重新获取数字周期列表")
                        // 重新获取数字周期列表
                        getDigitalCycleList()
                    } else {
                        // Other errors are only logged, since basicInfoState already carries them.
                        Logger.e("MainViewModel", "基础信息请求失败: ${result.message}")
                    }
                }
            } catch (e: Exception) {
                _basicInfoState.value = Result.Error("请求异常: ${e.message}")
                Logger.e("MainViewModel", "设备基础信息请求异常")
            }
        }
    }
    
    /**
     * 公共方法：请求设备基础信息
     * 供外部调用，用于刷新设备基础信息
     */
    fun refreshDeviceBasicInfo() {
        // Uses the bound list already held in the data store instead of reloading; with no bound
        // device the method does nothing.
        val boundDevices = appDataStore.getBoundDevices()
        if (boundDevices.isNotEmpty()) {
            val device = boundDevices.first()
            // Makes the same request as requestFirstDeviceBasicInfo, but on success it only stores
            // the info and neither restarts the credential request nor checks the reminder.
            viewModelScope.launch {
                _basicInfoState.value = Result.Loading
                
                try {
                    // 保存设备名称
                    _firstDeviceName.value = device.nickName

                    // 构造请求基础信息参数
                    val basicInfoRequest = DigitalCycleBasicBean(
                        accountId = appDataStore.getUserAccountId(),
                        digitalCycleId = device.digitalCycleId
                    )

                    // 发起基础信息请求
                    val result = repository.getDigitalCycleBasicInfo(basicInfoRequest)
                    _basicInfoState.value = result
                    
                    if (result is Result.Success) {
                        // 存储基础信息到AppDataStore的数字周期基本信息
                        appDataStore.updateDigitalCycleBasicInfo(result.data)
                    } else if (result is Result.Error) {
                        // 检查是否为"没有绑定设备信息"错误
                        if (result.message?.contains("没有绑定设备信息") == true || 
                            result.message?.contains("AIYA057") == true) {
                            // As on the first load, a missing-binding error triggers a full
                            // reload; other errors are left in basicInfoState without a log entry.
                            Logger.w("MainViewModel", "刷新时发现绑定信息失效，重新获取列表")
                            // 重新获取数字周期列表
                            getDigitalCycleList()
                        }
                    }
                } catch (e: Exception) {
                    _basicInfoState.value = Result.Error("请求异常: ${e.message}")
                    Logger.e("MainViewModel", "刷新设备基础信息异常")
                }
            }
        }
    }

    // 检查并显示提醒
    private fun checkAndShowRemind(digitalCycleId: String) {
        // Independent of basicInfoState; failures here are only logged and never shown to the
        // user.
        viewModelScope.launch {
            try {
                val result = repository.getLongTimeNoInteraction(digitalCycleId)
                if (result is Result.Success) {
                    val remind = result.data.remind
                    // A blank reminder text means there is nothing to show, so no toast appears.
                    if (remind.isNotBlank()) {
                        ToastUtils.showCustomCenter(remind)
                    }
                } else if (result is Result.Error) {
                    Logger.e("MainViewModel", "获取提醒失败: ${result.message}")
                }
            } catch (e: Exception) {
                Logger.e("MainViewModel", "获取提醒异常: ${e.message}")
            }
        }
    }
    
    /**
     * 公共方法：初始化网络请求
     * 供外部调用，用于初始化网络请求获取MQTT配置
     */
    fun initNetworkRequest(macAddress: String) {
        // 检查MQTT是否已连接，并且macAddress是否与上一次相同（包括空字符串的情况）
        if (lastConnectionState is MQTTManager.ConnectionState.Connected && lastMacAddress == macAddress) {
            // Example: while connected with last MAC "A", a call with "A" returns here; a call
            // with "B", or any call while disconnected, goes on to request fresh credentials.
            Logger.d("MQTT_DEBUG", "MQTT已连接且MAC地址相同，拦截网络请求")
            return 
        }
        
        // Recorded before the request completes, so a failed request still counts as the last MAC.
        // The old connection is dropped next, before the new credentials exist.
        lastMacAddress = macAddress
        // 断开mqtt连接
        disconnectMQTT()
        // 如果MQTT未连接或macAddress变化，继续网络请求
        val apiUrl = UrlManager().otaUrl
        val requestJson = createRequestJson(macAddress)
        postMainData(apiUrl, requestJson,macAddress)
    }
    
    /**
     * Every emission is stored in networkResult, but it is decrypted and used to connect only
     * while the gate is open.
     */
    private fun postMainData(url: String, jsonBody: String,deviceId:String) {
        viewModelScope.launch {
            repository.postMainData(url, jsonBody,deviceId).collect { result ->
                _networkResult.value = result
                if (_isConnectedMqtt.value){
                    // 在这里直接处理网络结果
                    handleNetworkResult(result)
                }
            }
        }
    }
    
    // 处理网络结果，当有数据时进行解密
    fun handleNetworkResult(
        result: Result<String>
    ) {
        // Only Success can lead to a connection; Error is logged and Loading is ignored.
        when (result) {
            is Result.Success -> {
                // The gate closes on any success, even if decryption or parsing fails after this
                // point, so setConnectedMqtt must be called again before a retry is applied.
                _isConnectedMqtt.value = false
                // The response body is AES-decrypted with a fixed key, and a null or empty result
                // counts as failure.
                val decryptedData = CryptAES.AES_Decrypt(
                    "YOUR_AES_KEY_16B",
                    result.data
                )
                
                if (!decryptedData.isNullOrEmpty()) {
                    Logger.d("MainViewModel", "解密成功")

                    // The parse result is treated as nullable, and a response without an mqtt
                    // section is logged as a failure.
                    val activationResponse =
                        Gson().fromJson(decryptedData, ActivationResponse::class.java)
                    val mqttConfig = activationResponse?.mqtt

                    if (mqttConfig != null) {
                        val topics = MqttTopics(
                            publishTopic = mqttConfig.publish_topic,
                            subscribeTopic = mqttConfig.subscribe_topic
                        )

                        // 保存 Topics
                        _mqttTopics.value = topics
                        // The topics are saved to the data store as well as published to the
                        // StateFlow.
                        appDataStore.saveMqttTopics(topics)
                        // Example: client_id "x@@@y@@@z" yields "z", while "x@@@y" yields "".
                        _extractedDeviceId = extractDeviceIdFromClientId(mqttConfig.client_id)

                        // 直接配置新连接
                        val serverUri = "mqtt://${mqttConfig.endpoint}"
                        mqttManager.configureNewConnection(
                            brokerUrl = serverUri,
                            clientId = mqttConfig.client_id,
                            username = mqttConfig.username,
                            password = mqttConfig.password
                        )

                        // 连接mqtt
                        connectMQTT()
                    } else {
                        Logger.e("MainViewModel", "获取MQTT配置失败")
                    }
                } else {
                    Logger.e("MainViewModel", "解密失败")
                }
            }
            is Result.Error -> {
                Logger.e("MainViewModel", "网络请求失败: ${result.message}")
            }
            is Result.Loading -> {}
        }
    }

    /**
     * Splits on the separator "@@@" and needs at least three parts; with more than three, the last
     * part is still the one returned.
     */
    private fun extractDeviceIdFromClientId(clientId: String): String {
        return try {
            val parts = clientId.split("@@@")
            if (parts.size >= 3) {
                // 返回最后一部分（deviceId）
                parts.last()
            } else {
                Logger.w("MainViewModel", "client_id格式异常: $clientId")
                ""
            }
        } catch (e: Exception) {
            Logger.e("MainViewModel", "提取设备ID异常: ${e.message}")
            ""
        }
    }
    
    /**
     * 请求跳转登录
     */
    private fun jumpToLogin() {
        // A blank phone number stops here with a toast; the phone number is also what gets
        // compared with the stored account id below.
        val phoneNumber = appDataStore.getUserPhone()
        if (phoneNumber.isBlank()) {
            ToastUtils.showShort("手机号为空，无法跳转登录")
            return
        }
        
        // 检查手机号是否与已存储的跳转登录账号一致
        val existingJumpData = appDataStore.getJumpToLoginData()
        // If stored jump-login data already belongs to this phone number, no request is made.
        if (existingJumpData != null && existingJumpData.accountId == phoneNumber) {
            Logger.d("MainViewModel", "手机号与已存储的跳转登录账号一致，跳过请求")
            return
        }
        
        viewModelScope.launch {
            // Success stores the returned account id and token, while errors are both toasted and
            // logged.
            repository.jumpToLogin(phoneNumber).collect { result ->
                _jumpToLoginState.value = result
                
                when (result) {
                    is Result.Success -> {
                        // 存储跳转登录数据
                        appDataStore.saveJumpToLoginData(
                            accountId = result.data.accountId,
                            token = result.data.token
                        )
                        Logger.d("MainViewModel", "跳转登录成功，accountId: ${result.data.accountId}")
                    }
                    is Result.Error -> {
                        ToastUtils.showShort(result.message ?: "跳转登录失败")
                        Logger.e("MainViewModel", "跳转登录失败: ${result.message}")
                    }
                    is Result.Loading -> {}
                }
            }
        }
    }




    // 订阅MQTT Topics
    fun subscribeToTopics() {
        viewModelScope.launch {
            // Each non-null topics value adds observers for the subscribe topic and for the p2p
            // topic, then sends a status query. An empty device id leaves that topic ending in a
            // slash, and a null id makes the template insert the text null.
            mqttTopics.collect { topics ->
                topics?.let {
                    // 订阅接收主题
                    observeTopic(it.subscribeTopic) { message ->
                        _messageState.value = message
                    }
                    observeTopic("devices/p2p/${_extractedDeviceId}")  { message ->
                        _messageState.value = message
                    }

                    // The status query is published right after subscribing, so its reply can
                    // arrive on the topics just observed.
                    queryDeviceStatus()
                }
            }
        }
    }
    
    
    // 发布消息到Subscribe Topic
    fun publishToMqttTopic(message: String) {
        // Messages go to the subscribeTopic from the activation response; before any topics exist,
        // the message is dropped with an error log.
        mqttTopics.value?.let { topics ->
            publishMessage(topics.subscribeTopic, message)
        } ?: run {
            Logger.e("MainViewModel", "MQTT 主题未初始化，无法发布消息")
        }
    }
    
    /**
     * 创建请求JSON字符串
     * @return JSON格式的请求字符串
     */
    private fun createRequestJson(macAddress: String): String {
        val request = createDeviceInfoRequest(macAddress)
        return Gson().toJson(request)
    }
    
    /**
     * 创建设备信息请求对象
     * @return DeviceInfoRequest对象
     */
    private fun createDeviceInfoRequest(macAddress: String): DeviceInfoRequest {
        // The application fields are fixed, so only the MAC address changes between requests.
        val application = ApplicationInfo("1.0.1", "1")
        val board = BoardInfo(mac = macAddress)
        
        return DeviceInfoRequest(
            application = application,
            board = board
        )
    }

    fun queryDeviceStatus(){
        // Every builder below produces the same envelope: type "mcp", a tools/call payload and one
        // sequence item at time offset 0 holding a single action; only the names and arguments
        // differ.
        val Messages =  SettingsMessage(
            type = "mcp",
            payload = Payload(
                "2.0", "tools/call", 4, 1730908800000L,
                params = Params(
                    name = "response",
                    arguments = Arguments(sequence = listOf(SequenceItem(time_offset = 0, actions = listOf(
                        Action(
                            name = "self.app.get_device_status",
                            arguments = emptyMap()
                        )))))
                )
            ),
            session_id = "当前会话ID"
        )
        // Serialized with a new Gson instance and sent through publishToMqttTopic, so nothing goes
        // out until the topics are known.
        val jsonString = Gson().toJson(Messages)

        publishToMqttTopic(jsonString)
    }

    fun sendNetWorkMode(){
        // Same envelope, with self.say_hello_from_app as both the params name and the action name,
        // and with empty action arguments.
        val Messages =  SettingsMessage(
            type = "mcp",
            payload = Payload(
                "2.0", "tools/call", 4, 1730908800000L,
                params = Params(
                    name = "self.say_hello_from_app",
                    arguments = Arguments(sequence = listOf(SequenceItem(time_offset = 0, actions = listOf(
                        Action(
                            name = "self.say_hello_from_app",
                            arguments = emptyMap()
                        )))))
                )
            ),
            session_id = "当前会话ID"
        )
        val jsonString = Gson().toJson(Messages)

        publishToMqttTopic(jsonString)
    }

    /**
     * 发送喂食信息
     */
    fun sendFeedMessage(event: FeedEventBean) {
        // The action carries the event id and its text description under the keys id and text.
        val Messages =  SettingsMessage(
            type = "mcp",
            payload = Payload(
                "2.0", "tools/call", 4, 1730908800000L,
                params = Params(
                    name = "self.feed_control.feed_once",
                    arguments = Arguments(sequence = listOf(SequenceItem(time_offset = 0, actions = listOf(
                        Action(
                            name = "self.feed_control.feed_once",
                            arguments = mapOf(
                                "id" to event.id,
                                "text" to event.feedDescription // 文字描述一起发送
                            )
                        )))))
                )
            ),
            session_id = "当前会话ID"
        )
        val jsonString = Gson().toJson(Messages)

        publishToMqttTopic(jsonString)
    }

    /**
     * 清除记录的MAC地址
     * 允许重新连接设备
     */
    fun clearLastMacAddress() {
        // With null stored, the next initNetworkRequest can never match, so it always requests
        // credentials again, even while connected.
        lastMacAddress = null
        Logger.d("MQTT_DEBUG", "已清除记录的MAC地址")
    }

    /**
     * Opens the gate so the next successful credential response is applied; it must happen before
     * that response is emitted.
     */
    fun setConnectedMqtt(){
        _isConnectedMqtt.value = true
    }

    /**
     * Failures and non-success results leave updateData unchanged, so observers hear only about
     * successful checks.
     */
    fun checkUpdate(currentVersion:String){
        viewModelScope.launch {
            try {
                val result = repository.checkUpdate(DownloadApkBean(
                    apkVersion = currentVersion,
                ))
                if (result is Result.Success){
                    _updateData.value = result.data
                }
            }catch (e:Exception){
                // 检查更新失败时忽略
            }
        }
    }

    /**
     * 发送文字
     */
    fun sendTtsMessage(text: String){
        viewModelScope.launch{
            // From here on, builders put the current time in the payload and use a session id of
            // "voice_broadcast_" plus the current milliseconds, instead of the fixed values used
            // above.
            val messages = SettingsMessage(
                type = "mcp",
                payload = Payload(
                    "2.0", "tools/call", 4, System.currentTimeMillis(),
                    params = Params(
                        name = "response",
                        arguments = Arguments(
                            sequence = listOf(
                                SequenceItem(
                                    time_offset = 0,
                                    actions = listOf(
                                        Action(
                                            name = "self.device_tts.play",
                                            arguments = mapOf("text" to text)
                                        )
                                    )
                                )
                            )
                        )
                    )
                ),
                session_id = "voice_broadcast_${System.currentTimeMillis()}"
            )
            val jsonString = Gson().toJson(messages)
            publishToMqttTopic(jsonString)
        }
    }

    /**
     * 发送阶段
     */
    fun sendGrowthStage(stage:String){
        viewModelScope.launch {
            // The stage string is sent unchanged as the content argument of self.growth_stage.set.
            val messages =  SettingsMessage(
                type = "mcp",
                payload = Payload(
                    "2.0", "tools/call", 4, System.currentTimeMillis(),
                    params = Params(
                        name = "self.growth_stage.set",
                        arguments = Arguments(sequence = listOf(SequenceItem(time_offset = 0, actions = listOf(
                            Action(
                                name = "self.growth_stage.set",
                                arguments = mapOf(
                                    "content" to stage,
                                )
                            )))))
                    )
                ),
                session_id = "voice_broadcast_${System.currentTimeMillis()}"
            )
            val jsonString = Gson().toJson(messages)
            publishToMqttTopic(jsonString)
        }

    }
    
    /**
     * 开始或结束引导
     * @param isStart 引导指令
     */
    fun startOrEndGuide(isStart: String) {
        viewModelScope.launch {
            // isStart is a string and is forwarded unchanged as the state argument of
            // self.guide.switch.
            val messages =  SettingsMessage(
                type = "mcp",
                payload = Payload(
                    "2.0", "tools/call", 4, System.currentTimeMillis(),
                    params = Params(
                        name = "self.guide.switch",
                        arguments = Arguments(sequence = listOf(SequenceItem(time_offset = 0, actions = listOf(
                            Action(
                                name = "self.guide.switch",
                                arguments = mapOf(
                                    "state" to isStart,
                                )
                            )))))
                    )
                ),
                session_id = "voice_broadcast_${System.currentTimeMillis()}"
            )
            val jsonString = Gson().toJson(messages)
            publishToMqttTopic(jsonString)
        }
    }
}
