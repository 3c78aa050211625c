/*
 * Error notice whose text is set through setMessage. The confirm button notifies the optional
 * listener and then dismisses. The icon, outside taps and the back key dismiss it without
 * notifying.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

class FeedErrorPopup(context: Context) : BasePopupWindow(context) {

    private var listener: OnLogoutConfirmListener? = null
    private var content: TextView? = null
    
    init {
        setContentView(R.layout.dialog_feed_error)
        initView()
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }
    private fun initView() {

        findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
                // The listener runs before dismiss, so the popup is still showing when it is
                // called.
                listener?.onConfirm()
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_icon).setOnClickListener {
            dismiss()
        }
        content = findViewById(R.id.tv_content)
    }
    
    fun setOnLogoutConfirmListener(listener: OnLogoutConfirmListener): FeedErrorPopup {
        this.listener = listener
        return this
    }

    /**
     * Works before or after showPopup, since the text view is bound in init; it returns this for
     * chaining.
     */
    fun setMessage(message: String):FeedErrorPopup{
        content?.setText(message)
        return this
    }
    
    fun showPopup(){
        showPopupWindow()
    }
    
    interface OnLogoutConfirmListener {
        fun onConfirm()
    }
}
