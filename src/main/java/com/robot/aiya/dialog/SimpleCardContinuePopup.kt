/*
 * Card popup that shows a title, a description and a background image, with a pulsing continue
 * hint. A tap on the root layout, an outside tap or the back key closes it. The views are bound in
 * init, so setCardContent works right after construction. The onDismiss override forwards every
 * dismissal, whatever caused it, to the listener set by setOnDismissListener.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import com.robot.aiya.R
import razerdp.basepopup.BasePopupWindow

/**
 * 卡片提示弹窗
 */
class SimpleCardContinuePopup(context: Context) : BasePopupWindow(context) {
    private lateinit var cardTitle: TextView
    private lateinit var cardDesc: TextView
    private lateinit var cardContainer: RelativeLayout
    private lateinit var tvContinue: TextView

    /**
     * Optional; when it is null, a dismissal runs only the base class handling.
     */
    private var onDismissListener: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_simple_card_continue)
        setOutSideDismiss(true)
        setBackPressEnable(true)
        initView()
    }

    private fun initView() {
        val rootLayout = findViewById<RelativeLayout>(R.id.root_layout)
        tvContinue = findViewById(R.id.tv_continue)
        cardTitle = findViewById(R.id.card_title)
        cardDesc = findViewById(R.id.card_desc)
        cardContainer = findViewById(R.id.card_container)

        // Fades between 30% and full opacity over 800 ms and reverses, repeating indefinitely, so
        // the hint keeps pulsing while shown.
        val fadeAnimation = AlphaAnimation(0.3f, 1.0f).apply {
            duration = 800
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        tvContinue.startAnimation(fadeAnimation)

        // The click is on the root layout, so taps on the card itself also close the popup.
        rootLayout.setOnClickListener {
            dismiss()
        }
    }

    fun setCardContent(title: String, description: String, image: Int) {
        cardTitle.text = title
        cardDesc.text = description
        // image is a drawable resource id applied as the container background.
        cardContainer.setBackgroundResource(image)
    }

    override fun onDismiss() {
        // The base class handling runs first, then the caller's callback.
        super.onDismiss()
        onDismissListener?.invoke()
    }

    fun setOnDismissListener(listener: () -> Unit): SimpleCardContinuePopup {
        this.onDismissListener = listener
        return this
    }

    fun showPopup() {
        showPopupWindow()
    }
}
