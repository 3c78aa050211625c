/*
 * Draws outlined text by painting the text layout twice with the TextView's own paint. The first
 * pass is a solid stroke in strokeColor, and the second is a fill using a horizontal gradient or
 * the current text colour. The gradient is rebuilt to the view width when the size changes. onDraw
 * saves the paint's colour, style, stroke width and shader and restores them afterwards. Empty
 * text falls back to normal TextView drawing.
 */
package com.robot.aiya.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.robot.aiya.R

class HorizontalGradientStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var gradientShader: Shader? = null
    private var strokeColor = Color.BLACK
    /**
     * Stroke width in pixels; the attribute is read with getDimension, so dp or sp values arrive
     * already converted.
     */
    private var strokeWidth = 2f
    private var gradientStartColor = Color.RED
    private var gradientEndColor = Color.BLUE
    /**
     * Read once in init; when false, no gradient is built and the fill uses the current text
     * colour.
     */
    private var isGradientEnabled = true

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.HorizontalGradientStrokeTextView)
            strokeColor = a.getColor(
                R.styleable.HorizontalGradientStrokeTextView_strokeColor,
                strokeColor)

            strokeWidth = a.getDimension(
                R.styleable.HorizontalGradientStrokeTextView_strokeWidth,
                strokeWidth)

            gradientStartColor = a.getColor(
                R.styleable.HorizontalGradientStrokeTextView_gradientStartColor,
                gradientStartColor)

            gradientEndColor = a.getColor(
                R.styleable.HorizontalGradientStrokeTextView_gradientEndColor,
                gradientEndColor)

            isGradientEnabled = a.getBoolean(
                R.styleable.HorizontalGradientStrokeTextView_enableGradient,
                isGradientEnabled)
            a.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 当视图大小改变时重新创建水平渐变着色器
        if (isGradientEnabled && w > 0 && h > 0) {
            gradientShader = LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                gradientStartColor, gradientEndColor,
                Shader.TileMode.CLAMP
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        val text = text.toString()
        if (text.isEmpty()) {
            // Lets TextView handle empty text, such as drawing a hint.
            super.onDraw(canvas)
            return
        }

        // The layout draws with this same paint, which is why changing its fields below changes
        // what layout.draw produces.
        val paint = this.paint
        
        // 获取梯度Shader（如果启用）
        val gradientShader = if (isGradientEnabled) gradientShader else null
        
        // 获取文本绘制位置
        val layout = layout ?: return
        // Saving the canvas lets restore undo the translation for the rest of the view's drawing.
        canvas.save()
        translateToLayout(canvas, layout)
        
        // 保存原始画笔设置
        val originalColor = paint.color
        val originalStyle = paint.style
        val originalStrokeWidth = paint.strokeWidth
        val originalShader = paint.shader
        
        // 先绘制描边
        paint.style = Paint.Style.STROKE
        // The stroke is centred on each glyph outline and the later fill covers its inner half, so
        // a 4 px stroke shows about 2 px of outline.
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        // Clears any shader so the outline is a solid strokeColor.
        paint.shader = null
        layout.draw(canvas)
        
        // 然后绘制填充（水平渐变）
        paint.style = Paint.Style.FILL
        if (gradientShader != null) {
            paint.shader = gradientShader
        } else {
            paint.shader = null
            // Without a gradient the fill falls back to the colour TextView currently uses for its
            // text.
            paint.color = currentTextColor
        }
        layout.draw(canvas)
        canvas.restore()
        
        // 恢复原始画笔设置
        paint.color = originalColor
        paint.style = originalStyle
        paint.strokeWidth = originalStrokeWidth
        paint.shader = originalShader
    }
}
