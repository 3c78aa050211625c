/*
 * Shows a transparent popup at an anchor view, as wide as that anchor, offering six fixed nickname
 * options. Tapping an option passes its hard-coded string to the listener and then dismisses the
 * popup. The click handlers read the listener field only when a tap happens, so the listener can
 * be set any time before the user taps.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

class NicknameChoicePopup(context: Context) : BasePopupWindow(context) {

    /**
     * Nullable; a tap made before a listener is set only dismisses the popup.
     */
    private var listener: OnNicknameSelectedListener? = null

    init {
        setContentView(R.layout.dialog_nickname_choice)
        initOptions()
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setBackgroundColor(Color.TRANSPARENT)
    }

    private fun initOptions() {
        // The safe call means a layout without this id leaves the option unwired instead of
        // crashing; the other five options follow the same pattern.
        findViewById<android.widget.TextView>(R.id.option_baba)?.setOnClickListener {
            listener?.onSelected("爸爸")
            dismiss()
        }

        findViewById<android.widget.TextView>(R.id.option_mama)?.setOnClickListener {
            listener?.onSelected("妈妈")
            dismiss()
        }

        findViewById<android.widget.TextView>(R.id.option_gege)?.setOnClickListener {
            listener?.onSelected("哥哥")
            dismiss()
        }

        findViewById<android.widget.TextView>(R.id.option_jiejie)?.setOnClickListener {
            listener?.onSelected("姐姐")
            dismiss()
        }

        findViewById<android.widget.TextView>(R.id.option_didi)?.setOnClickListener {
            listener?.onSelected("弟弟")
            dismiss()
        }

        findViewById<android.widget.TextView>(R.id.option_meimei)?.setOnClickListener {
            listener?.onSelected("妹妹")
            dismiss()
        }
    }

    /**
     * Returns this so the call can be chained straight off the constructor.
     */
    fun setOnNicknameSelectedListener(listener: OnNicknameSelectedListener): NicknameChoicePopup {
        this.listener = listener
        return this
    }

    fun showPopup(anchor: View) {
        // The width is copied before showing so the popup matches the anchor; an anchor that has
        // not been measured yet reports width 0.
        popupWindow.width = anchor.width
        showPopupWindow(anchor)
    }

    interface OnNicknameSelectedListener {
        fun onSelected(nickname: String)
    }
}
