/*
 * Holds the profile screen's state: a nullable user summary and an error text as StateFlows, plus
 * an observable login flag. The two init blocks run in order and each launches a collector, one on
 * the store's device-bind flow and one on its user-state flow. Both write the same flag, so
 * whichever emits last decides it. A LoggedIn emission also reloads the summary.
 */
package com.robot.aiya.ui.mine

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.DeviceBindState
import com.robot.aiya.data.state.UserState
import com.robot.aiya.model.DigitalCycleBasicReturnBean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MineViewModel @Inject constructor(private val appDataStore: AppDataStore) : BaseViewModel() {

    // ✅ 用户信息：UI 状态 StateFlow
    private val _userInfo = MutableStateFlow<UserInfo?>(null)
    val userInfo: StateFlow<UserInfo?> = _userInfo.asStateFlow()

    // ✅ 错误提示
    private val _errorMsg = MutableStateFlow("")
    val errorMsg: StateFlow<String> = _errorMsg.asStateFlow()

    // ✅ 登录状态响应式字段
    val isLoggedIn = ObservableBoolean(appDataStore.isUserLoggedIn())

    val digitalCycleBasicInfo: StateFlow<DigitalCycleBasicReturnBean?> =
        appDataStore.digitalCycleBasicInfo

    // ✅ 初始化时加载用户数据，并跟随设备绑定状态更新登录状态
    init {
        loadUserInfo()
        viewModelScope.launch {
            // Any bind state other than NotLoggedIn sets the flag true.
            appDataStore.deviceBindState.collect { state ->
                isLoggedIn.set(state !is DeviceBindState.NotLoggedIn)
            }
        }
    }
    private fun updateLoginState(userState: UserState) {
        isLoggedIn.set(userState is UserState.LoggedIn)
    }

    init {
        viewModelScope.launch {
            appDataStore.userState.collect { state ->
                updateLoginState(state)

                // Only LoggedIn and LoggedOut change the summary here; any other state leaves it
                // as it was, though the flag has already been set false.
                if (state is UserState.LoggedIn) {
                    loadUserInfo()
                } else if (state is UserState.LoggedOut) {
                    _userInfo.value = null
                }
            }
        }
    }
    // ✅ 加载当前用户信息
    fun loadUserInfo() {
        viewModelScope.launch {
            // Clearing first means a successful reload hides an earlier failure message; on an
            // exception the summary keeps its previous value.
            _errorMsg.value = ""
            try {
                val state = appDataStore.getUserState()
                when (state) {
                    is UserState.LoggedIn -> {
                        _userInfo.value = UserInfo(
                            userName = state.accountNickname,
                            userAvatar = state.avatar,
                            phone = state.phone
                        )
                    }
                    else -> {
                        _userInfo.value = null
                    }
                }
            } catch (e: Exception) {
                _errorMsg.value = "加载用户信息失败，请重试"
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            // Cleared before the store call so the UI empties at once; if the store then emits
            // LoggedOut, the collector clears it again.
            _userInfo.value = null
            appDataStore.updateUserStateLogout()
        }
    }

    /**
     * Sets the flag directly; the next emission from either collected flow overwrites it.
     */
    fun setLoggedIn(isLoggedIn: Boolean) {
        this.isLoggedIn.set(isLoggedIn)
    }

    data class UserInfo(
        val userName: String,
        val userAvatar: String,
        val phone: String
    )


}
