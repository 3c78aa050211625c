/*
 * Paints a TextView's text with a left-to-right two-colour gradient by setting a LinearGradient
 * shader on the view's paint. Each preset method passes a fixed colour pair to the three-argument
 * setGradientTextColor. That method posts its work to the view, then either builds the shader from
 * the measured width or, while the width is still zero, waits for the next layout and calls itself
 * again.
 */
package com.robot.aiya.utils

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.core.view.doOnNextLayout

object TextViewGradientUtils {
    
    // 默认渐变色 - 艾雅主题色
    private val DEFAULT_START_COLOR = Color.parseColor("#FB74A4")
    private val DEFAULT_END_COLOR = Color.parseColor("#954561")
    
    // GP 渐变色
    private val GP_START_COLOR = Color.parseColor("#FF6498")
    private val GP_END_COLOR = Color.parseColor("#FF0080")
    
    // 弹窗渐变色
    private val POPUP_START_COLOR = Color.parseColor("#EB95C7")
    private val POPUP_END_COLOR = Color.parseColor("#E12693")
    
    // Grow 渐变色
    private val GROW_START_COLOR = Color.parseColor("#C85C82")
    private val GROW_END_COLOR = Color.parseColor("#FF0080")

    /**
     * 为TextView设置Grow渐变色
     */
    fun setGrowGradientTextColor(textView: TextView) {
        setGradientTextColor(textView, GROW_START_COLOR, GROW_END_COLOR)
    }

    /**
     * 为TextView设置默认渐变色
     */
    fun setGradientTextColor(textView: TextView) {
        setGradientTextColor(textView, DEFAULT_START_COLOR, DEFAULT_END_COLOR)
    }
    
    /**
     * 为TextView设置GP渐变色
     */
    fun setGpGradientTextColor(textView: TextView) {
        setGradientTextColor(textView, GP_START_COLOR, GP_END_COLOR)
    }
    
    /**
     * 为TextView设置弹窗渐变色
     */
    fun setPopupGradientTextColor(textView: TextView) {
        setGradientTextColor(textView, POPUP_START_COLOR, POPUP_END_COLOR)
    }

    /**
     * 为TextView设置自定义渐变色
     * @param textView 目标TextView
     * @param startColor 渐变起始颜色
     * @param endColor 渐变结束颜色
     */
    fun setGradientTextColor(textView: TextView, startColor: Int, endColor: Int) {
        // Posting runs the block later on the UI thread instead of during this call, giving a
        // newly attached view a chance to be measured before its width is read.
        textView.post {
            val width = textView.width
            if (width > 0) {
                // The gradient runs from x 0 to the view width along y 0, so colour changes only
                // horizontally; CLAMP repeats the end colours outside that span, e.g. with width
                // 300 anything drawn past x 300 gets endColor.
                val gradient = LinearGradient(
                    0f, 0f, width.toFloat(), 0f,
                    startColor, endColor,
                    Shader.TileMode.CLAMP
                )
                // The shader stays on the paint until replaced, so a later width change keeps the
                // old span; invalidate forces a redraw with the new paint.
                textView.paint.shader = gradient
                textView.invalidate()
            } else {
                // 如果宽度还未计算出来，延迟执行 (to its next layout; a GONE view gets none)
                textView.doOnNextLayout { setGradientTextColor(textView, startColor, endColor) }
            }
        }
    }
}
