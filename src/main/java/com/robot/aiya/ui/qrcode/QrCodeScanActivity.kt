/*
 * Runs a camera QR scan screen: it explains and requests camera permission, runs a single-shot
 * barcode decode, and moves an animated scan line while the view model holds all screen state.
 * initView wires the barcode view, the back button, a one-time layout listener and the flow
 * collectors, then checks permission. Granting permission makes the view model emit Granted, and
 * that collector calls startScanning. A decoded text goes to onScanResult; the scanResult
 * collector passes it to setSerialNumber, and a navigation event then opens the sound screen with
 * the robot id. isLayoutCompleted is shared by the layout listener and the Scanning collector so
 * that the animation starts only once views have been measured.
 */
package com.robot.aiya.ui.qrcode

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.robot.aiya.R
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.databinding.ActivityQrCodeScanBinding
import com.robot.aiya.dialog.PermissionHintPopup
import com.robot.aiya.ui.sound.SoundActivity
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.ToastUtils
import com.robot.aiya.utils.permission.PermissionHelper
import com.robot.aiya.utils.permission.PermissionManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 二维码扫描Activity
 * 用于扫描二维码获取SN
 */
@AndroidEntryPoint
class QrCodeScanActivity : Hilt_QrCodeScanActivity<ActivityQrCodeScanBinding>() {

    /**
     * Single source of scan, permission, result, error and navigation state; the activity only
     * reacts to its flows and reports events back to it.
     */
    private val viewModel: QrCodeScanViewModel by viewModels()
    /**
     * Assigned in setupBarcodeView and again in resetBarcodeView; any use before initView would
     * throw because it is lateinit.
     */
    private lateinit var barcodeView: DecoratedBarcodeView
    /**
     * Null means no animation is running; it is kept so it can be cancelled before a new one
     * starts.
     */
    private var scanLineAnimator: ValueAnimator? = null
    private lateinit var permissionHelper: PermissionHelper
    /**
     * Whichever happens second, layout completion or a Scanning emission, starts the animation,
     * because each path checks the other.
     */
    private var isLayoutCompleted = false
    private lateinit var permissionHintPopup: PermissionHintPopup

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityQrCodeScanBinding {
        return ActivityQrCodeScanBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // Both must exist before checkCameraPermission runs and before onResume reads
        // permissionHelper.
        permissionHintPopup = PermissionHintPopup(this)
        permissionHelper = PermissionHelper(this)

        // setupBarcodeView runs first so barcodeView is initialized before startScanning or any
        // collector branch touches it.
        setupBarcodeView()
        setupClickListeners()
        setupLayoutListener()
        setupObservers()

        // 检查权限
        checkCameraPermission()
    }

    private fun setupBarcodeView() {
        barcodeView = binding.barcodeView

        // 隐藏ZXing自带的状态文本
        barcodeView.setStatusText("")

        // 隐藏ZXing自带的取景器
        try {
            val viewFinder = barcodeView.viewFinder
            viewFinder.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 设置扫描回调
        barcodeView.decodeSingle(barcodeCallback)
    }

    private fun setupLayoutListener() {
        // 监听布局完成，用于启动扫描线动画
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself first makes this body run at most once.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                isLayoutCompleted = true

                // 如果当前状态是扫描中，立即启动动画
                if (viewModel.scanState.value is ScanState.Scanning) {
                    startScanLineAnimation()
                }
            }
        })
    }

    private fun setupClickListeners() {
        // 返回按钮
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun setupObservers() {
        // 观察扫描状态
        lifecycleScope.launch {
            viewModel.scanState.collectLatest { state ->
                when (state) {
                    is ScanState.Scanning -> {
                        binding.tvStatus.text = "扫描中..."
                        if (isLayoutCompleted) {
                            startScanLineAnimation()
                        }
                    }

                    is ScanState.Success -> {
                        binding.tvStatus.text = "扫描成功"
                        stopScanLineAnimation()
                    }

                    is ScanState.Error -> {
                        binding.tvStatus.text = "扫描失败"
                        stopScanLineAnimation()
                        // 显示错误消息
                        ToastUtils.showCustomCenter(state.message ?: "扫描失败")
                    }

                    else -> {
                        binding.tvStatus.text = "准备扫描"
                        stopScanLineAnimation()
                    }
                }
            }
        }

        // 观察权限状态
        lifecycleScope.launch {
            viewModel.permissionState.collectLatest { state ->
                when (state) {
                    is PermissionState.Granted -> {
                        binding.tvPermissionHint.visibility = View.GONE
                        binding.scanContainer.visibility = View.VISIBLE
                        // Granted both shows the scan container and resumes the camera; Denied
                        // hides it and pauses the camera.
                        startScanning()
                    }

                    is PermissionState.Denied -> {
                        binding.tvPermissionHint.visibility = View.VISIBLE
                        binding.scanContainer.visibility = View.GONE
                        stopScanning()
                    }

                    else -> {
                    }
                }
            }
        }

        // 观察扫描结果
        lifecycleScope.launch {
            viewModel.scanResult.collectLatest { result ->
                result?.let {
                    // clearScanResult follows at once, so a held result is consumed once; null
                    // values are skipped.
                    returnScanResult(it)
                    viewModel.clearScanResult()
                }
            }
        }

        // 观察错误消息
        lifecycleScope.launch {
            viewModel.errorMessage.collectLatest { message ->
                message?.let {
                    // Any non-null error message shows a toast and closes the screen.
                    ToastUtils.showShort(it)
                    finish()
                }
            }
        }

        // 观察导航事件
        lifecycleScope.launch {
            viewModel.navigationEvent.collectLatest { event ->
                event?.let {
                    when (it) {
                        is NavigationEvent.GoToSound -> {
                            val extras = Bundle()
                            // The robot_id key carries the event's robotId to SoundActivity, and
                            // the scanner finishes after launching it.
                            extras.putString("robot_id", it.robotId)
                            ReadyGo.openActivity(
                                this@QrCodeScanActivity,
                                SoundActivity::class.java,
                                extras
                            )
                            finish()
                        }
                        is NavigationEvent.GoToDigitalCycleList -> {}
                    }
                    // Cleared after every non-null event, including the branch that does nothing.
                    viewModel.clearNavigationEvent()
                }
            }
        }
    }

    /**
     * 检查相机权限
     */
    private fun checkCameraPermission() {
        // With permission already held, it goes straight to Granted; otherwise a hint popup is
        // shown before the system request.
        if (permissionHelper.hasQrCodeScanPermissions()) {
            viewModel.onPermissionGranted()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * 申请相机权限
     */
    private fun requestCameraPermission() {

        permissionHintPopup.setTitle("相机权限")
            .setMessage("扫一扫需要相机权限，用于扫描设备二维码，完成机器人添加。")
            .setComplianceText("本权限仅用于上述明确场景，未经您的同意不会更改授权状态。")
            .setOnConfirmListener {
                // 使用PermissionHelper申请权限
                permissionHelper.requestQrCodeScan(
                    onAllGranted = {
                        viewModel.onPermissionGranted()
                    },
                    onDenied = { _, _ ->
                        viewModel.onPermissionDenied()
                        ToastUtils.showShort("需要相机权限才能扫描二维码")
                        finish()
                    },
                    onError = { exception ->
                        viewModel.onScanError("权限申请失败: ${exception.message}")
                        finish()
                    }
                )
            }
            .setOnCancelListener {
                // 用户取消申请权限，直接关闭界面
                finish()
            }
            .showPopup()

    }

    /**
     * 开始扫描
     */
    fun startScanning() {
        // The Scanning state is set before the camera resume is tried, even when the activity is
        // finishing.
        viewModel.onScanning()
        try {
            if (!isFinishing && !isDestroyed) {
                barcodeView.resume()
            }
        } catch (e: Exception) {
            viewModel.onScanError("启动相机失败: ${e.message}")
            // If the camera fails to start, a restart is posted after 2000 ms; because the restart
            // calls startScanning again after 300 ms more, repeated failures retry about every 2.3
            // s.
            binding.root.postDelayed({
                restartScanning()
            }, 2000)
        }
    }

    /**
     * 停止扫描
     */
    fun stopScanning() {
        try {
            // Called on denial, on a decode, on restart, in onPause and in onDestroy; exceptions
            // are swallowed so these teardown paths continue.
            barcodeView.pause()
            stopScanLineAnimation()
        } catch (e: Exception) {
            // 忽略停止时的异常
        }
    }

    /**
     * 启动扫描线动画
     */
    fun startScanLineAnimation() {
        // 先停止旧动画
        stopScanLineAnimation()

        val scanLine = findViewById<ImageView>(R.id.scanLine)
        // Without a View parent there is no height to animate against, so nothing starts.
        val parentView = scanLine.parent as? View ?: return

        // 确保父容器已经测量完成
        if (parentView.height == 0) {
            // 如果还没测量，延迟执行
            parentView.postDelayed({
                startScanLineAnimation()
            }, 100)
            return
        }

        val parentHeight = parentView.height.toFloat()
        val scanLineHeight = scanLine.height.toFloat()

        // 计算动画范围（留出上下边距）
        val startY = 8f * resources.displayMetrics.density  // 8dp
        // Example: at density 3 with a 900 px parent and a 6 px line, startY is 24 and endY is 900
        // - 6 - 24 = 870 px.
        val endY = parentHeight - scanLineHeight - (8f * resources.displayMetrics.density)  // 留出8dp边距

        // With infinite REVERSE repeats, the line moves down over 1800 ms, back up over 1800 ms,
        // and repeats until cancelled.
        scanLineAnimator = ValueAnimator.ofFloat(startY, endY).apply {
            duration = 1800L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                scanLine.translationY = animatedValue
            }
            start()
        }
    }

    /**
     * 停止扫描线动画
     */
    fun stopScanLineAnimation() {
        // Cancelling leaves translationY at its last animated value.
        scanLineAnimator?.cancel()
        scanLineAnimator = null
    }

    /**
     * 扫描回调
     */
    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult?) {
            result?.let {
                // Null results are ignored; only the decoded text is passed on.
                handleScanResult(it.text)
            }
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {
            // 不需要处理可能的结果点
        }
    }

    /**
     * 处理扫描结果
     */
    private fun handleScanResult(qrCodeContent: String) {
        // Non-empty text goes to the view model and the camera is paused; empty text only reports
        // an error.
        if (qrCodeContent.isNotEmpty()) {
            viewModel.onScanResult(qrCodeContent)
            stopScanning()
        } else {
            viewModel.onScanError("未识别到二维码")
        }
    }

    /**
     * 返回扫描结果
     */
    fun returnScanResult(result: String) {
        try {
            // If setSerialNumber throws, the error is reported and scanning restarts after 2000
            // ms.
            viewModel.setSerialNumber(result)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.onScanError("二维码内容无效")
            // 2秒后重新启动扫描
            binding.root.postDelayed({
                restartScanning()
            }, 2000)
        }
    }

    /**
     * 重启扫描
     */
    private fun restartScanning() {
        // Pauses first, then after 300 ms re-arms decoding and resumes, so the pause and resume
        // are never run back to back.
        stopScanning()
        binding.root.postDelayed({
            resetBarcodeView()
            startScanning()
        }, 300)
    }

    /**
     * 显示权限被永久拒绝的提示对话框
     */
    private fun showPermissionPermanentlyDeniedDialog() {
        AlertDialog.Builder(this)
            .setTitle("需要相机权限")
            .setMessage("扫码功能需要相机权限，请在设置中授予权限")
            .setPositiveButton("去设置") { _, _ ->
                PermissionManager.openAppSettings(this)
                finish()
            }
            .setNegativeButton("取消") { _, _ ->
                finish()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * 重置BarcodeView
     */
    private fun resetBarcodeView() {
        try {
            // Repeats setupBarcodeView's steps on the same bound view, chiefly to call
            // decodeSingle again now that the earlier single decode is used up.
            barcodeView = binding.barcodeView

            // 隐藏ZXing自带的状态文本
            barcodeView.setStatusText("")

            // 隐藏ZXing自带的取景器
            try {
                val viewFinder = barcodeView.viewFinder
                viewFinder.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }

            barcodeView.decodeSingle(barcodeCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // 只有在有权限的情况下才恢复扫描
        if (permissionHelper.hasQrCodeScanPermissions() &&
            viewModel.scanState.value !is ScanState.Success
        ) {
            startScanning()
        }
    }

    override fun onPause() {
        super.onPause()
        // The camera is paused whenever the activity leaves the foreground.
        stopScanning()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopScanning()
        // The helper is disposed only after scanning has been stopped.
        permissionHelper.dispose()
    }
}
