/*
 * Shows a welcome popup that the user cannot close and that closes itself after a delay, 2000 ms
 * by default. A main-looper Handler runs a single stored runnable. The overridden dismiss cancels
 * that runnable, so any other dismissal stops the timer. The onDismiss callback runs only when the
 * timer itself closes the popup.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

/**
 * 欢迎弹窗，显示后默认2秒自动消失
 */
class WelcomeRobotPopup(context: Context) : BasePopupWindow(context) {

    private val handler = Handler(Looper.getMainLooper())
    private var autoDismissRunnable: Runnable? = null
    private var onDismissListener: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_welcome_robot)
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    /**
     * 显示弹窗，delayMillis 后自动消失并调用 onDismiss
     */
    fun showAutoDismiss(
        delayMillis: Long = 2000L,
        onDismiss: (() -> Unit)? = null
    ) {
        // Each call replaces the previous callback.
        onDismissListener = onDismiss
        if (isShowing()) {
            dismiss()
        }
        // This clears a pending timer even when the popup was not showing, since dismiss is
        // skipped in that case.
        cancelAutoDismiss()
        showPopupWindow()
        autoDismissRunnable = Runnable {
            // If the popup was already closed some other way, the timer does nothing and the
            // callback is not called.
            if (isShowing()) {
                // This dismiss also clears autoDismissRunnable. The callback is read from its own
                // field, so it still runs.
                dismiss()
                onDismissListener?.invoke()
            }
        }
        // Not null here, because it was assigned just above.
        handler.postDelayed(autoDismissRunnable!!, delayMillis)
    }

    private fun cancelAutoDismiss() {
        autoDismissRunnable?.let { handler.removeCallbacks(it) }
        autoDismissRunnable = null
    }

    override fun dismiss() {
        cancelAutoDismiss()
        super.dismiss()
    }
}
