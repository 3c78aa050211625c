/*
 * Shows a title, a message and a confirm control. Confirm calls the listener's onConfirm and
 * dismisses the popup, while the icon, an outside tap or the back key only dismiss it. Callers
 * chain the setters for listener, title and content, then call showPopup.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.robot.aiya.R

import razerdp.basepopup.BasePopupWindow

class DeleteHintPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView

    private var listener: OnNameEditListener? = null

    init {
        setContentView(R.layout.dialog_delete_hint)
        initView()
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    private fun initView() {
        tvTitle = contentView.findViewById(R.id.tv_title)
        tvContent = contentView.findViewById(R.id.tv_content)

        contentView.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }

        contentView.findViewById<View>(R.id.iv_icon)?.setOnClickListener {
            dismiss()
        }
    }

    fun setOnNameEditListener(listener: OnNameEditListener): DeleteHintPopup {
        this.listener = listener
        return this
    }

    /**
     * Despite its name, this sets the title text. It can be called any time after construction,
     * because initView binds tvTitle in init.
     */
    fun setCurrentName(name: String): DeleteHintPopup {
        tvTitle.text = name
        return this
    }

    fun setContent(content: String): DeleteHintPopup {
        tvContent.text = content
        return this
    }

    fun showPopup() {
        showPopupWindow()
    }

    interface OnNameEditListener {
        fun onConfirm()
    }
}
