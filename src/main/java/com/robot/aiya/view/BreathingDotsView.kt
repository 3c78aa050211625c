/*
 * Draws a horizontal row of dots whose radius and horizontal shift follow a sine wave that travels
 * along the row while the animation runs. A left-to-right gradient spanning the view width is set
 * as the paint's shader on every size change, so each dot's color depends on its position rather
 * than its index. startAnimation drives animationProgress from a ValueAnimator and invalidates on
 * every frame, and onDraw turns that phase into per-dot geometry. stopAnimation, which also runs
 * on detach, cancels the animator and resets the phase.
 */
package com.robot.aiya.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/**
 * 渐变呼吸点View
 */
class BreathingDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    // 点半径 (px)
    private var dotRadius = dpToPx(4f)

    // 点间距 (px)
    private var dotSpacing = dpToPx(8f)

    // 点数量
    private var dotCount = 15

    // 渐变颜色
    private val colors = intArrayOf(
        Color.parseColor("#822AB1FF"),
        Color.parseColor("#25AAFF"),
        Color.parseColor("#822AB1FF")
    )

    // 渐变对象
    private var gradient: LinearGradient? = null

    // 动画相关
    private var animator: ValueAnimator? = null
    private var animationProgress = 0f     // 动画相位偏移 (0-2π 乘以波形速度)

    // 波形参数
    private var waveSpeed = 2f             // 波形速度
    private var waveAmplitude = 0.4f       // 波形振幅 (0.1-0.8)

    init {
        paint.style = Paint.Style.FILL
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    /**
     * dp转px
     */
    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

    /**
     * 更新渐变
     */
    private fun updateGradient() {
        // 创建水平渐变 (从左到右)
        gradient = LinearGradient(
            0f, 0f,
            width.toFloat(), 0f,
            colors,
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
        // The shader is defined in view coordinates, so it has to be recreated whenever the width
        // changes for the gradient to keep spanning the whole view.
        paint.shader = gradient
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Skips drawing before layout, when there is no width to centre against and no gradient
        // yet.
        if (width == 0 || height == 0) return

        // 计算起始位置（水平居中）
        val centerY = height / 2f
        // With the defaults at density 1 this is 15 × 8 + 14 × 8 = 232 px. startX centres that
        // span, and each dot's centre is then placed at baseX.
        val totalWidth = dotCount * (dotRadius * 2) + (dotCount - 1) * dotSpacing
        val startX = (width - totalWidth) / 2f

        // 绘制每个点
        for (i in 0 until dotCount) {
            // 计算点的基础位置
            val baseX = startX + i * (dotRadius * 2 + dotSpacing)

            // 计算波形偏移
            val phase = ((i.toFloat() / dotCount) * 2f * PI - animationProgress).toFloat()
            val waveOffset = sin(phase) * waveAmplitude

            // 计算点的半径（通过波形调节）
            val radius = dotRadius * (0.6f + waveOffset)
            // This value moves the dot along x, not y, by up to half the base radius and at 1.5
            // times the phase rate.
            val offsetY = dotRadius * 0.5f * sin((phase * 1.5f))

            // 绘制圆点
            canvas.drawCircle(baseX + offsetY, centerY, radius, paint)
        }
    }

    /**
     * 开始动画
     */
    fun startAnimation() {
        stopAnimation()

        // The animator uses linear timing on a 2 s cycle. Its value runs from 0 to 2π and the
        // listener multiplies it by waveSpeed, so a speed of 2 sweeps 4π, which is two full waves
        // per cycle.
        animator = ValueAnimator.ofFloat(0f, 2f * PI.toFloat()).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            interpolator = null
            repeatMode = ValueAnimator.RESTART

            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                animationProgress = value * waveSpeed
                invalidate()
            }
        }

        animator?.start()
    }

    /**
     * 停止动画
     */
    fun stopAnimation() {
        animator?.cancel()
        // Resetting the phase and redrawing leaves the dots in their resting pattern instead of
        // frozen mid-wave.
        animationProgress = 0f
        invalidate()
    }

    /**
     * 设置波形速度
     * @param speed 速度值，1为正常速度，2为两倍速度
     */
    fun setWaveSpeed(speed: Float) {
        waveSpeed = speed

        // 如果动画正在运行，重启以应用新速度
        if (animator?.isRunning == true) {
            stopAnimation()
            startAnimation()
        }
    }

    /**
     * 设置波形振幅
     * @param amplitude 振幅值，限制在 0.1-0.8
     */
    fun setWaveAmplitude(amplitude: Float) {
        // Out-of-range values are clamped, so 1.2 becomes 0.8 and 0 becomes 0.1.
        waveAmplitude = amplitude.coerceIn(0.1f, 0.8f)
        invalidate()
    }

    /**
     * 设置点的大小和数量
     */
    fun setDotParams(radiusDp: Float, spacingDp: Float, count: Int) {
        dotRadius = dpToPx(radiusDp)
        dotSpacing = dpToPx(spacingDp)
        // A count of 0 makes the drawing loop empty, so no dots appear.
        dotCount = count
        requestLayout()
        invalidate()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach stops the infinite animator from invalidating a view that is no
        // longer shown.
        stopAnimation()
    }
}
