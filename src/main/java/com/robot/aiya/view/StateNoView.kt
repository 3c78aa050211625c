/*
 * Inflates a fixed layout of an image above a text into this RelativeLayout and fills both from
 * the stateImage and stateText XML attributes. It also rotates the text view by -31 degrees. The
 * two child references are only valid after inflation in init. The public setters and getters just
 * forward to those children.
 */
package com.robot.aiya.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.robot.aiya.R

/**
 * 空状态组件
 *
 * 布局：上方图片 + 下方文字，文字整体旋转 -31 度
 * 使用方式：
 * ```xml
 * <com.robot.aiya.view.StateNoView
 *     android:layout_width="240dp"
 *     android:layout_height="wrap_content"
 *     app:stateImage="@mipmap/ic_no_generate"
 *     app:stateText="暂未检索出成分哦..." />
 * ```
 */
class StateNoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val ivStateImage: ImageView
    private val tvStateText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_state_no, this, true)

        ivStateImage = findViewById(R.id.iv_state_image)
        tvStateText = findViewById(R.id.tv_state_text)

        applySkewToTextView(tvStateText)

        // An unset stateImage falls back to the default mipmap, so the image is left blank only
        // when the resolved ID is 0. An unset stateText keeps whatever text the layout gives.
        // recycle runs in finally, so the TypedArray is returned even if a lookup throws.
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.StateNoView)
        try {
            val imgResId = a.getResourceId(
                R.styleable.StateNoView_stateImage,
                R.mipmap.icon_state_no
            )
            if (imgResId != 0) ivStateImage.setImageResource(imgResId)
            a.getString(R.styleable.StateNoView_stateText)?.let { tvStateText.text = it }
        } finally {
            a.recycle()
        }
    }

    fun setStateImage(resId: Int) = ivStateImage.setImageResource(resId)
    fun setStateText(text: String) { tvStateText.text = text }
    fun getTextView(): TextView = tvStateText
    fun getImageView(): ImageView = ivStateImage

    private fun applySkewToTextView(textView: TextView) {
        // The rotation is posted, so it is applied on a later message-loop pass rather than during
        // init. It turns the text about the view's pivot, which is the view's centre by default.
        textView.post {
            textView.rotation = -31f
        }
    }
}
