/*
 * Drives a screen where the user reads a fetched prompt aloud, records it, optionally fills a name
 * and birthday form, and submits through AddVoicePrintViewModel. Recording callbacks from
 * voiceRecordView feed the view model, and a finished file is Base64-encoded on the IO dispatcher
 * before the result is stored back on the main thread. Permission checks run through
 * AudioPermissionHelper, a hint popup and the multiple-permissions launcher, whose result either
 * starts recording or calls the view's own onPermissionDenied callback. Three state flows drive
 * the loading indicator, error toasts and the final RESULT_OK finish. When opened from the guide
 * with a name, the form stays hidden and a skip button is shown.
 */
package com.robot.aiya.ui.voiceprint.add

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.robot.aiya.R
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.databinding.ActivityAddVoicePrintBinding
import com.robot.aiya.dialog.PermissionHintPopup
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.voiceprint.add.audio.AudioPermissionHelper
import com.robot.aiya.ui.webview.WebViewActivity
import com.robot.aiya.utils.Base64Utils
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 添加声纹页面Activity
 */
@AndroidEntryPoint
class AddVoicePrintActivity : Hilt_AddVoicePrintActivity<ActivityAddVoicePrintBinding>() {

    /**
     * Shared with the data binding layout through binding.viewModel; its name, birthday,
     * agreement, recording and audio values are what onSubmit and onBack check.
     */
    private val viewModel: AddVoicePrintViewModel by viewModels()

    /**
     * Both lateinit fields are assigned in onCreate after super.onCreate returns and are only read
     * from listeners that run on user action.
     */
    private lateinit var permissionHelper: AudioPermissionHelper
    private lateinit var permissionHintPopup: PermissionHintPopup

    /**
     * Month and day are zero-padded, so a date picked as month index 0, day 5 formats with
     * "-01-05" at the end.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    // 从引导页跳转过来时，名字是固定的
    private var fromGuideWithFixedName = false
    private var fixedName: String? = null

    companion object {
        /**
         * Keys read in initView: the skip button needs EXTRA_FROM_GUIDE set to true, and a fixed
         * name needs that flag plus a non-empty EXTRA_NAME.
         */
        const val EXTRA_FROM_GUIDE = "extra_from_guide"
        const val EXTRA_NAME = "extra_name"

        // Activity 返回码
        const val RESULT_SKIP = 100  // 跳过录制
        const val RESULT_SUCCESS = 101 // 录制成功
    }

    /**
     * 权限请求Launcher
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        handlePermissionResult(permissions)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAddVoicePrintBinding {
        return ActivityAddVoicePrintBinding.inflate(inflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built here rather than at declaration so the helpers receive a fully created Activity as
        // their context.
        permissionHelper = AudioPermissionHelper(this)
        permissionHintPopup = PermissionHintPopup(this)
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Exposing the activity to the binding gives the layout access to its public methods such
        // as onSubmit, onBack and showDatePicker.
        binding.activity = this

        // 设置录音时长范围（0~15秒）
        binding.voiceRecordView.setRecordTimeRange(0, 15)

        // 设置录音控件回调
        binding.voiceRecordView.setOnRequestPermissionListener {
            // Recording starts at once if permission is already held; otherwise it starts only
            // after the hint popup and the system dialog both succeed.
            checkAndRequestAudioPermission()
        }

        // 录音开始
        binding.voiceRecordView.onRecordingStarted = {
            viewModel.startRecording()
        }

        // 录音停止（完成）
        binding.voiceRecordView.onRecordingStopped = { filePath, duration ->
            // 停止录音
            viewModel.stopRecording(filePath)

            ToastUtils.showCustomCenter("录音完成，时长：${formatDuration(duration)}")

            // 异步处理音频文件，等待音频处理完成
            lifecycleScope.launch(Dispatchers.IO) {
                // Runs on the IO dispatcher because reading and encoding the whole file can be
                // slow; a null result marks a failed conversion.
                val audioBase64 = Base64Utils.fileToBase64(filePath)

                // Hops back to the main thread before touching the view model, toasts and the
                // record view.
                withContext(Dispatchers.Main) {
                    // 设置音频Base64到ViewModel
                    viewModel.setAudioBase64(audioBase64)

                    // On failure the view model state is reset and the recording deleted, so
                    // onSubmit's audio check cannot pass on a sample that never encoded.
                    if (audioBase64 == null) {
                        ToastUtils.showCustomCenter("音频处理失败，请重新录制")
                        // 重置状态，允许用户重新录制
                        viewModel.resetRecording()
                        binding.voiceRecordView.deleteRecording()
                    } else {
                        // 音频处理成功，提示用户可以填写表单
                        ToastUtils.showCustomCenter("音频处理完成")
                    }
                }
            }
        }

        // 录音取消
        binding.voiceRecordView.onRecordingCancelled = {
            ToastUtils.showCustomCenter("录音取消")
            viewModel.resetRecording()
        }

        // 权限相关
        binding.voiceRecordView.onPermissionDenied = { permanentlyDenied ->
            if (permanentlyDenied) {
                // Permanent denial gets a dialog that leads to app settings; an ordinary denial
                // only shows a toast.
                showPermissionDeniedDialog()
            } else {
                ToastUtils.showCustomCenter("请在设置中开启录音权限")
            }
        }

        // 录音状态变化
        binding.voiceRecordView.onRecordedStateChanged = { hasAudio ->
            binding.voiceInBtnView.visibility = if (hasAudio) View.VISIBLE else View.GONE
            binding.voiceInAgreement.visibility = if (hasAudio) View.VISIBLE else View.GONE
            // 从引导页跳转时，固定名字，不显示基本信息表单
            binding.basicInfoFormLayout.visibility = if (fromGuideWithFixedName) View.GONE else (if (hasAudio) View.VISIBLE else View.GONE)
            binding.voiceInTitle.visibility = if (hasAudio) View.GONE else View.VISIBLE
            binding.voiceInView.visibility = if (hasAudio) View.GONE else View.VISIBLE

        }

        // Only the recording in the view is deleted here; this listener does not reset the view
        // model.
        binding.voiceInReRecord.setOnClickListener {
            // 点击重录
            binding.voiceRecordView.deleteRecording()
        }

        // 检查是否从引导页跳转（控制跳过按钮显示）和获取名字
        val fromGuide = intent.getBooleanExtra(EXTRA_FROM_GUIDE, false)
        // The skip button is shown only when the caller set EXTRA_FROM_GUIDE.
        binding.voiceInSkip.visibility = if (fromGuide) View.VISIBLE else View.GONE

        val name = intent.getStringExtra(EXTRA_NAME)
        // Both conditions must hold; a guide launch without a name, or with an empty one, leaves
        // the form editable.
        if (fromGuide && !name.isNullOrEmpty()) {
            fromGuideWithFixedName = true
            fixedName = name
            // Prefilled so the name check in onSubmit passes even though the form that would
            // collect it is hidden.
            viewModel.name.value = name
            // 隐藏名字输入框
            binding.basicInfoFormLayout.visibility = View.GONE
        }

        // 跳过按钮点击事件
        binding.voiceInSkip.setOnClickListener {
            // The caller receives RESULT_SKIP (100) with no data intent.
            setResult(RESULT_SKIP)
            finish()
        }

        // Starts the prompt fetch; its outcome arrives through textLoadingState, observed in
        // initObserver.
        viewModel.fetchRandomText()

        // 设置声音克隆服务协议富文本点击事件
        setupAgreementText()
    }

    /**
     * Each collector maps one flow onto the UI: prompt loading, submit progress, and the final
     * submit result.
     */
    override fun initObserver() {
        super.initObserver()
        // 监听获取随机文本状态（使用StateFlowExtensions观察）
        StateFlowExtensions.observeStateFlow(this, viewModel.textLoadingState) { state ->
            when (state) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    // 文本加载成功，更新界面显示
                    displayVoiceText(viewModel.voiceText.value)
                    // The text is read from viewModel.voiceText, not from the state, so it must
                    // already be set when the state turns to Success.
                    hideLoading()
                }
                is Result.Error -> {
                    // On failure no text is displayed, and onSubmit later refuses to submit while
                    // voiceText is empty.
                    ToastUtils.showCustomCenter("获取朗读文案失败：${state.message}")
                    hideLoading()
                }
                else -> hideLoading()
            }
        }

        // 监听提交状态（使用StateFlowExtensions观察）
        StateFlowExtensions.observeStateFlow(this, viewModel.loadingState) { state ->
            when (state) {
                is Result.Loading -> showLoading()
                is Result.Success -> hideLoading()
                is Result.Error -> {
                    hideLoading()
                    // Error messages from both this flow and operationResult are toasted, so one
                    // failure may be shown twice.
                    ToastUtils.showCustomCenter(state.message)
                }
                else -> hideLoading()
            }
        }

        // 监听提交结果（使用StateFlowExtensions观察）
        StateFlowExtensions.observeStateFlow(this, viewModel.operationResult) { result ->
            if (result is Result.Success) {
                // 声音克隆成功，返回结果给调用方
                setResult(Activity.RESULT_OK)
                // Shows the returned data when present, falling back to a generic message when it
                // is null, before closing the screen.
                ToastUtils.showCustomCenter(result.data ?: "操作成功")
                finish()
            } else if (result is Result.Error) {
                ToastUtils.showCustomCenter(result.message ?: "操作失败")
            }
        }
    }

    /**
     * 设置声音克隆服务协议富文本点击事件
     */
    private fun setupAgreementText() {
        // The link range is found with indexOf on the full text: the prefix has 7 characters, so
        // startIndex is 7 and endIndex is 7 + 10 = 17, the full length; if the link text is
        // removed from the sentence, indexOf returns -1 and setSpan throws.
        val fullText = "我已阅读并同意《声音克隆服务协议》"
        val spannableString = SpannableString(fullText)

        // 找到"《声音克隆服务协议》"的起始位置
        val startIndex = fullText.indexOf("《声音克隆服务协议》")
        val endIndex = startIndex + "《声音克隆服务协议》".length

        // 设置"声音克隆服务协议"的点击事件
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showAgreementPopup()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_primary)
                // Draws the link in the primary color with no underline.
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvAgreement.text = spannableString
        // LinkMovementMethod is what routes taps to the ClickableSpan; the transparent highlight
        // hides the press background.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
    }

    /**
     * 跳转到WebView页面
     */
    private fun showAgreementPopup() {
        val bundle = Bundle()
        // The string is passed under WebViewActivity.EXTRA_TYPE; its handling lies in
        // WebViewActivity.
        bundle.putString(WebViewActivity.EXTRA_TYPE, "sound_clone_user")  // 声音克隆服务协议
        ReadyGo.openActivity(this, WebViewActivity::class.java, bundle)
    }


    /**
     * 动态显示朗读文案
     */
    private fun displayVoiceText(voiceText: String?) {
        // If the layout has no poemContainer, each safe call below is skipped and nothing is
        // displayed.
        val container = binding.root.findViewById<LinearLayout>(R.id.poemContainer)
        container?.removeAllViews()

        // Null or empty text shows a 16sp placeholder; otherwise the prompt is shown at 20sp.
        if (voiceText.isNullOrEmpty()) {
            // 文案为空时显示提示
            val textView = TextView(this)
            textView.text = "请录入您的声音"
            textView.textSize = 16f
            textView.setTextColor(textView.resources.getColor(R.color.color_splash_title))
            textView.gravity = Gravity.CENTER
            container?.addView(textView)
        } else {
            val textView = TextView(this)
            textView.text = voiceText
            textView.textSize = 20f
            textView.setTextColor(textView.resources.getColor(R.color.color_splash_title))
            textView.gravity = Gravity.CENTER
            // Padding values are raw pixels, not dp.
            textView.setPadding(0, 8, 0, 8)
            container?.addView(textView)
        }
    }

    /**
     * 检查并请求录音权限
     */
    private fun checkAndRequestAudioPermission() {
        if (permissionHelper.hasRecordAudioPermission()) {
            // 已有权限，开始录音
            binding.voiceRecordView.startRecording()
        } else {
            // 显示权限提示
            permissionHintPopup
                .setTitle("录音权限")
                .setMessage("录音权限用于录入声纹，以便识别身份和个性化交互。")
                .setComplianceText("本权限仅用于上述明确场景，未经您的同意不会更改授权状态。")
                .setOnConfirmListener {
                    // The helper chooses the permission list, and the launcher hands the results
                    // to handlePermissionResult.
                    val permissions = permissionHelper.getRequiredAudioPermissions()
                    requestPermissionLauncher.launch(permissions)
                }
                .setOnCancelListener {
                    ToastUtils.showCustomCenter("您取消了录音权限申请，无法录入声纹")
                }
                .showPopup()
        }
    }

    /**
     * 处理权限请求结果
     */
    private fun handlePermissionResult(permissions: Map<String, Boolean>) {
        val allGranted = permissions.all { it.value }
        if (allGranted) {
            // 权限授予成功，开始录音
            binding.voiceRecordView.startRecording()
        } else {
            // 检查是否永久拒绝
            val permanentlyDenied = permissions.any { (key, value) ->
                !value && !shouldShowRequestPermissionRationale(key)
            }
            // Reuses the view's callback, so denial follows the same lambda that initView
            // installed.
            binding.voiceRecordView.onPermissionDenied?.invoke(permanentlyDenied)
        }
    }

    /**
     * 显示权限被拒绝对话框
     */
    private fun showPermissionDeniedDialog() {
        androidx.appcompat.app.AlertDialog.Builder(this)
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
        val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = android.net.Uri.fromParts("package", packageName, null)
            // NEW_TASK opens the settings screen in its own task.
            flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    /**
     * 显示日期选择器
     */
    fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = android.app.DatePickerDialog(
            this,
            { _, selectedYear, selectedMonth, selectedDay ->
                val selectedCalendar = Calendar.getInstance()
                // Calendar months are zero-based like the picker's selectedMonth, so the value
                // passes through unchanged; the time of day stays but is not formatted.
                selectedCalendar.set(selectedYear, selectedMonth, selectedDay)
                viewModel.birthday.value = dateFormat.format(selectedCalendar.time)
            },
            year,
            month,
            day
        )

        // 设置最大日期为今天
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        // The picker opens on today, and earlier the maximum date was set to the current time, so
        // future dates cannot be chosen.
        datePickerDialog.show()
    }

    /**
     * 提交按钮点击
     */
    fun onSubmit() {
        // 检查协议是否已同意
        if (!viewModel.agreementChecked.value) {
            // Checks run in this order and stop at the first failure, so only one toast appears
            // per tap.
            ToastUtils.showCustomCenter("请先阅读并同意声音克隆服务协议")
            return
        }

        // 验证必填字段
        if (viewModel.name.value.isNullOrEmpty()) {
            ToastUtils.showCustomCenter("请输入称呼")
            return
        }

        if (!viewModel.hasRecorded.value) {
            ToastUtils.showCustomCenter("请先录制声音")
            return
        }

        // 检查音频 Base64 是否已准备好
        if (viewModel.audioBase64.value.isNullOrEmpty()) {
            // audioBase64 stays empty while the IO coroutine is still encoding, or after a failed
            // encode has reset the state.
            ToastUtils.showCustomCenter("音频文件处理中，请稍后")
            return
        }

        // 检查朗读文案是否已准备好
        if (viewModel.voiceText.value.isNullOrEmpty()) {
            ToastUtils.showCustomCenter("朗读文案未就绪，请稍后重试")
            return
        }

        // Progress and the outcome come back through loadingState and operationResult.
        viewModel.submitVoicePrint()
    }

    /**
     * 返回按钮点击
     */
    fun onBack() {
        // 如果已有录音或正在录音，显示确认对话框
        if (viewModel.hasRecorded.value || viewModel.isRecording.value) {
            // Asks for confirmation whenever there is a recording or one is in progress; otherwise
            // the screen closes right away.
            showExitConfirmDialog()
        } else {
            finish()
        }
    }

    /**
     * 显示退出确认对话框
     */
    private fun showExitConfirmDialog() {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle("确认退出")
            .setMessage("当前有未保存的录音，确定要退出吗？")
            .setPositiveButton("确定") { _, _ ->
                finish()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 格式化录音时长
     */
    fun formatDuration(seconds: Int): String {
        // Integer division and remainder split the seconds: 75 gives 1 and 15, formatted as
        // "01:15".
        val minutes = seconds / 60
        val secs = seconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the record view after the base cleanup; binding is still reachable at this
        // point.
        binding.voiceRecordView.release()
    }
}
