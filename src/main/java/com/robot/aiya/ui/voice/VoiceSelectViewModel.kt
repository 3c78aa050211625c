/*
 * Holds the voice screen's state as four StateFlows, each exposed read-only: the fetched list, the
 * current selection, a loading flag and the result of confirming. loadVoiceList fills the list
 * from VoiceRepository. selectVoice only stores a choice, and confirmSelection reads that stored
 * choice, publishing Error when none was made.
 */
package com.robot.aiya.ui.voice

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.model.VoiceBean
import com.robot.aiya.network.bean.Result
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VoiceSelectViewModel @Inject constructor(
    private val repository: VoiceRepository
) : BaseViewModel() {

    private val _voiceList = MutableStateFlow<List<VoiceBean>>(emptyList())
    val voiceList: StateFlow<List<VoiceBean>> = _voiceList.asStateFlow()

    private val _selectedVoice = MutableStateFlow<VoiceBean?>(null)
    val selectedVoice: StateFlow<VoiceBean?> = _selectedVoice.asStateFlow()

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    private val _updateResult = MutableStateFlow<Result<Unit>?>(null)
    val updateResult: StateFlow<Result<Unit>?> = _updateResult.asStateFlow()

    fun loadVoiceList() {
        viewModelScope.launch {
            _loadingState.value = true
            try {
                val result = repository.getVoiceList()
                // A Result.Error from the repository is dropped here, so the list keeps its
                // previous value and only the loading flag changes.
                if (result is Result.Success) {
                    _voiceList.value = result.data.timbreList
                }
            } catch (e: Exception) {
                // Failures leave the current list unchanged
            } finally {
                // Runs on success, failure or cancellation, so the flag returns to false after
                // every load attempt.
                _loadingState.value = false
            }
        }
    }

    fun selectVoice(voice: VoiceBean) {
        _selectedVoice.value = voice
    }

    fun confirmSelection() {
        viewModelScope.launch {
            val voice = _selectedVoice.value
            if (voice == null) {
                _updateResult.value = Result.Error("请选择音色")
                return@launch
            }
            
            // Setting Loading first moves the state away from any earlier Success or Error before
            // the new outcome is published.
            _updateResult.value = Result.Loading
            try {
                // After a 500 ms delay the result becomes Success(Unit), which the activity
                // answers with a toast and by finishing.
                delay(500)
                _updateResult.value = Result.Success(Unit)
            } catch (e: Exception) {
                _updateResult.value = Result.Error("修改失败: ${e.message}")
            }
        }
    }
}
