/*
 * Single-button popup. The button dismisses the window first and then runs the optional
 * onStartClick callback, which is skipped when none was passed. Tapping outside or pressing back
 * dismisses it without calling the callback.
 */
package com.robot.aiya.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

class DistributionPopup(context: Context, private val onStartClick: (() -> Unit)? = null) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_distribution)
        initView()
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    private fun initView() {
        findViewById<AppCompatButton>(R.id.sound_tv_tip).setOnClickListener {
            dismiss()
            onStartClick?.invoke()
        }
    }

    /**
     * 显示弹窗
     */
    fun showPopup(){
        showPopupWindow()
    }
}
