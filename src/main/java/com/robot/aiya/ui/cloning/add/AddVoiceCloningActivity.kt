/*
 * Runs a screen where the user records a voice sample of 25 to 60 seconds while reading a fetched
 * text, then submits it for voice cloning. initView connects the record view's callbacks to the
 * ViewModel, and initObserver turns the ViewModel's state flows into loading indicators, text
 * display, toasts, the agreement popup and finishing the screen. A stopped recording is read into
 * Base64 on the IO dispatcher and handed to the ViewModel on the main thread. Recording needs
 * RECORD_AUDIO, so a hint popup is shown before the system request, and the result either starts
 * recording or goes through the view's denial callback. onSubmit checks its inputs in a fixed
 * order before calling the ViewModel.
 */
package com.robot.aiya.ui.cloning.add

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.robot.aiya.R
import com.robot.aiya.databinding.ActivityAddVoiceCloningBinding
import com.robot.aiya.dialog.PermissionHintPopup
import com.robot.aiya.dialog.VoiceCloneAgreementPopup
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.webview.WebViewActivity
import com.robot.aiya.utils.Base64Utils
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 新增音色克隆 Activity
 */
@AndroidEntryPoint
class AddVoiceCloningActivity : Hilt_AddVoiceCloningActivity<ActivityAddVoiceCloningBinding>() {
    
    /**
     * Activity-scoped ViewModel that keeps the recording, form and network state.
     */
    private val viewModel: AddVoiceCloningViewModel by viewModels()
    /**
     * Created in initView, and the record view's permission callback reads it, so that callback
     * must not fire before initView has run.
     */
    private lateinit var permissionHintPopup: PermissionHintPopup
    
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        handlePermissionResult(permissions)
    }
    
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    
    override fun inflateBinding(inflater: LayoutInflater): ActivityAddVoiceCloningBinding {
        return ActivityAddVoiceCloningBinding.inflate(inflater)
    }
    
    override fun initView() {
        // 设置ViewModel绑定
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.activity = this

        permissionHintPopup = PermissionHintPopup(this)

        // 设置录音时长：最少25秒，最多60秒
        binding.voiceRecordView.setRecordTimeRange(minTime = 25, maxTime = 60)
        // Reads the minimum back from the view after setRecordTimeRange, so the hint shows the
        // same value the view enforces, here 25.
        binding.tvMinRecordTime.text = "请至少录制${binding.voiceRecordView.getMinRecordTime()}秒以上"

        // The record view does not request the permission itself. It asks the activity, which
        // decides whether to start recording or to ask first.
        binding.voiceRecordView.setOnRequestPermissionListener {
            checkAndRequestAudioPermission()
        }

        binding.voiceRecordView.onRecordingStarted = {
            viewModel.startRecording()
        }

        // stopRecording receives only the file path. audioBase64 stays unset until the IO work
        // below finishes, which is why onSubmit checks it separately.
        binding.voiceRecordView.onRecordingStopped = { filePath, duration ->
            viewModel.stopRecording(filePath)
            ToastUtils.showCustomCenter("录音完成，时长：${formatDuration(duration)}")

            lifecycleScope.launch(Dispatchers.IO) {
                // Reads the file off the main thread. A null result is treated as failure below.
                val base64 = Base64Utils.fileToBase64(filePath)
                // Switches back to Main because the ViewModel setter, the toasts and the views are
                // touched here.
                withContext(Dispatchers.Main) {
                    // Set even when null, so a value from an earlier recording does not survive a
                    // failed conversion.
                    viewModel.setAudioBase64(base64)
                    if (base64 != null) {
                        ToastUtils.showCustomCenter("音频处理完成")
                    } else {
                        ToastUtils.showCustomCenter("音频处理失败，请重新录制")
                        // On failure the state is reset and the file is deleted, so the user has
                        // to record again instead of submitting nothing.
                        viewModel.resetRecording()
                        binding.voiceRecordView.deleteRecording()
                    }
                }
            }
        }

        binding.voiceRecordView.onRecordingCancelled = {
            ToastUtils.showCustomCenter("录音取消")
            viewModel.resetRecording()
        }

        // The duration is shown with the seconds unit next to the minimum, for example 25 against
        // the current 12.
        binding.voiceRecordView.onRecordingTooShort = { duration ->
            ToastUtils.showCustomCenter("录音时间不足，请至少录制${binding.voiceRecordView.getMinRecordTime()}秒，当前仅${duration}秒")
            viewModel.resetRecording()
        }

        // Swaps the screen between two modes. With a recording, the form, buttons and agreement
        // are shown and the record title and area are hidden. Without one, the reverse applies.
        binding.voiceRecordView.onRecordedStateChanged = { hasRecorded ->
            // 录音状态变化时更新UI
            binding.basicInfoFormLayout.visibility = if (hasRecorded) View.VISIBLE else View.GONE
            binding.voiceInBtnView.visibility = if (hasRecorded) View.VISIBLE else View.GONE
            binding.voiceInAgreement.visibility = if (hasRecorded) View.VISIBLE else View.GONE
            binding.voiceInTitle.visibility = if (hasRecorded) View.GONE else View.VISIBLE
            binding.voiceInView.visibility = if (hasRecorded) View.GONE else View.VISIBLE
        }

        binding.voiceInReRecord.setOnClickListener {
            // 重新录音
            binding.voiceRecordView.deleteRecording()
        }

        binding.voiceInConfirm.setOnClickListener {
            // 确认提交
            onSubmit()
        }

        // The flag comes from handlePermissionResult. A permanent denial opens a dialog that leads
        // to the system settings, and any other denial only shows a toast.
        binding.voiceRecordView.onPermissionDenied = { isDeniedForever ->
            if (isDeniedForever) {
                showPermissionDeniedDialog()
            } else {
                ToastUtils.showCustomCenter("请在设置中开启录音权限")
            }
        }

        // 初始化获取朗读文案
        viewModel.fetchRandomText()

        // 设置协议文本
        setupAgreementText()
    }
    
    override fun initObserver() {
        super.initObserver()
        
        // 观察语音文本状态
        StateFlowExtensions.observeStateFlow(this, viewModel.textLoadingState) { result ->
            when (result) {
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    hideLoading()
                    // Shows the ViewModel's voiceText, not the Success payload, so the text comes
                    // from that field.
                    displayVoiceText(viewModel.voiceText.value)
                }
                is Result.Error -> {
                    ToastUtils.showCustomCenter("获取朗读文案失败：${result.message}")
                    // Replaces the placeholder so the user sees that reading is impossible and
                    // why.
                    binding.tvRecordText.text = "获取文案失败，请返回重试"
                    hideLoading()
                }
                else -> {
                    hideLoading()
                }
            }
        }
        
        // 观察加载状态
        StateFlowExtensions.observeStateFlow(this, viewModel.loadingState) { result ->
            when (result) {
                is Result.Loading -> showLoading()
                is Result.Success -> hideLoading()
                is Result.Error -> {
                    hideLoading()
                    ToastUtils.showCustomCenter(result.message)
                }
                else -> hideLoading()
            }
        }
        
        // 观察操作结果状态
        StateFlowExtensions.observeStateFlow(this, viewModel.operationResult) { result ->
            when (result) {
                is Result.Success -> {
                    // Falls back to a default message when the payload is null, then closes the
                    // screen because the submission succeeded.
                    ToastUtils.showCustomCenter(result.data ?: "操作成功")
                    finish()
                }
                is Result.Error -> {
                    ToastUtils.showCustomCenter(result.message ?: "操作失败")
                }

                else -> {}
            }
        }

        // 协议取到后以弹窗展示，取不到时打开协议网页
        StateFlowExtensions.observeStateFlow(this, viewModel.userAgreement) { result ->
            when (result) {
                is Result.Success -> {
                    // Cleared before showing, so the same Success is not handled again and a
                    // second popup does not open if the flow is collected anew.
                    viewModel.clearUserAgreement()
                    VoiceCloneAgreementPopup(this, "声音克隆服务协议", result.data.userAgreement).showPopup()
                }
                is Result.Error -> {
                    // If the agreement text cannot be fetched, the web page for the same agreement
                    // type is opened instead.
                    viewModel.clearUserAgreement()
                    openAgreementPage()
                }
                else -> {}
            }
        }
        
    }

    private fun setupAgreementText() {
        val agreementText = "我已阅读并同意《声音克隆服务协议》"
        val spannableString = android.text.SpannableString(agreementText)

        // 设置《声音克隆服务协议》的点击事件
        val clonePolicyStart = agreementText.indexOf("《声音克隆服务协议》")
        // The span covers only the bracketed title. The prefix is 7 characters and the title is
        // 10, so the range is 7 to 17 in the 17-character string.
        spannableString.setSpan(
            object : android.text.style.ClickableSpan() {
                override fun onClick(widget: android.view.View) {
                    showAgreementPopup()
                }

                // Uses the primary color and removes the underline that ClickableSpan draws by
                // default.
                override fun updateDrawState(ds: android.text.TextPaint) {
                    super.updateDrawState(ds)
                    @Suppress("DEPRECATION")
                    ds.color = resources.getColor(R.color.color_primary)
                    ds.isUnderlineText = false
                }
            },
            clonePolicyStart, clonePolicyStart + "《声音克隆服务协议》".length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvAgreement.text = spannableString
        // Without LinkMovementMethod, the TextView would not deliver touches to the ClickableSpan.
        binding.tvAgreement.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        // A highlight color of 0 is transparent, so no highlight shows when the link is pressed.
        binding.tvAgreement.highlightColor = 0
    }

    private fun showAgreementPopup() {
        // Does not show anything directly. It starts a fetch whose result reaches the
        // userAgreement observer, which shows the popup or falls back to the web page.
        viewModel.fetchUserAgreement("sound_clone_user")
    }

    private fun openAgreementPage() {
        val bundle = Bundle().apply {
            // Uses the same type key as fetchUserAgreement, so the fallback page shows the same
            // agreement.
            putString(WebViewActivity.EXTRA_TYPE, "sound_clone_user")
        }
        ReadyGo.openActivity(this@AddVoiceCloningActivity, WebViewActivity::class.java, bundle)
    }

    private fun displayVoiceText(randomText: String?) {
        binding.tvRecordText.text = if (randomText.isNullOrEmpty()) {
            "未能获取朗读文本，请稍后重试"
        } else {
            randomText
        }
    }
    
    /**
     * 检查并请求录音权限
     */
    private fun checkAndRequestAudioPermission() {
        // If the permission is already granted, recording starts at once. Otherwise the hint popup
        // explains the use first, and only its confirm button launches the system request.
        if (hasAudioPermission()) {
            // 权限已授予，开始录音
            binding.voiceRecordView.startRecording()
        } else {
            // 权限未授予，显示合规说明Popup
            permissionHintPopup
                .setTitle("录音权限")
                .setMessage("录音权限用于克隆声音，以便生成个性化语音。")
                .setComplianceText("本权限仅用于上述明确场景，未经您的同意不会更改授权状态。")
                .setOnConfirmListener {
                    // 用户点击确定，申请权限
                    requestPermissionLauncher.launch(
                        arrayOf(Manifest.permission.RECORD_AUDIO)
                    )
                }
                .setOnCancelListener {
                    ToastUtils.showCustomCenter("您取消了录音权限申请，无法克隆声音")
                }
                .showPopup()
        }
    }
    
    /**
     * 检查是否有录音权限
     */
    private fun hasAudioPermission(): Boolean {
        return checkSelfPermission(
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }
    
    /**
     * 处理权限申请结果
     */
    private fun handlePermissionResult(permissions: Map<String, Boolean>) {
        // Only RECORD_AUDIO is requested, so this is true exactly when that permission was
        // granted.
        val allGranted = permissions.values.all { it }
        
        if (allGranted) {
            // 权限授予成功，开始录音
            binding.voiceRecordView.startRecording()
        } else {
            // A denied permission with no rationale to show means the system will no longer prompt
            // for it, so the denial is treated as permanent.
            val isDeniedForever = permissions.entries.any { (key, granted) ->
                !granted && !shouldShowRequestPermissionRationale(key)
            }
            // Goes through the view's callback so denials follow the same handling set in
            // initView. The safe call does nothing if no callback is set.
            binding.voiceRecordView.onPermissionDenied?.invoke(isDeniedForever)
        }
    }
    
    /**
     * 显示权限被永久拒绝对话框
     */
    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(this)
            .setTitle("需要录音权限")
            .setMessage("录音权限被永久拒绝，请到应用设置中手动开启权限")
            .setPositiveButton("去设置") { _, _ ->
                openAppSettings()
            }
            .setNegativeButton("取消", null)
            .show()
    }
    
    /**
     * 打开应用设置页面
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI opens the details page of this app rather than a general settings
            // list.
            data = Uri.fromParts("package", packageName, null)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }
    
    /**
     * 提交按钮点击事件
     */
    fun onSubmit() {
        // 检查协议是否勾选
        if (!viewModel.agreementChecked.value) {
            ToastUtils.showCustomCenter("请先阅读并同意声音克隆服务协议")
            return
        }

        // 检查称呼是否输入
        if (viewModel.name.value.isNullOrEmpty()) {
            ToastUtils.showCustomCenter("请输入称呼")
            return
        }

        // 检查音频是否录制
        if (!viewModel.hasRecorded.value) {
            ToastUtils.showCustomCenter("请先录制声音")
            return
        }

        // hasRecorded can already be true while the Base64 conversion is still running. An empty
        // value means conversion is pending or failed, so submission is refused. The checks run in
        // order: agreement, name, recording, audio, text. The first that fails shows its toast and
        // returns.
        if (viewModel.audioBase64.value.isNullOrEmpty()) {
            ToastUtils.showCustomCenter("音频文件处理中，请稍后")
            return
        }

        // 检查朗读文案是否有数据
        if (viewModel.voiceText.value.isNullOrEmpty()) {
            ToastUtils.showCustomCenter("朗读文案未就绪，请稍后重试")
            return
        }
        
        // The outcome arrives through operationResult. Success closes the screen, and an error
        // shows a toast and keeps it open.
        viewModel.submitVoiceCloning()
    }
    
    /**
     * 返回按钮点击事件
     */
    fun onBack() {
        // 如果已经有录音，提示用户确认退出
        if (viewModel.hasRecorded.value || viewModel.isRecording.value) {
            // Asks for confirmation while recording is in progress or a recording exists, so the
            // sample is not dropped by accident.
            showExitConfirmDialog()
        } else {
            finish()
        }
    }
    
    /**
     * 显示退出确认对话框
     */
    private fun showExitConfirmDialog() {
        AlertDialog.Builder(this)
            .setTitle("确认退出")
            .setMessage("当前有未保存的录音，确定要退出吗？")
            .setPositiveButton("确定") { _, _ ->
                finish()
            }
            .setNegativeButton("取消", null)
            .show()
    }
    
    /**
     * 格式化时长为 mm:ss 格式
     */
    fun formatDuration(seconds: Int): String {
        // Example: 75 seconds gives 1 minute and 15 seconds, shown as "01:15". %02d is only a
        // minimum width, so 6000 seconds gives "100:00".
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, remainingSeconds)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, and binding is still read here to let the record view free
        // its recording resources.
        binding.voiceRecordView.release()
    }
}
