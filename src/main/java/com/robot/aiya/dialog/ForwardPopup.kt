/*
 * Shows a popup from R.layout.dialog_forward whose confirm button only closes it; tapping outside
 * or pressing back also closes it, and showPopup just displays it.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.widget.TextView

import com.robot.aiya.R

import razerdp.basepopup.BasePopupWindow

class ForwardPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var tvConfirm: TextView

    init {
        // 设置弹窗布局
        setContentView(R.layout.dialog_forward)

        // 初始化视图
        initView()

        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    private fun initView() {
        tvConfirm = findViewById(R.id.btn_confirm)

        tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 显示弹窗
     */
    fun showPopup() {
        showPopupWindow()
    }

}
