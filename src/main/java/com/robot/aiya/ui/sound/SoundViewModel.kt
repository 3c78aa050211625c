/*
 * Drives a sound-wave Wi-Fi pairing screen. The chosen Wi-Fi name and password decide whether the
 * next button is enabled. Starting the configuration sends the user's phone, the SSID, the
 * password and a random 8-character string to the repository, then plays the returned base64 WAV
 * through a WavPlayer owned by this ViewModel. The UI reads only the StateFlow views of private
 * MutableStateFlows. The step moves 1 → 2 when the request succeeds, 3 stops playback and raises a
 * close event after two seconds, and cancelConfig goes back to 1. Setting a robot id separately
 * looks up its MAC address, sharing the loading state with the sound request.
 */
package com.robot.aiya.ui.sound

import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.viewModelScope
import com.robot.aiya.MvvmApplication
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.network.bean.Result
import com.robot.aiya.utils.Logger
import com.robot.aiya.utils.WavPlayer
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 声波配对页面ViewModel实现
 */
class SoundViewModel @Inject constructor(
    private val repository: SoundRepository,
    private val appDataStore: AppDataStore
) : BaseMQTTViewModel() {

    // 上下文（用于获取系统WiFi管理器）
    private val context = MvvmApplication.getInstance()

    // 私有可变StateFlow
    private val _currentStep = MutableStateFlow(1)
    val currentStep: StateFlow<Int> = _currentStep.asStateFlow()

    private val _currentWifiName = MutableStateFlow("")
    val currentWifiName: StateFlow<String> = _currentWifiName.asStateFlow()

    private val _wifiPassword = MutableStateFlow("")
    val wifiPassword: StateFlow<String> = _wifiPassword.asStateFlow()

    private val _wifiList = MutableStateFlow<List<String>>(emptyList())
    val wifiList: StateFlow<List<String>> = _wifiList.asStateFlow()

    private val _configIcon = MutableStateFlow("🔊")
    val configIcon: StateFlow<String> = _configIcon.asStateFlow()

    private val _configText = MutableStateFlow("正在生成声波...")
    val configText: StateFlow<String> = _configText.asStateFlow()

    private val _configStatus = MutableStateFlow("准备中")
    val configStatus: StateFlow<String> = _configStatus.asStateFlow()

    private val _waveHeights = MutableStateFlow<List<Int>>(List(10) { 30 })
    val waveHeights: StateFlow<List<Int>> = _waveHeights.asStateFlow()

    private val _isNextBtnEnabled = MutableStateFlow(false)
    val isNextBtnEnabled: StateFlow<Boolean> = _isNextBtnEnabled.asStateFlow()

    private val _robotId = MutableStateFlow("")
    val robotId: StateFlow<String> = _robotId.asStateFlow()

    // 操作结果状态流
    private val _operationResult = MutableStateFlow<Result<String>?>(null)
    val operationResult: StateFlow<Result<String>?> = _operationResult.asStateFlow()

    // 机器人MAC地址
    private val _macAddress = MutableStateFlow("")
    val macAddress: StateFlow<String> = _macAddress.asStateFlow()

    // 随机数
    private val _randomNumber = MutableStateFlow(generate8DigitMixString())
    /**
     * Generated once when the ViewModel is built and never reassigned here, so every sound request
     * from this instance sends the same string.
     */
    val randomNumber: StateFlow<String> = _randomNumber.asStateFlow()

    // 关闭页面事件
    private val _closePageEvent = MutableStateFlow(false)
    val closePageEvent: StateFlow<Boolean> = _closePageEvent.asStateFlow()

    // 加载状态流
    private val _loadingState = MutableStateFlow<Result<Unit>?>(null)
    val loadingState: StateFlow<Result<Unit>?> = _loadingState.asStateFlow()

    private var isPlaying = false
    private var waveAnimationJob: Job? = null
    /**
     * Stopped in goToStep3, cancelConfig and onCleared, so leaving the flow in any of these ways
     * ends playback.
     */
    private val wavPlayer = WavPlayer()

    // 数字周期列表
    private val _digitalCycleList = MutableStateFlow<List<DigitalCycleBean>>(emptyList())
    val digitalCycleList: StateFlow<List<DigitalCycleBean>> = _digitalCycleList.asStateFlow()

    // 在ViewModel初始化时添加监听
    init {
        // 监听和updateNextButtonState的关系
        currentWifiName
            .onEach { updateNextButtonState(it, _wifiPassword.value) }
            .launchIn(viewModelScope)

        // Both inputs are observed so the button updates whichever one changes; each StateFlow
        // emits its current value on collection, so the check also runs once at start with empty
        // values and leaves the button disabled.
        _wifiPassword
            .onEach { updateNextButtonState(_currentWifiName.value, it) }
            .launchIn(viewModelScope)

        // 加载数字周期列表
        loadDigitalCycleList()
    }

    /**
     * 加载数字周期列表
     */
    private fun loadDigitalCycleList() {
        // Called only from init, so the list reflects the store at construction and is not
        // refreshed later by this class.
        _digitalCycleList.value = appDataStore.getUnboundDigitalCycleList()
        Logger.d("SoundViewModel", "数字周期列表加载完成: ${_digitalCycleList.value.size}")
    }

    /**
     * For example "Home" with "1234567" (7 chars) stays disabled, "12345678" enables it, and a
     * name of only spaces stays disabled whatever the password.
     */
    private fun updateNextButtonState(wifiName: String, password: String) {
        // WiFi名称不为空，且密码长度>=8时启用
        _isNextBtnEnabled.value = wifiName.isNotBlank() && password.length >= 8
    }

    /**
     * 获取系统当前连接的WiFi
     */
    fun getCurrentWifiFromSystemName() {
        viewModelScope.launch {
            val wifiName = getConnectedWifiFromSystem()
            _currentWifiName.value = wifiName
        }
    }

    private fun getConnectedWifiFromSystem(): String {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo

        // removeSurrounding strips the quotes only when both ends have one, so "\"Home\"" becomes
        // Home while an unquoted name is kept unchanged.
        return if (wifiInfo?.ssid != null) {
            wifiInfo.ssid.removeSurrounding("\"")
        } else {
            ""
        }
    }

    fun scanWifiNetworks() {
        viewModelScope.launch {
            try {
                // 扫描前清空列表
                _wifiList.value = emptyList()
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                if (!wifiManager.isWifiEnabled) {
                    _wifiList.value = emptyList()
                    return@launch
                }
                // Reads the results the system already holds; no new scan is requested here, so
                // the list is only as fresh as the last system scan.
                val scanResults = wifiManager.scanResults
                // For example SSIDs Home, Home, an empty one and Office end up as Home, Office
                // after the dedupe and empty-name filter below.
                val wifiNames = scanResults.map { it.SSID.removeSurrounding("\"") }
                // 去重、过滤空名称
                val validWifiList = wifiNames.distinct().filter { it.isNotEmpty() }
                _wifiList.value = validWifiList
            } catch (e: Exception) {
                // Any failure, such as a missing permission, leaves the list empty instead of
                // stale.
                e.printStackTrace()
                _wifiList.value = emptyList()
            }
        }
    }

    fun goToStep2() {
        startSoundConfig()
    }

    /**
     * The delayed close runs in viewModelScope, so it is cancelled if the ViewModel is cleared
     * within those two seconds.
     */
    fun goToStep3() {
        _currentStep.value = 3
        wavPlayer.stop()
        viewModelScope.launch {
            delay(2000)
            // 通知UI关闭页面
            _closePageEvent.value = true
        }
    }

    private fun startSoundConfig() {
        viewModelScope.launch {
            val boundUid = appDataStore.getUserPhone()
            val wifiName = _currentWifiName.value
            val wifiPassword = _wifiPassword.value
            val randomNumber = _randomNumber.value
            // On Success the step becomes 2 even when wavBase64 is null, in which case nothing
            // plays; any other non-Loading result only clears the loading indicator and the step
            // stays at 1.
            repository.getSoundListWithParams(
                phone = boundUid,
                wifiSsid = wifiName,
                wifiPwd = wifiPassword,
                randomNumber = randomNumber
            ).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        _loadingState.value = Result.Loading
                    }

                    is Result.Success -> {
                        _loadingState.value = Result.Success(Unit)
                        _currentStep.value = 2
                        result.data.wavBase64?.let { wavBase64 ->
                            playSoundWave(wavBase64)
                        }
                    }

                    else -> {
                        _loadingState.value = Result.Success(Unit)
                    }
                }
            }
        }
    }

    private fun playSoundWave(base64: String) {
        wavPlayer.playBase64(base64, true)
    }

    /**
     * Only the step and playback are reset; the Wi-Fi name, password and random string are kept,
     * so a retry sends the same values.
     */
    fun cancelConfig() {
        wavPlayer.stop()
        _currentStep.value = 1
    }

    fun setCurrentWifiName(name: String) {
        _currentWifiName.value = name
    }

    fun setWifiPassword(password: String) {
        _wifiPassword.value = password
    }

    fun setRobotId(id: String) {
        _robotId.value = id
        // Each new id starts its own MAC lookup, which drives the same loading state as the sound
        // request.
        getMacAddressByRobotId(robotId = id)
    }

    fun saveWifiPassword(wifiName: String, password: String) {
        // The call returns before the save finishes because the write runs in a coroutine.
        viewModelScope.launch {
            appDataStore.saveWifiPassword(wifiName, password)
        }
    }

    fun getSavedWifiPassword(wifiName: String): String? {
        return appDataStore.getWifiPassword(wifiName)
    }

    private fun getMacAddressByRobotId(robotId: String) {
        viewModelScope.launch {
            _loadingState.value = Result.Loading
            repository.getMacAddress(robotId).collectLatest {
                // Every non-Success emission, including a Loading one if the repository sends it,
                // clears the MAC and reports Error with an empty message.
                if (it is Result.Success) {
                    _macAddress.value = it.data.macAddress
                    _loadingState.value = Result.Success(Unit)
                } else {
                    _macAddress.value = ""
                    _loadingState.value = Result.Error("")
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // 清理资源
        wavPlayer.stop()
    }

    /**
     * One digit, one upper-case and one lower-case letter are picked first, so all three kinds
     * always appear; the rest come from the combined 62-character pool.
     */
    private fun generate8DigitMixString(): String {
        // 定义3类字符池
        val numberChars = ('0'..'9').toList()
        val upperChars = ('A'..'Z').toList()
        val lowerChars = ('a'..'z').toList()
        // 合并所有字符池
        val allChars = numberChars + upperChars + lowerChars
        // 第一步：保证3类字符都出现（各取1个）
        val mandatoryChars = listOf(
            numberChars[Random.nextInt(numberChars.size)],
            upperChars[Random.nextInt(upperChars.size)],
            lowerChars[Random.nextInt(lowerChars.size)]
        )
        // 第二步：随机补充剩余5个字符（保证总长度8）
        val remainingCount = 8 - mandatoryChars.size
        // remainingCount is 8 − 3 = 5, giving a total length of 8.
        val remainingChars = (1..remainingCount).map {
            allChars[Random.nextInt(allChars.size)]
        }
        // Shuffling keeps the three guaranteed characters from sitting in fixed positions, for
        // example 7, Q, m plus a, 3, Z, k, 0 might come out as a7Z3mQk0.
        return (mandatoryChars + remainingChars).shuffled(Random).joinToString("")
    }

}
