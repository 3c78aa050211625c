/*
 * Shows a logout confirmation popup with cancel and confirm buttons. Cancel only closes it.
 * Confirm first calls the registered OnLogoutConfirmListener and then closes it; with no listener
 * set, confirm behaves like cancel.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.View
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

/**
 * 退出登录确认弹窗
 */
class LogoutConfirmPopup(context: Context) : BasePopupWindow(context) {

    private var listener: OnLogoutConfirmListener? = null

    init {
        setContentView(R.layout.dialog_logout)
        initView()

        // 设置弹窗属性
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    private fun initView() {
        findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }


    /**
     * Returns the popup so that registration can be chained with showPopup.
     */
    fun setOnLogoutConfirmListener(listener: OnLogoutConfirmListener): LogoutConfirmPopup {
        this.listener = listener
        return this
    }

    fun showPopup() {
        showPopupWindow()
    }

    fun setMessage( message :String): LogoutConfirmPopup {
        return this
    }

    /**
     * This callback is used by the confirm button only; cancel, touching outside and pressing back
     * never call it.
     */
    interface OnLogoutConfirmListener {
        fun onConfirm()
    }
}
