/*
 * Holds the splash timer state: startCountDown waits 1500 ms and then sets isSplashFinished from
 * false to true. The activity sees that flag read-only. showGuide is passed straight through from
 * AppDataStore.
 */
package com.robot.aiya.ui.splash

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val appDataStore: AppDataStore
) : BaseViewModel() {

    // 启动页是否已完成
    private val _isSplashFinished = MutableStateFlow(false)
    val isSplashFinished: StateFlow<Boolean> = _isSplashFinished

    // 是否是第一次启动
    val showGuide = appDataStore.showGuide

    fun startCountDown() {
        // The coroutine runs in viewModelScope, so it outlives activity recreation and is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // 延迟1.5秒后标记启动页完成
            delay(1500)
            _isSplashFinished.value = true
        }
    }
}
