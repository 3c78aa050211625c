/*
 * Shows a network popup with cancel and confirm buttons plus a network label that setMessage
 * reveals and fills. Confirm calls the registered listener and then closes the popup. Cancel,
 * touching outside or pressing back only close it.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

class NetworkPopup(context: Context) : BasePopupWindow(context) {

    private var listener: OnLogoutConfirmListener? = null
    private var tvNetwork: TextView? = null
    init {
        setContentView(R.layout.dialog_network)
        initView()
        // 设置弹窗属性
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    private fun initView() {
        tvNetwork = findViewById<TextView>(R.id.tv_network)
        findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }


    fun setOnLogoutConfirmListener(listener: OnLogoutConfirmListener): NetworkPopup {
        this.listener = listener
        return this
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained. It makes the label
     * visible and adds a prefix to the text, so WiFi-1 becomes 当前连接网络：WiFi-1.
     */
    fun setMessage(message:String) {
        tvNetwork?.visibility = View.VISIBLE
        tvNetwork?.text = "当前连接网络：${message}"
    }

    fun showPopup() {
        showPopupWindow()
    }

    interface OnLogoutConfirmListener {
        fun onConfirm()
    }
}
