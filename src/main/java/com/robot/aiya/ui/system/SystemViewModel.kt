/*
 * Tracks the current user for display, and handles local logout and a repository logout request
 * for the account. On creation it reads the stored user state once and also follows every later
 * state from the data store. A logged-in state becomes a UserInfo, and any other state becomes
 * null. Failures reach the UI as message text in errorMsg and logoutErrorMsg, where an empty
 * string means no error. logout only changes the state stored on the device, while logoutAccount
 * sends the account id through the repository and reports the result through isLogout and
 * logoutErrorMsg.
 */
package com.robot.aiya.ui.system

import androidx.lifecycle.viewModelScope
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.UserState
import com.robot.aiya.model.AccountBean
import com.robot.aiya.model.DeviceFileInfo
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.network.bean.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SystemViewModel @Inject constructor(
    private val appDataStore: AppDataStore,
    private val systemRepository: SystemRepository
) : BaseMQTTViewModel() {
    /**
     * Null means no user is logged in, or no state has been mapped yet.
     */
    private val _userInfo = MutableStateFlow<UserInfo?>(null)
    val userInfo: StateFlow<UserInfo?> = _userInfo.asStateFlow()
    /**
     * Each load or logout clears this to an empty string before it tries again, so an old failure
     * text does not stay after a retry.
     */
    private val _errorMsg = MutableStateFlow("")
    val errorMsg: StateFlow<String> = _errorMsg.asStateFlow()
    private val _isLogout = MutableStateFlow(false)
    val isLogout: StateFlow<Boolean> = _isLogout.asStateFlow()
    private val _logoutErrorMsg = MutableStateFlow("")
    val logoutErrorMsg: StateFlow<String> = _logoutErrorMsg.asStateFlow()

    /**
     * The one-off read and the flow collector both write _userInfo, so the value shown is
     * whichever write happened last.
     */
    init {
        loadUserInfo()
        // 监听用户状态变化，当用户切换时自动更新用户信息
        viewModelScope.launch {
            appDataStore.userState.collect { userState ->
                updateUserInfoFromState(userState)
            }
        }
    }

    /**
     * 根据用户状态更新用户信息
     */
    private fun updateUserInfoFromState(userState: UserState) {
        // Each emission starts its own coroutine, and the catch only sets errorMsg, so the
        // collector on the userState flow keeps running.
        viewModelScope.launch {
            _errorMsg.value = ""
            try {
                when (userState) {
                    is UserState.LoggedIn -> {
                        // For example, a LoggedIn state with accountNickname "Ann" shows as
                        // userName "Ann", and its avatar and phone are passed over unchanged.
                        val userInfo = UserInfo(
                            userName = userState.accountNickname,
                            userAvatar = userState.avatar,
                            phone = userState.phone
                        )
                        _userInfo.value = userInfo
                    }

                    else -> {
                        // 用户未登录，清空用户信息
                        _userInfo.value = null
                    }
                }
            } catch (e: Exception) {
                _errorMsg.value = "加载用户信息失败，请重试"
            }
        }
    }


    /**
     * Reads the stored state once through getUserState and maps it the same way as
     * updateUserInfoFromState.
     */
    private fun loadUserInfo() {
        viewModelScope.launch {
            _errorMsg.value = ""
            try {
                val userState = appDataStore.getUserState()
                when (userState) {
                    is UserState.LoggedIn -> {
                        val userInfo = UserInfo(
                            userName = userState.accountNickname,
                            userAvatar = userState.avatar,
                            phone = userState.phone
                        )
                        _userInfo.value = userInfo
                    }

                    else -> {
                        // 用户未登录，清空用户信息
                        _userInfo.value = null
                    }
                }
            } catch (e: Exception) {
                _errorMsg.value = "加载用户信息失败，请重试"
            }
        }
    }


    /**
     * If updateUserStateLogout throws, _userInfo keeps its old value and errorMsg gets the failure
     * text instead.
     */
    fun logout() {
        viewModelScope.launch {
            _errorMsg.value = ""
            try {
                // 更新用户状态为已登出
                appDataStore.updateUserStateLogout()

                // 清空本地用户信息
                _userInfo.value = null

            } catch (e: Exception) {
                _errorMsg.value = "退出登录失败，请重试"
            }
        }
    }

    /**
     * Builds an AccountBean from the stored account id and collects the repository flow. Success
     * sets isLogout to true. Error puts its message into logoutErrorMsg, or a fixed text when the
     * message is null. Any exception thrown while building or collecting becomes a network error
     * message.
     */
    fun logoutAccount() {
        viewModelScope.launch {
            _logoutErrorMsg.value = ""
            try {
                try {
                    val accountBean = AccountBean(
                        appDataStore.getUserAccountId()
                    )
                    systemRepository.logoutAccount(accountBean).collectLatest { result ->
                        if (result is Result.Success) {
                            _isLogout.value = true
                        } else if (result is Result.Error) {
                            _logoutErrorMsg.value = result.message ?: "未知错误"
                        }
                    }
                } catch (e: Exception) {
                    _logoutErrorMsg.value = "网络错误，请检查您的网络连接"
                }
            } finally {
                // Runs after the flow completes or throws, so every call ends with isLogout set
                // back to false, including a call that received Success.
                _isLogout.value = false
            }
        }
    }

    /**
     * Holds only the three LoggedIn fields that are shown: the nickname, the avatar and the phone.
     */
    data class UserInfo(
        val userName: String,
        val userAvatar: String,
        val phone: String
    )

    /**
     * The defaults describe an offline device with no firmware update, empty update text and no
     * file info.
     */
    data class HardwareInfoState(
        val isDeviceOnline: Boolean = false,
        val hasFirmwareUpdate: Boolean = false,
        val updateText: String = "",
        val deviceFileInfo: DeviceFileInfo? = null
    )
}
