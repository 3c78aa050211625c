/*
 * Shows a firmware upgrade progress bar with a close link that the back key cannot dismiss, plus
 * an optional timer that starts when the popup is shown. onShowTimeout must be called before
 * showPopup, because onShow builds the timer only when an action is set. The timer runs on the
 * main looper while the popup is showing and, if repeat is set, posts itself again until onDismiss
 * cancels it.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView

import com.robot.aiya.R

import razerdp.basepopup.BasePopupWindow

class FirmwareUpgradePopup(context: Context) : BasePopupWindow(context) {

    /**
     * Resolved lazily on first use, which for tvClose happens in init after setContentView; a
     * lookup before the layout is set would return null and the !! would throw.
     */
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar)!! }
    private val tvClose by lazy { findViewById<TextView>(R.id.tv_close)!! }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val nearDoneRunnable = Runnable { progressBar.progress = 99 }

    private var timeoutRunnable: Runnable? = null
    private var timeoutDelay: Long = 5000L
    private var timeoutAction: (() -> Unit)? = null
    private var repeat: Boolean = true

    init {
        setContentView(R.layout.dialog_firmware_update_bar)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        tvClose.setOnClickListener {
            dismiss()
        }
    }

    fun setProgress(progress: Int) {
        // Out-of-range input is clamped, so 120 shows 100 and -5 shows 0.
        val clamped = progress.coerceIn(0, 100)
        progressBar.progress = clamped
        progressBar.removeCallbacks(nearDoneRunnable)

        // A value from 78 to 99 schedules the bar to read 99 two seconds later; each call
        // first cancels the pending one.
        if (clamped in 78..99) {
            progressBar.postDelayed(nearDoneRunnable, 2000)
        }
    }

    /**
     * 设置弹窗显示后的定时回调
     * @param delayMillis 定时器间隔（毫秒）
     * @param repeat 是否重复触发
     * @param action 定时触发的动作
     */
    fun onShowTimeout(
        delayMillis: Long = 5000L,
        repeat: Boolean = true,
        action: () -> Unit
    ): FirmwareUpgradePopup {
        // Cancels any timer already posted before replacing the settings, so an old runnable
        // cannot keep firing.
        stopTimeout()
        timeoutDelay = delayMillis
        timeoutAction = action
        this.repeat = repeat
        return this
    }

    private fun stopTimeout() {
        timeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        timeoutRunnable = null
    }

    private fun onShow() {
        if (timeoutAction == null) return
        timeoutRunnable = object : Runnable {
            override fun run() {
                // Once the popup is no longer showing, a run neither calls the action nor posts
                // itself again, which ends the chain.
                if (isShowing) {
                    timeoutAction?.invoke()
                    if (repeat) {
                        mainHandler.postDelayed(this, timeoutDelay)
                    }
                }
            }
        }
        mainHandler.postDelayed(timeoutRunnable!!, timeoutDelay)
    }

    override fun onDismiss() {
        super.onDismiss()
        stopTimeout()
    }

    fun showPopup(){
        showPopupWindow()
        onShow()
    }

}
