/*
 * Shows one personality's name and description in a popup that closes on an outside tap, the back
 * key or its confirm button. The three views are bound once during init, so showPopup can fill
 * them and display in a single call.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.widget.TextView
import com.robot.aiya.R
import com.robot.aiya.model.PersonalityDetailBean
import razerdp.basepopup.BasePopupWindow

/**
 * 性格详情弹窗
 */
class PersonalityPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var tvTitle: TextView
    private lateinit var tvMessage: TextView
    private lateinit var tvConfirm: TextView

    init {
        setContentView(R.layout.dialog_personality)
        initView()
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    /**
     * Runs from init, so the lateinit fields are assigned before any public method can use them.
     */
    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvMessage = findViewById(R.id.tv_message)
        tvConfirm = findViewById(R.id.tv_confirm)

        tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 设置性格名称和描述
     */
    private fun setPersonalityData(personalityDetail: PersonalityDetailBean) {
        tvTitle.text = personalityDetail.personalityName
        // The leading spaces act as a first-line indent for the description.
        tvMessage.text = "      ${personalityDetail.description}"
    }

    /**
     * 显示弹窗
     */
    fun showPopup(personalityDetail: PersonalityDetailBean) {
        // Data is set before showing, so the popup never appears with text from an earlier call.
        setPersonalityData(personalityDetail)
        showPopupWindow()
    }
}
