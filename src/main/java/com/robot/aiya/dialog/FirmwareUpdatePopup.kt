/*
 * Shows a firmware update prompt with a title, body text and cancel and confirm buttons,
 * configured through chained setters that each return the popup. Callers set the text and a
 * DeviceFirmwareInfo with setUpdateInfo, register click and dismiss callbacks, then call one of
 * the show methods. Each button passes the stored device info to its callback only when that info
 * is non-null, then closes the popup, and every dismiss() call also fires the dismiss callback.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

import com.robot.aiya.R
import com.robot.aiya.model.DeviceFirmwareInfo

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 固件更新提示框
 */
class FirmwareUpdatePopup(context: Context) : BasePopupWindow(context) {

    /**
     * Views are looked up once in initView and kept nullable, so the setters below silently do
     * nothing for an id missing from the layout.
     */
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var btnCancel: TextView? = null
    private var btnConfirm: TextView? = null

    private var onCancelClickListener: ((DeviceFirmwareInfo) -> Unit)? = null
    private var onConfirmClickListener: ((DeviceFirmwareInfo) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    /**
     * Set by setUpdateInfo; while it is null, the cancel and confirm callbacks are skipped, but
     * the buttons still close the popup.
     */
    private var currentDeviceInfo: DeviceFirmwareInfo? = null

    init {
        // 设置布局
        setContentView(R.layout.dialog_firmware_update)

        // 初始化视图
        initView()

        // 设置弹窗属性
        setOutSideDismiss(false)
        // Taps outside the popup do not close it, while the back key does.
        setBackPressEnable(true)
    }

    private fun initView() {
        tvTitle = findViewById(R.id.firmware_update_title)
        tvContent = findViewById(R.id.firmware_update_content)
        btnCancel = findViewById(R.id.firmware_update_cancel)
        btnConfirm = findViewById(R.id.firmware_update_confirm)

        btnCancel?.setOnClickListener {
            currentDeviceInfo?.let { deviceInfo ->
                onCancelClickListener?.invoke(deviceInfo)
            }
            dismiss()
        }

        btnConfirm?.setOnClickListener {
            currentDeviceInfo?.let { deviceInfo ->
                onConfirmClickListener?.invoke(deviceInfo)
            }
            dismiss()
        }
    }

    private fun initPopupStyle() {
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * 设置弹窗内容
     * @param title 标题
     * @param content 内容
     * @param deviceInfo 固件更新设备信息
     */
    fun setUpdateInfo(title: String, content: String, deviceInfo: DeviceFirmwareInfo? = null): FirmwareUpdatePopup {
        tvTitle?.text = title
        tvContent?.text = content
        // Leaving out deviceInfo resets this to null, which turns off both button callbacks.
        currentDeviceInfo = deviceInfo
        return this
    }

    /**
     * 设置取消按钮点击监听
     */
    fun setOnCancelClickListener(listener: (DeviceFirmwareInfo) -> Unit): FirmwareUpdatePopup {
        onCancelClickListener = listener
        return this
    }

    /**
     * 设置确认按钮点击监听
     */
    fun setOnConfirmClickListener(listener: (DeviceFirmwareInfo) -> Unit): FirmwareUpdatePopup {
        onConfirmClickListener = listener
        return this
    }

    /**
     * 设置弹窗关闭监听
     */
    fun setOnDismissListener(listener: () -> Unit): FirmwareUpdatePopup {
        onDismissListener = listener
        return this
    }

    /**
     * 显示弹窗
     */
    fun showPopupWithOffset(offsetY: Int) {
        // Anchors the popup to the bottom edge, and offsetY is then applied from that position.
        setPopupGravity(Gravity.BOTTOM)
        setOffsetY(offsetY)
        showPopupWindow()
    }

    /**
     * 显示弹窗
     */
    fun showPopup() {
        showPopupWindow()
    }

    /**
     * 在底部导航栏上方显示弹窗
     * @param bottomNavHeight 底部导航栏高度（像素）
     */
    fun showPopupAboveBottomNav(bottomNavHeight: Int) {
        // Adds a 1dp gap and negates the sum: with a 168px nav bar at density 3.0, spacing is 3px
        // and the offset is -171.
        val spacing = 1.dpToPx()
        showPopupWithOffset(-(bottomNavHeight + spacing))
    }

    private fun initAnimation() {
        setShowAnimation(
            AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow()
        )

        setDismissAnimation(
            AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss()
        )
    }

    /**
     * The dismiss callback runs after the base class has closed the popup, so it fires after
     * either button tap as well as any other dismiss() call.
     */
    override fun dismiss() {
        super.dismiss()
        onDismissListener?.invoke()
    }

    /**
     * dp转px扩展方法
     */
    private fun Int.dpToPx(): Int {
        val density = context.resources.displayMetrics.density
        // Truncates toward zero, so 1dp at density 2.75 yields 2px.
        return (this * density).toInt()
    }
}
