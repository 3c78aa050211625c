/*
 * Asks the user to confirm a deletion and hands the caller's stored id back through the listener
 * on confirm. The id is kept in its own field, set by setCurrentNameAndId and separate from the
 * title text, so callers set both before showPopup. Cancel dismisses without calling the listener.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.robot.aiya.R

import razerdp.basepopup.BasePopupWindow

class DeletePopup(context: Context) : BasePopupWindow(context) {

    private lateinit var tvTitle: TextView
    /**
     * The id is read only when confirm is tapped, so a later call to setCurrentNameAndId replaces
     * the id that gets reported.
     */
    private var id :String = ""

    private var listener: OnNameEditListener? = null

    init {
        setContentView(R.layout.dialog_delete_name)
        initView()
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    private fun initView() {
        tvTitle = contentView.findViewById(R.id.tv_title)

        // 取消按钮点击事件
        contentView.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }

        contentView.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            listener?.onConfirm(id)
            dismiss()
        }
    }

    fun setOnNameEditListener(listener: OnNameEditListener): DeletePopup {
        this.listener = listener
        return this
    }
    fun setCurrentName(name: String): DeletePopup {
        tvTitle.text = name
        return this
    }
    fun setCurrentNameAndId(id: String): DeletePopup {
        this.id = id
        return this
    }

    fun showPopup() {
        showPopupWindow()
    }

    interface OnNameEditListener {
        fun onConfirm(id :String)
    }
}
