/*
 * Home screen for the user's robot: it shows the robot's name, online and battery state, growth
 * points, two point-locked feature tiles and firmware update popups. Data arrives two ways. The
 * host activity pushes robot data through setRobotName and device status through
 * onMQTTMessageReceived. Three ViewModel flows (bind state, firmware update offer, confirm result)
 * are collected while the view is at least STARTED. initView builds the popups and looks up the
 * lock views, and the listeners, observers and public setters all use them, so none of those may
 * run before it. Confirming an update opens a progress popup, and later MQTT status reports move
 * its progress or close it.
 */
package com.robot.aiya.ui.home

import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.robot.aiya.R
import com.robot.aiya.base.BaseFragment
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.DeviceBindState
import com.robot.aiya.databinding.FragmentHomeBinding
import com.robot.aiya.dialog.FirmwareUpdatePopup
import com.robot.aiya.dialog.FirmwareUpgradePopup
import com.robot.aiya.dialog.ForwardPopup
import com.robot.aiya.dialog.RobotAddPopup
import com.robot.aiya.dialog.SimpleTipPopup
import com.robot.aiya.dialog.UnlockReminderPopup
import com.robot.aiya.model.DeviceFirmwareInfo
import com.robot.aiya.model.DigitalCycleBasicReturnBean
import com.robot.aiya.mqtt.MQTTMessageParser
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.chat.ChatActivity
import com.robot.aiya.ui.guide.GuideActivity
import com.robot.aiya.ui.login.LoginActivity
import com.robot.aiya.ui.main.MainActivity
import com.robot.aiya.ui.personality.PersonalityActivity
import com.robot.aiya.ui.photo.PhotoListActivity
import com.robot.aiya.ui.points.PointsActivity
import com.robot.aiya.ui.qrcode.QrCodeScanActivity
import com.robot.aiya.ui.robot.RobotListActivity
import com.robot.aiya.ui.settings.SettingsActivity
import com.robot.aiya.ui.worries.WorriesActivity
import com.robot.aiya.utils.GlideUtils
import com.robot.aiya.utils.Logger
import com.robot.aiya.utils.ReadyGo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {
    private lateinit var robotAddPopup: RobotAddPopup

    private lateinit var forwardPopup: ForwardPopup

    private lateinit var firmwareUpdatePopup: FirmwareUpdatePopup
    /**
     * Serial and version of the update popup now on screen. showFirmwareUpdatePopup sets it, and
     * the dismiss listener reads and clears it, so completion is reported once for each popup
     * shown.
     */
    private var currentFirmwareInfo: DeviceFirmwareInfo? = null

    private lateinit var firmwareUpgradePopup: FirmwareUpgradePopup

    private lateinit var diaryLockOverlay: View
    private lateinit var personalityLockOverlay: View
    private lateinit var diaryNeedValue: TextView
    private lateinit var personalityNeedValue: TextView
    private lateinit var unlockReminderPopup: UnlockReminderPopup

    private lateinit var viewModel: HomeViewModel

    @Inject
    lateinit var appDataStore: AppDataStore

    private var lastClickTime = 0L

    /**
     * Both flags are set by updateLockStatus and read by the tile click listeners. They stay false
     * until the first setRobotName, so before that the tiles only show the reminder popup.
     */
    private var isDiaryUnlocked = false
    private var isPersonalityUnlocked = false

    /**
     * Read from the fragment arguments in initView. It stays 0 when no argument was passed.
     */
    private var bottomNavHeight = 0

    /**
     * Holds the logo GIF after Glide loads it, stopped on its first frame. isGifPlaying stops a
     * tap from restarting a playthrough that is still running.
     */
    private var homeLogoGifDrawable: GifDrawable? = null
    private var isGifPlaying = false

    companion object {
        private const val ARG_BOTTOM_NAV_HEIGHT = "bottom_nav_height"

        /**
         * The height goes into the arguments Bundle rather than a field, so the framework keeps it
         * when it recreates the fragment.
         */
        fun newInstance(bottomNavHeight: Int): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle().apply {
                putInt(ARG_BOTTOM_NAV_HEIGHT, bottomNavHeight)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment and created in onCreate, so the ViewModel already exists when
        // initView hands it to the binding.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        lastClickTime = 0
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // 设置 ViewModel 到 Binding
        binding.viewModel = viewModel
        // Data binding then observes only while the fragment's view is alive, not for the
        // fragment's whole lifetime.
        binding.lifecycleOwner = viewLifecycleOwner

        // 读取底部导航栏高度参数
        arguments?.let {
            bottomNavHeight = it.getInt(ARG_BOTTOM_NAV_HEIGHT, 0)
        }

        // The popup's callback opens the QR scanner. context?.let skips the call when the fragment
        // is no longer attached.
        robotAddPopup = RobotAddPopup(requireContext()) {
            context?.let {
                ReadyGo.openActivity(it, QrCodeScanActivity::class.java)
            }
        }

        forwardPopup = ForwardPopup(requireContext())

        initFirmwareUpdatePopup()

        // When the upgrade popup's show timeout fires, this asks MainActivity to send an MQTT
        // status query, so a new report can update or close the popup. The safe cast makes this a
        // no-op under any other host activity.
        firmwareUpgradePopup = FirmwareUpgradePopup(requireContext()).apply {
            onShowTimeout {
                (this@HomeFragment.activity as? MainActivity)?.sendQueryMQTTMessage()
            }
        }

        applySkewToTextView(binding.homeDiaryNewTag)
        applySkewToTextView(binding.homeHeadImgText)

        GlideUtils.loadGif(requireContext(), R.mipmap.icon_chat, binding.robotHomeChatImg)

        // The lock overlays and need-value labels are looked up inside the two tile layouts, not
        // taken from the binding.
        diaryLockOverlay = binding.homeDiaryLayout.findViewById(R.id.diary_lock_overlay)
        personalityLockOverlay =
            binding.homePersonalityLayout.findViewById(R.id.personality_lock_overlay)
        diaryNeedValue = binding.homeDiaryLayout.findViewById(R.id.diary_need_value)
        personalityNeedValue = binding.homePersonalityLayout.findViewById(R.id.personality_need_value)
        unlockReminderPopup = UnlockReminderPopup(requireContext())

        // Returning true from onResourceReady tells Glide the listener has set the drawable
        // itself, so Glide does not start it. The GIF is limited to one loop and stopped on its
        // first frame until a tap. Returning false from onLoadFailed leaves failure handling to
        // Glide, and homeLogoGifDrawable stays null, so taps on the logo do nothing.
        Glide.with(this)
            .asGif()
            .load(R.mipmap.icon_home_main_logo)
            .listener(object : RequestListener<GifDrawable> {
                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    resource.setLoopCount(1)
                    resource.stop()
                    homeLogoGifDrawable = resource
                    binding.homeLogo.setImageDrawable(resource)
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(binding.homeLogo)

        // Taps do nothing while offline. When online, the tip shows the SSID, or a fixed fallback
        // text if the SSID is null or empty.
        binding.robotStatus.setOnClickListener {
            val isOnline = viewModel.deviceOnlineState.value
            if (isOnline) {
                val ssid = viewModel.currentSSID.value ?: ""
                val displayText = if (ssid.isNotEmpty()) ssid else "未获取到Wi-Fi名称"
                showTipPopup(binding.robotStatus, displayText)
            }
        }
        // The tip text depends on the charging state, and the battery sound plays only when the
        // robot is online and not charging.
        binding.powerContainer.setOnClickListener {
            val isOnline = viewModel.deviceOnlineState.value
            if (isOnline) {
                val isCharging = viewModel.isCharging.value
                val displayText = if (isCharging) "咕噜噜" else "咻咻咻"
                if (!isCharging) {
                    playSound()
                }
                showTipPopup(binding.powerContainer, displayText)
            }
        }
    }

    private fun showTipPopup(anchor: View, message: String) {
        // requireContext throws when the fragment is not attached, so the tip is skipped in that
        // case.
        if (!isAdded) return
        SimpleTipPopup(requireContext())
            .setMessage(message)
            .showBelow(anchor)
    }

    override fun initObserver() {
        super.initObserver()
        // repeatOnLifecycle cancels all three collectors when the view drops below STARTED and
        // relaunches them when it comes back. coroutineScope runs them side by side under that one
        // block. Null emissions from the two firmware flows are skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                coroutineScope {
                    launch {
                        viewModel.deviceBindState.collect { bindState ->
                            handleDeviceBindState(bindState)
                        }
                    }
                    launch {
                        viewModel.showFirmwareUpdateDialog.collect { firmwareInfo ->
                            firmwareInfo?.let {
                                showFirmwareUpdatePopup(it)
                            }
                        }
                    }
                    launch {
                        viewModel.firmwareConfirmResult.collect { result ->
                            result?.let {
                                // An Error result shows its own message. Any other non-null result
                                // shows a fixed confirmation text.
                                showToast(if (it is Result.Error) it.message else "固件升级已确认，设备将开始更新")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initFirmwareUpdatePopup() {
        // Cancel and confirm pass the serial number of the info given to the callback to the
        // ViewModel, and confirm also opens the upgrade progress popup. Dismiss marks the dialog
        // done for currentFirmwareInfo, then clears it, so a repeated dismiss reports nothing.
        firmwareUpdatePopup = FirmwareUpdatePopup(requireContext())
            .setOnCancelClickListener {
                viewModel.onFirmwareUpdateCancelled(it.serialNumber)
            }
            .setOnConfirmClickListener {
                viewModel.onFirmwareUpdateConfirmed(it.serialNumber)
                firmwareUpgradePopup.showPopup()
            }
            .setOnDismissListener {
                currentFirmwareInfo?.let { info ->
                    viewModel.markFirmwareDialogCompleted(info.serialNumber)
                    currentFirmwareInfo = null
                }
            }
    }

    private fun showFirmwareUpdatePopup(firmwareInfo: DeviceFirmwareInfo) {
        // The info is stored before the popup is shown so the dismiss listener knows which serial
        // to report. A null updateContent is shown as empty text.
        currentFirmwareInfo = firmwareInfo
        val updateContent = firmwareInfo.updateContent ?: ""
        val title = "硬件设备可更新"
        firmwareUpdatePopup.setUpdateInfo(title, updateContent, firmwareInfo)
        firmwareUpdatePopup.showPopup()
        Logger.d("HomeFragment", "显示固件更新弹窗: ${firmwareInfo.serialNumber} - ${firmwareInfo.firmwareVersion}")
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * When the name on screen differs from the new one, this is treated as a switch of robot. The
     * status display goes back to offline placeholders, online and charging state are cleared, and
     * the version request flag and check records are reset, so nothing from the previous robot
     * shows until MQTT reports. The growth and lock part runs on every call.
     */
    fun setRobotName(name: String, digitalCycleBasicReturnBean: DigitalCycleBasicReturnBean) {
        if (binding.robotName.text != name) {
            viewModel.resetNeedRequestNewVersion()
            binding.robotName.text = name
            binding.robotStatusIcon.setImageResource(R.mipmap.icon_wifi_no)
            binding.powerPercent.text = "__%"
            binding.batteryView.setBatteryLevel(0, false, false)
            viewModel.updateDeviceOnlineState(false)
            viewModel.updateIsCharging(false)
            viewModel.resetCheckRecords()
        }
        binding.homeGrowthStage.text = digitalCycleBasicReturnBean.growthStageInChinese
        binding.homeGrowthValue.text = digitalCycleBasicReturnBean.totalPoints
        // Values that don't parse fall back: total to 0, unlock thresholds to Int.MAX_VALUE (so
        // those tiles stay locked), maximum to 10000. For example, total "150", diary "100" and
        // album "" give an unlocked diary and a locked album.
        val totalPoints = digitalCycleBasicReturnBean.totalPoints.toIntOrNull() ?: 0
        val diaryUnlockPoints = digitalCycleBasicReturnBean.growthRewardDiary.toIntOrNull()
            ?: Int.MAX_VALUE
        val personalityUnlockPoints = digitalCycleBasicReturnBean.growthRewardAlbum.toIntOrNull()
            ?: Int.MAX_VALUE
        val maxGrowthPoints = digitalCycleBasicReturnBean.growthRewardMax.toIntOrNull() ?: 10000

        // Kept for the unlock reminder popup that the locked tiles show.
        diaryFunction = digitalCycleBasicReturnBean.diaryFunction
        albumFunction = digitalCycleBasicReturnBean.albumFunction

        updateLockStatus(totalPoints, diaryUnlockPoints, personalityUnlockPoints)
        updateGrowthProgress(maxGrowthPoints, totalPoints)

        currentNewbieGuideStatus = digitalCycleBasicReturnBean.newbieGuideStatus

        // Status "0" shows the second head image, which opens GuideActivity. Any other value shows
        // the one that opens PersonalityActivity.
        if (currentNewbieGuideStatus == "0") {
            binding.homeHeadImg2.visibility = View.VISIBLE
            binding.homeHeadImg.visibility = View.GONE
        } else {
            binding.homeHeadImg2.visibility = View.GONE
            binding.homeHeadImg.visibility = View.VISIBLE
        }
    }

    private fun updateGrowthProgress(maxGrowthPoints: Int, totalPoints: Int) {
        binding.homeProgressBar.max = maxGrowthPoints

        // At or above the maximum the bar stops at 95% rather than full. For example, max 10000
        // and total 12000 give progress 9500. Below the maximum the raw total is used, and
        // ProgressBar itself clamps values below zero.
        if (totalPoints >= maxGrowthPoints) {
            binding.homeProgressBar.progress = (maxGrowthPoints * 0.95).toInt()
        } else {
            val progress = totalPoints.coerceIn(0, maxGrowthPoints)
            binding.homeProgressBar.progress = totalPoints
        }
    }

    /**
     * Each tile unlocks when the total reaches its threshold, e.g. total 100 against threshold 100
     * unlocks. A locked tile shows its overlay with the threshold as the points needed.
     */
    private fun updateLockStatus(
        totalPoints: Int,
        diaryUnlockPoints: Int,
        personalityUnlockPoints: Int
    ) {
        isDiaryUnlocked = totalPoints >= diaryUnlockPoints
        if (isDiaryUnlocked) {
            diaryLockOverlay.visibility = View.GONE
        } else {
            diaryLockOverlay.visibility = View.VISIBLE
            diaryNeedValue.text = diaryUnlockPoints.toString()
        }

        isPersonalityUnlocked = totalPoints >= personalityUnlockPoints
        if (isPersonalityUnlocked) {
            personalityLockOverlay.visibility = View.GONE
        } else {
            personalityLockOverlay.visibility = View.VISIBLE
            personalityNeedValue.text = personalityUnlockPoints.toString()
        }
    }

    /**
     * The topic is kept in the ViewModel, and the settings click reads it back to pass to
     * SettingsActivity.
     */
    fun setMQTTTopic(topic: String) {
        Logger.d("HomeFragment", "接收到MQTT发布消息 - Topic: $topic,")
        viewModel.setPublishTopic(topic)
    }

    /**
     * The parameter is the full status result, not just a flag. SSID, online and charging go to
     * the ViewModel, and online also goes to AppDataStore. Offline resets the icon, battery and
     * percent to the same placeholders setRobotName uses. While the upgrade popup is showing,
     * state 0 closes it and any other state forwards the progress value.
     */
    fun onMQTTMessageReceived(isOnline: MQTTMessageParser.DeviceStatusResult) {
        viewModel.updateSSID(isOnline.ssid)
        appDataStore.updateDeviceOnline(isOnline.isOnline)
        viewModel.updateDeviceOnlineState(isOnline.isOnline)
        viewModel.updateIsCharging(isOnline.charging)

        if (isOnline.isOnline){
            binding.robotStatusIcon.setImageResource(R.mipmap.icon_wifi)
            binding.batteryView.setBatteryLevel(isOnline.level, isOnline.charging, true)
            binding.powerPercent.text = "${isOnline.level}%"
        }else{
            binding.robotStatusIcon.setImageResource(R.mipmap.icon_wifi_no)
            binding.batteryView.setBatteryLevel(0, false, false)
            binding.powerPercent.text = "__%"
        }

        if (firmwareUpgradePopup.isShowing){
            if (isOnline.state == 0){
                firmwareUpgradePopup.dismiss()
            }else{
                firmwareUpgradePopup.setProgress(isOnline.progress)
            }
        }


    }

    /**
     * setRobotName overwrites the guide status before anything reads it. The two function texts
     * stay empty until the first setRobotName call.
     */
    private var currentNewbieGuideStatus = "1"
    private var diaryFunction = ""
    private var albumFunction = ""

    /**
     * Maps each bind state to one of the base class display methods. The when covers all four
     * states.
     */
    private fun handleDeviceBindState(bindState: DeviceBindState) {
        when (bindState) {
            is DeviceBindState.NotLoggedIn -> showNotLoggedIn()

            is DeviceBindState.NoBoundDevice -> showNotBound()

            is DeviceBindState.HasBoundDevice -> showContent()

            is DeviceBindState.Loading -> showLoading()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.addEquipment.setOnClickListener {
            robotAddPopup.showPopup()
        }

        binding.robotHomeSettings.setOnClickListener {
            val bundle = Bundle().apply {
                putString("publishTopic", viewModel.publishTopic.value)
            }
            context?.let {
                ReadyGo.openActivity(it, SettingsActivity::class.java, bundle)
            }
        }
        binding.robotName.setOnClickListener {
            ReadyGo.openActivity(requireContext(), RobotListActivity::class.java)
        }

        // A locked tile shows the reminder popup with the feature title and the function text from
        // setRobotName instead of opening its screen.
        binding.homePersonalityLayout.setOnClickListener {
            if (isPersonalityUnlocked) {
                ReadyGo.openActivity(requireContext(), PhotoListActivity::class.java)
            } else {
                unlockReminderPopup.setMessage("时光小拍", albumFunction).showPopupWindow()
            }
        }
        binding.homeDiaryLayout.setOnClickListener {
            if (isDiaryUnlocked) {
                ReadyGo.openActivity(requireContext(), WorriesActivity::class.java)
            } else {
                unlockReminderPopup.setMessage("心灵日记", diaryFunction).showPopupWindow()
            }
        }

        binding.homeHeadImg.setOnClickListener {
            ReadyGo.openActivity(requireContext(), PersonalityActivity::class.java)
        }

        binding.homeHeadImg2.setOnClickListener {
            ReadyGo.openActivity(requireContext(), GuideActivity::class.java)
        }

        binding.homeGrowthLayout.setOnClickListener {
            ReadyGo.openActivity(requireContext(), PointsActivity::class.java)
        }

        // The chat screen gets the first bound device's nickname, or null when there is none, and
        // isManualItem set to false.
        binding.robotHomeChat.setOnClickListener {
            val bundle = Bundle().apply {
                this.putString("deviceName", appDataStore.getFirstBoundDevice()?.nickName)
                this.putBoolean("isManualItem", false)
            }
            context?.let {
                ReadyGo.openActivity(it, ChatActivity::class.java, bundle)
            }
        }

        binding.homeLogo.setOnClickListener {
            playHomeLogoGifOnce()
        }
    }

    /**
     * Each call creates a new MediaPlayer and releases it when playback ends. MediaPlayer.create
     * returns null on failure, and the exception that follows is caught and printed.
     */
    private fun playSound() {
        try {
            val mediaPlayer = MediaPlayer.create(requireContext(), R.raw.battery)

            mediaPlayer.setOnCompletionListener {
                it.release()
            }

            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing before the GIF has loaded or while a playthrough is running. The callback
     * unregisters itself and clears the flag at the end, so the next tap plays again. The loop
     * count of 1 set at load makes each start a single pass.
     */
    private fun playHomeLogoGifOnce() {
        val gifDrawable = homeLogoGifDrawable ?: return
        if (isGifPlaying) return

        isGifPlaying = true
        gifDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                gifDrawable.unregisterAnimationCallback(this)
                isGifPlaying = false
            }
        })
        gifDrawable.start()
    }

    /**
     * Stops the GIF, drops its callbacks and clears the Glide request on the logo before
     * super.onDestroyView runs, and resets the flag so a new view starts idle.
     */
    override fun onDestroyView() {
        homeLogoGifDrawable?.let { gifDrawable ->
            gifDrawable.stop()
            gifDrawable.clearAnimationCallbacks()
        }
        homeLogoGifDrawable = null
        isGifPlaying = false
        Glide.with(this).clear(binding.homeLogo)
        super.onDestroyView()
    }

    /**
     * The rotation of -14 degrees is set in a posted runnable, which runs on the UI thread after
     * the view is attached.
     */
    private fun applySkewToTextView(textView: TextView) {
        textView.post {
            textView.rotation = -14f
        }
    }

    /**
     * Base class action for the not-logged-in state: opens the login screen.
     */
    override fun onNotLoggedInActionClick() {
        ReadyGo.openActivity(requireContext(), LoginActivity::class.java)
    }

    /**
     * Base class action for the no-bound-device state: reuses the add-robot popup.
     */
    override fun onNotBoundActionClick() {
        robotAddPopup.showPopup()
    }

    /**
     * The isInitialized checks cover the case where initView never ran. Both popups are dismissed
     * and the held firmware info is dropped along with the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::firmwareUpdatePopup.isInitialized) {
            firmwareUpdatePopup.dismiss()
        }
        if (::unlockReminderPopup.isInitialized) {
            unlockReminderPopup.dismiss()
        }
        currentFirmwareInfo = null
    }
}
