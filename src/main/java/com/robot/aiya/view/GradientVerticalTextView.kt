/*
 * Shows text whose words are placed on separate lines and painted with a top-to-bottom gradient
 * between two colours read from XML attributes. For plain String input to setText, each run of
 * whitespace becomes a line break. The gradient is rebuilt from the view height on each size
 * change and applied to the paint before each draw.
 */
package com.robot.aiya.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.robot.aiya.R

class GradientVerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var gradientShader: Shader? = null
    private var startColor = Color.parseColor("#FF5384") // 默认起始颜色
    /**
     * Both defaults are the same colour, so the text stays solid unless the attributes set
     * different colours.
     */
    private var endColor = Color.parseColor("#FF5384")  // 默认结束颜色
    private var replaceSpacesWithNewline = true // 是否将空格替换为换行

    init {
        // 获取自定义属性
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.GradientVerticalTextView)
            startColor = typedArray.getColor(R.styleable.GradientVerticalTextView_startColor, startColor)
            endColor = typedArray.getColor(R.styleable.GradientVerticalTextView_endColor, endColor)
            replaceSpacesWithNewline = typedArray.getBoolean(R.styleable.GradientVerticalTextView_replaceSpacesWithNewline, true)
            typedArray.recycle()
        }

        // 初始化时处理文本
        if (replaceSpacesWithNewline && text is String) {
            // The superclass constructor calls setText before this class's properties are
            // initialised, while the flag still holds false, so XML text is processed again here.
            setText(text)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Only String input is changed, e.g. two words separated by several spaces end up on two
        // lines; styled or other CharSequence text passes through as is.
        val processedText = if (replaceSpacesWithNewline && text is String) {
            // 将一个或多个空白字符替换为换行符
            text.replace("\\s+".toRegex(), "\n")
        } else {
            text
        }
        super.setText(processedText, type)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 当视图大小改变时重新创建渐变着色器
        if (h > 0) {
            // The gradient spans the whole view height, not just the height of the text lines.
            gradientShader = LinearGradient(
                0f, 0f, 0f, h.toFloat(),
                startColor, endColor,
                Shader.TileMode.CLAMP
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        // 设置渐变着色器
        gradientShader?.let {
            paint.shader = it
        }
        super.onDraw(canvas)
    }
}
