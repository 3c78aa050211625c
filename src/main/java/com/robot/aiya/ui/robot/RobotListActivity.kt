/*
 * Shows the account's robots in a list and lets the user pick one, and the choice is sent to the
 * backend at once. initView wires up the adapter, the add popup and the first load. initObserver
 * then reacts to the view model's StateFlows: list emissions select the first robot and fill the
 * adapter, and selection emissions mark a row. A successful update shows the robot's name, asks
 * AppDataStore to refresh and closes the screen, while an update error only shows a toast and
 * leaves the screen open.
 */
package com.robot.aiya.ui.robot

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.databinding.ActivityRobotListBinding
import com.robot.aiya.dialog.RobotAddPopup
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.qrcode.QrCodeScanActivity
import com.robot.aiya.ui.robot.adapter.RobotListAdapter
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions.observeStateFlow
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 机器人列表页面Activity
 * 采用MVVM架构，使用扩展函数简化类型安全的数据绑定
 */
@AndroidEntryPoint
class RobotListActivity : Hilt_RobotListActivity<ActivityRobotListBinding>() {

    private val viewModel: RobotListViewModel by viewModels()

    /**
     * Injected by Hilt and used only after a successful update, to request a refresh of the
     * digital cycle data.
     */
    @Inject
    lateinit var appDataStore: AppDataStore

    private lateinit var adapter:RobotListAdapter

    private lateinit var robotAddPopup: RobotAddPopup

    override fun inflateBinding(inflater: LayoutInflater): ActivityRobotListBinding {
        return ActivityRobotListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.viewModel = viewModel
        binding.activity = this
        binding.lifecycleOwner = this

        // 初始化RecyclerView和Adapter
        adapter = RobotListAdapter().apply {
            // A tap both selects and confirms, so there is no separate confirm step, and on
            // success the update observer closes the activity.
            setOnItemClickListener { robot, _ ->
                viewModel.selectRobot(robot)
                // 点击后直接更新到后端
                onConfirmClick()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // The result arrives through viewModel.robotList and is handled in initObserver.
        viewModel.loadRobotList()

        // The popup's callback opens the QR code scanner, which is the path for adding a robot.
        robotAddPopup =  RobotAddPopup(this) {
            ReadyGo.openActivity(this, QrCodeScanActivity::class.java)
        }

        binding.addRobotBtn.setOnClickListener {
            robotAddPopup.showPopup()
        }

    }

    override fun initObserver() {
        // ============ 示例1: 观察列表数据 ============
        observeStateFlow(viewModel.robotList) { list ->
            // 默认选中第一个；列表为空时不提交数据
            val first = list.firstOrNull() ?: return@observeStateFlow
            // Every new list resets the selection to its first item, so a list [A, B] selects A
            // even if B was chosen before. An empty list returns early, so the adapter keeps its
            // previous data.
            viewModel.selectRobot(first)
            // 提交列表数据
            adapter.submitData(list)
        }

        // ============ 示例2: 观察选中状态 ============
        observeStateFlow(viewModel.selectedRobot) { robot ->
            adapter.selectedRobot = robot
        }

        // ============ 示例3: 观察更新结果 ============
        observeStateFlow(viewModel.updateResult) { result ->
            when (result) {
                is Result.Success -> {
                    // Shows the nickname, or cycleName when the nickname is null. The non-null
                    // assertion relies on a robot having been selected before the update was
                    // confirmed.
                    ToastUtils.showShort(viewModel.selectedRobot.value!!.run { nickName ?: cycleName })
                    appDataStore.triggerDigitalCycleRefresh()
                    finish()
                }
                is Result.Error -> {
                    ToastUtils.showShort("选择失败: ${result.message}")
                }
                else -> {}
            }
        }

        // ============ 示例4: 观察加载状态 ============
        observeStateFlow(viewModel.loadingState) { isLoading ->
            // 可以显示/隐藏Loading
        }
    }

    /**
     * Public, and the binding holds this activity, so the layout can call it.
     */
    fun onBackClick() {
        finish()
    }

    private fun onConfirmClick() {
        viewModel.confirmSelection()
    }

}
