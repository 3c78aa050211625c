/*
 * Fills the view with a solid shape whose top edge is an upward arc, and can also stroke that same
 * outline. Colors, arc height and stroke settings come from XML attributes at construction and are
 * copied into two Paint objects; the setters change them later. The outline is rebuilt into one
 * shared Path whenever the size changes or the arc height is set. onDraw only paints that cached
 * path, so the geometry must be rebuilt before any redraw that depends on new dimensions.
 */
package com.robot.aiya.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.robot.aiya.R

class ArcTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    private var bgColor = Color.WHITE
    private var arcHeight = 30f

    private var strokeWidth = 0f
    private var strokeColor = Color.TRANSPARENT
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var viewWidth = 0
    private var viewHeight = 0

    init {
        initAttributes(attrs)
        initPaint()
    }

    private fun initAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // Attributes are read by position in the ArcTopView styleable array, so these indices
            // must match the declared attribute order. When attrs is null the field defaults stay
            // in place.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcTopView)

            bgColor = typedArray.getColor(0, Color.WHITE)
            arcHeight = typedArray.getDimension(
                2,
                dpToPx(30f)
            )
            strokeWidth = typedArray.getDimension(4, 0f)
            strokeColor = typedArray.getColor(3, Color.TRANSPARENT)

            typedArray.recycle()
        }
    }

    private fun initPaint() {
        paint.style = Paint.Style.FILL
        paint.color = bgColor

        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth
        strokePaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        updatePath()
    }

    private fun updatePath() {
        path.reset()

        // The arc is clamped to half the view height: a 40 px tall view with a 60 px arc height
        // uses 20 px. Before the first layout viewHeight is 0, so the arc collapses until
        // onSizeChanged rebuilds the path.
        val effectiveArcHeight = arcHeight.coerceAtMost(viewHeight / 2f)
        val thisWidth = viewWidth.toFloat()

        // 获取控制点坐标
        val controlPoint = PointF(thisWidth / 2, -effectiveArcHeight * 1f)
        val startPoint = PointF(0f, 0f)
        val endPoint = PointF(viewWidth.toFloat(), 0f)

        // The curve starts and ends effectiveArcHeight below the top, and the control point sits
        // the same distance above it. At t = 0.5 the quadratic curve gives y = 0.25h + 0.5(-h) +
        // 0.25h = 0, so the arc just touches the top edge at the centre.
        path.moveTo(startPoint.x, startPoint.y + effectiveArcHeight)

        // 绘制圆弧（使用二阶贝塞尔曲线）
        path.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y + effectiveArcHeight)
        // These sides run down to the bottom corners and back up to the start point, closing the
        // region so FILL covers everything below the arc.
        path.lineTo(endPoint.x, endPoint.y + viewHeight.toFloat())
        path.lineTo(startPoint.x, startPoint.y + viewHeight.toFloat())
        path.lineTo(startPoint.x, startPoint.y + effectiveArcHeight)

        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(path, paint)
        // The outline is stroked only when a positive width was set. The fill is drawn first so
        // the stroke sits on top of it.
        if (strokeWidth > 0f) {
            canvas.drawPath(path, strokePaint)
        }
    }
    fun setArcHeight(heightDp: Float) {
        // Only the arc height affects the path, so only this setter rebuilds it; the color and
        // stroke setters just update their Paint and redraw.
        arcHeight = dpToPx(heightDp)
        updatePath()
        invalidate()
    }

    fun setBgColor(color: Int) {
        bgColor = color
        paint.color = color
        invalidate()
    }

    fun setStroke(widthDp: Float, color: Int) {
        strokeWidth = dpToPx(widthDp)
        strokeColor = color
        strokePaint.strokeWidth = strokeWidth
        strokePaint.color = strokeColor
        invalidate()
    }

    private fun dpToPx(dp: Float): Float {
        val density = context.resources.displayMetrics.density
        return dp * density
    }
}
