/*
 * Modal permission explanation popup over a semi-transparent dark backdrop; outside taps and the
 * back key do not close it, so the user must press cancel or confirm. Text setters and listener
 * setters return this for chaining and can be called in any order before showPopup. Each button
 * dismisses first and then invokes its callback.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

/**
 * 权限提示弹窗
 */
class PermissionHintPopup(context: Context) : BasePopupWindow(context) {

    /**
     * Both callbacks are optional; a button with no callback only dismisses the popup.
     */
    private var onConfirmListener: (() -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_permission_hint)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        // ARGB colour with alpha 0x88 over black; toInt is needed because the literal exceeds
        // Int.MAX_VALUE and is typed as Long.
        setBackgroundColor(0x88000000.toInt())

        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
            onCancelListener?.invoke()
        }

        findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
            dismiss()
            onConfirmListener?.invoke()
        }
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String): PermissionHintPopup {
        // The setters write straight into the inflated views, so a missing id is skipped silently
        // rather than throwing.
        findViewById<TextView>(R.id.tv_title)?.text = title
        return this
    }

    /**
     * 设置说明文字
     */
    fun setMessage(message: String): PermissionHintPopup {
        findViewById<TextView>(R.id.tv_message)?.text = message
        return this
    }

    /**
     * 设置合规文字
     */
    fun setComplianceText(text: String): PermissionHintPopup {
        findViewById<TextView>(R.id.tv_compliance)?.text = text
        return this
    }

    /**
     * 设置确认按钮点击事件
     */
    fun setOnConfirmListener(listener: () -> Unit): PermissionHintPopup {
        this.onConfirmListener = listener
        return this
    }

    /**
     * 设置取消按钮点击事件
     */
    fun setOnCancelListener(listener: () -> Unit): PermissionHintPopup {
        this.onCancelListener = listener
        return this
    }

    /**
     * 显示弹窗
     */
    fun showPopup() {
        showPopupWindow()
    }
}
