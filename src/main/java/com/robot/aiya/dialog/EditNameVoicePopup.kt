/*
 * Bottom-anchored sheet for editing a name plus a default flag, which it reports with an id
 * through OnNameEditListener. setCurrentNameAndId prefills the field, the checkbox and the id
 * before showPopup. Confirm trims the name and ignores the tap when the name is blank. Otherwise
 * it passes the current checkbox state and dismisses. initAnimation sets the slide-up show and
 * slide-down dismiss animations.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class EditNameVoicePopup(context: Context) : BasePopupWindow(context) {
    
    private lateinit var etName: EditText
    /**
     * Its checked state is sent to the listener as isDefault.
     */
    private lateinit var cbDefault: CheckBox
    private lateinit var tvTitle: TextView
    private var listener: OnNameEditListener? = null
    /**
     * Empty until setCurrentNameAndId sets it, and sent back unchanged.
     */
    private var id: String = ""
    
    init {
        setContentView(R.layout.dialog_edit_voice)
        initView()
        initAnimation()
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }
    
    private fun initView() {
        etName = findViewById(R.id.et_name)
        cbDefault = findViewById(R.id.cbAgreement)
        tvTitle = findViewById(R.id.tv_title)
        
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            val newName = etName.text.toString().trim()
            // A blank name keeps the popup open and the listener is not called.
            if (TextUtils.isEmpty(newName)) {
                return@setOnClickListener
            }
            // Read at confirm time, so it reflects any toggle the user made after the prefill.
            val status = cbDefault.isChecked

            listener?.onConfirm(newName, id,status)
            dismiss()
        }
    }
    
    fun setOnNameEditListener(listener: OnNameEditListener): EditNameVoicePopup {
        this.listener = listener
        return this
    }

    
    /**
     * isDefault falls back to false, so omitting it unchecks the box even if an earlier use of
     * this popup left it checked.
     */
    fun setCurrentNameAndId(name: String,id:String,isDefault:Boolean = false): EditNameVoicePopup {
        etName.setText(name)
        // Moves the cursor to the end of the prefilled name.
        etName.setSelection(name.length)
        cbDefault.isChecked = isDefault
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
        fun onConfirm(newName: String, id: String, isDefault: Boolean)
    }
}
