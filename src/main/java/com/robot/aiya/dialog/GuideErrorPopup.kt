/*
 * Shows a guide error popup with two gradient-colored titles and a pulsing continue hint. A tap
 * anywhere on the root layout, a touch outside or a back press closes it. Each dismissal, however
 * it happens, ends by running the optional callback set through setOnDismissListener.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import com.robot.aiya.R
import com.robot.aiya.utils.TextViewGradientUtils
import razerdp.basepopup.BasePopupWindow

/**
 * 引导弹窗1
 */
class GuideErrorPopup(context: Context) : BasePopupWindow(context) {
    private var onDismissListener: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_guide_error)

        // 设置弹窗属性
        setOutSideDismiss(true)
        setBackPressEnable(true)

        initView()

    }

    private fun initView() {
        val dialogRoot = findViewById<RelativeLayout>(R.id.dialog_root)
        val tvContinue = findViewById<TextView>(R.id.tv_continue)
        val tvTitle1 = findViewById<TextView>(R.id.tv_title)
        val tvTitle2 = findViewById<TextView>(R.id.tv_title_2)

        // 创建闪动动画
        val animation = AlphaAnimation(0.3f, 1.0f).apply {
            duration = 800 // 动画持续时间（毫秒）
            repeatMode = AlphaAnimation.REVERSE // 反向重复
            repeatCount = AlphaAnimation.INFINITE // 无限重复
        }

        tvContinue.startAnimation(animation)

        // 设置点击事件（可选）
        dialogRoot?.setOnClickListener {
            dismiss()
        }

        // 设置文字渐变
        TextViewGradientUtils.setPopupGradientTextColor(tvTitle1)
        TextViewGradientUtils.setPopupGradientTextColor(tvTitle2)
    }

    /**
     * 弹窗消失回调
     */
    override fun onDismiss() {
        super.onDismiss()
        onDismissListener?.invoke()
    }

    /**
     * 设置消失回调
     */
    fun setOnDismissListener(listener: () -> Unit): GuideErrorPopup {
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
