/*
 * Backs the change-password screen by keeping every form field, visibility toggle and send-code
 * button state in StateFlows that the UI observes and updates through the setter methods. The
 * logged-in user's phone and account id are read once at construction and used both to request a
 * verification code and to build the final UpdatePasswordBean. Sending a code starts a 60-second
 * countdown that disables the button, while submitting first runs local checks and then collects
 * the repository flow. Local validation errors, send-code failures and server results all go
 * through changePasswordStatus, which the UI resets with clearChangePasswordStatus after handling.
 */
package com.robot.aiya.ui.change

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.UserState
import com.robot.aiya.model.UpdatePasswordBean
import com.robot.aiya.network.bean.Result
import com.robot.aiya.utils.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 修改密码页面 ViewModel
 */
class ChangePasswordViewModel @Inject constructor(
    private val repository: ChangePasswordRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {

    // 用户信息
    private val _userPhone = MutableStateFlow("")
    val userPhone: StateFlow<String> = _userPhone.asStateFlow()

    private val _accountId = MutableStateFlow("")
    val accountId: StateFlow<String> = _accountId.asStateFlow()

    // 表单字段
    private val _verificationCode = MutableStateFlow("")
    val verificationCode: StateFlow<String> = _verificationCode.asStateFlow()

    private val _newPassword = MutableStateFlow("")
    val newPassword: StateFlow<String> = _newPassword.asStateFlow()

    private val _confirmPassword = MutableStateFlow("")
    val confirmPassword: StateFlow<String> = _confirmPassword.asStateFlow()

    private val _newPasswordVisible = MutableStateFlow(false)
    val newPasswordVisible: StateFlow<Boolean> = _newPasswordVisible.asStateFlow()

    private val _confirmPasswordVisible = MutableStateFlow(false)
    val confirmPasswordVisible: StateFlow<Boolean> = _confirmPasswordVisible.asStateFlow()

    // 修改密码结果
    private val _changePasswordStatus = MutableStateFlow<Result<Unit>?>(null)
    /**
     * A null value means there is nothing to show; a Loading value is set only during the password
     * submit, not while a code is being sent.
     */
    val changePasswordStatus: StateFlow<Result<Unit>?> = _changePasswordStatus.asStateFlow()

    // 验证码按钮状态
    private val _codeButtonText = MutableStateFlow("获取验证码")
    val codeButtonText: StateFlow<String> = _codeButtonText.asStateFlow()

    private val _codeButtonEnabled = MutableStateFlow(true)
    val codeButtonEnabled: StateFlow<Boolean> = _codeButtonEnabled.asStateFlow()
    /**
     * Holds the running countdown so that a new one can cancel it.
     */
    private var countdownJob: Job? = null

    init {
        initUserInfo()
    }

    /**
     * Reads a one-time snapshot; if the user is not LoggedIn, phone and account id stay empty and
     * later login changes are not picked up.
     */
    private fun initUserInfo() {
        val userState = appDataStore.userState.value
        if (userState is UserState.LoggedIn) {
            _userPhone.value = userState.phone
            _accountId.value = userState.accountId
        }
    }

    fun updateVerificationCode(code: String) {
        _verificationCode.value = code
    }

    fun updateNewPassword(password: String) {
        _newPassword.value = password
    }

    fun updateConfirmPassword(password: String) {
        _confirmPassword.value = password
    }

    fun toggleNewPasswordVisibility() {
        _newPasswordVisible.value = !_newPasswordVisible.value
    }

    fun toggleConfirmPasswordVisibility() {
        _confirmPasswordVisible.value = !_confirmPasswordVisible.value
    }

    /**
     * An empty phone sets an error and returns before any network call. Loading results are
     * ignored, so sending a code never changes changePasswordStatus except on failure.
     */
    fun getVerificationCodeX() {
        val phone = _userPhone.value
        if (phone.isEmpty()) {
            _changePasswordStatus.value = Result.Error("手机号为空")
            return
        }

        viewModelScope.launch {
            // collectLatest cancels an unfinished handler when the flow emits again; the handlers
            // here do not suspend.
            repository.getVerificationCode(phone).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        ToastUtils.showShort("验证码发送成功")
                        startCountdown()
                    }
                    is Result.Error -> {
                        _changePasswordStatus.value = Result.Error("验证码发送失败: ${result.message}")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The button is disabled before the coroutine starts, so a second tap during the first frame
     * cannot send again. The text shows 60s, 59s and so on down to 1s, one second each, and then
     * the label and enabled state are restored after about 60 seconds.
     */
    private fun startCountdown() {
        _codeButtonEnabled.value = false
        var countdown = 60

        // Cancelling first keeps two loops from writing the button text at the same time; each
        // call starts again from 60.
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
     * Checks run in order and the first failure wins. For example, "abc" in both fields passes the
     * match check but fails on length because 3 < 6, and a 21-character password fails because 21
     * > 20. Length is counted in UTF-16 chars.
     */
    fun changePassword() {
        val phone = _userPhone.value
        val accountId = _accountId.value
        val code = _verificationCode.value
        val newPwd = _newPassword.value
        val confirmPwd = _confirmPassword.value

        if (code.isEmpty()) {
            _changePasswordStatus.value = Result.Error("请输入验证码")
            return
        }

        if (newPwd.isEmpty()) {
            _changePasswordStatus.value = Result.Error("请输入新密码")
            return
        }

        if (confirmPwd.isEmpty()) {
            _changePasswordStatus.value = Result.Error("请确认新密码")
            return
        }

        if (newPwd != confirmPwd) {
            _changePasswordStatus.value = Result.Error("两次输入的新密码不一致")
            return
        }

        if (newPwd.length < 6 || newPwd.length > 20) {
            _changePasswordStatus.value = Result.Error("新密码长度应为6-20位")
            return
        }

        viewModelScope.launch {
            repository.changePassword(UpdatePasswordBean(accountId, phone, code, newPwd))
                .collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            // Any data in the success result is dropped; only completion is
                            // reported.
                            _changePasswordStatus.value = Result.Success(Unit)
                        }
                        is Result.Error -> {
                            _changePasswordStatus.value = Result.Error(result.message)
                        }
                        is Result.Loading -> {
                            _changePasswordStatus.value = Result.Loading
                        }
                    }
                }
        }
    }

    /**
     * StateFlow emits only when the value changes, so resetting to null lets an equal status set
     * later be observed again.
     */
    fun clearChangePasswordStatus() {
        _changePasswordStatus.value = null
    }
}
