/*
 * Runs a step-driven setup screen for a robot's network connection. At step 1 it scans nearby
 * networks once permission is held; picking a network opens a credentials popup whose confirm
 * saves the password and moves to step 2. Once the view model has a MAC address it posts an
 * EventBus event, and an MQTT message reporting the device online moves the flow to step 3. A
 * close event opens the next screen, which depends on whether the digital cycle list is empty.
 * Config is cancelled by the back button at step 2 and when the activity is destroyed.
 */
package com.robot.aiya.ui.sound

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.databinding.ActivitySoundBinding
import com.robot.aiya.dialog.WifiInputPopup
import com.robot.aiya.eventBean.MqttEventBean
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.mqtt.MQTTMessageParser
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.digitalcycle.DigitalCycleListActivity
import com.robot.aiya.ui.growthstage.GrowthStageSelectActivity
import com.robot.aiya.ui.sound.adapter.WifiListAdapter
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions.observeStateFlow
import com.robot.aiya.utils.ToastUtils
import com.robot.aiya.utils.permission.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

@AndroidEntryPoint
class SoundActivity : Hilt_SoundActivity<ActivitySoundBinding>() {

    /**
     * Obtained through viewModels(), so the view model outlives configuration changes and keeps
     * the current step and scan results.
     */
    private val viewModel: SoundViewModel by viewModels()

    @Inject
    lateinit var appDataStore: AppDataStore

    private lateinit var permissionHelper: PermissionHelper
    private lateinit var wifiInputPopup: WifiInputPopup
    private lateinit var wifiListAdapter: WifiListAdapter

    override fun inflateBinding(inflater: LayoutInflater): ActivitySoundBinding =
        ActivitySoundBinding.inflate(inflater)

    override fun initView() {
        super.initView()

        binding.activity = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Must be set before requestWifiPermissions or the currentStep observer run, since both
        // read this lateinit field.
        permissionHelper = PermissionHelper(this)

        wifiInputPopup = WifiInputPopup(this).apply {
            setOnWifiConfirmListener(object : WifiInputPopup.OnWifiConfirmListener {
                // Name and password are stored in the view model before goToStep2, so step 2
                // starts with credentials already set; the password is also saved under the
                // network name for later prefill.
                override fun onConfirm(wifiName: String, wifiPassword: String) {
                    viewModel.setCurrentWifiName(wifiName)
                    viewModel.setWifiPassword(wifiPassword)
                    viewModel.saveWifiPassword(wifiName, wifiPassword)
                    viewModel.goToStep2() // 开始配置
                }
            })
        }

        wifiListAdapter = WifiListAdapter()
        // An empty name is rejected with a toast instead of opening the popup.
        wifiListAdapter.setOnItemClickListener { wifiName, position ->
            if (wifiName.isNotEmpty()) {
                // Input is cleared first so a previous selection's password cannot carry over; a
                // saved password is prefilled only when it is non-empty.
                wifiInputPopup.clearInput()
                wifiInputPopup.setPrefilledName(wifiName)
                val savedPassword = viewModel.getSavedWifiPassword(wifiName)
                if (!savedPassword.isNullOrEmpty()) {
                    wifiInputPopup.setPrefilledPassword(savedPassword)
                }
                wifiInputPopup.showPopup()
            } else {
                ToastUtils.showCustomCenter("无效网络")
            }
        }
        binding.rvWifiList.adapter = wifiListAdapter

        // 按钮事件
        binding.btnAddOtherNetwork.setOnClickListener {
            wifiInputPopup.clearInput()
            // The popup opens with no name filled in.
            wifiInputPopup.setPrefilledName(null)
            wifiInputPopup.showPopup()
        }

        // Without a robot_id extra the view model's robot id is left unchanged.
        intent.getStringExtra("robot_id")?.let {
            viewModel.setRobotId(it)
        }
    }

    override fun initData() {
        super.initData()
        requestWifiPermissions()
    }

    private fun requestWifiPermissions() {
        // The scan runs only if the flow is still at step 1 when permission is granted. Denial is
        // ignored.
        permissionHelper.requestWifiListPermission(
            onAllGranted = {
                if (viewModel.currentStep.value == 1) {
                    viewModel.getCurrentWifiFromSystemName()
                    viewModel.scanWifiNetworks()
                }
            },
            onDenied = { _, _ -> },
            onError = { it.printStackTrace() }
        )
    }

    override fun initObserver() {
        super.initObserver()

        // Each time the step becomes 1, networks are rescanned if permission is held, or
        // permission is requested again.
        observeStateFlow(viewModel.currentStep) { step ->
            if (step == 1) {
                if (permissionHelper.hasWifiListPermissions()) {
                    viewModel.getCurrentWifiFromSystemName()
                    viewModel.scanWifiNetworks()
                } else {
                    requestWifiPermissions()
                }
            }
        }

        observeStateFlow(viewModel.wifiList) { wifiList ->
            wifiListAdapter.submitData(wifiList)
        }

        // Only a non-empty MAC is posted. The post reads the flow's current value.
        observeStateFlow(viewModel.macAddress) { mac ->
            if (mac.isNotEmpty()) {
                EventBus.getDefault().post(MqttEventBean(viewModel.macAddress.value))
            }
        }

        // Step 3 is reached only when, after a MAC address is known, the robot reports itself
        // online; the app's own commands echoed on the same topic do not count.
        viewModel.observeAllMessages {
            // Every message in the batch is checked, so goToStep3 can be called more than once for
            // a single batch.
            it.forEach { dataPair ->
                if (viewModel.macAddress.value.isNotEmpty() &&
                    MQTTMessageParser.parseDeviceStatusMessage(dataPair.value)?.isOnline == true) {
                    viewModel.goToStep3()
                }
            }
        }

        // The robot id is passed on. An empty digital cycle list opens growth-stage selection,
        // otherwise the cycle list opens. This screen then finishes.
        observeStateFlow(viewModel.closePageEvent) { it ->
            if (it) {
                val bundle = Bundle()
                bundle.putString("robot_id", viewModel.robotId.value)
                if (viewModel.digitalCycleList.value.isEmpty()) {
                    ReadyGo.openActivity(this, GrowthStageSelectActivity::class.java, bundle)
                } else {
                    ReadyGo.openActivity(this, DigitalCycleListActivity::class.java, bundle)
                }
                finish()
            }
        }

        // Only Loading shows the indicator; every other result hides it.
        observeStateFlow(viewModel.loadingState) { state ->
            when (state) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    hideLoading()
                }

                is Result.Error -> {
                    hideLoading()
                }

                else -> hideLoading()
            }
        }
    }

    /**
     * 返回按钮通用处理
     */
    fun onBackClick() {
        // At step 2, back stops the running config and stays on this screen instead of closing it.
        if (viewModel.currentStep.value == 2) {
            viewModel.cancelConfig()
        } else {
            finish()
        }
    }

    /**
     * 成功页面返回
     */
    fun onSuccessFinish() = finish()

    override fun getMQTTViewModel(): BaseMQTTViewModel = viewModel

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here as well, so config does not keep running after the screen is gone,
        // including after the close event's finish.
        viewModel.cancelConfig()
    }
}
