/*
 * Draws a centered row of 28 rounded vertical bars and animates their heights while recording.
 * Setting isRecording calls startAnimation or stopAnimation. startAnimation builds one repeating
 * ValueAnimator per bar, and each animator's listener writes that bar's entry in waveHeights and
 * invalidates. onDraw reads waveHeights to draw each bar centered on the view's vertical midline.
 * stopAnimation, reset and detaching from the window cancel the animators and return every bar to
 * minWaveHeight.
 */
package com.robot.aiya.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class WaveformView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    
    fun startAnimation() {
        if (isAnimating) return
        
        isAnimating = true
        // Cancels and clears any earlier animators and resets the heights before new ones are
        // created, so bars are not driven by two animators at once.
        stopAnimation()
        
        // 为每个波浪启动动画
        for (i in 0 until waveCount) {
            // Each cycle runs from 50 up to 200 and back to 50, then restarts.
            val animator = ValueAnimator.ofFloat(minWaveHeight, maxWaveHeight, minWaveHeight).apply {
                duration = 1500 // 总动画时长
                // Staggers the bars so the wave travels left to right; bar 27 first starts after
                // 2700 ms.
                startDelay = (i * 100).toLong() // 每个波浪延迟100ms开始
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = AccelerateDecelerateInterpolator()
                
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    // 使用固定的基准高度乘以动画因子来改变高度，而不是累积变化
                    val baseHeightFactor = baseHeights[i] * 5
                    // The height scales with the bar's base value, so bars never fall back to
                    // minWaveHeight while animating. For bar 13 (base 30), the factor is 150,
                    // giving 50 + 150 * 200 / 100 = 350 at the peak and 125 at the low point.
                    waveHeights[i] = minWaveHeight + baseHeightFactor * value / 100f
                    invalidate()
                }
            }
            waveAnimators.add(animator)
            animator.start()
        }
    }
    
    fun stopAnimation() {
        isAnimating = false
        for (animator in waveAnimators) {
            animator.cancel()
        }
        waveAnimators.clear()
        
        // 重置波浪高度
        for (i in 0 until waveCount) {
            waveHeights[i] = minWaveHeight
        }
        invalidate()
    }

    private var isAnimating = false
    
    // 波浪动画列表
    private val waveAnimators = mutableListOf<ValueAnimator>()

    /**
     * The setter is the usual entry point: true starts the bars and false stops and resets them.
     */
    var isRecording = false
        set(value) {
            field = value
            if (value) {
                startAnimation()
            } else {
                stopAnimation()
            }
        }

    // 波浪配置
    private val waveCount = 28 // 波浪数量
    private val waveWidth = 10f // 每个波浪的宽度
    private val waveSpacing = 8f // 波浪之间的间距

    private val maxWaveHeight = 200f // 波浪最大高度
    private val minWaveHeight = 50f  // 波浪最小高度
    private val waveStartColor = Color.parseColor("#0779FF")
    private val waveEndColor = Color.parseColor("#0779FF")

    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // 每个波浪的当前高度
    private val waveHeights = FloatArray(waveCount).apply {
        fill(minWaveHeight)
    }
    
    // 基准高度数组，用于动画计算，避免累积变化
    private val baseHeights = listOf(12f, 13f, 14f, 15f, 16f, 17f, 18f, 19f, 21f, 23f, 25f, 27f, 29f, 30f, 29f, 27f, 25f, 23f, 21f, 19f, 18f, 17f, 16f, 15f, 14f, 13f, 12f, 11f)
    
    init {
        // 重置波浪高度
        for (i in 0 until waveCount) {
            waveHeights[i] = minWaveHeight
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY = height / 2f
        // The row spans 28 * 18 - 8 = 496 px, and this offset centers it horizontally. A view
        // narrower than that gets a negative start, so the outer bars are clipped.
        val startX = (width - (waveCount * (waveWidth + waveSpacing) - waveSpacing)) / 2f

        for (i in 0 until waveCount) {
            val x = startX + i * (waveWidth + waveSpacing)
            val height = waveHeights[i]

            // 创建渐变
            val gradient = LinearGradient(
                x, centerY - height / 2,
                x, centerY + height / 2,
                waveStartColor, waveEndColor,
                Shader.TileMode.CLAMP
            )
            wavePaint.shader = gradient

            // 以垂直中心为基准绘制圆角波浪条
            val rect = RectF(
                x, centerY - height / 2,
                x + waveWidth, centerY + height / 2
            )
            // A corner radius of half the bar width gives fully rounded ends.
            canvas.drawRoundRect(rect, waveWidth / 2, waveWidth / 2, wavePaint)
        }
    }

    fun reset() {
        stopAnimation()
        for (i in 0 until waveCount) {
            waveHeights[i] = minWaveHeight
        }
        invalidate()
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the animators so their listeners stop invalidating a detached view.
        stopAnimation()
    }
}
