/*
 * Shows a hint popup with a message, an optional title and one button, set up through chainable
 * setters. Views are looked up each time a setter runs rather than cached. A setter does nothing
 * if its view is absent.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

/**
 * 提示弹窗：用于显示提示信息，支持文字和按钮
 */
class HintPopup(context: Context) : BasePopupWindow(context) {

    private var onConfirmListener: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_hint)
        initView()

        // 设置弹窗属性
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    private fun initView() {
        // Unlike in GuideConfirmPopup, the callback runs here before dismiss.
        findViewById<View>(R.id.btn_confirm)?.setOnClickListener {
            onConfirmListener?.invoke()
            dismiss()
        }
    }

    /**
     * 设置提示文字
     */
    fun setMessage(message: String): HintPopup {
        findViewById<TextView>(R.id.tv_message)?.text = message
        return this
    }

    /**
     * 设置标题文字
     */
    fun setTitle(title: String): HintPopup {
        // Setting a title also makes the title view visible.
        findViewById<TextView>(R.id.tv_title)?.apply {
            text = title
            visibility = View.VISIBLE
        }
        return this
    }

    /**
     * 设置按钮文字
     */
    fun setButtonText(text: String): HintPopup {
        findViewById<TextView>(R.id.btn_confirm)?.text = text
        return this
    }

    /**
     * 设置确认按钮点击监听器
     */
    fun setOnConfirmListener(listener: () -> Unit): HintPopup {
        onConfirmListener = listener
        return this
    }

    /**
     * 显示弹窗
     */
    fun showPopup() {
        showPopupWindow()
    }
}
