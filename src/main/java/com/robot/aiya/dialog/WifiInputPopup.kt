/*
 * Shows a bottom sheet for entering a WiFi name and password, sliding in and out from the bottom.
 * A text watcher strips spaces from the password as it is typed or set. Confirm requires a
 * non-empty trimmed name and a password of at least 8 characters. Otherwise it shows a toast and
 * stays open. When both pass, it calls the listener with both values and then closes. Cancel
 * closes without a callback. The views are bound during init, so the prefill and clear methods can
 * be called at any time after construction.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.robot.aiya.R
import com.robot.aiya.utils.ToastUtils
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * WiFi输入弹窗类
 * 使用 BasePopupWindow 实现的 WiFi 密码输入弹窗
 */
class WifiInputPopup(context: Context) : BasePopupWindow(context) {

    private var listener: OnWifiConfirmListener? = null

    /**
     * Assigned in initView during init, before any public method can run.
     */
    private lateinit var etWifiName: TextInputEditText
    private lateinit var etWifiPassword: TextInputEditText

    /**
     * WiFi确认回调接口
     */
    interface OnWifiConfirmListener {
        fun onConfirm(wifiName: String, wifiPassword: String)
    }

    init {
        // 设置弹窗内容视图
        setContentView(R.layout.dialog_wifi_input)

        // 初始化视图组件
        initView()

        // 初始化动画
        initAnimation()

        // 设置弹窗属性
        setOutSideDismiss(true)  // 允许点击外部关闭
        setBackPressEnable(true) // 允许返回键关闭
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 初始化输入框
        etWifiName = findViewById(R.id.et_wifi_name)
        etWifiPassword = findViewById(R.id.et_wifi_password)

        // 过滤密码输入：实时移除空格，不允许输入空格
        val passwordWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the plain space character is removed, whether typed or pasted. For example, "ab
            // c" becomes "abc" with the cursor moved to the end, index 3, even when the edit was
            // in the middle. The watcher is detached during setText so the rewrite does not
            // re-enter this method.
            override fun afterTextChanged(s: Editable?) {
                // A null Editable leaves the field unchanged.
                val text = s?.toString() ?: return
                // 移除所有空格
                val filtered = text.replace(" ", "")
                
                // 如果过滤后的文本与原文本不同，更新文本并设置光标位置
                if (text != filtered) {
                    // 暂时移除监听器，避免递归调用
                    etWifiPassword.removeTextChangedListener(this)
                    
                    // 更新文本
                    etWifiPassword.setText(filtered)
                    
                    // 设置光标位置到文本末尾
                    etWifiPassword.setSelection(filtered.length)
                    
                    // 重新添加监听器
                    etWifiPassword.addTextChangedListener(this)
                }
            }
        }
        
        // Attached in init, so the watcher also filters text set by setPrefilledPassword and
        // clearInput.
        etWifiPassword.addTextChangedListener(passwordWatcher)

        // 取消按钮点击事件
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }

        // 确定按钮点击事件
        findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
            // Only the name is trimmed, so "  home " is sent as "home".
            val wifiName = etWifiName.text.toString().trim()
            // The length check below counts the characters left after spaces were stripped.
            val wifiPassword = etWifiPassword.text.toString()  // 密码不去除空格，但已经过滤了空格输入

            // 校验 WiFi 名称
            if (wifiName.isEmpty()) {
                // The popup stays open so the user can correct the input.
                ToastUtils.showCustomCenter("请输入WiFi名称")
                return@setOnClickListener
            }

            // 校验 WiFi 密码至少8位
            if (wifiPassword.length < 8) {
                // A 7-character password is rejected and an 8-character one is accepted. When both
                // checks pass, the listener, if set, runs before the dismissal.
                ToastUtils.showCustomCenter("密码至少需要8位")
                return@setOnClickListener
            }

            // 回调给监听器：名称与密码
            listener?.onConfirm(wifiName, wifiPassword)

            // 关闭弹窗
            dismiss()
        }
    }
    
    /**
     * 设置WiFi确认监听器
     */
    fun setOnWifiConfirmListener(listener: OnWifiConfirmListener): WifiInputPopup {
        this.listener = listener
        return this
    }
    
    /**
     * 设置预填充的WiFi密码
     */
    fun setPrefilledPassword(password: String?): WifiInputPopup {
        // Null or empty input keeps the current text.
        if (!password.isNullOrEmpty()) {
            etWifiPassword.setText(password)
            // The cursor goes to the length of the filtered text, so "a b" leaves "ab" with the
            // cursor at 2.
            etWifiPassword.setSelection(etWifiPassword.text?.length ?: 0)
        }
        return this
    }

    /**
     * 设置预填充的WiFi名称
     */
    fun setPrefilledName(wifiName: String?): WifiInputPopup {
        if (!wifiName.isNullOrEmpty()) {
            etWifiName.setText(wifiName)
            // No filter runs on the name, so the argument's length matches the field's length.
            etWifiName.setSelection(wifiName.length)
        }
        return this
    }

    /**
     * 清空输入内容
     */
    fun clearInput() {
        etWifiName.setText("")
        // Setting empty text fires the password watcher, but there is nothing for it to change.
        etWifiPassword.setText("")
    }
    
    /**
     * 显示弹窗
     */
    fun showPopup() {
        // 设置为底部显示
        setPopupGravity(Gravity.BOTTOM)
        // The gravity is set on every show, so each display uses the bottom position.
        showPopupWindow()
    }
    
    /**
     * 初始化弹窗动画
     */
    private fun initAnimation() {
        // 从底部滑入动画
        setShowAnimation(
            AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow()
        )
        
        // 滑出到底部动画
        setDismissAnimation(
            AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss()
        )
    }
}
