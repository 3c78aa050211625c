/*
 * Holds the state of a QR-code scan screen as read-only StateFlows, each backed by a private
 * MutableStateFlow that only this ViewModel writes. The scan callbacks move scanState between
 * Scanning, Success and Error and keep scanResult and errorMessage in step with it. A serial
 * passed to setSerialNumber starts confirmSelection. That call allows one request per two seconds,
 * asks the repository whether the device is bound, and on success publishes a GoToSound navigation
 * event. Scan results and navigation events stay set until clearScanResult or clearNavigationEvent
 * resets them to null.
 */
package com.robot.aiya.ui.qrcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.network.bean.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class QrCodeScanViewModel @Inject constructor(
    private val repository: QrCodeRepository,
    private val appDataStore: AppDataStore
) : ViewModel() {
    
    // 扫码状态
    private val _scanState = MutableStateFlow<ScanState>(ScanState.Idle)
    val scanState: StateFlow<ScanState> = _scanState.asStateFlow()
    
    // 扫码结果
    private val _scanResult = MutableStateFlow<String?>(null)
    val scanResult: StateFlow<String?> = _scanResult.asStateFlow()
    
    // 错误信息
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()
    
    // 权限状态
    private val _permissionState = MutableStateFlow<PermissionState>(PermissionState.Idle)
    val permissionState: StateFlow<PermissionState> = _permissionState.asStateFlow()
    
    // 数字伴侣列表
    private val _digitalCycleList = MutableStateFlow<List<DigitalCycleBean>>(emptyList())
    val digitalCycleList: StateFlow<List<DigitalCycleBean>> = _digitalCycleList.asStateFlow()
    
    // 序列号
    private val _serialNumber = MutableStateFlow<String?>(null)
    val serialNumber: StateFlow<String?> = _serialNumber.asStateFlow()
    
    // 发生导航事件
    private val _navigationEvent = MutableStateFlow<NavigationEvent?>(null)
    val navigationEvent: StateFlow<NavigationEvent?> = _navigationEvent.asStateFlow()

    // 记录上次请求时间，防止频繁请求
    private var lastRequestTime = 0L
    private val REQUEST_INTERVAL = 2000L // 2秒间隔
    
    /**
     * 设置扫码结果
     */
    fun onScanResult(qrCodeContent: String) {
        viewModelScope.launch {
            _scanState.value = ScanState.Success
            _scanResult.value = qrCodeContent
            _errorMessage.value = null
        }
    }
    
    /**
     * 设置扫码错误
     */
    fun onScanError(error: String) {
        viewModelScope.launch {
            _scanState.value = ScanState.Error(error)
            _errorMessage.value = error
            _scanResult.value = null
        }
    }
    
    /**
     * 开始扫码
     */
    fun onScanning() {
        viewModelScope.launch {
            _scanState.value = ScanState.Scanning
            _scanResult.value = null
            _errorMessage.value = null
        }
    }
    
    /**
     * 权限获取成功
     */
    fun onPermissionGranted() {
        viewModelScope.launch {
            _permissionState.value = PermissionState.Granted
        }
    }
    
    /**
     * 权限获取失败
     */
    fun onPermissionDenied() {
        viewModelScope.launch {
            _permissionState.value = PermissionState.Denied
        }
    }
    
    /**
     * 清除扫码结果
     */
    fun clearScanResult() {
        viewModelScope.launch {
            _scanResult.value = null
        }
    }

    /**
     * 清除导航事件
     */
    fun clearNavigationEvent() {
        viewModelScope.launch {
            _navigationEvent.value = null
        }
    }

    /**
     * 设置序列号（外部调用）
     */
    fun setSerialNumber(serial: String) {
        // confirmSelection launches its own coroutine, which reads _serialNumber.value only after
        // this assignment, so it sees the new serial.
        viewModelScope.launch {
            _serialNumber.value = serial
            // 自动确认
            confirmSelection()
        }
    }

    /**
     * 确认选择并跳转
     */
    private fun confirmSelection() {
        viewModelScope.launch {
            val serial = _serialNumber.value
            // Null and "" both stop here before the throttle, so they do not update
            // lastRequestTime.
            if (serial.isNullOrEmpty()) {
                _errorMessage.value = "序列号不能为空"
                return@launch
            }

            // 防止频繁请求
            val currentTime = System.currentTimeMillis()
            // Example: last request at 10000 ms and a call at 11500 ms gives 1500 < 2000, so it is
            // rejected and lastRequestTime stays 10000; a call at 12000 ms passes.
            if (currentTime - lastRequestTime < REQUEST_INTERVAL) {
                _errorMessage.value = "请求过于频繁，请稍后再试"
                return@launch
            }
            // The time is stored before the request runs, so a failed or thrown request still
            // blocks retries for the full interval.
            lastRequestTime = currentTime

            try {
                // 检查设备绑定状态
                repository.checkDeviceBind(serial).collect { result ->
                    when (result) {
                        is Result.Success -> {
                            // 设备绑定成功，执行跳转
                            _navigationEvent.value = NavigationEvent.GoToSound(serial)
                        }
                        is Result.Error -> {
                            // Falls back to a fixed message when the error carries no message.
                            _errorMessage.value = result.message ?: "设备绑定检查失败，请重试"
                        }
                        is Result.Loading -> {
                            // 加载中不需要处理
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions thrown while collecting, including ones raised inside the
                // repository flow.
                _errorMessage.value = "网络请求异常: ${e.message}"
            }
        }
    }

}
