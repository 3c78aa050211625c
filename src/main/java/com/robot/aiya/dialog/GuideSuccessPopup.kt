/*
 * Shows a guide success popup whose only moving part is a pulsing continue hint. A tap on the root
 * layout, a touch outside or a back press closes it, and any dismissal then runs the callback from
 * setOnDismissListener.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

/**
 * 引导成功弹窗
 */
class GuideSuccessPopup(context: Context) : BasePopupWindow(context) {

    private var onDismissListener: (() -> Unit)? = null
    init {
        setContentView(R.layout.dialog_guide_success)

        // 设置弹窗属性
        setOutSideDismiss(true)
        setBackPressEnable(true)

        initView()
    }

    private fun initView() {
        val dialogRoot = findViewById<RelativeLayout>(R.id.dialog_root)
        val  tvContinue = findViewById<TextView>(R.id.tv_continue)

        // 创建闪动动画
        val animation = AlphaAnimation(0.3f, 1.0f).apply {
            duration = 800 // 动画持续时间（毫秒）
            repeatMode = AlphaAnimation.REVERSE // 反向重复
            repeatCount = AlphaAnimation.INFINITE // 无限重复
        }

        // The hint is started once, when the popup is built, and keeps fading from 30% to full
        // opacity and back every 1600 ms.
        tvContinue.startAnimation(animation)

        // 设置点击事件（可选）
        dialogRoot?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 弹窗消失回调
     */
    override fun onDismiss() {
        // super runs first, so the base dismissal finishes before the callback.
        super.onDismiss()
        onDismissListener?.invoke()
    }

    /**
     * 设置消失回调
     */
    fun setOnDismissListener(listener: () -> Unit): GuideSuccessPopup {
        onDismissListener = listener
        return this
    }

    /**
     * 显示弹窗
     */
    fun showPopup() {
        showPopupWindow()
    }

}
