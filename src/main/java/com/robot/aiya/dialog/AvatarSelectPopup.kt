/*
 * Shows a bottom sheet that offers to take a photo, choose from the gallery or cancel, built on
 * BasePopupWindow. The constructor inflates the layout, wires the three buttons, allows dismissal
 * by an outside tap or the back key, and installs slide-in and slide-out animations. Callers
 * attach a listener with the chained setter and then call showPopup. Each button reports to the
 * listener, if one is set, and then dismisses the sheet.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import com.robot.aiya.R

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class AvatarSelectPopup(context: Context) : BasePopupWindow(context) {

    private var listener: OnAvatarSelectListener? = null

    init {
        setContentView(R.layout.dialog_avatar_select)
        initView()
        setOutSideDismiss(true)
        setBackPressEnable(true)
        // 默认从底部弹出
        initAnimation()
    }

    private fun initView() {
        // Each lookup is null-safe, so a layout without this id leaves that option unwired instead
        // of crashing. The listener is called before dismiss.
        contentView.findViewById<View>(R.id.tv_take_photo)?.setOnClickListener {
            listener?.onTakePhoto()
            dismiss()
        }
        contentView.findViewById<View>(R.id.tv_choose_gallery)?.setOnClickListener {
            listener?.onChooseFromGallery()
            dismiss()
        }
        contentView.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    private fun initAnimation() {
        setShowAnimation(
            AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow()
        )
        setDismissAnimation(
            AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss()
        )
    }

    fun setOnAvatarSelectListener(listener: OnAvatarSelectListener): AvatarSelectPopup {
        this.listener = listener
        return this
    }
    fun showPopup(){
        // The gravity is set on every show, which keeps the sheet at the bottom to match its slide
        // animation.
        setPopupGravity(Gravity.BOTTOM)
        showPopupWindow()
    }

    interface OnAvatarSelectListener {
        fun onTakePhoto()
        fun onChooseFromGallery()
        fun onCancel()
    }
}
