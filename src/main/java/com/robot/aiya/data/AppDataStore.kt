/*
 * Keeps the app's login, device-binding, digital-cycle, guide, MQTT-topic, device-online and
 * firmware state as StateFlows. Each flow is seeded at construction from KVUtils under a key from
 * the companion object. Every setter assigns the in-memory flow first and then writes the same
 * value through KVUtils, so observers and the stored copy match and a restart restores the last
 * value. The firmware list and the Wi-Fi password map are turned into JSON strings with the
 * injected Gson before they are stored. Logout and clearUserData chain several setters to reset
 * related state together.
 */
package com.robot.aiya.data

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.robot.aiya.data.state.DeviceBindState
import com.robot.aiya.data.state.JumpToLoginData
import com.robot.aiya.data.state.UserState
import com.robot.aiya.model.DeviceFirmwareInfo
import com.robot.aiya.model.DigitalCycleBasicReturnBean
import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.ui.main.MqttTopics
import com.robot.aiya.utils.KVUtils
import com.robot.aiya.utils.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Singleton so every injected consumer shares one set of flows; a second instance would keep its
 * own in-memory copies and not see writes made through the first.
 */
@Singleton
class AppDataStore @Inject constructor(
    private val gson: Gson
) {
    /**
     * Falls back to LoggedOut when decodeParcelable yields null, so userState is never null.
     */
    private val _userState = MutableStateFlow(
        KVUtils.decodeParcelable<UserState>(KEY_USER_STATE, UserState::class.java)
            ?: UserState.LoggedOut
    )
    val userState: StateFlow<UserState> = _userState.asStateFlow()

    /**
     * Falls back to NotLoggedIn when nothing decodes, matching the state that logout writes.
     */
    private val _deviceBindState = MutableStateFlow(
        KVUtils.decodeParcelable<DeviceBindState>(KEY_DEVICE_BIND_STATE, DeviceBindState::class.java)
            ?: DeviceBindState.NotLoggedIn
    )
    val deviceBindState: StateFlow<DeviceBindState> = _deviceBindState.asStateFlow()

    private val _shouldRefreshDigitalCycles = MutableStateFlow(
        KVUtils.decodeBoolean(KEY_SHOULD_REFRESH_CYCLES)
    )
    val shouldRefreshDigitalCycles: StateFlow<Boolean> = _shouldRefreshDigitalCycles.asStateFlow()

    /**
     * A null decode becomes an empty list, so collectors never handle a null list.
     */
    private val _digitalCycleList = MutableStateFlow<List<DigitalCycleBean>>(
        KVUtils.decodeList(KEY_DIGITAL_CYCLE_LIST, DigitalCycleBean::class.java) ?: emptyList()
    )
    val digitalCycleList: StateFlow<List<DigitalCycleBean>> = _digitalCycleList.asStateFlow()
    private val _digitalCycleListUnbound = MutableStateFlow<List<DigitalCycleBean>>(
        KVUtils.decodeList(KEY_DIGITAL_CYCLE_LIST_UNBOUND, DigitalCycleBean::class.java) ?: emptyList()
    )
    val digitalCycleListUnbound: StateFlow<List<DigitalCycleBean>> = _digitalCycleListUnbound.asStateFlow()
    /**
     * No fallback here: null means no basic info is cached, which is why the exposed flow is
     * nullable.
     */
    private val _digitalCycleBasicInfo = MutableStateFlow(
        KVUtils.decodeParcelable<DigitalCycleBasicReturnBean>(KEY_DIGITAL_CYCLE_BASIC_INFO, DigitalCycleBasicReturnBean::class.java)
    )
    val digitalCycleBasicInfo: StateFlow<DigitalCycleBasicReturnBean?> = _digitalCycleBasicInfo.asStateFlow()
    /**
     * Has no public flow; it is read and written only through getIsFirstEnter and setIsFirstEnter.
     */
    private val _isFirstEnter = MutableStateFlow(
        KVUtils.decodeBoolean(KEY_IS_FIRST_ENTER)
    )

    // 是否显示引导页面
    private val _showGuide = MutableStateFlow(
        KVUtils.decodeBoolean(KEY_SHOW_GUIDE)
    )
    val showGuide: StateFlow<Boolean> = _showGuide.asStateFlow()

    fun getIsFirstEnter(): Boolean {
        return _isFirstEnter.value
    }
    fun setIsFirstEnter(isFirst: Boolean) {
        _isFirstEnter.value = isFirst
        KVUtils.encode(KEY_IS_FIRST_ENTER, isFirst)
    }

    // 登录跳转数据
    private val _jumpToLoginData = MutableStateFlow(
        KVUtils.decodeParcelable<JumpToLoginData>(KEY_JUMP_TO_LOGIN_DATA, JumpToLoginData::class.java)
    )
    val jumpToLoginData: StateFlow<JumpToLoginData?> = _jumpToLoginData.asStateFlow()

    // MQTT Topics 缓存
    private val _mqttTopics = MutableStateFlow(
        KVUtils.decodeParcelable<MqttTopics>(KEY_MQTT_TOPICS, MqttTopics::class.java)
    )
    val mqttTopics: StateFlow<MqttTopics?> = _mqttTopics.asStateFlow()

    // 设备在线状态（保存到本地）
    private val _deviceOnline = MutableStateFlow(
        KVUtils.decodeBoolean(KEY_DEVICE_ONLINE)
    )
    val deviceOnline: StateFlow<Boolean> = _deviceOnline.asStateFlow()

    /**
     * 设备固件信息缓存
     */
    private val _deviceFirmwareInfoList = MutableStateFlow<List<DeviceFirmwareInfo>>(
        loadDeviceFirmwareInfoListFromJson()
    )
    val deviceFirmwareInfoList: StateFlow<List<DeviceFirmwareInfo>> = _deviceFirmwareInfoList.asStateFlow()
    
    /**
     * 保存 WiFi 密码
     */
    fun saveWifiPassword(wifiName: String, password: String) {
        // Read-modify-write: loads the whole stored map, copies it, sets only this name's entry
        // and writes the full map back. Saving the same name twice keeps one entry with the newest
        // password.
        val passwordMap = getWifiPasswordMap().toMutableMap()
        passwordMap[wifiName] = password
        val json = gson.toJson(passwordMap)
        KVUtils.encode(KEY_WIFI_PASSWORD_MAP, json)
    }

    /**
     * 获取 WiFi 密码
     */
    fun getWifiPassword(wifiName: String): String? {
        // There is no in-memory copy, so each call re-reads and re-parses the stored JSON. It
        // returns null for an unknown name or when the map is missing or cannot be parsed.
        return getWifiPasswordMap()[wifiName]
    }

    /**
     * 获取 WiFi 密码映射
     */
    private fun getWifiPasswordMap(): Map<String, String> {
        val json = KVUtils.decodeString(KEY_WIFI_PASSWORD_MAP)
        return if (json.isNullOrBlank()) {
            emptyMap()
        } else {
            try {
                // The anonymous TypeToken subclass keeps the generic Map<String, String> type,
                // which a plain class literal would lose to erasure.
                val listType = object : TypeToken<Map<String, String>>() {}.type
                gson.fromJson(json, listType) ?: emptyMap()
            } catch (e: Exception) {
                emptyMap()
            }
        }
    }

    /**
     * 清除所有 WiFi 密码
     */
    private fun clearAllWifiPasswords() {
        // Stores null under the map key; it is called only from updateUserStateLogout.
        KVUtils.encode(KEY_WIFI_PASSWORD_MAP, null as String?)
    }
    
    /**
     * 从 JSON 字符串加载设备固件信息列表
     */
    private fun loadDeviceFirmwareInfoListFromJson(): List<DeviceFirmwareInfo> {
        // The try covers both the read and the parse. This runs from a property initializer, so
        // catching here keeps bad stored JSON from failing construction; it is logged and an empty
        // list is used.
        return try {
            val json = KVUtils.decodeString(KEY_DEVICE_FIRMWARE_INFO_LIST_JSON)
            if (json.isNullOrBlank()) {
                emptyList()
            } else {
                val listType = object : TypeToken<List<DeviceFirmwareInfo>>() {}.type
                gson.fromJson(json, listType) ?: emptyList()
            }
        } catch (e: Exception) {
            Logger.e("AppDataStore", "加载设备固件信息列表失败", e)
            emptyList()
        }
    }
    
    /**
     * 保存设备固件信息列表到JSON字符串
     */
    private fun saveDeviceFirmwareInfoListToJson(firmwareInfoList: List<DeviceFirmwareInfo>) {
        try {
            // A failure is only logged. Callers have already set the flow, so memory and storage
            // can then differ until the next successful save.
            val json = gson.toJson(firmwareInfoList)
            KVUtils.encode(KEY_DEVICE_FIRMWARE_INFO_LIST_JSON, json)
        } catch (e: Exception) {
            Logger.e("AppDataStore", "保存设备固件信息列表失败", e)
        }
    }
    
    /**
     * 缓存设备固件信息列表
     */
    fun updateDeviceFirmwareInfoList(list: List<DeviceFirmwareInfo>) {
        _deviceFirmwareInfoList.value = list
        saveDeviceFirmwareInfoListToJson(list)
    }
    
    fun getDeviceFirmwareInfoList(): List<DeviceFirmwareInfo> {
        return _deviceFirmwareInfoList.value
    }

    /**
     * 清除设备固件信息列表缓存
     */
    private fun clearDeviceFirmwareInfoList() {
        // Stores the JSON of an empty list ("[]") rather than null, which the loader parses back
        // as an empty list.
        _deviceFirmwareInfoList.value = emptyList()
        saveDeviceFirmwareInfoListToJson(emptyList())
    }

    /**
     * 保存登录跳转数据
     */
    fun saveJumpToLoginData(accountId: String, token: String) {
        val data = JumpToLoginData(accountId, token)
        _jumpToLoginData.value = data
        KVUtils.encode(KEY_JUMP_TO_LOGIN_DATA, data)
    }

    /**
     * 保存 MQTT Topics 到缓存
     */
    fun saveMqttTopics(topics: MqttTopics) {
        _mqttTopics.value = topics
        KVUtils.encode(KEY_MQTT_TOPICS, topics)
    }

    /**
     * 获取缓存的 MQTT Topics
     */
    fun getMqttTopics(): MqttTopics? {
        return _mqttTopics.value
    }

    /**
     * 清除 MQTT Topics 缓存
     */
    fun clearMqttTopics() {
        // Clears memory and then stores null, so the next launch also starts with no topics.
        _mqttTopics.value = null
        KVUtils.encode(KEY_MQTT_TOPICS, null as MqttTopics?)
    }

    fun updateDeviceOnline(online: Boolean) {
        _deviceOnline.value = online
        KVUtils.encode(KEY_DEVICE_ONLINE, online)
    }
    fun getDeviceOnline(): Boolean {
        return _deviceOnline.value
    }
    fun getJumpToLoginData(): JumpToLoginData? {
        return _jumpToLoginData.value
    }

    /**
     * 清除登录跳转数据
     */
    fun clearJumpToLoginData() {
        _jumpToLoginData.value = null
        KVUtils.encode(KEY_JUMP_TO_LOGIN_DATA, null as JumpToLoginData?)
    }

    fun updateShowGuide(show: Boolean) {
        _showGuide.value = show
        KVUtils.encode(KEY_SHOW_GUIDE, show)
    }

    /**
     * 更新用户登录状态
     */
    fun updateUserState(newState: UserState) {
        // Sets the user state and persists it. A LoggedOut value also resets the bind state below.
        _userState.value = newState
        KVUtils.encode(KEY_USER_STATE, newState)
        
        // 如果用户登出，清除设备状态
        if (newState is UserState.LoggedOut) {
            // This resets only the bind state; the other data cleared by updateUserStateLogout is
            // left in place.
            updateDeviceBindState(DeviceBindState.NotLoggedIn)
        }
    }
    /**
     * Same write as updateUserState without the LoggedOut check, so passing LoggedOut here leaves
     * the device bind state unchanged.
     */
    fun updateUserStateImage(newState: UserState) {
        _userState.value = newState
        KVUtils.encode(KEY_USER_STATE, newState)
    }
    /**
     * 设置用户登出状态
     */
    fun updateUserStateLogout() {
        val userState = UserState.LoggedOut
        _userState.value = userState
        KVUtils.encode(KEY_USER_STATE, userState)

        // Each reset below is a separate flow update, so a collector may see LoggedOut while later
        // values are still pre-logout. Not cleared here: the bound cycle list, jump-to-login data,
        // device online, first-enter and refresh flags.
        updateDeviceBindState(DeviceBindState.NotLoggedIn)
        updateShowGuide(false)
        _digitalCycleBasicInfo.value = null
        KVUtils.encode(KEY_DIGITAL_CYCLE_BASIC_INFO, null as DigitalCycleBasicReturnBean?)
        clearUnboundDigitalCycleList()
        clearMqttTopics()
        clearDeviceFirmwareInfoList()
        clearAllWifiPasswords()
    }

    /**
     * 判断用户是否已登录
     */
    fun isUserLoggedIn(): Boolean {
        // Any state other than LoggedIn reads as not logged in.
        return _userState.value is UserState.LoggedIn
    }
    fun getUserState(): UserState = _userState.value
    /**
     * Returns "" rather than null when not logged in; getUserAccountId does the same.
     */
    fun getUserPhone(): String = (_userState.value as? UserState.LoggedIn)?.phone ?: ""
    fun getUserAccountId(): String = (_userState.value as? UserState.LoggedIn)?.accountId ?: ""



    /**
     * 更新设备绑定状态
     */
    fun updateDeviceBindState(state: DeviceBindState) {
        // All bind helpers below go through this one, so each bind change is persisted.
        _deviceBindState.value = state
        KVUtils.encode(KEY_DEVICE_BIND_STATE, state)
    }
    
    /**
     * 设置设备加载中
     */
    fun setDeviceBindLoading() {
        updateDeviceBindState(DeviceBindState.Loading)
    }

    fun setDeviceNotBound() {
        updateDeviceBindState(DeviceBindState.NoBoundDevice)
    }
    
    fun setDeviceHasBound(devices: List<DigitalCycleBean>) {
        updateDeviceBindState(DeviceBindState.HasBoundDevice(devices))
    }
    
    /**
     * 获取绑定设备列表
     */
    fun getBoundDevices(): List<DigitalCycleBean> {
        // Returns an empty list for every bind state except HasBoundDevice. Loading, NotLoggedIn
        // and NoBoundDevice therefore all look alike here.
        return (_deviceBindState.value as? DeviceBindState.HasBoundDevice)?.devices ?: emptyList()
    }
    
    /**
     * 获取第一个绑定的设备
     */
    fun getFirstBoundDevice(): DigitalCycleBean? {
        return getBoundDevices().firstOrNull()
    }

    /**
     * 设置是否需要刷新数字生命周期数据
     */
    fun setShouldRefreshDigitalCycles(shouldRefresh: Boolean) {
        _shouldRefreshDigitalCycles.value = shouldRefresh
        KVUtils.encode(KEY_SHOULD_REFRESH_CYCLES, shouldRefresh)
    }


    
    /**
     * 获取数字生命周期ID
     */
    fun getDigitalCycleId(): String? {
        // Only the first bound device's id is used; it is null when nothing is bound.
        return getFirstBoundDevice()?.digitalCycleId
    }

    /**
     * 触发数字生命周期数据刷新
     */
    fun triggerDigitalCycleRefresh() {
        // Sets the flag to true; completeDigitalCycleRefresh sets it back to false. Because the
        // flag is persisted, a pending refresh survives a restart.
        setShouldRefreshDigitalCycles(true)
    }
    
    /**
     * 完成数字生命周期数据刷新
     */
    fun completeDigitalCycleRefresh() {
        setShouldRefreshDigitalCycles(false)
    }

    /**
     * 更新数字生命周期列表
     */
    fun updateDigitalCycleList(list: List<DigitalCycleBean>) {
        _digitalCycleList.value = list
        KVUtils.encode(KEY_DIGITAL_CYCLE_LIST, list)
    }

    fun updateUnboundDigitalCycleList(list: List<DigitalCycleBean>) {
        _digitalCycleListUnbound.value = list
        KVUtils.encode(KEY_DIGITAL_CYCLE_LIST_UNBOUND, list)
    }

    /**
     * 获取数字生命周期列表
     */
    fun getUnboundDigitalCycleList(): List<DigitalCycleBean> {
        // Returns the current in-memory value; at construction that value was decoded from
        // storage.
        return _digitalCycleListUnbound.value ?: emptyList()
    }

    /**
     * 清除数字生命周期列表
     */
    fun clearUnboundDigitalCycleList() {
        // Stores an empty list rather than null, so the next launch decodes an empty list.
        _digitalCycleListUnbound.value = emptyList()
        KVUtils.encode(KEY_DIGITAL_CYCLE_LIST_UNBOUND, emptyList<DigitalCycleBean>())
    }

    /**
     * 更新数字生命周期基本信息
     */
    fun updateDigitalCycleBasicInfo(basicInfo: DigitalCycleBasicReturnBean) {
        _digitalCycleBasicInfo.value = basicInfo
        KVUtils.encode(KEY_DIGITAL_CYCLE_BASIC_INFO, basicInfo)
    }
    fun getDigitalCycleBasicInfo(): DigitalCycleBasicReturnBean? {
        return _digitalCycleBasicInfo.value
    }

    /**
     * 清除所有相关数据
     */
    fun clearUserData() {
        // Uses NoBoundDevice rather than NotLoggedIn and leaves userState alone, so the user stays
        // logged in. The unbound list, firmware list and Wi-Fi passwords are not cleared here.
        updateDeviceBindState(DeviceBindState.NoBoundDevice)
        
        _digitalCycleList.value = emptyList()
        KVUtils.encode(KEY_DIGITAL_CYCLE_LIST, emptyList<DigitalCycleBean>())

        _digitalCycleBasicInfo.value = null
        KVUtils.encode(KEY_DIGITAL_CYCLE_BASIC_INFO, null as DigitalCycleBasicReturnBean?)
        
        setShouldRefreshDigitalCycles(false)
        
        // 清除 MQTT Topics 缓存
        clearMqttTopics()
    }


    

    /**
     * These are storage keys; renaming one leaves the old stored value unread, and its flow starts
     * from the default.
     */
    companion object {


        private const val KEY_USER_STATE = "key_user_state"
        private const val KEY_DEVICE_BIND_STATE = "key_device_bind_state"
        private const val KEY_SHOULD_REFRESH_CYCLES = "key_should_refresh_cycles"
        private const val KEY_DIGITAL_CYCLE_LIST = "key_digital_cycle_list"
        private const val KEY_DIGITAL_CYCLE_LIST_UNBOUND = "key_digital_cycle_list_unbound"
        private const val KEY_DIGITAL_CYCLE_BASIC_INFO = "key_digital_cycle_basic_info"
        private const val KEY_IS_FIRST_ENTER = "key_is_first_enter"
        private const val KEY_SHOW_GUIDE = "key_show_guide"
        private const val KEY_JUMP_TO_LOGIN_DATA = "key_jump_to_login_data"
        private const val KEY_MQTT_TOPICS = "key_mqtt_topics"
        private const val KEY_DEVICE_ONLINE = "key_device_online"
        private const val KEY_WIFI_PASSWORD_MAP = "key_wifi_password_map"
        private const val KEY_DEVICE_FIRMWARE_INFO_LIST_JSON = "key_device_firmware_info_list_json"
    }
}
