/*
 * Confirms logout with a cancel button and a confirm button that stays disabled during a
 * six-second countdown. Every show goes through showPopupWindow, which resets the button and
 * starts a fresh CountDownTimer before the popup appears. Each tick shows the seconds left, and
 * onFinish enables the button. Cancel, confirm and dismissal all stop the timer and restore the
 * disabled state, so each opening starts a new wait before the listener's onConfirm can be
 * reached.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView

import com.robot.aiya.R

import razerdp.basepopup.BasePopupWindow

/**
 * 退出登录确认弹窗
 *
 * 功能：
 * - 提供退出登录确认界面
 * - 显示取消和确定按钮
 * - 支持外部点击和返回键关闭
 */
class CancelPopup(context: Context) : BasePopupWindow(context) {

    private var listener: OnLogoutConfirmListener? = null

    private var countDownTimer: CountDownTimer? = null

    private lateinit var tvConfirm: TextView

    init {
        setContentView(R.layout.dialog_cancel)
        initView()
        setOutSideDismiss(true)  // 允许外部点击关闭
        setBackPressEnable(true)  // 允许返回键关闭
    }

    private fun initView() {
        // tvConfirm is a non-null lateinit property, unlike the optional cancel lookup, so the
        // layout must contain tv_confirm or construction fails.
        tvConfirm = contentView.findViewById(R.id.tv_confirm)

        contentView.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            cancelTimer()
            dismiss()
        }
        tvConfirm.setOnClickListener {
            listener?.onConfirm()
            cancelTimer()
            dismiss()
        }

        // 默认禁用确认按钮，倒计时结束后启用
        tvConfirm.isEnabled = false
        tvConfirm.text = "确定"

    }

    /**
     * 设置退出登录确认监听器
     *
     * @param listener 退出登录确认监听器
     */
    fun setOnLogoutConfirmListener(listener: OnLogoutConfirmListener): CancelPopup {
        this.listener = listener
        return this
    }

    /**
     * 统一开启倒计时逻辑
     */
    private fun startCountDown() {
        cancelTimer()
        tvConfirm.isEnabled = false
        tvConfirm.text = "确定"

        // The timer runs 6000 ms in total and ticks every 1000 ms. It is kept in a field so that
        // cancelTimer can stop it.
        countDownTimer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates the value; for example, 5400 ms left shows as 5.
                val secondsLeft = (millisUntilFinished / 1000).toInt()
                tvConfirm.isEnabled = false
                tvConfirm.text = "确定 ($secondsLeft)"
            }

            override fun onFinish() {
                tvConfirm.isEnabled = true
                tvConfirm.text = "确定"
            }
        }.start()
    }

    override fun showPopupWindow() {
        // 先开启倒计时再展示弹窗，确保按钮状态正确
        cancelTimer() // 强制清除之前的计时器
        tvConfirm.isEnabled = false
        tvConfirm.text = "确定"
        startCountDown()
        super.showPopupWindow()
    }

    fun showPopup(){
        showPopupWindow()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Resetting here also covers an outside tap or the back key, which close the popup without
     * going through the button handlers.
     */
    override fun onDismiss() {
        super.onDismiss()
        cancelTimer()
        // 重置状态，避免下次打开时状态不对
        tvConfirm.isEnabled = false
        tvConfirm.text = "确定"
    }

    /**
     * 退出登录确认监听器接口
     */
    interface OnLogoutConfirmListener {
        /**
         * 点击确定按钮时的回调
         */
        fun onConfirm()
    }
}
