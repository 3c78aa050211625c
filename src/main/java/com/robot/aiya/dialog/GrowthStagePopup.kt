/*
 * Shows a dismissible popup with a title, a message and the required growth value, filled from the
 * three strings passed to showPopup. The constructor inflates the layout and binds the three text
 * views, so showPopup can write into them at once. Touching outside or pressing back closes it.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

/**
 * 成长值弹窗
 */
class GrowthStagePopup(context: Context) : BasePopupWindow(context) {

    private lateinit var tvTitle: TextView
    private lateinit var tvMessage: TextView
    private lateinit var tvConfirm: TextView


    init {
        setContentView(R.layout.dialog_growth_stage)
        initView()

        // 设置弹窗属性
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvMessage = findViewById(R.id.tv_message)
        tvConfirm = findViewById(R.id.tv_confirm)
    }

    /**
     * 设置当前成长值数据
     */
    private fun setGrowthStageData(title:String, message:String, conditionsRequired:String) {
        tvTitle.text = title
        tvMessage.text = message
        // The required value is shown as given after the label, so "120" displays as 所需成长值:120.
        tvConfirm.text = "所需成长值:${conditionsRequired}"
    }

    /**
     * 显示弹窗
     */
    fun showPopup(title:String, message:String, conditionsRequired:String) {
        setGrowthStageData(title,message,conditionsRequired)
        showPopupWindow()
    }
}
