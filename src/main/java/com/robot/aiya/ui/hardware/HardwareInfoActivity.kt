/*
 * Shows the firmware update screen: it lists firmware files, confirms an upgrade for the chosen
 * item, sends the upgrade command through HardwareInfoViewModel, and tracks progress from MQTT
 * device status messages. An item's button opens the list popup, and its confirm callback sends
 * the command and then opens the progress popup. The MQTT observer parses each status payload,
 * updates the cached device state and, while the progress popup is showing, moves its progress bar
 * or closes it. The adapter and both popups are lateinit fields set in initView, so initView must
 * run before any of them is used.
 */
package com.robot.aiya.ui.hardware

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.databinding.ActivityHardwareInfoBinding
import com.robot.aiya.dialog.FirmwareListUpdatePopup
import com.robot.aiya.dialog.FirmwareUpgradePopup
import com.robot.aiya.dialog.HintPopup
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.mqtt.MQTTMessageParser
import com.robot.aiya.ui.hardware.adapter.FileItem
import com.robot.aiya.ui.hardware.adapter.HardwareFileListAdapter
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 硬件信息界面 Activity
 */

@AndroidEntryPoint
class HardwareInfoActivity : Hilt_HardwareInfoActivity<ActivityHardwareInfoBinding>() {

    private val TAG = "HardwareInfoActivity"
    /**
     * Created in initRecyclerView; the fileList observer calls submitData on it, so reading it
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var fileListAdapter: HardwareFileListAdapter
    private val viewModel: HardwareInfoViewModel by viewModels()
    private var isFirstDeviceOnline: Boolean = false

    // 标记当前正在升级的文件项
    private var currentUpgradingFileItem: FileItem? = null

    /**
     * The confirm callback reads firmwareUpgradePopup only when the user taps confirm, so creating
     * that popup after this one in initView is fine.
     */
    private lateinit var firmwareListUpdatePopup: FirmwareListUpdatePopup
    private lateinit var firmwareUpgradePopup: FirmwareUpgradePopup

    @Inject
    lateinit var appDataStore: AppDataStore

    override fun inflateBinding(inflater: LayoutInflater): ActivityHardwareInfoBinding {
        return ActivityHardwareInfoBinding.inflate(layoutInflater)
    }

    /**
     * Returns the same instance this screen observes, so the base class and this Activity share
     * one MQTT state.
     */
    override fun getMQTTViewModel(): BaseMQTTViewModel {
        return viewModel
    }

    override fun initView() {
        super.initView()

        // 进入固件更新页面时将缓存的设备状态重置为离线
        val topicConfig = appDataStore.getMqttTopics()
        // With no stored topic config, the cached status is left unchanged.
        topicConfig?.let { c ->
            viewModel.setCachedDeviceStatusToOffline(c.subscribeTopic)
        }
        binding.lifecycleOwner = this
        binding.activity = this
        binding.tvTitle.text = "固件更新"
        initRecyclerView()
        // The results arrive later through the fileList, errorMessage and loadingState flows
        // observed in initObserver.
        viewModel.loadDigitalCycleAndFirmwareInfo()

        // 初始化弹框
        firmwareListUpdatePopup = FirmwareListUpdatePopup(this).apply {
            setOnUpdateConfirmListener(object : FirmwareListUpdatePopup.OnUpdateConfirmListener {
                override fun onConfirm(fileItem: FileItem) {
                    handleUpgradeButtonClick(fileItem)
                    // The upgrade command is sent before the progress popup opens, so the popup
                    // reflects an upgrade already requested.
                    firmwareUpgradePopup.showPopup()
                }
            })
        }

        firmwareUpgradePopup = FirmwareUpgradePopup(this).apply {
            // Each time the progress popup's show timeout fires, the device status is queried
            // again so updates keep arriving.
            onShowTimeout {
                viewModel.queryDeviceStatus()
            }
        }
        viewModel.queryDeviceStatus()
    }

    private fun initRecyclerView() {
        fileListAdapter = HardwareFileListAdapter().apply {
            // The item is stored before confirmation and cleared only when a status message
            // reports state 0 while the progress popup is open.
            setItemButtonClickListener { fileItem, index ->
                currentUpgradingFileItem = fileItem
                firmwareListUpdatePopup.setOnConfirmClickListener(fileItem)
                firmwareListUpdatePopup.showPopup()
            }
            setHintListener{tipsText ->
                HintPopup(this@HardwareInfoActivity)
                    .setMessage(tipsText)
                    .setButtonText("我知道了")
                    .showPopup()
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@HardwareInfoActivity)
            adapter = fileListAdapter
            setHasFixedSize(true)
        }
    }

    /**
     * 处理升级按钮点击
     */
    private fun handleUpgradeButtonClick(fileItem: FileItem) {
        showUpgradeConfirmationDialog(fileItem)
    }

    /**
     * 提示开始升级并发送升级指令
     */
    private fun showUpgradeConfirmationDialog(fileItem: FileItem) {
        ToastUtils.showShort("开始升级固件: ${fileItem.firmwareVersion}")
        // A toast is shown first, then the view model sends the upgrade command for this item.
        viewModel.onUpgradeButtonClick(fileItem)
    }

    override fun initObserver() {
        super.initObserver()

        // 监听文件列表更新 - ✅ 使用 stateFlow ViewModel
        StateFlowExtensions.observeStateFlow(this, viewModel.fileList) { fileList ->
            fileList.forEachIndexed { index, item ->
            }
            fileListAdapter.submitData(fileList)
        }

        // 监听错误状态 - ✅ 使用 stateFlow ViewModel
        StateFlowExtensions.observeStateFlow(this, viewModel.errorMessage) { error ->
            error?.let {
                // A null error shows nothing.
                ToastUtils.showShort(it)
            }
        }

        // 监听加载状态 - ✅ 使用 stateFlow ViewModel
        StateFlowExtensions.observeStateFlow(this, viewModel.loadingState) { isLoading ->
        }

        // 监听升级消息发送状态
        StateFlowExtensions.observeStateFlow(this, viewModel.upgradeMessageState) { isSuccess ->
            // null 时直接忽略
            isSuccess?.let { success ->
                if (success) {
                    // Only true is handled; a false result produces no toast and is not reset
                    // here.
                    ToastUtils.showShort("固件升级指令已发送")
                    // 重置状态
                    viewModel.resetUpgradeMessageState()
                }
            }
        }

        // Every entry is parsed whatever its topic, and payloads that parse to null are skipped.
        viewModel.observeAllMessages { statusMap ->
            statusMap.forEach { (topic, payload) ->

                val status = MQTTMessageParser.parseDeviceStatusMessage(payload)
                status?.let { deviceStatus ->
                    // 更新设备状态
                    viewModel.updateFirstDeviceStatus(
                        isOnline = deviceStatus.isOnline,
                        batteryLevel = deviceStatus.level
                    )

                    // 处理升级进度
                    if (firmwareUpgradePopup.isShowing()) {
                        // For example, state 3 with progress 40 sets the bar to 40, while state 0
                        // clears the stored item and closes the popup.
                        if (deviceStatus.state == 0) { // state表示升级结果，0表示完成
                            currentUpgradingFileItem = null

                            // 关闭弹窗
                            firmwareUpgradePopup.dismiss()
                        } else {
                            // 更新进度
                            val progress = deviceStatus.progress
                            // Progress messages that arrive while the popup is hidden update only
                            // the device status, not any popup.
                            firmwareUpgradePopup.setProgress(progress)
                        }
                    }
                }
            }
        }

    }


    /**
     * 处理返回按钮点击事件
     */
    fun onBackClick() {
        // Finishing the Activity leaves any upgrade that is already running without a progress
        // popup on screen.
        finish()
    }

}
