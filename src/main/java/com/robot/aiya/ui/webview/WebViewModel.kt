/*
 * Holds the web page screen's UI state as read-only state flows backed by private mutable ones.
 * The activity writes to them through the setters and WebView callbacks, and the layout reads
 * them. Progress visibility follows the progress value and is switched off by errors and finished
 * loads.
 */
package com.robot.aiya.ui.webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.robot.aiya.utils.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    // 标题（从 Intent 或 WebView 获取）
    private val _title = MutableStateFlow("")
    /**
     * Filled by setTitle, or by onPageLoaded while it is still blank.
     */
    val title: StateFlow<String> = _title.asStateFlow()

    // 加载进度
    private val _showProgress = MutableStateFlow(false)
    val showProgress: StateFlow<Boolean> = _showProgress.asStateFlow()

    private val _progress = MutableStateFlow(0)
    val progress: StateFlow<Int> = _progress.asStateFlow()

    // 错误状态
    private val _showError = MutableStateFlow(false)
    val showError: StateFlow<Boolean> = _showError.asStateFlow()

    private val _errorMessage = MutableStateFlow("加载失败，请检查网络")
    val errorMessage: StateFlow<String> = _errorMessage.asStateFlow()

    // 刷新按钮
    private val _showRefresh = MutableStateFlow(true)
    val showRefresh: StateFlow<Boolean> = _showRefresh.asStateFlow()

    // URL（供 Activity 监听并加载）
    private val _url = MutableStateFlow("")
    val url: StateFlow<String> = _url.asStateFlow()

    /**
     * 设置 URL（由 Activity 根据 Intent extra 设置）
     */
    fun setUrl(url: String) {
        _url.value = url
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        _title.value = title
    }

    /**
     * 更新加载进度
     */
    fun updateProgress(newProgress: Int) {
        // The bar shows only below 100: 45 shows it, 100 hides it.
        _progress.value = newProgress
        _showProgress.value = newProgress < 100
    }

    /**
     * 显示错误
     */
    fun showError(message: String = "加载失败，请检查网络") {
        // Showing an error also switches the progress bar off.
        _showError.value = true
        _errorMessage.value = message
        _showProgress.value = false
    }

    /**
     * 隐藏错误
     */
    fun hideError() {
        _showError.value = false
    }

    /**
     * 刷新页面
     */
    fun refresh() {
        viewModelScope.launch {
            Logger.d("WebView", "刷新页面")
            hideError()
        }
    }

    /**
     * 重试加载
     */
    fun retry() {
        viewModelScope.launch {
            Logger.d("WebView", "重试加载")
            hideError()
        }
    }

    /**
     * 页面加载完成
     */
    fun onPageLoaded(title: String?) {
        _showProgress.value = false
        _showError.value = false

        // 如果标题为空，使用网页标题
        if (!title.isNullOrBlank() && _title.value.isBlank()) {
            _title.value = title
        }
    }

}
