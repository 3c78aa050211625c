/*
 * Holds the phone number, password, password visibility and agreement checkbox of a password login
 * screen as state flows that the UI writes through the update methods and reads back. login checks
 * these values, then collects the repository's result flow and mirrors loading, success and error
 * into loginStatus. On success it stores the returned account in AppDataStore as a logged-in user
 * state before reporting success. clearLoginStatus puts the status back to null, the value it
 * starts with.
 */
package com.robot.aiya.ui.password

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.UserState
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.login.model.LoginSuccessRequest
import com.robot.aiya.ui.password.model.PasswordLoginRequest
import com.robot.aiya.utils.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class PasswordLoginViewModel @Inject constructor(
    private val repository: PasswordLoginRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {

    private val _phoneNumber = MutableStateFlow("")
    val phoneNumber: StateFlow<String> = _phoneNumber.asStateFlow()

    private val _password = MutableStateFlow("")
    val password: StateFlow<String> = _password.asStateFlow()

    // 默认 false，初始状态一律为密文
    private val _passwordVisible = MutableStateFlow(false)
    val passwordVisible: StateFlow<Boolean> = _passwordVisible.asStateFlow()

    /**
     * Null means no attempt is in progress or awaiting handling; otherwise it holds the latest
     * validation error, loading state, success or server error.
     */
    private val _loginStatus = MutableStateFlow<Result<Unit>?>(null)
    val loginStatus: StateFlow<Result<Unit>?> = _loginStatus.asStateFlow()

    // 协议勾选状态
    private val _agreementChecked = MutableStateFlow(false)
    val agreementChecked: StateFlow<Boolean> = _agreementChecked.asStateFlow()

    fun updateAgreementChecked(checked: Boolean) {
        _agreementChecked.value = checked
    }

    fun updatePhoneNumber(number: String) {
        _phoneNumber.value = number
    }

    fun updatePassword(pwd: String) {
        _password.value = pwd
    }

    // 翻转密码切换点眼睛的可见性
    fun togglePasswordVisibility() {
        _passwordVisible.value = !_passwordVisible.value
    }

    /**
     * The checks run in order and stop at the first failure: an empty phone beats an empty
     * password, which beats an unchecked agreement. A request is launched only when all three
     * pass, using the values read at call time.
     */
    fun login() {
        val phone = _phoneNumber.value
        val pwd = _password.value
        if (phone.isEmpty()) {
            _loginStatus.value = Result.Error("请输入手机号")
            return
        }
        if (pwd.isEmpty()) {
            _loginStatus.value = Result.Error("请输入密码")
            return
        }
        if (!_agreementChecked.value) {
            _loginStatus.value = Result.Error("请阅读并同意用户协议")
            return
        }
        // collectLatest cancels the handling of an earlier emission when a newer one arrives.
        // Success is reduced to Success(Unit), so observers learn only the outcome and never see
        // the account data.
        viewModelScope.launch {
            repository.loginWithPassword(
                PasswordLoginRequest(
                    phone = phone,
                    password = pwd,
                    apkVersion = "1.1.8"
                )
            ).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        _loginStatus.value = Result.Loading
                    }
                    is Result.Success -> {
                        val loginData = result.data
                        Logger.d("PasswordLogin", "登录成功，数据：$loginData")
                        // The user data is saved before the status turns to Success, so code
                        // reacting to success can read the logged-in state.
                        saveUserData(loginData)
                        _loginStatus.value = Result.Success(Unit)
                    }
                    is Result.Error -> {
                        _loginStatus.value = Result.Error(result.message)
                    }
                }
            }
        }
    }

    private fun saveUserData(loginData: LoginSuccessRequest) {
        // birthday is turned into text with toString, whatever its original type.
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
     * Without this reset the same error or success stays in the flow and would be seen again by
     * any new collector.
     */
    fun clearLoginStatus() {
        _loginStatus.value = null
    }
}
