/*
 * Holds the state of a screen that records a voice sample and submits it as a new voice clone. The
 * UI drives recording through startRecording, updateRecordTime, and then stopRecording or
 * resetRecording. stopRecording also starts converting the recorded file to base64 in audioBase64.
 * fetchRandomText loads the passage to read aloud, and fetchUserAgreement loads the service
 * agreement. submitVoiceCloning checks the form, then sends it through the repository and reports
 * progress in loadingState and the outcome in operationResult. Device identifiers for each request
 * come from the first bound device in AppDataStore.
 */
package com.robot.aiya.ui.cloning.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.TextTypeRequestBean
import com.robot.aiya.model.UserAgreeBean
import com.robot.aiya.model.UserAgreeRequestBean
import com.robot.aiya.model.VoiceUploadRequestBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.utils.Base64Utils
import com.robot.aiya.eventBean.MqttEventHelloBean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AddVoiceCloningViewModel @Inject constructor(
    private val repository: AddVoiceCloningRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {

    // 表单数据
    val name = MutableLiveData<String>()
    val useSwitchChecked = MutableLiveData(false)
    /**
     * Set only by stopRecording and cleared by startRecording and resetRecording, so it points at
     * the latest finished recording or is null.
     */
    private var _audioFilePath: String? = null
    
    // 录音状态
    private val _isRecording = MutableStateFlow(false)
    val isRecording: StateFlow<Boolean> = _isRecording.asStateFlow()
    
    private val _hasRecorded = MutableStateFlow(false)
    val hasRecorded: StateFlow<Boolean> = _hasRecorded.asStateFlow()
    
    private val _recordTime = MutableStateFlow(0)
    val recordTime: StateFlow<Int> = _recordTime.asStateFlow()
    
    /**
     * Never written directly; the collector in init keeps it in step with _recordTime.
     */
    private val _recordTimeStr = MutableStateFlow("00:00")
    val recordTimeStr: StateFlow<String> = _recordTimeStr.asStateFlow()
    
    // 录音文件base64
    private val _audioBase64 = MutableStateFlow<String?>(null)
    val audioBase64: StateFlow<String?> = _audioBase64.asStateFlow()
    
    // 朗读文案
    private val _voiceText = MutableStateFlow<String?>(null)
    val voiceText: StateFlow<String?> = _voiceText.asStateFlow()
    
    // 加载状态
    private val _textLoadingState = MutableStateFlow<Result<Unit>?>(null)
    val textLoadingState: StateFlow<Result<Unit>?> = _textLoadingState.asStateFlow()
    
    /**
     * Tracks only the submission request; text loading has its own textLoadingState.
     */
    private val _loadingState = MutableStateFlow<Result<Unit>?>(null)
    val loadingState: StateFlow<Result<Unit>?> = _loadingState.asStateFlow()
    
    // 操作结果
    private val _operationResult = MutableStateFlow<Result<String>?>(null)
    val operationResult: StateFlow<Result<String>?> = _operationResult.asStateFlow()
    
    // 协议勾选状态
    private val _agreementChecked = MutableStateFlow(false)
    val agreementChecked: StateFlow<Boolean> = _agreementChecked.asStateFlow()
    fun getAudioFilePath(): String? = _audioFilePath
    
    // 是否可以提交
    val canSubmit: Boolean
        get() = !name.value.isNullOrEmpty() && hasRecorded.value

    init {
        // 监听录音时间变化，更新时间字符串
        viewModelScope.launch {
            // Runs for the life of the ViewModel. For example, 125 seconds gives m = 2 and s = 5,
            // which formats as "02:05".
            _recordTime.collect { seconds ->
                val m = seconds / 60
                val s = seconds % 60
                _recordTimeStr.value = String.format("%02d:%02d", m, s)
            }
        }
    }

    fun updateAgreementChecked(checked: Boolean) {
        _agreementChecked.value = checked
    }
    
    /**
     * 获取朗读文案
     */
    fun fetchRandomText() {
        viewModelScope.launch {
            // If no device is bound, the null digitalCycleId is passed through as is, whereas the
            // agreement and submit calls substitute an empty string.
            val firstDevice = appDataStore.getFirstBoundDevice()
            val textTypeRequest = TextTypeRequestBean(
                textType = "2",
                digitalCycleId = firstDevice?.digitalCycleId
            )
            _textLoadingState.emit(Result.Loading)
            // collectLatest cancels handling of a previous emission when a new one arrives.
            // Loading emissions from the repository fall into the else branch, because Loading was
            // already emitted just above.
            repository.getRandomText(textTypeRequest).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        _voiceText.value = result.data?.randomText
                        _textLoadingState.emit(Result.Success(Unit))
                    }
                    is Result.Error -> {
                        _textLoadingState.emit(Result.Error(result.message))
                        // The error is reported twice: once to the text-loading state, and once
                        // with a prefixed message so operationResult observers can show it.
                        _operationResult.emit(Result.Error("获取朗读文案失败：${result.message}"))
                    }
                    else -> {}
                }
            }
        }
    }

    // 声音克隆服务协议，展示后清空，重新订阅时不再弹出
    private val _userAgreement = MutableStateFlow<Result<UserAgreeBean>?>(null)
    val userAgreement: StateFlow<Result<UserAgreeBean>?> = _userAgreement.asStateFlow()

    /**
     * 获取声音克隆服务协议
     */
    fun fetchUserAgreement(agreementType: String) {
        viewModelScope.launch {
            val digitalCycleId = appDataStore.getFirstBoundDevice()?.digitalCycleId ?: ""
            // Stores every emission, including loading and error results, unchanged. The UI is
            // expected to call clearUserAgreement after showing it.
            repository.getUserAgreement(UserAgreeRequestBean(digitalCycleId, agreementType)).collectLatest { result ->
                _userAgreement.value = result
            }
        }
    }

    fun clearUserAgreement() {
        _userAgreement.value = null
    }

    /**
     * 开始录音
     */
    fun startRecording() {
        _isRecording.value = true
        // Clears the previous path and base64 so a stale recording cannot be submitted with the
        // new one.
        _hasRecorded.value = false
        _recordTime.value = 0
        _audioFilePath = null
        _audioBase64.value = null
    }

    /**
     * 停止录音
     * @param filePath 录音文件路径
     */
    fun stopRecording(filePath: String) {
        _isRecording.value = false
        // hasRecorded becomes true before the base64 conversion finishes, so canSubmit can be true
        // while audioBase64 is still null. submitVoiceCloning therefore checks audioBase64 itself.
        _hasRecorded.value = true
        _audioFilePath = filePath
        // 转换为base64
        viewModelScope.launch {
            val base64 = Base64Utils.fileToBase64(filePath)
            _audioBase64.value = base64
        }
    }

    /**
     * 设置录音文件base64
     */
    fun setAudioBase64(base64: String?) {
        _audioBase64.value = base64
    }

    /**
     * 更新录音时间
     */
    fun updateRecordTime(seconds: Int) {
        _recordTime.value = seconds
    }

    /**
     * 重置录音状态
     */
    fun resetRecording() {
        _isRecording.value = false
        _hasRecorded.value = false
        _recordTime.value = 0
        _audioFilePath = null
        _audioBase64.value = null
    }

    /**
     * 提交新增声音克隆
     */
    fun submitVoiceCloning() {
        viewModelScope.launch {
            // Missing account or device values fall back to empty strings instead of stopping the
            // submission.
            val userId = appDataStore.getUserAccountId() ?: ""
            val deviceId = appDataStore.getFirstBoundDevice()?.deviceId ?: ""
            val digitalCycleId = appDataStore.getFirstBoundDevice()?.digitalCycleId ?: ""
            // Checks run in a fixed order (agreement, audio, name, text), and only the first
            // failure is reported.
            if (!_agreementChecked.value) {
                _operationResult.emit(Result.Error("请先阅读并同意声音克隆服务协议"))
                return@launch
            }
            if (_audioBase64.value.isNullOrEmpty()) {
                _operationResult.emit(Result.Error("请先录制声音"))
                return@launch
            }
            if (name.value.isNullOrEmpty()) {
                _operationResult.emit(Result.Error("请输入姓名"))
                return@launch
            }
            if (_voiceText.value.isNullOrEmpty()) {
                _operationResult.emit(Result.Error("朗读文案未准备好，请稍后重试"))
                return@launch
            }
            // A null switch value counts as off and is sent as "0".
            val useSwitch = if (useSwitchChecked.value == true) "1" else "0"
            val request = VoiceUploadRequestBean(
                accountId = userId,
                deviceId = deviceId,
                digitalCycleId = digitalCycleId,
                audioFile = _audioBase64.value.toString(),
                sourceName = name.value!!,
                useFlag = useSwitch,
                voiceText = _voiceText.value
            )
            _loadingState.emit(Result.Loading)
            repository.addVoiceCloning(request).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // The switch is read when the response arrives, so a change made while the
                        // request is in flight affects whether the event is posted.
                        if (useSwitchChecked.value == true) {
                            EventBus.getDefault()
                                .post(MqttEventHelloBean("hello"))
                        }
                        _loadingState.emit(Result.Success(Unit))
                        _operationResult.emit(Result.Success("新增声音克隆成功"))
                    }
                    is Result.Error -> {
                        // The same repository message goes to both loadingState and
                        // operationResult.
                        _loadingState.emit(Result.Error(result.message))
                        _operationResult.emit(Result.Error(result.message))
                    }
                    else -> {}
                }
            }
        }
    }
}
