package com.robot.aiya.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.robot.aiya.R

/**
 * 文字描边：先 drawText 描边，再 drawText 填充；不覆盖 onMeasure，不影响原有宽高。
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
            // getDimension returns pixels, so a dp value in XML is already converted; the 2f
            // default is in pixels.
            strokeWidth = a.getDimension(R.styleable.StrokeTextView_strokeWidth, strokeWidth)
            a.recycle()
        }
    }

    /**
     * super.onDraw is not called: the text is drawn here twice with the shared paint, the stroke
     * first so the fill covers its inner half.
     */
    override fun onDraw(canvas: Canvas) {
        val text = text.toString()
        if (text.isEmpty()) return
        val textColor = getCurrentTextColor()
        val paint = paint
        val prevColor = paint.color
        val prevStyle = paint.style
        val prevStrokeWidth = paint.strokeWidth
        val x = compoundPaddingLeft.toFloat()
        // Baseline that centres the text vertically; ascent is negative. Example: height 100,
        // ascent -30, descent 8 gives (100 - 8 + 30) / 2 = 61.
        val y = (height - paint.descent() - paint.ascent()) / 2
        // 描边
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        canvas.drawText(text, x, y, paint)
        // 填充
        paint.style = Paint.Style.FILL
        paint.color = textColor
        canvas.drawText(text, x, y, paint)
        // The paint is the TextView's own, so style, colour and width are put back for its later
        // use.
        paint.color = prevColor
        paint.style = prevStyle
        paint.strokeWidth = prevStrokeWidth
    }
}
