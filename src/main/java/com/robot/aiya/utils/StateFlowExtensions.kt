package com.robot.aiya.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Flow/StateFlow 扩展函数
 *
 * 简化 Activity 中的 Flow 收集逻辑
 * 统一在 STARTED 状态收集，确保生命周期安全
 */
object StateFlowExtensions {

    /**
     * 在 STARTED 状态下收集 StateFlow
     *
     * @param stateFlow 要收集的 StateFlow
     * @param action 值变化时的回调
     */
    fun <T> AppCompatActivity.observeStateFlow(
        stateFlow: StateFlow<T>,
        action: (T) -> Unit
    ) {
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts on each return. A StateFlow then
            // replays its current value, so action runs again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { action(it) }
            }
        }
    }

    /**
     * StateFlowExtensions.observeStateFlow(activity, stateFlow) { } 的调用形式
     */
    @JvmName("observeStateFlowOf")
    fun <T> observeStateFlow(activity: AppCompatActivity, stateFlow: StateFlow<T>, action: (T) -> Unit) =
        activity.observeStateFlow(stateFlow, action)

    /**
     * 在 STARTED 状态下收集普通 Flow
     *
     * @param flow 要收集的 Flow
     * @param action 值变化时的回调
     */
    fun <T> AppCompatActivity.observeFlow(
        flow: Flow<T>,
        action: (T) -> Unit
    ) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A cold flow restarts from its first value each time the activity re-enters
                // STARTED.
                flow.collect { action(it) }
            }
        }
    }
}
