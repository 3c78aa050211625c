/*
 * Screen for choosing a voice. On setup it loads the list through the view model and shows it in a
 * RecyclerView, and it copies the view model's flows into the adapter. Tapping an item only
 * records the selection. The confirm action asks the view model to apply it, and the screen closes
 * once the update result becomes Success.
 */
package com.robot.aiya.ui.voice

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.databinding.ActivityVoiceSelectBinding
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.voice.adapter.VoiceListAdapter
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VoiceSelectActivity : Hilt_VoiceSelectActivity<ActivityVoiceSelectBinding>() {
    
    private val viewModel: VoiceSelectViewModel by viewModels()
    private lateinit var adapter: VoiceListAdapter

    override fun inflateBinding(inflater: LayoutInflater): ActivityVoiceSelectBinding {
        return ActivityVoiceSelectBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.viewModel = viewModel
        binding.activity = this
        // Gives the binding a lifecycle to observe with, so that observable values used by the
        // layout refresh while the screen is active.
        binding.lifecycleOwner = this
        // The adapter is lateinit, so it must be assigned before any observer callback that writes
        // to it runs.
        adapter = VoiceListAdapter().apply {
            setOnItemClickListener { voice, position ->
                viewModel.selectVoice(voice)
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@VoiceSelectActivity)
            // The qualified reference is needed because inside apply the bare name adapter
            // resolves to the RecyclerView's own property.
            adapter = this@VoiceSelectActivity.adapter
        }
        viewModel.loadVoiceList()
    }

    override fun initObserver() {
        StateFlowExtensions.observeStateFlow(this, viewModel.voiceList) { voiceList ->
            adapter.submitData(voiceList)
        }

        StateFlowExtensions.observeStateFlow(this, viewModel.selectedVoice) { selectedVoice ->
            adapter.selectedVoice = selectedVoice
        }

        // Loading and the initial null fall into the else branch. Only Success closes the screen,
        // and Error shows a toast with its message.
        StateFlowExtensions.observeStateFlow(this, viewModel.updateResult) { result ->
            when (result) {
                is com.robot.aiya.network.bean.Result.Success -> {
                    ToastUtils.showShort("音色修改成功")
                    finish()
                }
                is com.robot.aiya.network.bean.Result.Error -> {
                    ToastUtils.showShort("修改失败: ${result.message}")
                }
                else -> {}
            }
        }

        StateFlowExtensions.observeStateFlow(this, viewModel.loadingState) { isLoading ->
        }
    }

    fun onBackClick() {
        finish()
    }

    fun onConfirmClick() {
        viewModel.confirmSelection()
    }

}
