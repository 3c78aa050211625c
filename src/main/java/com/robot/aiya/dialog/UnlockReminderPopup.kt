/*
 * Shows a reminder popup with a title, a message and an icon picked from the title, which the user
 * can close by tapping outside or pressing back. The views are bound once in init and the blur is
 * applied there. Callers fill the popup through setMessage, which returns the popup so the call
 * can be chained into showPopupWindow. The overridden showPopupWindow closes any visible instance
 * before showing again.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

/**
 * 解锁提醒弹窗类
 * 使用 BasePopupWindow 实现的用户解锁内容提醒弹窗
 */
class UnlockReminderPopup(context: Context) : BasePopupWindow(context) {
    
    private val messageTextView: TextView;
    private val llRewardContent: ImageView
    private val tvUnlockTitle: TextView
    private val ivUnlock: ImageView
    
    init {
        // 设置弹窗内容视图
        setContentView(R.layout.dialog_unlock_reminder)
        
        // 设置弹窗属性
        setOutSideDismiss(true)    // 允许点击外部关闭
        setBackPressEnable(true)   // 允许返回键关闭
        setBackgroundColor(Color.TRANSPARENT)
        
        // 初始化视图组件
        messageTextView = findViewById(R.id.tv_unlock_message)
        llRewardContent = findViewById(R.id.popup_unlock_layout)
        tvUnlockTitle = findViewById(R.id.tv_unlock_title)
        ivUnlock = findViewById(R.id.iv_unlock)
        
        // 启用系统级模糊（需要API 31+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and later, the view bound from popup_unlock_layout is blurred with radius
            // 8 on both axes and clamped edges. On older versions it draws without the blur.
            llRewardContent.setRenderEffect(
                RenderEffect.createBlurEffect(8f, 8f, Shader.TileMode.CLAMP)
            )
        }
    }
    
    /**
     * 设置提醒信息
     * @param title 提醒标题，同时决定显示的图标
     * @param message 提醒内容
     */
    fun setMessage(title:String,message: String): UnlockReminderPopup {
        messageTextView.text = message
        tvUnlockTitle.text = title
        // Only these six exact title strings change the icon. Any other title leaves whatever
        // drawable the image view already had, either from the layout or from an earlier call.
        when (title) {
            "声纹录入"-> ivUnlock.setImageResource(R.mipmap.growth_icon_voiceprint)
            "声音克隆"-> ivUnlock.setImageResource(R.mipmap.growth_icon_voice_clone)
            "家庭记忆"-> ivUnlock.setImageResource(R.mipmap.growth_icon_family_memory)
            "心灵日记"-> ivUnlock.setImageResource(R.mipmap.growth_icon_soul_diary)
            "时光小拍"-> ivUnlock.setImageResource(R.mipmap.growth_icon_time_photo)
            "面容记忆"-> ivUnlock.setImageResource(R.mipmap.growth_icon_visual_window)
        }
        // Returning the popup lets the caller chain the show call.
        return this
    }
    
    /**
     * 显示弹窗
     */
    override fun showPopupWindow() {
        // 如果已经显示，先关闭
        if (isShowing) {
            // A call made while the popup is visible dismisses it first, so the show always starts
            // from a closed popup.
            dismiss()
        }
        super.showPopupWindow()
    }
}
