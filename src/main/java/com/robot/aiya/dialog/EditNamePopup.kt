/*
 * Bottom-anchored sheet for editing a name and an optional introduction, which it hands back with
 * an id through OnNameEditListener. Callers prefill it with setCurrentNameAndId, and may set the
 * title with setCurrentName, before calling showPopup. Both setters use views bound in init, so
 * they work right after construction. Confirm trims the inputs, ignores the tap when the name is
 * blank, and otherwise reports and dismisses. initAnimation supplies the slide-up show and
 * slide-down dismiss animations.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class EditNamePopup(context: Context) : BasePopupWindow(context) {

    private lateinit var etName: EditText
    private lateinit var etIntroduce: EditText
    private lateinit var tvTitle: TextView
    private var listener: OnNameEditListener? = null
    /**
     * Stays empty unless setCurrentNameAndId was called, and is passed back unchanged on confirm.
     */
    private var id: String = ""
    init {
        setContentView(R.layout.dialog_edit_name)
        initView()
        initAnimation()
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    private fun initView() {
        etName = findViewById(R.id.et_name)
        etIntroduce = findViewById(R.id.et_introduce)
        tvTitle = findViewById(R.id.tv_title)
        
        findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }
        
        findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            val newName = etName.text.toString().trim()
            // A blank or whitespace-only name leaves the popup open and notifies nobody.
            if (TextUtils.isEmpty(newName)) {
                return@setOnClickListener
            }
            // An introduction that trims to nothing is reported as null, so "  " becomes null
            // rather than "".
            val newIntroduce = etIntroduce.text.toString().trim().ifEmpty { null }


            listener?.onConfirm(newName, newIntroduce, id)
            dismiss()
        }
    }
    
    fun setOnNameEditListener(listener: OnNameEditListener): EditNamePopup {
        this.listener = listener
        return this
    }
    
    fun setCurrentName(name: String): EditNamePopup {
        // This sets only the title text, not the name field.
        tvTitle.setText(name)
        return this
    }

    fun setCurrentNameAndId(name: String,id:String,introduce:String? = null): EditNamePopup {
        etName.setText(name)
        // Puts the cursor after the prefilled text; for example, "Momo" places it at index 4.
        etName.setSelection(name.length)
        etIntroduce.setText(introduce?:"")
        this.id = id
        return this
    }
    
    fun showPopup(){
        setPopupGravity(Gravity.BOTTOM)
        showPopupWindow()
    }

    private fun initAnimation(){
        // 显示动画：从底部向上滑入
        val showAnimation: Animation = AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM) // 从底部滑入
            .toShow()

        // 消失动画：向下滑出
        val dismissAnimation: Animation = AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM) // 向下滑出
            .toDismiss()

        // 设置动画
        setShowAnimation(showAnimation)
        setDismissAnimation(dismissAnimation)
    }
    
    interface OnNameEditListener {
        fun onConfirm(newName: String, newIntroduce: String? ,id :String?)
    }
}
