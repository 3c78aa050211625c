/*
 * Transparent tip popup shown at an anchor view with a caller-supplied message; an outside tap or
 * the back key closes it.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

class SimpleTipPopup(context: Context) : BasePopupWindow(context) {

    /**
     * Bound in init as a val, so setMessage can be called before showBelow.
     */
    private val tvMessage: TextView

    init {
        setContentView(R.layout.dialog_simple_tip)
        tvMessage = findViewById(R.id.tv_tip_message)
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun setMessage(message: String): SimpleTipPopup {
        tvMessage.text = message
        return this
    }

    fun showBelow(anchor: View) {
        showPopupWindow(anchor)
    }
}
