/*
 * Shows one fixed message with a single confirm button that only closes the popup; tapping outside
 * or pressing back also dismisses it.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

class DigitalListPopup(context: Context) : BasePopupWindow(context) {

    
    init {
        setContentView(R.layout.dialog_digital_list)
        initView()
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }
    /**
     * Assigned in initView, which runs from init, so both are set before showPopup can touch them.
     */
    private lateinit var tvMessage:TextView
    private lateinit var tvConfirm:TextView
    private fun initView() {
        tvMessage = findViewById(R.id.tv_message)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvConfirm.setOnClickListener {
           dismiss()
        }
    }

    private fun setGrowthStageData(){
        tvMessage.setText("你可以绑定已有的数字生命,或新建一个新的数字生命")
    }

    /**
     * 显示弹窗
     */
    fun showPopup(){
        // The message text is set on every show, right before the window appears.
        setGrowthStageData()
        showPopupWindow()
    }

}
