/*
 * Holds the login screen's state as read-only StateFlows: the UI writes phone, code and agreement
 * input through the update methods and observes status, button text and button enablement.
 * Requesting a code checks the phone, publishes each repository result into the verification
 * status and, on success, runs a 60-second countdown that disables the code button. Logging in
 * checks its inputs, then turns repository results into loginStatus, saving the user into
 * AppDataStore before Success is published. clearLoginStatus resets that status to its initial
 * null, and onCleared stops any running countdown.
 */
package com.robot.aiya.ui.login

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.UserState
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.login.model.LoginSuccessRequest
import com.robot.aiya.ui.login.model.VerificationCodeRequest
import com.robot.aiya.ui.login.model.VerificationLoginRequest
import com.robot.aiya.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 登录页面ViewModel
 */
class LoginViewModel @Inject constructor(
    private val repository: LoginRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {


    // 手机号
    private val _phoneNumber = MutableStateFlow("")
    val phoneNumber: StateFlow<String> = _phoneNumber.asStateFlow()

    // 验证码
    private val _verificationCode = MutableStateFlow("")
    val verificationCode: StateFlow<String> = _verificationCode.asStateFlow()

    // 验证码获取状态
    private val _verificationLoginStatus = MutableStateFlow<Result<Unit>?>(null)
    /**
     * Null means no code request has been made yet; after that it holds whatever Loading, Success
     * or Error the request last produced.
     */
    val verificationLoginStatus: StateFlow<Result<Unit>?> = _verificationLoginStatus.asStateFlow()

    // 登录结果
    private val _loginStatus = MutableStateFlow<Result<Unit>?>(null)
    val loginStatus: StateFlow<Result<Unit>?> = _loginStatus.asStateFlow()
    
    // 验证码按钮文本
    private val _codeButtonText = MutableStateFlow("获取验证码")
    val codeButtonText: StateFlow<String> = _codeButtonText.asStateFlow()
    
    // 验证码按钮状态
    private val _codeButtonEnabled = MutableStateFlow(true)
    val codeButtonEnabled: StateFlow<Boolean> = _codeButtonEnabled.asStateFlow()
    
    // 协议勾选状态
    private val _agreementChecked = MutableStateFlow(false)
    val agreementChecked: StateFlow<Boolean> = _agreementChecked.asStateFlow()
    
    /**
     * Keeps a handle on the running countdown so a new one can cancel it and only one ticks at a
     * time.
     */
    private var countdownJob: Job? = null

    /**
     * 更新手机号
     */
    fun updatePhoneNumber(number: String) {
        _phoneNumber.value = number
    }

    /**
     * 更新验证码
     */
    fun updateVerificationCode(code: String) {
        _verificationCode.value = code
    }
    
    /**
     * 更新协议勾选状态
     */
    fun updateAgreementChecked(checked: Boolean) {
        _agreementChecked.value = checked
    }

    /**
     * 发送验证码
     */
    fun requestVerificationCode() {
        // The phone is read once here; an empty value reports an error through the verification
        // status and no request is launched.
        val phone = _phoneNumber.value
        if (phone.isEmpty()) {
            _verificationLoginStatus.value = Result.Error("请输入手机号")
            return
        }

        viewModelScope.launch {
            val request = VerificationCodeRequest(phone = phone)
            // Every emitted result is published as is, and only a Success triggers the countdown;
            // Loading and Error leave the button untouched.
            repository.getVerificationCode(request).collectLatest { result ->
                _verificationLoginStatus.value = result
                if (result is Result.Success) {
                    // 验证码发送成功，开始倒计时
                    startCountdown()
                }
            }
        }
    }

    /**
     * 登录
     */
    fun login() {
        // Both values are captured before launching, so edits made while the request runs do not
        // change what is sent.
        val phone = _phoneNumber.value
        val code = _verificationCode.value

        // Checks run in order phone, code, agreement; the first failure sets its error and returns
        // without contacting the repository.
        if (phone.isEmpty()) {
            _loginStatus.value = Result.Error("请输入手机号")
            return
        }
        if (code.isEmpty()) {
            _loginStatus.value = Result.Error("请输入验证码")
            return
        }
        if (!_agreementChecked.value) {
            _loginStatus.value = Result.Error("请阅读并同意用户协议")
            return
        }

        viewModelScope.launch {
            val request = VerificationLoginRequest(
                phone = phone,
                phoneCode = code,
                accountPassword = "", // 可根据需要设置
                apkVersion = "1.1.8" // 可根据需要设置
            )
            
            // On Success the user is stored first and only then is Success published, so a screen
            // reacting to loginStatus finds the stored state already updated.
            repository.loginWithVerificationCode(request).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        _loginStatus.value = Result.Loading
                    }
                    is Result.Success -> {
                        // 登录成功，保存用户信息到状态管理器
                        val loginData = result.data
                        Logger.d("Login", "登录成功，数据：${loginData}")
                        saveUserData(loginData)
                        _loginStatus.value = Result.Success(Unit)
                    }
                    is Result.Error -> {
                        // The error's message is carried over into a fresh Error, since
                        // loginStatus carries Unit rather than the login data.
                        _loginStatus.value = Result.Error(result.message)
                    }
                }
            }
        }
    }

    /**
     * 保存用户数据到状态管理器
     */
    private fun saveUserData(loginData: LoginSuccessRequest) {
        // Maps the login response fields one to one onto the logged-in state; birthday is turned
        // into its string form.
        val userState = UserState.LoggedIn(
            accountId = loginData.accountId,
            phone = loginData.phone,
            accountNickname = loginData.accountNickname,
            accountGender = loginData.accountGender,
            birthday = loginData.birthday.toString(),
            avatar = loginData.avatar
        )
        appDataStore.updateUserState(userState)
    }
    
    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        _codeButtonEnabled.value = false
        // Starting at 60, the text shows 60s, 59s, … 1s, one step per second, so the button stays
        // disabled for about 60 seconds before being restored.
        var countdown = 60

        // Cancelling first means a second successful request restarts the count at 60 instead of
        // running two loops that overwrite each other's text.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            while (countdown > 0) {
                _codeButtonText.value = "${countdown}s"
                delay(1000)
                countdown--
            }
            _codeButtonText.value = "获取验证码"
            _codeButtonEnabled.value = true
        }
    }

    /**
     * 清除登录状态
     */
    fun clearLoginStatus() {
        // Resetting to null returns the status to its initial no-result state, so the same outcome
        // is not seen again as new.
        _loginStatus.value = null
    }
    
    override fun onCleared() {
        super.onCleared()
        countdownJob?.cancel()
    }
}
