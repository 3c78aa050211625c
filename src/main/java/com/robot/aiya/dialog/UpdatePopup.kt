/*
 * Shows a version-update prompt that can run in either a forced or an optional mode. Init inflates
 * the layout, wires both buttons and leaves the popup closable by neither outside taps nor back.
 * setUpdateData fills the texts, picks the mode and stores the flag that the confirm click reads
 * later. setUpdateData and the listener setter should be called before showing, because until
 * setUpdateData runs the popup cannot be closed that way, yet the cancel button stays as the
 * layout defines it.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

/**
 * 更新弹窗类
 * 使用 BasePopupWindow 实现的新版本更新提示弹窗
 */
class UpdatePopup(context: Context) : BasePopupWindow(context) {
    
    private var listener: OnUpdateClickListener? = null
    /**
     * Written only by setUpdateData. The confirm click reads it to decide whether the popup stays
     * open.
     */
    private var isForceUpdate: Boolean = false
    
    /**
     * 更新点击监听器接口
     */
    interface OnUpdateClickListener {
        /**
         * 点击立即更新时的回调
         */
        fun onUpdateClick()
    }
    
    init {
        // 设置弹窗内容视图
        setContentView(R.layout.dialog_update)
        
        // 初始化视图组件
        initView()
        
        // 设置弹窗属性
        setOutSideDismiss(false)  // 默认不允许点击外部关闭
        // These defaults hold until setUpdateData switches on optional mode.
        setBackPressEnable(false) // 默认不允许返回键关闭
    }
    
    private fun initView() {
        // 取消按钮
        val tvCancel: TextView? = findViewById(R.id.tv_cancel)
        
        // 立即更新按钮
        val tvConfirm: TextView? = findViewById(R.id.tv_confirm)
        
        // 取消按钮点击事件
        tvCancel?.setOnClickListener {
            // Cancel only closes the popup and never calls the listener.
            dismiss()
        }
        
        // 立即更新按钮点击事件
        tvConfirm?.setOnClickListener {
            // The listener runs before any dismissal. With no listener set, confirm does nothing
            // beyond closing in optional mode.
            listener?.onUpdateClick()
            // In forced mode the popup stays showing after confirm, and the cancel button is
            // hidden, so nothing in the popup can close it.
            if (!isForceUpdate) {
                dismiss()
            }
        }
    }
    
    /**
     * 设置更新提示数据
     * @param currentVersion 当前版本号
     * @param newVersion 新版本号
     * @param updateContent 更新内容
     * @param isForceUpdate 是否强制更新
     */
    fun setUpdateData(
        currentVersion: String,
        newVersion: String,
        updateContent: String,
        isForceUpdate: Boolean = false
    ): UpdatePopup {
        this.isForceUpdate = isForceUpdate
        
        // The views are looked up again on every call. Because of the safe calls, any id missing
        // from the layout is simply skipped.
        val tvTitle: TextView? = findViewById(R.id.tv_title)
        val tvCurrentVersion: TextView? = findViewById(R.id.tv_current_version)
        val tvNewVersion: TextView? = findViewById(R.id.tv_new_version)
        val tvUpdateContent: TextView? = findViewById(R.id.tv_update_content)
        val tvCancel: TextView? = findViewById(R.id.tv_cancel)
        val llButtons: View? = findViewById(R.id.ll_buttons)
        
        // 设置标题
        tvTitle?.text = if (isForceUpdate) "发现重要更新" else "发现新版本"
        
        // 设置当前版本信息
        tvCurrentVersion?.text = "V$currentVersion"
        
        // 设置新版本信息
        tvNewVersion?.text = "V$newVersion"
        
        // 设置更新内容
        tvUpdateContent?.text = updateContent
        
        // 根据是否强制更新调整布局和按钮
        if (isForceUpdate) {
            // 强制更新时，不允许点击外部关闭和返回键关闭
            setOutSideDismiss(false)
            // This repeats the init defaults so that a popup switched back from optional mode is
            // locked again.
            setBackPressEnable(false)
            
            // 隐藏取消按钮
            tvCancel?.visibility = View.GONE
            
            // 让立即更新按钮占满宽度
            val params = llButtons?.layoutParams
            // The button row is widened to MATCH_PARENT so the single remaining confirm button can
            // span it.
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning the params back makes the view pick up the changed width.
            llButtons?.layoutParams = params
        } else {
            // 非强制更新时，允许点击外部关闭和返回键关闭
            setOutSideDismiss(true)
            // Optional mode lets the user leave by tapping outside or pressing back.
            setBackPressEnable(true)
            
            // 显示取消按钮
            tvCancel?.visibility = View.VISIBLE
        }
        
        return this
    }
    
    /**
     * 设置点击监听器
     * @param listener 点击监听器
     */
    fun setOnUpdateClickListener(listener: OnUpdateClickListener): UpdatePopup {
        this.listener = listener
        return this
    }
    
    /**
     * 显示弹窗
     */
    fun showPopup() {
        showPopupWindow()
    }
    
    /**
     * 设置弹窗宽度
     * @param width 宽度（像素）
     */
    fun setPopupWidth(width: Int): UpdatePopup {
        // The width is in pixels. If popupWindow is null, the call is a no-op.
        popupWindow?.width = width
        return this
    }
    
    /**
     * 设置弹窗高度
     * @param height 高度（像素）
     */
    fun setPopupHeight(height: Int): UpdatePopup {
        popupWindow?.height = height
        return this
    }
}
