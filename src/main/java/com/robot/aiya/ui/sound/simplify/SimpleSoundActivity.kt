/*
 * Runs a step-based Wi-Fi setup screen that shares its state with SimpleSoundViewModel through
 * data binding and StateFlow observers. First, initView wires up the layout, the password popup
 * and the network list. Then initData asks for Wi-Fi permissions, and once they are granted it
 * scans while the screen is on step 1. Picking a network opens the popup, pre-filled with any
 * saved password. Confirming stores and saves the credentials and moves to step 2. Leaving the
 * screen in step 2, or destroying it, ends the configuration through finishConfig.
 */
package com.robot.aiya.ui.sound.simplify

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.robot.aiya.mqtt.BaseMQTTActivity
import com.robot.aiya.databinding.ActivitySoundSimpleBinding
import com.robot.aiya.dialog.WifiInputPopup
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.ui.sound.adapter.WifiListAdapter
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import com.robot.aiya.utils.permission.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SimpleSoundActivity : Hilt_SimpleSoundActivity<ActivitySoundSimpleBinding>() {

    private val viewModel: SimpleSoundViewModel by viewModels()
    private lateinit var permissionHelper: PermissionHelper
    private lateinit var wifiInputPopup: WifiInputPopup
    private lateinit var wifiListAdapter: WifiListAdapter

    override fun inflateBinding(inflater: LayoutInflater): ActivitySoundSimpleBinding {
        return ActivitySoundSimpleBinding.inflate(inflater)
    }

    override fun initView() {
        super.initView()

        // The layout gets the activity and the view model as variables. The lifecycle owner lets
        // the bound observable values refresh the views.
        binding.activity = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        permissionHelper = PermissionHelper(this)

        // 初始化WiFi输入弹窗
        wifiInputPopup = WifiInputPopup(this)
        // The name and password are set and saved before goToStep2, so they are already in the
        // view model when the step changes.
        wifiInputPopup.setOnWifiConfirmListener(object : WifiInputPopup.OnWifiConfirmListener {
            override fun onConfirm(wifiName: String, password: String) {
                viewModel.setCurrentWifiName(wifiName)
                viewModel.setWifiPassword(password)
                viewModel.saveWifiPassword(wifiName, password)
                viewModel.goToStep2()
            }
        })

        // 初始化WiFi列表适配器
        wifiListAdapter = WifiListAdapter()
        // A row with an empty name shows a toast instead of opening the popup.
        wifiListAdapter.setOnItemClickListener { item, position ->
            if (item.isNotEmpty()) {
                // 清空输入框内容
                wifiInputPopup.clearInput()
                // 预填充WiFi名称
                wifiInputPopup.setPrefilledName(item)
                // 检查是否保存了该WiFi的密码
                val savedPassword = viewModel.getSavedWifiPassword(item)
                // The password is pre-filled only when a non-empty one was saved. Otherwise the
                // field stays as clearInput left it.
                if (!savedPassword.isNullOrEmpty()) {
                    wifiInputPopup.setPrefilledPassword(savedPassword)
                }
                wifiInputPopup.showPopup()
            } else {
                ToastUtils.showCustomCenter("无效网络")
            }
        }
        
        // 设置RecyclerView
        binding.rvWifiList.apply {
            adapter = wifiListAdapter
        }

        // 设置添加其他网络按钮点击事件
        binding.btnAddOtherNetwork.setOnClickListener {
            // Clearing first drops the text from any earlier opening. A null name leaves the name
            // field for the user to type.
            wifiInputPopup.clearInput()
            wifiInputPopup.setPrefilledName(null)
            wifiInputPopup.showPopup()
        }

        // 设置MQTT发布主题
        intent.getStringExtra("publishTopic")?.let { topic ->
            viewModel.setPublishTopic(topic)
        }
    }

    override fun initData() {
        super.initData()
        requestWifiPermissions()
    }

    /**
     * 请求WiFi相关权限
     */
    private fun requestWifiPermissions() {
        // On grant, scanning happens only if the screen is still on step 1. The denial toast
        // appears only when not every permission was granted.
        permissionHelper.requestWifiListPermission(
            onAllGranted = {
                // 权限获取成功，开始扫描WiFi
                if (viewModel.currentStep.value == 1) {
                    // The system's current network name is read before the scan starts.
                    viewModel.getCurrentWifiFromSystemName()
                    viewModel.scanWifiNetworks()
                }
            },
            onDenied = { _, allGranted ->
                // 有权限被拒绝，显示提示
                if (!allGranted) {
                    ToastUtils.showCustomCenter("需要Wi-Fi权限来扫描网络")
                }
            },
            onError = { exception ->
                exception.printStackTrace()
            }
        )
    }

    override fun initObserver() {
        super.initObserver()

        // 观察步骤变化，当步骤为1时开始WiFi扫描
        StateFlowExtensions.observeStateFlow(this, viewModel.currentStep) { step ->
            when (step) {
                1 -> {
                    // This branch handles later returns to step 1. It scans only if the permission
                    // is already held, because the first grant is handled in
                    // requestWifiPermissions.
                    if (permissionHelper.hasWifiListPermissions()) {
                        viewModel.scanWifiNetworks()
                    }
                }
            }
        }

        // 观察WiFi列表变化，通知适配器刷新
        StateFlowExtensions.observeStateFlow(this, viewModel.wifiList) { wifiList ->
            wifiListAdapter.submitData(wifiList)
        }
    }

    /**
     * The layout reaches this through binding.activity. In step 2 it ends the configuration before
     * closing the screen.
     */
    fun onBackClick() {
        val currentStep = viewModel.currentStep.value
        // 如果当前处于第 2 步，先结束配网
        if (currentStep == 2) {
            viewModel.finishConfig()
        }
        finish()
    }

    /**
     * Hands the same view model to the MQTT base class.
     */
    override fun getMQTTViewModel(): BaseMQTTViewModel {
        return viewModel
    }

    override fun onDestroy() {
        // Runs on every destroy except a configuration change, regardless of step, so
        // configuration is ended even without the back button.
        super.onDestroy()
        // 清理资源
        if (!isChangingConfigurations) {
            viewModel.finishConfig()
        }
    }
}
