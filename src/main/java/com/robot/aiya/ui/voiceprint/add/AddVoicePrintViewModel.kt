/*
 * Backs a screen that enrolls a new voiceprint by holding the form fields, the recording state,
 * the recorded audio as Base64, the text to read aloud, and the loading and result state of two
 * repository calls. fetchRandomText loads the read-aloud text. The UI then drives recording
 * through startRecording, updateRecordTime and stopRecording. stopRecording encodes the audio file
 * to Base64 in a coroutine. submitVoicePrint checks its inputs, builds the request from the form
 * and from the stored account and device, and maps the repository results into loadingState and
 * operationResult.
 */
package com.robot.aiya.ui.voiceprint.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.AddVoicePrintRequestBean
import com.robot.aiya.model.TextTypeRequestBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.utils.Base64Utils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AddVoicePrintViewModel @Inject constructor(
    private val repository: AddVoicePrintRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {
    /**
     * Only name is required, by both canSubmit and submitVoicePrint; introduce and birthday go
     * into the request as they are and may be null.
     */
    val name = MutableLiveData<String>()
    val introduce = MutableLiveData<String>()
    val birthday = MutableLiveData<String>()
    
    // 录音状态
    private val _isRecording = MutableStateFlow(false)
    val isRecording: StateFlow<Boolean> = _isRecording.asStateFlow()
    
    private val _hasRecorded = MutableStateFlow(false)
    /**
     * Becomes true in stopRecording before the Base64 encoding has finished, so it can be true
     * while audioBase64 is still null.
     */
    val hasRecorded: StateFlow<Boolean> = _hasRecorded.asStateFlow()
    
    private val _recordTime = MutableStateFlow(0)
    /**
     * Holds whole seconds pushed in by updateRecordTime; the init collector turns each value into
     * recordTimeStr.
     */
    val recordTime: StateFlow<Int> = _recordTime.asStateFlow()
    
    private val _recordTimeStr = MutableStateFlow("00:00")
    val recordTimeStr: StateFlow<String> = _recordTimeStr.asStateFlow()
    
    // 音频文件路径和Base64
    private var _audioFilePath: String? = null
    /**
     * Kept in a plain field rather than a flow, so changes to the path are not observable.
     */
    fun getAudioFilePath(): String? = _audioFilePath
    
    private val _audioBase64 = MutableStateFlow<String?>(null)
    /**
     * Set asynchronously by stopRecording, or directly by setAudioBase64; submitVoicePrint refuses
     * to send while it is null or empty.
     */
    val audioBase64: StateFlow<String?> = _audioBase64.asStateFlow()
    
    // 朗读文案
    private val _voiceText = MutableStateFlow<String?>(null)
    val voiceText: StateFlow<String?> = _voiceText.asStateFlow()
    
    // 获取朗读文案的加载状态
    private val _textLoadingState = MutableStateFlow<Result<Unit>?>(null)
    val textLoadingState: StateFlow<Result<Unit>?> = _textLoadingState.asStateFlow()
    
    // 新增声纹的加载状态
    private val _loadingState = MutableStateFlow<Result<Unit>?>(null)
    val loadingState: StateFlow<Result<Unit>?> = _loadingState.asStateFlow()
    
    // 操作结果
    private val _operationResult = MutableStateFlow<Result<String>?>(null)
    /**
     * Carries both the local validation messages and the network outcome, so the UI reads every
     * user-facing message from here.
     */
    val operationResult: StateFlow<Result<String>?> = _operationResult.asStateFlow()
    
    // 协议是否已勾选
    private val _agreementChecked = MutableStateFlow(false)
    val agreementChecked: StateFlow<Boolean> = _agreementChecked.asStateFlow()
    
    init {
        // 监听录音时间变化，更新录音时间字符串
        viewModelScope.launch {
            // Collecting a StateFlow never completes, so this runs for the ViewModel's lifetime
            // and first sees 0, giving "00:00". For example, 125 seconds gives 2 minutes and 5
            // seconds, shown as "02:05". Minutes are not capped, so 6000 seconds shows "100:00".
            _recordTime.collect { seconds ->
                val minutes = seconds / 60
                val secs = seconds % 60
                _recordTimeStr.value = String.format("%02d:%02d", minutes, secs)
            }
        }
    }
    
    // 更新协议勾选状态
    fun updateAgreementChecked(isChecked: Boolean) {
        _agreementChecked.value = isChecked
    }
    
    // 获取随机朗读文案
    fun fetchRandomText() {
        viewModelScope.launch {
            // 获取绑定设备的 digitalCycleId
            val device = appDataStore.getFirstBoundDevice()
            // This is null when no device is bound, and the null is passed into the request.
            val deviceId = device?.digitalCycleId
            
            // 创建请求参数
            val requestBean = TextTypeRequestBean(
                "1", // 固定值
                deviceId
            )
            
            _textLoadingState.value = Result.Loading
            // Variants other than Success and Error are ignored here. A Success with null data
            // leaves voiceText null, so a later submit stops at the check that the text is ready.
            repository.getRandomText(requestBean).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        _voiceText.value = result.data?.randomText
                        _textLoadingState.value = Result.Success(Unit)
                    }
                    is Result.Error -> {
                        _textLoadingState.value = Result.Error(result.message)
                        _operationResult.value = Result.Error("获取朗读文案失败：${result.message}")
                    }
                    else -> {}
                }
            }
        }
    }
    
    // 开始录音
    fun startRecording() {
        _isRecording.value = true
        // Clears the previous path and Base64 so audio from an earlier take cannot be submitted.
        _hasRecorded.value = false
        _recordTime.value = 0
        _audioFilePath = null
        _audioBase64.value = null
    }
    
    // 停止录音
    fun stopRecording(filePath: String) {
        _isRecording.value = false
        _hasRecorded.value = true
        _audioFilePath = filePath
        
        // 将音频文件转换为Base64
        viewModelScope.launch {
            // Until this finishes, audioBase64 stays null, and a submit in that window reports
            // that no voice has been recorded.
            val base64 = Base64Utils.fileToBase64(filePath)
            _audioBase64.value = base64
        }
    }
    
    // 直接设置Base64数据
    fun setAudioBase64(base64: String?) {
        _audioBase64.value = base64
    }
    
    // 更新录音时间
    fun updateRecordTime(seconds: Int) {
        _recordTime.value = seconds
    }
    
    // 清空录音
    fun resetRecording() {
        // Same reset as startRecording, except recording is marked stopped.
        _isRecording.value = false
        _hasRecorded.value = false
        _recordTime.value = 0
        _audioFilePath = null
        _audioBase64.value = null
    }
    
    // 检查是否可以提交
    val canSubmit: Boolean
        get() = !name.value.isNullOrEmpty() && _hasRecorded.value
    
    // 提交新增声纹
    fun submitVoicePrint() {
        viewModelScope.launch {
            // 获取用户ID
            val userId = appDataStore.getUserAccountId() ?: ""
            
            // 获取设备ID
            val deviceId = appDataStore.getFirstBoundDevice()?.deviceId ?: ""
            val digitalCycleId = appDataStore.getFirstBoundDevice()?.digitalCycleId ?: ""
            
            // 验证用户协议是否已勾选
            if (!_agreementChecked.value) {
                _operationResult.value = Result.Error("请先阅读并同意声音克隆服务协议")
                return@launch
            }
            
            // 验证必填字段
            if (_audioBase64.value.isNullOrEmpty()) {
                _operationResult.value = Result.Error("请先录制声音")
                return@launch
            }
            
            if (name.value.isNullOrEmpty()) {
                _operationResult.value = Result.Error("请输入姓名")
                return@launch
            }
            
            // 验证朗读文案是否已准备好
            if (_voiceText.value.isNullOrEmpty()) {
                _operationResult.value = Result.Error("朗读文案未准备好，请稍后重试")
                return@launch
            }
            
            // 创建请求参数
            val requestBean = AddVoicePrintRequestBean(
                userId,
                deviceId,
                digitalCycleId,
                _audioBase64.value.toString(),
                name.value!!,
                introduce.value,
                birthday.value,
                _voiceText.value
            )
            
            _loadingState.value = Result.Loading
            // Success and Error each update both flows. The same message written twice in a row
            // does not re-emit from a StateFlow if Result instances compare equal.
            repository.addVoicePrint(requestBean).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        _loadingState.value = Result.Success(Unit)
                        _operationResult.value = Result.Success("新增声纹成功")
                    }
                    is Result.Error -> {
                        _loadingState.value = Result.Error(result.message)
                        _operationResult.value = Result.Error(result.message)
                    }
                    else -> {}
                }
            }
        }
    }
}
