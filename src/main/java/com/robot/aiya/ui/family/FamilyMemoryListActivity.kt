/*
 * Shows the family memory list. initView wires data binding, the empty-state view, a delete
 * confirmation popup and the RecyclerView adapter, and initObserver subscribes to three view-model
 * state flows. The list is reloaded in onResume, so coming back from the add or edit screen
 * refreshes it. A delete takes two steps: the adapter's delete click stores the memory in
 * pendingDeleteMemory and opens the popup, then the popup's confirm callback hands that stored
 * memory to the view model. initView must have run before the memoryList observer delivers a list,
 * because that callback uses the lateinit adapter and rlContent.
 */
package com.robot.aiya.ui.family

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.robot.aiya.R
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.databinding.ActivityFamilyMemoryListBinding
import com.robot.aiya.dialog.DeletePopup
import com.robot.aiya.model.FamilyMemory
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.family.adapter.FamilyMemoryAdapter
import com.robot.aiya.ui.family.add.AddFamilyMemoryActivity
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FamilyMemoryListActivity : Hilt_FamilyMemoryListActivity<ActivityFamilyMemoryListBinding>() {

    /**
     * The view model is scoped to this activity and created lazily on first access, so it survives
     * configuration changes.
     */
    private val viewModel: FamilyMemoryListViewModel by viewModels()
    private lateinit var adapter: FamilyMemoryAdapter
    private lateinit var deletePopup: DeletePopup
    /**
     * Holds the memory chosen for deletion between the adapter's delete click and the popup's
     * confirmation, and is null when nothing is pending.
     */
    private var pendingDeleteMemory: FamilyMemory? = null
    private lateinit var rlContent: RelativeLayout

    override fun inflateBinding(inflater: LayoutInflater): ActivityFamilyMemoryListBinding {
        return ActivityFamilyMemoryListBinding.inflate(inflater)
    }

    override fun initView() {
        // 设置 ViewModel 和 DataBinding
        binding.viewModel = viewModel
        // Binding expressions that observe view-model state update only while a lifecycle owner is
        // set.
        binding.lifecycleOwner = this
        // Exposes this activity to the layout's binding expressions.
        binding.activity = this
        
        // 获取UI控件
        val tvTip = findViewById<TextView>(R.id.tv_tip)
        val btnAction = findViewById<Button>(R.id.btn_action)
        rlContent = findViewById<RelativeLayout>(R.id.rl_content)
        
        tvTip.text = "您还没有添加家庭记忆哦"
        btnAction.text = "添加记忆"
        btnAction.setOnClickListener {
            onAdd()
        }
        
        // 初始化删除弹窗
        deletePopup = DeletePopup(this).apply {
            setOnNameEditListener(object : DeletePopup.OnNameEditListener {
                override fun onConfirm(id: String) {
                    // The id passed to onConfirm is ignored, and the stored memory is deleted
                    // instead. Clearing it afterwards means a second confirm deletes nothing
                    // rather than the same memory again.
                    pendingDeleteMemory?.let { memory ->
                        viewModel.deleteFamilyMemory(memory)
                        pendingDeleteMemory = null
                    }
                }
            })
        }
        
        adapter = FamilyMemoryAdapter().apply {
            setOnDeleteClickListener { memory ->
                pendingDeleteMemory = memory
                // A memory with a null id is shown to the popup as an empty string.
                deletePopup.setCurrentNameAndId(memory.id ?: "")
                deletePopup.showPopup()
            }
            setOnEditClickListener { memory ->
                startActivity(Intent(this@FamilyMemoryListActivity, com.robot.aiya.ui.family.add.AddFamilyMemoryActivity::class.java).apply {
                    putExtra("id", memory.id)
                    putExtra("sourceName", memory.sourceName)
                    putExtra("memorialDate", memory.memorialDate)
                    putExtra("memorialType", memory.memorialType)
                    putExtra("memorialDescription", memory.memorialDescription)
                    putExtra("remindFlag", memory.remindFlag)
                    putExtra("digitalCycleId", memory.digitalCycleId)
                })
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // 每次回到页面时，刷新数据
        viewModel.loadFamilyMemoryList()
    }

    override fun initObserver() {
        super.initObserver()
        with(StateFlowExtensions) {
            // 观察数据
            observeStateFlow(viewModel.memoryList) { list ->
                adapter.submitData(list)
                binding.isEmpty = list.isEmpty()
                // The add button flag is true up to five items. For example, a list of 5 shows it
                // and a list of 6 hides it.
                binding.showAddButton = list.size <= 5
                // 空状态显示逻辑
                if (list.isEmpty()) {
                    rlContent.visibility = View.VISIBLE
                } else {
                    rlContent.visibility = View.GONE
                }
            }

            // 观察加载状态
            observeStateFlow(viewModel.loadingState) { result ->
                when (result) {
                    is Result.Loading -> showLoading()
                    is Result.Success -> hideLoading()
                    is Result.Error -> hideLoading()
                    else -> hideLoading()
                }
            }

            // 观察操作结果
            observeStateFlow(viewModel.operationResult) { result ->
                when (result) {
                    is Result.Success -> {
                        // A success result without a message text falls back to a generic success
                        // toast.
                        ToastUtils.showCustomCenter(result.data ?: "操作成功")
                    }

                    is Result.Error -> {
                        ToastUtils.showCustomCenter(result.message)
                    }

                    else -> {}
                }
            }
        }
    }

    fun onBack() {
        finish()
    }

    fun onAdd() {
        ReadyGo.openActivity(this, AddFamilyMemoryActivity::class.java)
    }
}
