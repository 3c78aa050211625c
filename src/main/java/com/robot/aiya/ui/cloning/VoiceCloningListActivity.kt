/*
 * Shows the user's voice clones in a list, with an empty-state panel, and forwards row actions to
 * the activity-scoped view model. initView binds the layout, sets up the empty-state button and
 * builds the adapter, whose delete and edit callbacks call into the view model. onResume reloads
 * the list each time the screen returns. initObserver turns the view model's flows into list data,
 * visibility flags, a loading indicator and toasts. It reads adapter and rlContent, so initView
 * must run first or those lateinit fields throw.
 */
package com.robot.aiya.ui.cloning

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.robot.aiya.R
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.databinding.ActivityVoiceCloningListBinding
import com.robot.aiya.dialog.EditNameVoicePopup
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.cloning.adapter.VoiceCloningListAdapter
import com.robot.aiya.ui.cloning.add.AddVoiceCloningActivity
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 音色克隆列表界面
 * 展示音色克隆列表，支持编辑名称、设置默认、删除等操作。
 */
@AndroidEntryPoint
class VoiceCloningListActivity : Hilt_VoiceCloningListActivity<ActivityVoiceCloningListBinding>() {

    /**
     * Scoped to this activity by viewModels(), so it and its flows survive configuration changes.
     */
    private val viewModel: VoiceCloningListViewModel by viewModels()

    @Inject
    lateinit var dataStore: AppDataStore

    private lateinit var adapter: VoiceCloningListAdapter
    private lateinit var editNameVoicePopup: EditNameVoicePopup
    /**
     * Kept as a field because the list observer toggles its visibility.
     */
    private lateinit var rlContent: RelativeLayout

    override fun inflateBinding(inflater: LayoutInflater): ActivityVoiceCloningListBinding {
        return ActivityVoiceCloningListBinding.inflate(inflater)
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.activity = this
        val tvTip = findViewById<TextView>(R.id.tv_tip)
        val btnAction = findViewById<Button>(R.id.btn_action)
        rlContent = findViewById<RelativeLayout>(R.id.rl_content)
        tvTip.setText("您还没有添加音色哦")
        btnAction.setText("添加音色")
        btnAction.setOnClickListener({
            onAddVoiceCloning()
        })
        // A single popup is shared by every row; each edit click resets its contents and listener
        // before showing it.
        editNameVoicePopup = EditNameVoicePopup(this)

        // The avatar is read once, when the adapter is built, so later changes to viewModel.avatar
        // do not reach the list. The user info is loaded first so the rows get the user's avatar.
        viewModel.loadUserInfo()
        adapter = VoiceCloningListAdapter("${viewModel.avatar.value}").apply {
            setOnDeleteClickListener { voiceCloningBean ->
                viewModel.deleteVoiceCloning(voiceCloningBean)
            }
            // A row counts as the default voice only when useFlag is exactly "1"; any other value,
            // including null, opens the popup with default off.
            setOnEditClickListener { voiceCloningBean ->
                editNameVoicePopup.setCurrentNameAndId(
                    voiceCloningBean.sourceName,
                    voiceCloningBean.id,
                    voiceCloningBean.useFlag == "1"
                )

                // The listener is replaced on every click, so a confirm always applies to the row
                // that opened the popup last.
                editNameVoicePopup.setOnNameEditListener(object : EditNameVoicePopup.OnNameEditListener {
                    override fun onConfirm(newName: String, id: String, isDefault: Boolean) {
                        viewModel.modifyVoiceCloningWithDefault(id, newName, isDefault)
                    }
                })

                editNameVoicePopup.showPopup()
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@VoiceCloningListActivity)
            adapter = this@VoiceCloningListActivity.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次进入页面时重新加载音色克隆列表
        viewModel.loadVoiceCloningList()
    }

    override fun initObserver() {
        super.initObserver()

        StateFlowExtensions.observeStateFlow(this, viewModel.voiceCloningList) { voiceCloningList ->
            adapter.submitData(voiceCloningList)
            binding.isEmpty = voiceCloningList.isEmpty()
            // The add button stays visible up to five items: five items give true, six give false.
            binding.showAddButton = voiceCloningList.size <= 5
            // The panel is visible exactly when the list is empty, matching binding.isEmpty set
            // above.
            if(voiceCloningList.isEmpty()){
                rlContent.visibility = View.VISIBLE
            }else{
                rlContent.visibility = View.GONE
            }
        }

        StateFlowExtensions.observeStateFlow(this, viewModel.currentDefaultId) { defaultId ->
            if (defaultId != null) {
                adapter.updateCurrentDefault(defaultId)
            } else {
                adapter.updateCurrentDefault("")
            }
        }

        // Every state other than Loading, including unexpected ones, hides the indicator.
        StateFlowExtensions.observeStateFlow(this, viewModel.loadingState) { result ->
            when (result) {
                is Result.Loading -> showLoading()
                is Result.Success -> hideLoading()
                is Result.Error -> hideLoading()
                else -> hideLoading()
            }
        }

        StateFlowExtensions.observeStateFlow(this, viewModel.operationResult) { result ->
            when (result) {
                is Result.Success -> {
                    // A success with null data falls back to the generic success text.
                    ToastUtils.showCustomCenter(result.data ?: "操作成功")
                }
                is Result.Error -> {
                    ToastUtils.showCustomCenter(result.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Public so the layout can call it through binding.activity.
     */
    fun onBack() {
        finish()
    }

    /**
     * Also called by the empty-state button set up in initView.
     */
    fun onAddVoiceCloning() {
        ReadyGo.openActivity(this, AddVoiceCloningActivity::class.java)
    }
}
