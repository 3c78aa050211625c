/*
 * Exposes growth rewards and feed details to the UI through state flows, and submits feed records.
 * Each operation first reads the account id and the first bound device's digital cycle id from
 * AppDataStore, and stops early when that cycle id is null or empty. Repository flows are
 * collected in viewModelScope and copied into private mutable flows, which the UI reads through
 * read-only views. Saving a feed record instead returns its result to a suspending caller.
 */
package com.robot.aiya.ui.growth

import androidx.lifecycle.viewModelScope
import com.robot.aiya.base.BaseViewModel
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.DeviceBindState
import com.robot.aiya.model.DigitalCycleBasicReturnBean
import com.robot.aiya.model.FeedDetailItem
import com.robot.aiya.model.FeedDetailRootBean
import com.robot.aiya.model.VoiceFeedBean
import com.robot.aiya.network.bean.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class GrowthViewModel @Inject constructor(
    private val repository: GrowthRepository,
    private val appDataStore: AppDataStore
) : BaseViewModel() {
    
    /**
     * Passed straight through from AppDataStore; this class never sets it.
     */
    val deviceBindState: StateFlow<DeviceBindState> = appDataStore.deviceBindState
    
    /**
     * Null until the first reward load, then Loading, Success(Unit) or Error; only
     * getGrowthRewardList writes it.
     */
    private val _loadingState = MutableStateFlow<Result<Unit>?>(null)
    val loadingState: StateFlow<Result<Unit>?> = _loadingState.asStateFlow()
    
    private val _growthRewardState = MutableStateFlow(GrowthRewardState())
    val growthRewardState: StateFlow<GrowthRewardState> = _growthRewardState.asStateFlow()

    val digitalCycleBasicInfo: StateFlow<DigitalCycleBasicReturnBean?> = appDataStore.digitalCycleBasicInfo

    private val _feedDetailList = MutableStateFlow<List<FeedDetailItem>>(emptyList())
    val feedDetailList: StateFlow<List<FeedDetailItem>> = _feedDetailList.asStateFlow()

    private val _feedResult = MutableStateFlow<Result<String>?>(null)
    val feedResult: StateFlow<Result<String>?> = _feedResult.asStateFlow()

    /** 拉取成长奖励列表 */
    fun getGrowthRewardList() {
        viewModelScope.launch {
            val user = appDataStore.getFirstBoundDevice()
            val digitalCycleId = user?.digitalCycleId
            val userAccountId = appDataStore.getUserAccountId()

            // Without a cycle id, loadingState gets an Error and the repository is not called;
            // growthRewardState keeps its previous value.
            if (digitalCycleId.isNullOrEmpty()) {
                _loadingState.value = Result.Error("未找到绑定的数字周期")
                return@launch
            }

            val result = repository.getGrowthRewardList(
                accountId = userAccountId,
                digitalCycleId = digitalCycleId
            )
            // collectLatest cancels the handling of an older emission once a newer one arrives.
            result.collectLatest { res ->
                when (res) {
                    is Result.Loading -> _loadingState.value = Result.Loading
                    is Result.Success -> {
                        val data = res.data
                        // Replaces the whole snapshot rather than merging with the previous one.
                        _growthRewardState.value = GrowthRewardState(
                            rewardList = data.growthRewardRecordList,
                            growthStageFixed = data.growthStageFixed,
                            growthStage = data.growthStage
                        )
                        // Set after the reward state, so observers reacting to Success already see
                        // the new data.
                        _loadingState.value = Result.Success(Unit)
                    }
                    is Result.Error -> _loadingState.value = Result.Error(res.message)
                }
            }
        }
    }

    /** 拉取喂养详情 */
    fun fetchFeedDetailList() {
        viewModelScope.launch {
            val user = appDataStore.getFirstBoundDevice()
            val digitalCycleId = user?.digitalCycleId
            val userAccountId = appDataStore.getUserAccountId()

            // Unlike getGrowthRewardList, a missing cycle id here clears the list without
            // reporting an error.
            if (digitalCycleId.isNullOrEmpty()) {
                _feedDetailList.value = emptyList()
                return@launch
            }

            repository.getFeedDetailList(
                accountId = userAccountId,
                digitalCycleId = digitalCycleId
            ).collectLatest { result: Result<FeedDetailRootBean> ->
                when (result) {
                    is Result.Success -> {
                        // An Error also empties the list, so a failed fetch leaves no stale items.
                        _feedDetailList.value = result.data.getFeedDetailsList
                    }
                    is Result.Error -> _feedDetailList.value = emptyList()
                    Result.Loading -> { /* 不更新列表 */ }
                }
            }
        }
    }

    /** 提交喂养记录 */
    suspend fun saveFeedRecordSuspend(feedId: String): Result<String> {
        // Runs in the caller's coroutine, not viewModelScope, so cancelling the caller cancels the
        // save; feedId is sent as feedType.
        val userAccountId = appDataStore.getUserAccountId()
        val user = appDataStore.getFirstBoundDevice()
        val digitalCycleId = user?.digitalCycleId
        if (digitalCycleId.isNullOrEmpty()) {
            return Result.Error("未绑定设备")
        }
        return repository.saveFeedRecordSuspend(
            VoiceFeedBean(
                accountId = userAccountId,
                digitalCycleId = digitalCycleId,
                feedType = feedId
            )
        )
    }

    /**
     * Delegates to getGrowthRewardList, which starts its own coroutine, so this coroutine ends
     * once that load is launched.
     */
    fun refreshGrowthData() {
        viewModelScope.launch {
            getGrowthRewardList()
        }
    }
}
