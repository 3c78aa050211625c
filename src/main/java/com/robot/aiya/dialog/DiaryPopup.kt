/*
 * Shows one points-detail entry as a themed card. The description and the method name fill the
 * text views, and the method name also selects the card background, the button background and the
 * dimmed overlay color. showPopup fills the views and applies the theme before showing the popup,
 * and the confirm button only dismisses it.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView

import com.robot.aiya.R
import com.robot.aiya.model.PointsDetailItem

import razerdp.basepopup.BasePopupWindow

class DiaryPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var tvTitle: TextView
    private lateinit var tvMessage: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var llContent: LinearLayout

    init {
        setContentView(R.layout.dialog_diary)
        initView()
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    private fun initView() {
        tvConfirm = contentView.findViewById(R.id.btn_confirm)
        tvMessage = contentView.findViewById(R.id.message_popup_logout)
        tvTitle = contentView.findViewById(R.id.title_popup_logout)
        llContent = contentView.findViewById(R.id.popup_logout_content)

        tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    private fun updateStyle(gainMethodName: String?) {
        // A null name becomes an empty string, which matches no branch, so it takes the default in
        // every mapping.
        val methodName = gainMethodName ?: ""
        
        // 更新内容区域背景为对应的图标
        val iconRes = when (methodName) {
            "时光相伴" -> R.mipmap.icon_accompany
            "暖心互动" -> R.mipmap.icon_interaction
            "轻触互动" -> R.mipmap.icon_touch
            else -> R.mipmap.icon_freely
        }
        llContent.setBackgroundResource(iconRes)

        // 更新确定按钮背景
        val btnRes = when (methodName) {
            "时光相伴" -> R.drawable.bg_diary_btn_time
            "暖心互动" -> R.drawable.bg_diary_btn_warm
            "轻触互动" -> R.drawable.bg_diary_btn_light
            else -> R.drawable.bg_dialog_btn_forward
        }
        tvConfirm.setBackgroundResource(btnRes)

        // 更新背景遮罩颜色
        val overlayColor = when (methodName) {
            "暖心互动" -> Color.parseColor("#99362811")
            "时光相伴" -> Color.parseColor("#99331915")
            "主题畅聊" -> Color.parseColor("#99222340")
            "轻触互动" -> Color.parseColor("#99131E16")
            else -> Color.parseColor("#80000000")
        }
        setBackgroundColor(overlayColor)
    }

    fun showPopup(item: PointsDetailItem) {
        tvMessage.text = item.gainMethodDesc ?: ""
        // The title falls back to 时光陪伴, but updateStyle receives the original name, so a null name
        // still gets the default styling.
        tvTitle.text = item.gainMethodName ?: "时光陪伴"
        updateStyle(item.gainMethodName)
        showPopupWindow()
    }
}
