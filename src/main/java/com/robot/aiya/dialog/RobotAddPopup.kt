/*
 * Confirmation popup whose only action is a confirm button. Outside taps and the back key also
 * close it, but they never run the optional onConfirmClick callback passed to the constructor.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

/**
 * 添加机器人弹窗
 */
class RobotAddPopup(context: Context, private val onConfirmClick: (() -> Unit)? = null) : BasePopupWindow(context) {

    private lateinit var tvConfirm: TextView

    init {
        setContentView(R.layout.dialog_add_robot)
        initView()
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    private fun initView() {
        tvConfirm = findViewById(R.id.tv_confirm)
        tvConfirm.setOnClickListener {
            // Closes first, then runs the confirm callback given at construction.
            dismiss()
            onConfirmClick?.invoke()
        }
    }

    fun showPopup() {
        showPopupWindow()
    }
}
