/*
 * Shows a guide popup with a message and one confirm button, set up through chainable setters that
 * each return the popup. Views are bound in the constructor, so the setters work before showPopup
 * and in any order. The message is either plain text or a fixed sentence built around a nickname,
 * which is made bold, larger and colored. Tapping the button closes the popup and then runs the
 * stored confirm callback.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

/**
 * 引导确认弹窗：带标题和按钮
 */
class GuideConfirmPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var tvMessage: TextView
    private lateinit var btnConfirm: TextView
    private var onConfirmListener: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_guide_title)
        initView()

        // 设置弹窗属性
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    private fun initView() {
        tvMessage = findViewById(R.id.tv_message)
        btnConfirm = findViewById(R.id.guide_button_next)

        // The popup is dismissed first and the callback runs afterwards; with no callback set, the
        // tap only closes it.
        btnConfirm.setOnClickListener {
            dismiss()
            onConfirmListener?.invoke()
        }
    }

    /**
     * 设置消息内容
     */
    fun setMessage(message: String): GuideConfirmPopup {
        tvMessage.text = message
        return this
    }
    
    /**
     * 根据昵称设置带特殊样式的消息
     */
    fun setStyledNicknameMessage(nickname: String): GuideConfirmPopup {
        val fullText = "哎呀的一声“${nickname}”\n是不是很暖心呀"
        val spannableString = SpannableString(fullText)
        
        // 查找昵称在文本中的位置
        val nicknameIndex = fullText.indexOf(nickname, fullText.indexOf('“') + 1)
        val nicknameEndIndex = nicknameIndex + nickname.length
        
        // All three spans cover the same half-open range, and exclusive-exclusive means text
        // inserted at either edge is not styled; the size of 24 is in dp units.
        if (nicknameIndex >= 0) {
            // 设置昵称的样式
            // 1. 加粗
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                nicknameIndex,
                nicknameEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // 2. 增大字体
            spannableString.setSpan(
                AbsoluteSizeSpan(24, true),
                nicknameIndex,
                nicknameEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // 3. 设置颜色
            val color = ContextCompat.getColor(context, R.color.color_ritual_highlight)
            spannableString.setSpan(
                ForegroundColorSpan(color),
                nicknameIndex,
                nicknameEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        tvMessage.text = spannableString
        return this
    }

    /**
     * 设置按钮文字
     */
    fun setConfirmText(text: String): GuideConfirmPopup {
        btnConfirm.text = text
        return this
    }

    /**
     * 设置确认按钮点击监听器
     */
    fun setOnConfirmListener(listener: () -> Unit): GuideConfirmPopup {
        onConfirmListener = listener
        return this
    }

    /**
     * 显示弹窗
     */
    fun showPopup(anchorView: View? = null) {
        // With an anchor the popup is shown relative to that view; otherwise the library's default
        // placement is used.
        anchorView?.let {
            showPopupWindow(it)
        } ?: showPopupWindow()
    }
}
