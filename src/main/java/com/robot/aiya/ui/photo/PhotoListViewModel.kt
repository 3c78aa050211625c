/*
 * Loads the album photos for the first bound device's digitalCycleId and the selected year-month,
 * then groups them by day for the UI. Each load cancels the previous one, so only the latest
 * request can write state. Loading and operation outcomes go out through separate StateFlows. A
 * successful delete triggers a reload of the current month.
 */
package com.robot.aiya.ui.photo

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.model.AlbumItemBean
import com.robot.aiya.model.AlbumListBean
import com.robot.aiya.model.DeleteVoiceBean
import com.robot.aiya.network.bean.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 照片列表 ViewModel
 */
@HiltViewModel
class PhotoListViewModel @Inject constructor(
    private val repository: PhotoListRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {

    private val _rawAlbumList = MutableStateFlow<List<AlbumItemBean>>(emptyList())

    /**
     * Holds the in-flight load so a newer call can cancel it. Without this, a slow response for an
     * earlier month could overwrite the list for the newly selected month.
     */
    private var loadJob: Job? = null

    private val _groupedAlbumList = MutableStateFlow<List<PhotoDayGroup>>(emptyList())
    val groupedAlbumList: StateFlow<List<PhotoDayGroup>> = _groupedAlbumList.asStateFlow()

    /**
     * Stays null until the first load emits anything.
     */
    private val _loadingState = MutableStateFlow<Result<Unit>?>(null)
    val loadingState: StateFlow<Result<Unit>?> = _loadingState.asStateFlow()

    /**
     * Shared by load failures and delete outcomes, so an observer sees whichever of the two wrote
     * last.
     */
    private val _operationResult = MutableStateFlow<Result<String>?>(null)
    val operationResult: StateFlow<Result<String>?> = _operationResult.asStateFlow()

    // 当前选择的年月 (yyyy-MM)
    private val _selectedYearMonth = MutableStateFlow<String>(getCurrentYearMonth())
    val selectedYearMonth: StateFlow<String> = _selectedYearMonth.asStateFlow()

    /**
     * Formatted with the device's default locale at the moment the ViewModel is created.
     */
    private fun getCurrentYearMonth(): String {
        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * Updates the month before reloading, because loadAlbumList reads _selectedYearMonth when it
     * builds its request.
     */
    fun setSelectedYearMonth(yearMonth: String) {
        _selectedYearMonth.value = yearMonth
        loadAlbumList()
    }

    fun loadAlbumList() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val deviceBean = appDataStore.getFirstBoundDevice()
            val digitalCycleId = deviceBean?.digitalCycleId

            // A null device or an empty id stops the load here: an error goes to both flows and no
            // request is sent.
            if (digitalCycleId.isNullOrEmpty()) {
                _loadingState.value = Result.Error("未找到绑定的数字周期")
                _operationResult.value = Result.Error("未找到绑定的数字周期")
                return@launch
            }

            val request = AlbumListBean(
                digitalCycleId,
                _selectedYearMonth.value
            )

            // collectLatest cancels handling of an older emission when a newer one arrives.
            repository.getAlbumList(request).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        _loadingState.value = Result.Loading
                    }
                    is Result.Success -> {
                        _rawAlbumList.value = result.data.albumList
                        groupPhotosByDay(result.data.albumList)
                        _loadingState.value = Result.Success(Unit)
                    }
                    is Result.Error -> {
                        // Clears both lists so photos from the previous month or device are not
                        // left on screen after a failure.
                        _rawAlbumList.value = emptyList()
                        _groupedAlbumList.value = emptyList()
                        _loadingState.value = Result.Error(result.message)
                        _operationResult.value = Result.Error(result.message)
                    }
                }
            }
        }
    }

    /**
     * Drops items whose recordTime is null or shorter than ten characters. The rest are keyed by
     * their first ten characters, so two photos with the same date prefix but different times
     * share one group, ordered ascending by the full timestamp. Groups are then ordered descending
     * by comparing the key strings.
     */
    private fun groupPhotosByDay(photos: List<AlbumItemBean>) {
        val groups = photos
            .filter { it.recordTime != null && it.recordTime.length >= 10 }
            .groupBy { it.recordTime.substring(0, 10) }
            .map { (date, dayPhotos) ->
                PhotoDayGroup(date = date, photos = dayPhotos.sortedBy { it.recordTime })
            }
            .sortedByDescending { it.date }
        _groupedAlbumList.value = groups
    }

    /**
     * ids is forwarded as one string, and Loading emissions are ignored.
     */
    fun deletePhotos(ids: String) {
        viewModelScope.launch {
            val request = DeleteVoiceBean(ids)
            repository.deletePhoto(request).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                    }
                    is Result.Success -> {
                        _operationResult.value = Result.Success(result.data)
                        // 删除后刷新列表
                        loadAlbumList()
                    }
                    is Result.Error -> {
                        _operationResult.value = Result.Error(result.message)
                    }
                }
            }
        }
    }

    /**
     * Reloads with whatever month is currently selected.
     */
    fun refresh() {
        loadAlbumList()
    }
}
