/*
 * Drives a two-step Wi-Fi provisioning screen. In step 1 the user sets an SSID and password; the
 * SSID is prefilled from the current connection or picked from a scan. Calling goToStep2 asks the
 * repository for a pairing audio clip built from the user's phone, those credentials and a random
 * 8-character token, then plays it. The request reads the SSID and password flows at that moment,
 * so setCurrentWifiName and setWifiPassword must come first. An Error result resets the step to 1,
 * and finishConfig or onCleared stops playback.
 */
package com.robot.aiya.ui.sound.simplify

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.lifecycle.viewModelScope
import com.robot.aiya.MvvmApplication
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.network.bean.Result
import com.robot.aiya.utils.WavPlayer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 便捷配网ViewModel
 */
@HiltViewModel
class SimpleSoundViewModel @Inject constructor(
    private val appDataStore: AppDataStore,
    private val repository: SimplifySoundRepository
) : BaseMQTTViewModel() {
    /**
     * Application-wide context, used only for WifiManager lookups here.
     */
    private val context = MvvmApplication.getInstance()

    // 公开StateFlow
    private val _currentStep = MutableStateFlow(1)
    /**
     * Starts at 1; only goToStep2 sets it to 2, and only an Error result sets it back to 1.
     */
    val currentStep: StateFlow<Int> = _currentStep.asStateFlow()

    private val _currentWifiName = MutableStateFlow("")
    val currentWifiName: StateFlow<String> = _currentWifiName.asStateFlow()

    private val _wifiPassword = MutableStateFlow("")
    val wifiPassword: StateFlow<String> = _wifiPassword.asStateFlow()

    private val _wifiList = MutableStateFlow<List<String>>(emptyList())
    val wifiList: StateFlow<List<String>> = _wifiList.asStateFlow()

    private val _publishTopic = MutableStateFlow("")
    val publishTopic: StateFlow<String> = _publishTopic.asStateFlow()

    // 音频播放器实例
    private val wavPlayer = WavPlayer()

    init {
        getCurrentWifiFromSystemName()
    }

    fun getCurrentWifiFromSystemName(){
        viewModelScope.launch {
            // This overwrites any name the user already set; an empty string means there was no
            // connection info or the lookup threw.
            _currentWifiName.value = getConnectedWifiFromSystem()
        }
    }

    fun setPublishTopic(topic: String){
        _publishTopic.value = topic
    }

    /**
     * 从系统获取已连接的WiFi名称
     * @return WIFI名称（失败返回空字符串）
     */
    private fun getConnectedWifiFromSystem(): String {
        return try {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo: WifiInfo? = wifiManager.connectionInfo
            // Android may report the SSID wrapped in double quotes, so they are stripped, e.g.
            // "\"Home\"" becomes Home; a null info or SSID gives "".
            wifiInfo?.ssid?.removeSurrounding("\"") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 扫描WiFi列表，结果为去重后的非空WiFi名称（WiFi未开启或异常时为空列表）
     */
    fun scanWifiNetworks() {
        viewModelScope.launch {
            try {
                // Clearing first means a disabled radio, an exception or a fresh result never
                // leaves an older list visible.
                _wifiList.value = emptyList()
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                if (!wifiManager.isWifiEnabled) {
                    _wifiList.value = emptyList()
                    return@launch
                }
                // scanResults returns the last cached scan and does not start a new one. Names are
                // unquoted, repeated SSIDs from several access points are merged, and empty
                // (hidden) names are dropped, e.g. [A, A, ""] becomes [A].
                _wifiList.value = wifiManager.scanResults.map {
                    it.SSID.removeSurrounding("\"")
                }.distinct().filter { it.isNotEmpty() }
            } catch (e: Exception) {
                e.printStackTrace()
                _wifiList.value = emptyList()
            }
        }
    }

    /**
     * 获取保存的WiFi密码
     * @param wifiName WIFI名称
     * @return 保存的密码
     */
    fun getSavedWifiPassword(wifiName: String): String? {
        // Read synchronously, unlike saveWifiPassword, which writes inside a coroutine.
        return appDataStore.getWifiPassword(wifiName)
    }

    /**
     * 保存WiFi密码
     * @param wifiName WIFI名称
     * @param password 密码
     */
    fun saveWifiPassword(wifiName: String, password: String) {
        viewModelScope.launch {
            appDataStore.saveWifiPassword(wifiName, password)
        }
    }

    fun setCurrentWifiName(name: String) {
        _currentWifiName.value = name
    }

    fun setWifiPassword(password: String) {
        _wifiPassword.value = password
    }

    /**
     * 切换到步骤2并启动声音配网
     */
    fun goToStep2() {
        _currentStep.value = 2
        // The step changes before the request starts, so the UI shows step 2 while loading; a
        // later Error moves it back.
        startSoundConfig()
    }

    /**
     * 启动声音配网交互，获取配网音频并播放
     */
    private fun startSoundConfig() {
        viewModelScope.launch {
            // A new random token is generated for every attempt; an empty SSID or password makes
            // the repository emit Error without a network call.
            val result = repository.getSoundListWithParams(
                appDataStore.getUserPhone(),
                _currentWifiName.value,
                _wifiPassword.value,
                generate8DigitMixString()
            )
            // Loading is ignored. On Error the screen returns to step 1 so the user can try again.
            result.collect { state ->
                when (state) {
                    is Result.Loading -> {}
                    is Result.Success -> {
                        // 仅当wavBase64非空时播放
                        state.data.wavBase64?.let { playSoundWave(it) }
                    }
                    is Result.Error -> {
                        // This covers both the local empty-credential check and a failed or empty
                        // server response.
                        _currentStep.value = 1
                    }
                }
            }
        }
    }

    /**
     * 播放声音波形
     * @param wavBase64 Base64编码的WAV音频
     */
    private fun playSoundWave(wavBase64: String) {
        wavPlayer.playBase64(wavBase64, true)
    }

    /**
     * 完成配网（停止音频播放）
     */
    fun finishConfig() {
        // Also reached from onCleared, so audio stops when the ViewModel is destroyed.
        wavPlayer.stop()
    }

    override fun onCleared() {
        super.onCleared()
        finishConfig()
    }

    /**
     *  生成随机8位混合字符串，强制包含：
     *  至少1个数字（0-9）、至少1个大写字母（A-Z）、至少1个小写字母（a-z）
     *  其余5位随机
     *  @return 8位混合字符串
     */
    private fun generate8DigitMixString(): String {
        // 定义字符范围
        val numberChars = ('0'..'9').toList()
        val upperChars = ('A'..'Z').toList()
        val lowerChars = ('a'..'z').toList()
        // This gives 10 + 26 + 26 = 62 candidate characters for the free positions.
        val allChars = numberChars + upperChars + lowerChars
        // 第一步：强制放入必须包含的3种1个字符（保证条件）
        val mustInclude = mutableListOf(
            numberChars[Random.nextInt(numberChars.size)], // 1个数字
            upperChars[Random.nextInt(upperChars.size)],   // 1个大写字母
            lowerChars[Random.nextInt(lowerChars.size)]    // 1个小写字母
        )
        // 第二步：剩余5位从所有字符中随机生成
        val remainingChars = (1..5).map {
            // Free picks may repeat each other or the forced characters. For example, forced 7, Q,
            // m plus free a, 7, Z, k, 3 gives 8 characters, which the shuffle then scatters.
            allChars[Random.nextInt(allChars.size)]
        }
        // 第三步：合并+打乱顺序（避免固定位置）
        val resultChars = (mustInclude + remainingChars).shuffled(Random.Default)
        // 转为字符串并返回
        return resultChars.joinToString("")
    }
}
