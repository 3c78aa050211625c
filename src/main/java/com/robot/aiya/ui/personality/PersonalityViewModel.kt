/*
 * Loads personality data for a digital cycle ID through PersonalityRepository and exposes the
 * result, a loading flag and an error message as read-only StateFlows. Each call to
 * loadPersonality starts a coroutine in viewModelScope, which resets the error, raises the loading
 * flag and always lowers it again in finally.
 */
package com.robot.aiya.ui.personality

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.model.DigitalCycleIdBean
import com.robot.aiya.model.PersonalityListReturnBean
import com.robot.aiya.network.bean.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PersonalityViewModel @Inject constructor(
    private val repository: PersonalityRepository
) : BaseViewModel() {

    // 性格数据状态
    private val _personalityData = MutableStateFlow<PersonalityListReturnBean?>(null)
    /**
     * Starts as null and holds the last successful result. It is only overwritten on
     * Result.Success.
     */
    val personalityData: StateFlow<PersonalityListReturnBean?> = _personalityData.asStateFlow()

    // 加载状态
    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    // 错误信息
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /**
     * 加载性格信息
     */
    fun loadPersonality(digitalCycleId: String) {
        viewModelScope.launch {
            try {
                _loadingState.value = true
                // Clears any previous error so that it is not shown during the new request.
                _errorMessage.value = null

                val request = DigitalCycleIdBean(digitalCycleId)

                // Suspends until the repository answers. Anything thrown here goes to the catch
                // block below.
                val result = repository.getPersonality(request)

                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // 更新性格数据
                        _personalityData.value = data
                    }
                    is Result.Error -> {
                        // Existing personality data is left in place, so the UI can show the old
                        // data next to the error.
                        _errorMessage.value = result.message
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // If the exception has no message, the text ends in "null".
                _errorMessage.value = "请求异常: ${e.message}"
            } finally {
                // This runs after success, an error result or an exception, so the loading flag
                // never stays true once a request ends.
                _loadingState.value = false
            }
        }
    }
}
