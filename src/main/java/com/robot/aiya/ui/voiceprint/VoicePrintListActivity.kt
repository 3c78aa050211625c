/*
 * Shows the user's voiceprints in a list with an empty-state panel and lets them add, rename or
 * delete entries. initView builds the rename and delete popups, the adapter and the empty-state
 * views. The popups' confirm callbacks call the view model, and the outcome comes back through
 * operationResult as a toast. initObserver collects three view model StateFlows: the list, the
 * loading state and operation results. The list observer uses adapter and rlContent, so it depends
 * on initView having set them, and onResume reloads the list each time the screen comes back to
 * the foreground.
 */
package com.robot.aiya.ui.voiceprint

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.robot.aiya.R
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.databinding.ActivityVoicePrintListBinding
import com.robot.aiya.dialog.DeletePopup
import com.robot.aiya.dialog.EditNamePopup
import com.robot.aiya.model.BasicNameInfo
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.voiceprint.adapter.VoicePrintListAdapter
import com.robot.aiya.ui.voiceprint.add.AddVoicePrintActivity
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VoicePrintListActivity : Hilt_VoicePrintListActivity<ActivityVoicePrintListBinding>() {

    private val viewModel: VoicePrintListViewModel by viewModels()
    private lateinit var adapter: VoicePrintListAdapter
    private lateinit var editNamePopup: EditNamePopup
    private lateinit var deletePopup: DeletePopup
    private lateinit var rlContent: RelativeLayout

    @Inject
    lateinit var dataStore: AppDataStore

    override fun inflateBinding(inflater: LayoutInflater): ActivityVoicePrintListBinding {
        return ActivityVoicePrintListBinding.inflate(inflater)
    }

    override fun initView() {
        // Exposes the view model and this activity to layout expressions, and the lifecycle owner
        // lets bound observable values refresh while the screen is active.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.activity = this

        // Load user info
        viewModel.loadUserInfo()

        editNamePopup = EditNamePopup(this@VoicePrintListActivity).apply {
            setOnNameEditListener(object : EditNamePopup.OnNameEditListener {
                override fun onConfirm(newName: String, newIntroduce: String?, id: String?) {
                    // A null id is sent as an empty string.
                    viewModel.modifyVoicePrint(BasicNameInfo(id.orEmpty(), newName, newIntroduce))
                }
            })
        }
        editNamePopup.setCurrentName("声纹信息")

        deletePopup = DeletePopup(this@VoicePrintListActivity).apply {
            setOnNameEditListener(object : DeletePopup.OnNameEditListener {
                override fun onConfirm(id: String) {
                    viewModel.deleteVoicePrint(id)
                }
            })
        }
        // Setup adapter
        adapter = VoicePrintListAdapter(viewModel.avatar.value.toString()).apply {
            // Deleting needs a non-null id, since !! throws otherwise. Editing below substitutes
            // empty strings for a missing name or id and passes introduce as it is.
            setOnDeleteClickListener { voicePrintBean ->
                // Handle delete click
                deletePopup.setCurrentNameAndId(voicePrintBean.id!!)
                deletePopup.showPopup()
            }
            setOnEditClickListener { voicePrintBean ->
                // Handle edit click
                editNamePopup.setCurrentNameAndId(
                    voicePrintBean.sourceName ?: "",
                    voicePrintBean.id ?: "",
                    voicePrintBean.introduce
                )
                editNamePopup.showPopup()
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@VoicePrintListActivity)
            adapter = this@VoicePrintListActivity.adapter
        }

        val tvTip = findViewById<TextView>(R.id.tv_tip)

        // Kept as a field because the list observer toggles this panel's visibility.
        rlContent = findViewById(R.id.rl_content)

        tvTip.text = "您还没有添加声纹哦"

        val btnAction = findViewById<Button>(R.id.btn_action)
        btnAction.text = "添加声纹"
        btnAction.setOnClickListener {
            onAddVoicePrint()
        }
    }

    override fun onResume() {
        // Reloading here makes entries added in AddVoicePrintActivity appear on return, and the
        // adapter's player is released so playback does not carry over.
        super.onResume()
        // Reload voice print list
        viewModel.loadVoicePrintList()
        adapter.releasePlayer()
    }

    override fun initObserver() {
        super.initObserver()
        // Observe voice print list data
        StateFlowExtensions.observeStateFlow(this, viewModel.voicePrintList) { voicePrintList ->
            adapter.submitData(voicePrintList)
            
            // Emptiness drives both the bound isEmpty flag and the rlContent panel directly.
            binding.isEmpty = voicePrintList.isEmpty()

            if (voicePrintList.isEmpty()) {
                rlContent.visibility = View.VISIBLE
            } else {
                rlContent.visibility = View.GONE
            }

            // Allows at most five voiceprints: with 4 entries canAdd is true, and with 5 or more
            // it is false, so the layout gets showAddButton = false.
            val canAdd = voicePrintList.size < 5
            // Update add button visibility
            binding.showAddButton = canAdd
        }

        // Observe loading state
        StateFlowExtensions.observeStateFlow(this, viewModel.loadingState) { state ->
            when (state) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    // Every non-loading state, including errors, ends the loading indicator.
                    hideLoading()
                }
                is Result.Error -> {
                    hideLoading()
                }
                else -> hideLoading()
            }
        }

        // Observe operation result
        StateFlowExtensions.observeStateFlow(this, viewModel.operationResult) { result ->
            when (result) {
                is Result.Success -> {
                    // Falls back to a default message when the success payload is null.
                    val message = result.data ?: "操作成功"
                    ToastUtils.showCustomCenter(message)
                    // Clearing after the toast stops a new collector of this StateFlow, which
                    // receives its current value, from showing the same message again.
                    viewModel.clearOperationResult()
                }
                is Result.Error -> {
                    ToastUtils.showCustomCenter(result.message)
                    viewModel.clearOperationResult()
                }
                else -> {}
            }
        }
    }

    fun onBack() {
        finish()
    }

    fun onAddVoicePrint() {
        // Navigate to add voice print activity
        ReadyGo.openActivity(this, AddVoicePrintActivity::class.java)
    }
}
