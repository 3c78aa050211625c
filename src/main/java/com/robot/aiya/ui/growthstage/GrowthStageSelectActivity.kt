/*
 * Lets the user pick a growth stage and then create an entry for a robot. The view model loads the
 * stage list and publishes the list, the selection, the loading state and the operation result as
 * state flows. This activity renders those into the adapter and the loading UI, and sends taps and
 * the next action back to the view model. The adapter is lateinit and is first assigned in
 * initView, so it must exist before any observer callback runs.
 */
package com.robot.aiya.ui.growthstage

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.databinding.ActivityGrowthStageSelectBinding
import com.robot.aiya.model.GrowthStage
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.growthstage.adapter.GrowthStageAdapter
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GrowthStageSelectActivity :
    Hilt_GrowthStageSelectActivity<ActivityGrowthStageSelectBinding>() {

    @Inject
    lateinit var appDataStore: AppDataStore

    private val viewModel: GrowthStageSelectViewModel by viewModels()
    private lateinit var adapter: GrowthStageAdapter

    override fun inflateBinding(inflater: LayoutInflater): ActivityGrowthStageSelectBinding {
        return ActivityGrowthStageSelectBinding.inflate(inflater)
    }

    override fun initView() {
        // Gives the layout's bindings access to the view model and this activity, and
        // lifecycleOwner lets bound values update while the screen is active.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.activity = this

        adapter = GrowthStageAdapter()
        // A tap only goes to the view model; the highlighted row changes when selectedStage emits,
        // not here.
        adapter.setOnItemSelectedListener { stage: GrowthStage ->
            viewModel.selectStage(stage)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        viewModel.loadGrowthStageList()
    }

    override fun initObserver() {
        super.initObserver()

        StateFlowExtensions.observeStateFlow(this, viewModel.growthStageList) { stageList ->
            adapter.setNetworkItems(stageList)
        }

        StateFlowExtensions.observeStateFlow(this, viewModel.selectedStage) { stage ->
            if (stage != null) {
                // 计算对应的位置索引
                val position = when (stage) {
                    // Maps a stage to an adapter row. The custom stage is row 0, and list stages
                    // are shifted by two, so list index 0 becomes row 2.
                    viewModel.customStage -> 0
                    else -> {
                        val index = viewModel.growthStageList.value.indexOf(stage)
                        // A stage that is neither custom nor in the list gives -1 and leaves the
                        // current highlight unchanged.
                        if (index != -1) index + 2 else -1
                    }
                }
                if (position != -1) {
                    adapter.setSelectedPosition(position)
                }
            }
        }

        // Error and any other state that is not Loading hide the indicator, and only Error shows
        // its message.
        StateFlowExtensions.observeStateFlow(this, viewModel.loadingState) { result ->
            when (result) {
                is Result.Loading -> showLoading()
                is Result.Success -> hideLoading()
                is Result.Error -> {
                    hideLoading()
                    ToastUtils.showCustomCenter(result.message)
                }
                else -> hideLoading()
            }
        }

        StateFlowExtensions.observeStateFlow(this, viewModel.operationResult) { result ->
            when (result) {
                is Result.Success -> {
                    // 成功创建/更新数码生命后，立即触发刷新事件
                    appDataStore.triggerDigitalCycleRefresh()

                    // After the refresh is triggered, result.data is shown as the toast text and
                    // the screen closes.
                    ToastUtils.showCustomCenter(result.data)
                    finish()
                }
                is Result.Error -> {
                    ToastUtils.showCustomCenter(result.message)
                }
                else -> { }
            }
        }
    }

    fun onNext() {
        // A missing or blank robot_id stops here with a toast, so createAndEnter only receives a
        // non-blank id.
        val robotId = intent.getStringExtra("robot_id")
        if (robotId.isNullOrBlank()) {
            ToastUtils.showCustomCenter("缺少机器人标识，请重试")
            return
        }
        viewModel.createAndEnter(robotId)
    }
}
