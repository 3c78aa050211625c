/*
 * Draws a dashed horizontal line through the vertical centre of its bounds, stroked with a linear
 * gradient. The path, the gradient and the dash effect are all set up in onBoundsChange from the
 * current bounds. draw paints only once a gradient exists, so nothing appears until non-empty
 * bounds are set. Sizes given in dp are converted to pixels with the display density.
 */
package com.robot.aiya.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * 渐变虚线Drawable
 */
class GradientDashLineDrawable(
    private val context: Context,
    private val lineWidthDp: Float = 2f,
    private val dashWidthDp: Float = 10f,
    private val dashGapDp: Float = 5f,
    private val gradientColors: IntArray,
    private val gradientOrientation: GradientOrientation = GradientOrientation.LEFT_TO_RIGHT
) : Drawable() {
    /**
     * Chooses only the gradient's axis; the line itself runs from left to right. With
     * TOP_TO_BOTTOM the line sits at the gradient's midpoint, so it shows mostly the blend from
     * the middle of the gradient.
     */
    enum class GradientOrientation {
        LEFT_TO_RIGHT, // 从左到右
        TOP_TO_BOTTOM, // 从上到下
        LEFT_TOP_TO_RIGHT_BOTTOM // 从左上到右下
    }

    private var mLinearGradient : LinearGradient? = null
    /**
     * Example: at density 2 the 2 dp default gives a 4 px stroke.
     */
    private val mPaint = run {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dp2px(lineWidthDp)
        paint
    }
    private val mPath = Path()
    /**
     * The intervals are the on and off lengths, with no phase offset; at density 2 the defaults
     * give 20 px dashes and 10 px gaps.
     */
    private val mDashPathEffect by lazy {
        DashPathEffect(
            floatArrayOf(dp2px(dashWidthDp), dp2px(dashGapDp)),
            0f
        )
    }

    override fun draw(canvas: Canvas) {
        // Skips drawing until onBoundsChange has built a gradient.
        mLinearGradient?.let {
            canvas.drawPath(mPath, mPaint)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Empty bounds leave the earlier gradient and path in place.
        if (bounds.isEmpty) return
        mPaint.pathEffect = mDashPathEffect
        // Colour positions are null, so the colours are spaced evenly; LinearGradient needs at
        // least two entries in gradientColors.
        mLinearGradient = when(gradientOrientation) {
            GradientOrientation.TOP_TO_BOTTOM -> LinearGradient(
                bounds.centerX().toFloat(),
                bounds.top.toFloat(),
                bounds.centerX().toFloat(),
                bounds.bottom.toFloat(),
                gradientColors,
                null,
                Shader.TileMode.CLAMP
            )
            GradientOrientation.LEFT_TO_RIGHT -> LinearGradient(
                bounds.left.toFloat(),
                bounds.centerY().toFloat(),
                bounds.right.toFloat(),
                bounds.centerY().toFloat(),
                gradientColors,
                null,
                Shader.TileMode.CLAMP
            )
            GradientOrientation.LEFT_TOP_TO_RIGHT_BOTTOM -> LinearGradient(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                gradientColors,
                null,
                Shader.TileMode.CLAMP
            )
        }
        // Replacing the shader on each bounds change keeps the gradient matched to the current
        // size.
        mPaint.shader = mLinearGradient
        mPath.reset()
        // 虚线始终沿水平中线绘制
        mPath.moveTo(bounds.left.toFloat(), bounds.centerY().toFloat())
        mPath.lineTo(bounds.right.toFloat(), bounds.centerY().toFloat())
    }

    override fun setAlpha(alpha: Int) {
        // Alpha and colour filter act on top of the gradient shader.
        mPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java",
        ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat")
    )
    override fun getOpacity(): Int {
        // Reported as translucent because the gaps between dashes and the area off the line are
        // left unpainted.
        return PixelFormat.TRANSLUCENT
    }

    private fun dp2px(dp: Float) : Float {
        val outMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            outMetrics
        )
    }
}
