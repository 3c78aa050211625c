/*
 * Shows the user's digital cycles and lets them pick, unbind, delete or create one, in one of two
 * modes chosen by whether the launching intent carries a robot_id extra. initView wires the popups
 * and the adapter callbacks, initData starts the first load, and initObserver turns the view
 * model's flows into binding flags, adapter contents and toasts. The hasRobotId flag set in
 * initView is read by the list observers to decide whether bound cycles are hidden. MQTT device
 * status messages feed one online flag in the adapter, and that flag decides whether the first
 * bound item may be unbound.
 */
package com.robot.aiya.ui.digitalcycle

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.robot.aiya.databinding.ActivityDigitalCycleListBinding
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.dialog.DeleteHintPopup
import com.robot.aiya.dialog.DigitalDeletePopup
import com.robot.aiya.dialog.DigitalListPopup
import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.mqtt.MQTTMessageParser
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.digitalcycle.adapter.DigitalCycleListAdapter
import com.robot.aiya.ui.growthstage.GrowthStageSelectActivity
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 选择数字周期界面
 * 支持查看已创建的数字周期列表，并从中选择进入
 * 支持两种模式：
 * 1. 直接访问（无 robot_id）：支持创建、绑定、删除操作
 * 2. 从员工信息长按进入（有 robot_id）：只支持选择并绑定数字周期
 */
@AndroidEntryPoint
class DigitalCycleListActivity : 
    Hilt_DigitalCycleListActivity<ActivityDigitalCycleListBinding>() {

    /**
     * Supplies the MQTT topics read in initView and the refresh signal sent after a successful
     * operation or bind.
     */
    @Inject
    lateinit var appDataStore: AppDataStore

    private lateinit var adapter: DigitalCycleListAdapter
    private val viewModel:  DigitalCycleListViewModel by viewModels()
    /**
     * Assigned near the end of initView, after the menu callback that uses it is registered; that
     * callback only reads it when an item menu is tapped.
     */
    private lateinit var digitalDelete: DigitalDeletePopup
    private lateinit var deleteHintPopup: DeleteHintPopup
    private lateinit var digitalList: DigitalListPopup
    
    // 是否有 robot_id（即是否从员工信息长按进入）
    private var hasRobotId: Boolean = false

    /**
     * Returns the same view model that backs the list, so the base class's MQTT handling and
     * observeAllMessages below work on one instance.
     */
    override fun getMQTTViewModel(): BaseMQTTViewModel {
        return viewModel
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityDigitalCycleListBinding {
        return ActivityDigitalCycleListBinding.inflate(inflater)
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.activity = this

        // When no topics are stored, this step is skipped and the cached status stays as it was;
        // otherwise the adapter's online flag depends only on status messages received after this
        // reset.
        appDataStore.getMqttTopics()?.let { topics ->
            // 先将该 Topic 缓存的设备状态置为离线
            viewModel.setCachedDeviceStatusToOffline(topics.subscribeTopic)
        }

        digitalList = DigitalListPopup(this)

        // 检查是否有 robot_id（从员工信息长按进入）
        val robotId = intent.getStringExtra("robot_id")
        // In robot mode the cycle list popup opens right away, before hasRobotId and the adapter
        // are set up below.
        if (robotId != null) {
            // 从员工长按按钮进入
            viewModel.setRobotId(robotId)
            // 显示数字周期列表弹窗
            digitalList.showPopup()
        }

        // 设置是否有 robot_id
        hasRobotId = robotId != null
        binding.hasRobotId = hasRobotId

        // 设置初始状态
        binding.showEmptyState = false
        // Stays false until the selected item is found in the list currently shown; both selection
        // checks in initObserver set it.
        binding.isBindButtonEnabled = false

        deleteHintPopup=DeleteHintPopup(this)
        adapter = DigitalCycleListAdapter()
        
        // 设置是否启用选择模式（从员工长按进入时启用）
        adapter.setSelectionEnabled(hasRobotId)
        
        // 如果从员工长按进入，隐藏三点菜单
        if (hasRobotId) {
            adapter.setShowMoreButton(false)
        }
        
        // 设置 adapter 回调
        adapter.setOnMenuItemClickListener { itemBean, position ->
            if (itemBean.isBound()) {
                // 第一项且设备在线时，提示先关机再解绑
                if (position == 0 && adapter.isDeviceOnline()) {
                    // A bound first item with its device online cannot be unbound yet, so only
                    // this hint is shown.
                    deleteHintPopup.setContent("请在设备关机20秒后再刷新页面进行解绑")
                        .setOnNameEditListener(object : DeleteHintPopup.OnNameEditListener {
                            // Confirming does nothing here beyond what the popup itself does.
                            override fun onConfirm() {
                            }
                        })
                        .showPopup()
                    // Without this return, position 0 would fall through to the else branch below
                    // and open the delete popup anyway.
                    return@setOnMenuItemClickListener
                }
                // Worked cases: a bound item at position 2 gets the switch-device hint; a bound
                // item at position 0 with the device offline opens the delete popup, whose confirm
                // toggles its binding; an unbound item at any position opens the delete popup,
                // whose confirm deletes it.
                if (position != 0) {
                    // 非第一项时，提示先切换设备再解绑
                    deleteHintPopup.setContent("请切换设备之后再进行解绑操作")
                        .setOnNameEditListener(object : DeleteHintPopup.OnNameEditListener {
                            override fun onConfirm() {
                            }
                        })
                        .showPopup()
                } else {
                    digitalDelete.showPopup(itemBean)
                }
            } else {
                digitalDelete.showPopup(itemBean)
            }
        }
        
        // Selection is kept only in the view model; the selectedItem observer then updates the
        // adapter highlight and the bind button.
        adapter.setOnItemSelectedListener { itemBean ->
            // 选择/取消选择数字周期
            viewModel.selectItem(itemBean)
        }
        
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DigitalCycleListActivity)
            adapter = this@DigitalCycleListActivity.adapter
        }
        binding.recyclerView.adapter=adapter
        digitalDelete =DigitalDeletePopup(this)
        // One popup serves both actions; which one runs on confirm depends on isBound() at that
        // moment, not on the menu path that opened it.
        digitalDelete.setOnLogoutConfirmListener(object :DigitalDeletePopup.OnLogoutConfirmListener{
            override fun onConfirm(itemBean: DigitalCycleBean) {
                // 根据绑定状态，使用不同的操作
                if (itemBean.isBound()) {
                    // 已绑定：切换绑定状态
                    viewModel.toggleBindStatus(itemBean)
                } else {
                    // 未绑定：删除数字周期
                    viewModel.deleteDigitalCycle(itemBean)
                }
            }
        })


    }

    /**
     * The results arrive through digitalCycleList and loadingState, which initObserver handles.
     */
    override fun initData() {
        super.initData()
        // 加载数字周期列表
        viewModel.loadDigitalCycleList()
    }

    override fun initObserver() {
        super.initObserver()
        
        // 使用 StateFlowExtensions 的 observeStateFlow
        StateFlowExtensions.observeStateFlow(this, viewModel.digitalCycleList) { list ->
            // 根据是否有 robot_id 过滤列表
            val filteredList = if (hasRobotId) {
                // 有 robot_id：只显示未绑定的
                list.filter { !it.isBound() }
            } else {
                // 无 robot_id：显示全部
                list
            }
            
            // 根据列表是否为空更新空状态
            val isEmpty = filteredList.isEmpty()
            // Example in robot mode: a list of three with one bound shows two rows; if all three
            // are bound, the empty state shows and the list is hidden.
            binding.showEmptyState = isEmpty
            binding.recyclerView.visibility = if (isEmpty) android.view.View.GONE else android.view.View.VISIBLE
            adapter.submitData(filteredList)
            // 更新选中状态
            val selectedItem = viewModel.selectedItem.value
            // contains relies on DigitalCycleBean equality, so after a reload the highlight and
            // bind button survive only if an equal item is still shown. The view model's selection
            // itself is not cleared.
            if (selectedItem != null && filteredList.contains(selectedItem)) {
                adapter.setSelectedItem(selectedItem)
                binding.isBindButtonEnabled = true
            } else {
                adapter.setSelectedItem(null)
                binding.isBindButtonEnabled = false
            }
        }

        StateFlowExtensions.observeStateFlow(this, viewModel.selectedItem) { selectedItem ->
            // 更新 adapter 的选中状态
            val currentList = adapter.currentList
            if (selectedItem != null && currentList.contains(selectedItem)) {
                adapter.setSelectedItem(selectedItem)
                binding.isBindButtonEnabled = true
            } else {
                adapter.setSelectedItem(null)
                binding.isBindButtonEnabled = false
            }
        }

        // 观察 loadingState（统一的加载状态）
        StateFlowExtensions.observeStateFlow(this, viewModel.loadingState) { result ->
            when (result) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    // Recomputes the empty state with the same filter as the list observer, so
                    // both observers agree whichever emits last.
                    hideLoading()
                    // 根据是否有 robot_id 过滤列表来更新空状态
                    val filteredList = if (hasRobotId) {
                        viewModel.digitalCycleList.value.filter { !it.isBound() }
                    } else {
                        viewModel.digitalCycleList.value
                    }
                    // 根据列表是否为空更新空状态
                    val isEmpty = filteredList.isEmpty()
                    binding.showEmptyState = isEmpty
                    binding.recyclerView.visibility = if (isEmpty) android.view.View.GONE else android.view.View.VISIBLE
                }
                is Result.Error -> {
                    hideLoading()
                    // On error the previously loaded list stays in place, and the empty state is
                    // still derived from it.
                    showError(result.message)
                    // 加载失败时同样根据列表更新空状态
                    val filteredList = if (hasRobotId) {
                        viewModel.digitalCycleList.value.filter { !it.isBound() }
                    } else {
                        viewModel.digitalCycleList.value
                    }
                    val isEmpty = filteredList.isEmpty()
                    binding.showEmptyState = isEmpty
                    binding.recyclerView.visibility = if (isEmpty) android.view.View.GONE else android.view.View.VISIBLE
                }
                else -> {
                    hideLoading()
                }
            }
        }

        // 观察操作结果
        StateFlowExtensions.observeStateFlow(this, viewModel.operationResult) { result ->
            when (result) {
                is Result.Success -> {
                    // A null message falls back to the default text; the list is then reloaded so
                    // the deleted or unbound item disappears.
                    ToastUtils.showCustomCenter(result.data ?: "操作成功")
                    // 操作成功后刷新列表
                    viewModel.loadDigitalCycleList()
                    // 触发数字周期刷新
                    appDataStore.triggerDigitalCycleRefresh()
                }
                is Result.Error -> {
                    // 只显示 Toast
                    ToastUtils.showCustomCenter(result.message)
                }
                else -> {
                    // 其他状态不处理
                }
            }
        }
        
        // 观察绑定状态
        StateFlowExtensions.observeStateFlow(this, viewModel.bindStatus) { result ->
            when (result) {
                is Result.Success -> {
                    // Only a successful bind closes the screen; an error leaves it open so the
                    // user can pick again.
                    ToastUtils.showCustomCenter(result.data ?: "操作成功")
                    // 触发数字周期刷新
                    appDataStore.triggerDigitalCycleRefresh()
                    // 返回上一个页面
                    finish()
                }
                is Result.Error -> {
                    ToastUtils.showCustomCenter(result.message)
                }
                else -> {
                    // 其他状态不处理
                }
            }
        }

        // 监听设备状态消息，更新设备在线状态
        viewModel.observeAllMessages { messageMap ->
            messageMap.forEach { (topic, payload) ->
                val deviceStatus = MQTTMessageParser.parseDeviceStatusMessage(payload)
                // Payloads that do not parse as device status are skipped. Every status message,
                // from any topic, overwrites the same adapter flag, so the last one in the map
                // wins.
                if (deviceStatus != null) {
                    val isOnline = deviceStatus.isOnline
                    adapter.setDeviceOnlineStatus(isOnline)
                }
            }
        }

    }

    /**
     * 选择并进入（跳转到成长阶段选择界面）
     * 然后关闭当前界面
     * 同时传递 robot_id（可能为空）
     */
    fun onCreateAndEnter() {
        // robotId may be null in direct mode, and a null extra is stored as is. Finishing
        // afterwards means going back from the next screen skips this list.
        val bundle = Bundle()
        // 传递 robot_id
        bundle.putString("robot_id", viewModel.robotId.value)
        // 跳转到成长阶段选择界面
        ReadyGo.openActivity(this, GrowthStageSelectActivity::class.java, bundle)
        // 然后关闭当前界面
        finish()
    }

    /**
     * 绑定并进入（仅在有 robot_id 时显示）
     * 绑定数字周期到该 robotId，然后返回上一个界面
     */
    fun onBindAndEnter() {
        // 获取选中的数字周期
        val selectedItem = viewModel.selectedItem.value
        // Guards against tapping bind before any item is selected, because the button's enabled
        // state is only a UI hint.
        if (selectedItem == null) {
            ToastUtils.showCustomCenter("请先选择一个数字周期")
            return
        }
        
        // 绑定数字周期
        viewModel.createAndEnter(selectedItem.digitalCycleId)
    }

    /**
     * 返回上一页
     */
    fun onBack() {
        finish()
    }
}
