/*
 * Drives the robot settings screen: it binds SettingsViewModel to the layout, asks for device info
 * and menu switch info on start, and turns taps into ViewModel calls or navigation to feature
 * screens. The publish topic comes in with the launching Intent, is stored in the ViewModel, and
 * is then passed on to the network setup, broadcast and name editing screens. MQTT device status
 * messages fill in volume, brightness, mic switch and online status only once per Activity
 * instance, guarded by isReceivedSettingMessage. Four feature rows share one pattern: a StateFlow
 * flag both styles the row and decides whether a tap opens the feature or shows an unlock reminder
 * popup.
 */
package com.robot.aiya.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.robot.aiya.R
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.databinding.ActivitySettingsBinding
import com.robot.aiya.dialog.DistributionPopup
import com.robot.aiya.dialog.UnlockReminderPopup
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.mqtt.MQTTMessageParser
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.broadcast.VoiceBroadcastActivity
import com.robot.aiya.ui.cloning.VoiceCloningListActivity
import com.robot.aiya.ui.face.FaceListActivity
import com.robot.aiya.ui.family.FamilyMemoryListActivity
import com.robot.aiya.ui.settings.edit.EditNameActivity
import com.robot.aiya.ui.sound.simplify.SimpleSoundActivity
import com.robot.aiya.ui.voiceprint.VoicePrintListActivity
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions.observeStateFlow
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The generic argument ties the base class to ActivitySettingsBinding, which inflateBinding
 * returns, and viewModel also serves as the MQTT ViewModel that the base class gets through
 * getMQTTViewModel.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity<ActivitySettingsBinding>() {

    /**
     * 获取DataStore数据
     */
    @Inject
    lateinit var appDataStore: AppDataStore

    /**
     * 设置页 ViewModel，同时作为 getMQTTViewModel() 的返回值
     */
    private val viewModel: SettingsViewModel by viewModels()

    // 配网弹窗
    private lateinit var distributionPopup: DistributionPopup

    /**
     * 获取MQTT ViewModel实例
     */
    override fun getMQTTViewModel(): BaseMQTTViewModel = viewModel

    /**
     * 标记是否已经接收到首次设置消息，之后的状态消息不再写入 ViewModel
     */
    private var isReceivedSettingMessage = false

    // 处理编辑昵称/称呼的返回结果
    private val editNameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // 编辑成功，重新获取设备信息以更新显示
            viewModel.getDeviceBasicInfo()
        }
    }

    /**
     * Setup runs in a fixed order: data binding first, then the cached offline status, the data
     * requests and the publish topic, and last the popup, whose callback reads that topic later.
     */
    override fun initView() {
        super.initView()
        //设置数据绑定
        binding.viewModel = viewModel
        binding.activity = this
        binding.lifecycleOwner = this

        // 将订阅主题对应的缓存设备状态设为离线
        val deviceInfo = appDataStore.getMqttTopics()
        // If no MQTT topics are stored, the offline reset is skipped and the rest of setup still
        // runs.
        deviceInfo?.let { device ->
            viewModel.setCachedDeviceStatusToOffline(device.subscribeTopic)
        }

        // 页面加载时获取最新的设备信息
        viewModel.getDeviceBasicInfo()

        viewModel.getMenuSwitchInfo()

        // 从 Intent 中获取发布主题
        val publishTopic = intent.getStringExtra("publishTopic")
        // The launching Intent must carry a "publishTopic" string, or the !! throws and the
        // Activity fails to start. queryDeviceStatus is called after setPublishTopic, so any use
        // of the topic inside it sees the value just set.
        viewModel.setPublishTopic(publishTopic!!)
        viewModel.queryDeviceStatus()

        // 设置一键网络配置弹窗
        distributionPopup = DistributionPopup(this) {
            // 弹窗回调
            val bundle = Bundle()
            // 传递publishTopic给下一个页面
            bundle.putString("publishTopic", viewModel.publishTopic.value)
            // The topic is read when the callback runs, not when the popup is built, so the popup
            // passes whatever value the ViewModel holds at that moment.
            ReadyGo.openActivity(this, SimpleSoundActivity::class.java, bundle)
        }
    }

    override fun initObserver() {
        observeStateFlow(viewModel.basicInfoState) { result ->
            when (result) {
                is Result.Success -> {
                }

                is Result.Error -> {
                }

                is Result.Loading -> {
                }

                null -> {
                }
            }
        }

        // 观察设置保存状态
        observeStateFlow(viewModel.saveResult) { result ->
            when (result) {
                is Result.Success -> {
                    // 保存成功，触发刷新
                    appDataStore.triggerDigitalCycleRefresh()
                    // Success triggers the digital cycle refresh through AppDataStore before the
                    // toast and the reset, while Error only shows a toast and resets.
                    ToastUtils.showShort("保存成功")
                    // Resetting after each outcome moves the flow out of its finished state, so
                    // the same result is not handled twice.
                    viewModel.resetSaveResult() // 重置状态
                }

                is Result.Error -> {
                    ToastUtils.showShort("保存失败: ${result.message}")
                    viewModel.resetSaveResult() // 重置状态
                }

                is Result.Loading -> {
                }

                null -> {
                }
            }
        }

        // 观察所有消息
        viewModel.observeAllMessages { messages ->
            messages.forEach { (topic, message) ->
                val deviceStatus = MQTTMessageParser.parseDeviceStatusMessage(message)
                // Messages that parseDeviceStatusMessage cannot read give null and are skipped.
                // The topic is not checked, so a status from any topic in the batch counts.
                deviceStatus?.let {
                    // Once the flag is set, later status messages in this batch or in later
                    // batches leave volume, brightness, mic and online status alone, so from then
                    // on those values change only through the ViewModel.
                    if (!isReceivedSettingMessage) { // 首次接收到消息
                        // 通过MQTT推送设置ViewModel
                        viewModel.setVolume(it.volume)
                        viewModel.setBrightness(it.brightness)
                        viewModel.setMicSwitch(it.open)
                        viewModel.setOnlineStatus(it.isOnline)
                        isReceivedSettingMessage = true
                    }
                }
            }
        }

        // 观察中断功能状态变化
        observeStateFlow(viewModel.interruptFunction) { str ->
            if (!str) {
                // When the interrupt feature is off, smart interrupt is forced to false. A true
                // value leaves smartInterrupt as it is.
                viewModel.smartInterrupt.value = false
            }
        }

        // 观察声纹录入功能状态变化
        observeStateFlow(viewModel.showVoicePrint) { showVoicePrint ->
            updateMenuItemStyle(
                binding.tvVoiceList,
                binding.ivVoiceLock,
                showVoicePrint
            )
        }

        // Same pattern as the voice print row: each emission recolors the title and swaps the
        // icon.
        observeStateFlow(viewModel.showFaceMemory) { showFaceMemory ->
            updateMenuItemStyle(
                binding.tvFaceMemory,
                binding.ivFaceLock,
                showFaceMemory
            )
        }

        observeStateFlow(viewModel.showVoiceClone) { showVoiceClone ->
            updateMenuItemStyle(
                binding.tvVoiceClone,
                binding.ivCloneLock,
                showVoiceClone
            )
        }

        observeStateFlow(viewModel.showFamilyMemory) { showFamilyMemory ->
            updateMenuItemStyle(
                binding.tvFamilyMemory,
                binding.ivFamilyLock,
                showFamilyMemory
            )
        }
    }

    /**
     * 根据解锁状态更新菜单项样式
     * @param textView 功能标题文本视图
     * @param lockIcon 锁图标视图
     * @param isUnlock 是否已解锁
     */
    private fun updateMenuItemStyle(textView: TextView, lockIcon: ImageView, isUnlock: Boolean) {
        // Unlocked rows get the title color and a right arrow, and locked rows get the bar color
        // and a lock icon. Example: showFaceMemory false gives tvFaceMemory color_main_bar and
        // ivFaceLock ic_lock.
        if (isUnlock) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_splash_title))
            lockIcon.setImageResource(R.mipmap.icon_setting_right)
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_main_bar))
            lockIcon.setImageResource(R.mipmap.ic_lock)
        }
    }

    /**
     * Listeners are set here, after initView has created distributionPopup, which the network
     * configuration click needs.
     */
    override fun initData() {
        super.initData()
        // 一键网络配置点击事件，调用DistributionPopup
        binding.oneKeyNetworkConfiguration.setOnClickListener {
            //点击后修改设备网络配置模式
            viewModel.sendNetWorkMode()
            // The network mode is sent before the popup appears. The popup's own callback then
            // opens SimpleSoundActivity.
            distributionPopup.showPopup()
        }
        // 声纹录入
        binding.voiceList.setOnClickListener {
            // The click reads the current value of the same flag that styles the row, so the lock
            // icon and the click behavior match.
            if (viewModel.showVoicePrint.value) {
                ReadyGo.openActivity(
                    this,
                    VoicePrintListActivity::class.java
                )
            } else {
                // Each tap builds a new reminder popup, passing the feature title and the
                // ViewModel's voicePrintFunction value as its message.
                UnlockReminderPopup(
                    this
                ).setMessage("声纹录入", viewModel.voicePrintFunction.value)
                    .showPopupWindow()
            }
        }
        // 面容记忆
        binding.faceMemory.setOnClickListener {
            if (viewModel.showFaceMemory.value) {
                ReadyGo.openActivity(this, FaceListActivity::class.java)
            } else {
                UnlockReminderPopup(
                    this
                ).setMessage("面容记忆", viewModel.faceInfoFunction.value)
                    .showPopupWindow()
            }
        }
        // 声音克隆
        binding.voiceClone.setOnClickListener {
            if (viewModel.showVoiceClone.value) {
                ReadyGo.openActivity(
                    this,
                    VoiceCloningListActivity::class.java
                )
            } else {
                UnlockReminderPopup(
                    this
                ).setMessage("声音克隆", viewModel.voiceCloneFunction.value)
                    .showPopupWindow()
            }
        }
        // 家庭记忆
        binding.familyMemory.setOnClickListener {
            if (viewModel.showFamilyMemory.value) {
                ReadyGo.openActivity(
                    this,
                    FamilyMemoryListActivity::class.java
                )
            } else {
                UnlockReminderPopup(
                    this
                ).setMessage("家庭记忆", viewModel.familyMemoryFunction.value)
                    .showPopupWindow()
            }
        }
        // 语音播报
        binding.voiceBroadcast.setOnClickListener {
            // 跳转到语音播报页面，传递 publishTopic
            val intent =
                Intent(this, VoiceBroadcastActivity::class.java)
            // Uses the "publishTopic" key, the same key this screen reads from its own Intent. The
            // name editor below gets the topic under "publish_topic".
            intent.putExtra("publishTopic", viewModel.publishTopic.value)
            startActivity(intent)
        }

        // 编辑昵称
        binding.layoutNickName.setOnClickListener {
            // edit_type tells EditNameActivity which field to edit, and current_value gives it the
            // starting text. Both name rows share editNameLauncher.
            val intent = Intent(this, EditNameActivity::class.java).apply {
                putExtra("edit_type", EditNameActivity.TYPE_NICKNAME)
                putExtra("current_value", viewModel.nickName.value)
                putExtra("publish_topic", viewModel.publishTopic.value)
            }
            // On RESULT_OK the launcher fetches basic device info again. Any other result code
            // leaves the screen unchanged.
            editNameLauncher.launch(intent)
        }

        // 编辑称呼
        binding.layoutCallName.setOnClickListener {
            val intent = Intent(this, EditNameActivity::class.java).apply {
                putExtra("edit_type", EditNameActivity.TYPE_CALLNAME)
                putExtra("current_value", viewModel.callName.value)
                putExtra("publish_topic", viewModel.publishTopic.value)
            }
            editNameLauncher.launch(intent)
        }
    }

    /**
     * Public so the layout can call it through the activity binding variable set in initView.
     */
    fun onFinishBack() {
        finish()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }
}
