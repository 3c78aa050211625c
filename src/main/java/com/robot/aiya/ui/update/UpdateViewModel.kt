/*
 * Holds the state of an update check as read-only StateFlows. checkUpdate runs a request through
 * UpdateRepository in viewModelScope, raises the loading flag around it, and publishes either the
 * returned bean or an error message. The activity decides whether the bean is newer and reports
 * back through hasNewVersion.
 */
package com.robot.aiya.ui.update

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.model.DownloadApkBean
import com.robot.aiya.model.DownloadApkReturnBean
import com.robot.aiya.network.bean.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UpdateViewModel @Inject constructor(
    private val repository: UpdateRepository
) : BaseViewModel() {

    private val _updateData = MutableStateFlow<DownloadApkReturnBean?>(null)
    val updateData: StateFlow<DownloadApkReturnBean?> = _updateData.asStateFlow()

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _hasNewVersion = MutableStateFlow<Boolean>(false)
    val hasNewVersion: StateFlow<Boolean> = _hasNewVersion.asStateFlow()

    fun checkUpdate(currentVersion: String) {
        viewModelScope.launch {
            _loadingState.value = true
            // Clearing first lets a repeated identical error still reach observers, since a
            // StateFlow ignores a value equal to its current one.
            _errorMessage.value = null

            try {
                val result = repository.checkUpdate(
                    DownloadApkBean(currentVersion)
                )

                // The repository shown returns only Success or Error, so the Loading branch is
                // never taken from it.
                when (result) {
                    is Result.Success -> {
                        _updateData.value = result.data
                    }

                    is Result.Error -> {
                        _errorMessage.value = result.message
                    }

                    is Result.Loading -> {}
                }
            } catch (e: Exception) {
                _errorMessage.value = "请求异常: ${e.message}"
            } finally {
                // Runs after success, error or exception alike, so the loading flag does not stay
                // true once a request ends.
                _loadingState.value = false
            }
        }
    }

    fun hasNewVersion(isNewVersion: Boolean) {
        _hasNewVersion.value = isNewVersion
    }
}
