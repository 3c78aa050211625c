/*
 * Draws a TextView's text twice through its own Layout. The first pass uses the stroke style,
 * stroke width and stroke colour; the second uses the fill style and the current text colour, so
 * the fill sits over the outline. onDraw does not call super, so these two passes are the whole
 * text drawing. The shared paint's colour, style and width are saved before the passes and put
 * back after them. A TextView extension moves the canvas to the layout's origin from the padding
 * and vertical gravity.
 */
package com.robot.aiya.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.robot.aiya.R

/**
 * 文字描边：先按文字布局绘制描边，再绘制填充；不覆盖 onMeasure，不影响原有宽高。
 * 使用：xml 中把 TextView 换成本类型，设 strokeColor / strokeWidth 即可；原有其他属性不变。
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeColor: Int = Color.BLACK
    private var strokeWidth: Float = 2f

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.StrokeTextView)
            strokeColor = a.getColor(R.styleable.StrokeTextView_strokeColor, strokeColor)
            // getDimension turns an XML dp or sp value into pixels. The fallback of 2 is used as
            // raw pixels.
            strokeWidth = a.getDimension(R.styleable.StrokeTextView_strokeWidth, strokeWidth)
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val text = text.toString()
        if (text.isEmpty()) return
        val textColor = getCurrentTextColor()
        val paint = paint
        val prevColor = paint.color
        val prevStyle = paint.style
        val prevStrokeWidth = paint.strokeWidth
        // Layout is null before the first layout pass, and nothing is drawn then. The earlier
        // early return also means empty text draws nothing.
        val layout = layout ?: return
        canvas.save()
        translateToLayout(canvas, layout)
        // 描边
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        layout.draw(canvas)
        // 填充
        paint.style = Paint.Style.FILL
        paint.color = textColor
        layout.draw(canvas)
        canvas.restore()
        paint.color = prevColor
        paint.style = prevStyle
        paint.strokeWidth = prevStrokeWidth
    }
}

/**
 * Moves [canvas] to where this TextView draws [layout]. The layout wraps and aligns the text
 * horizontally; the vertical gravity offset inside the padded box is computed here.
 */
internal fun TextView.translateToLayout(canvas: Canvas, layout: Layout) {
    val boxHeight = height - extendedPaddingTop - extendedPaddingBottom
    val voffset = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
        // Example: a 100 px padded box with a 40 px layout gives (100 - 40) / 2 = 30 px under
        // CENTER_VERTICAL. A layout taller than the box would give a negative offset, which is
        // clamped to 0, so the text starts at the top padding.
        Gravity.CENTER_VERTICAL -> (boxHeight - layout.height) / 2
        Gravity.BOTTOM -> boxHeight - layout.height
        else -> 0
    }.coerceAtLeast(0)
    canvas.translate(compoundPaddingLeft.toFloat(), (extendedPaddingTop + voffset).toFloat())
}
