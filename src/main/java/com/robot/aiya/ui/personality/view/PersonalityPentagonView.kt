/*
 * Draws a five-axis radar chart: concentric circles, five spokes from the centre, a label and a
 * "?" icon outside each axis, and a translucent polygon whose corner on each axis sits at a
 * distance set by that axis's score. onSizeChanged fixes the centre and radius, then rebuilds all
 * cached geometry. setPersonalityData stores the list, takes labels and codes in list order,
 * rebuilds the value points and icon hit boxes, and requests a redraw. onDraw reads those caches,
 * while drawIcons works out its own icon positions. On a touch-down, the point is tested against
 * the cached hit boxes and the matching bean is handed to the listener.
 */
package com.robot.aiya.ui.personality.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.robot.aiya.model.PersonalityDetailBean
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 自定义人格五边形雷达图
 * 支持动态配置标签和数值
 */
class PersonalityPentagonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 圆形雷达系统
    private val circleRadarPaint = Paint().apply {
        color = Color.parseColor("#FFFFFF")
        style = Paint.Style.STROKE
        strokeWidth = 2f
        isAntiAlias = true
    }

    // 数值区域
    private val valuePaint = Paint().apply {
        color = Color.parseColor("#4A90E2")
        style = Paint.Style.FILL
        isAntiAlias = true
        // An alpha of 60 out of 255 keeps the filled polygon translucent, so the circles and
        // spokes drawn beneath it still show through.
        alpha = 60
    }

    // 数值区域描边
    private val valueStrokePaint = Paint().apply {
        color = Color.parseColor("#0779FF")
        style = Paint.Style.STROKE
        strokeWidth = 4f
        isAntiAlias = true
    }

    // 标签文字画笔
    private val textPaint = Paint().apply {
        color = Color.parseColor("#4C566C")
        style = Paint.Style.FILL
        textSize = 36f
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    // 图标画笔
    private val iconPaint = Paint().apply {
        color = Color.parseColor("#4A90E2")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // 图标描边画笔（蓝色）
    private val iconStrokePaint = Paint().apply {
        color = Color.parseColor("#4A90E2")
        style = Paint.Style.STROKE
        strokeWidth = 3f
        isAntiAlias = true
    }

    // 中心点和半径
    private var centerX: Float = 0f
    private var centerY: Float = 0f

    /**
     * Set in onSizeChanged to 34% of the smaller side; it stays 0 until the first layout, so any
     * geometry computed earlier collapses onto the centre.
     */
    private var radarRadius: Float = 0f

    // 五边形5个顶点的坐标
    private val vertexPoints = mutableListOf<PointF>()

    // 数值区域5个点的坐标
    private val valuePoints = mutableListOf<PointF>()

    // 当前标签
    private var currentLabels: List<String> = emptyList()
    /**
     * Position in this list is the axis index: index i is placed at 90 + 72·i degrees by every
     * method here. It always has the same size as currentLabels, since both are mapped from the
     * same list.
     */
    private var currentCodes: List<String> = emptyList()

    // 人格数据
    private var personalityList: List<PersonalityDetailBean> = emptyList()

    // 图标点击区域映射（索引到 PersonalityDetailBean）
    private val iconPersonalityMap = mutableMapOf<Int, PersonalityDetailBean>()

    // 图标半径（用于绘制和点击检测）
    private val iconRadius = 25f

    // 点击监听器
    private var onDimensionClickListener: OnDimensionClickListener? = null

    // 图标绘制区域（用于点击检测）
    private val iconBounds = mutableListOf<RectF>()

    // 同心圆半径
    private val circleRadii = mutableListOf<Float>()

    /**
     * 设置维度点击监听器
     */
    fun setOnDimensionClickListener(listener: OnDimensionClickListener) {
        // Only one listener is held; a later call replaces the earlier one.
        this.onDimensionClickListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 计算中心点和半径
        centerX = w / 2f
        centerY = h / 2f

        // For example, a 1000×800 view gives a radius of 800 × 0.34 = 272.
        radarRadius = min(w, h) * 0.34f

        // 初始化圆形雷达半径（从小到大）
        circleRadii.clear()
        for (i in 1..4) {
            // This yields r/4, r/2, 3r/4 and r; the last equals radarRadius, so drawCircleRadar's
            // extra outer circle is drawn over it.
            circleRadii.add(radarRadius * (i.toFloat() / 4f))
        }

        // 计算五边形5个顶点坐标
        calculatePoints()
    }

    /**
     * 计算五边形5个顶点坐标
     */
    private fun calculatePoints() {
        vertexPoints.clear()

        // 五边形从顶部开始，逆时针分布
        // 顶部为90度（y轴向上取反）
        for (i in 0 until 5) {
            // i=0 is 90° (top), i=1 is 162° (upper left), i=2 is 234° (lower left), i=3 is 306°
            // (lower right) and i=4 is 18° (upper right).
            val angle = 90.0 + i * 72.0 // 每个顶点间隔72度
            val radian = Math.toRadians(angle)
            val x = centerX + radarRadius * cos(radian).toFloat()
            // y is subtracted because screen y grows downward; this makes increasing angles run
            // counterclockwise on screen.
            val y = centerY - radarRadius * sin(radian).toFloat()
            vertexPoints.add(PointF(x, y))
        }

        // 计算数值区域5个点的坐标
        calculateValuePoints()

        // 计算图标点击区域
        calculateIconBounds()
    }

    /**
     * 根据数值计算数值区域5个点的坐标
     */
    private fun calculateValuePoints() {
        valuePoints.clear()

        // associateBy keeps the last bean for a repeated code, so axes sharing a code all use that
        // bean's score.
        val personalityMap = personalityList.associateBy { it.personalityCode }

        // 按顺序计算每个维度的值点
        currentCodes.forEachIndexed { index, code ->
            val personality = personalityMap[code]
            // 将 -1~1 的值转换为 0~1
            val scoreFloat = personality?.getScoreFloat() ?: 0f
            // Maps a score of -1 to 0 (the centre), 0 to 0.5 and 1 to 1 (the outer circle). A code
            // with no bean falls back to 0f and so sits halfway out.
            val normalizedValue = (scoreFloat + 1) / 2
            val valueRadius = radarRadius * normalizedValue

            // 计算角度（从顶部开始，逆时针）
            val angle = 90.0 + index * 72.0
            val radian = Math.toRadians(angle)

            val x = centerX + valueRadius * cos(radian).toFloat()
            val y = centerY - valueRadius * sin(radian).toFloat()
            // One point is added per code, and onDraw fills the polygon only when there are
            // exactly five.
            valuePoints.add(PointF(x, y))
        }
    }

    /**
     * 计算图标点击区域
     */
    private fun calculateIconBounds() {
        iconBounds.clear()
        iconPersonalityMap.clear()

        val personalityMap = personalityList.associateBy { it.personalityCode }

        // 图标位置在五边形外，根据标签位置调整
        currentCodes.forEachIndexed { index, code ->
            if (personalityMap[code] != null) {
                // 根据标签位置调整图标距离
                val extraDistance = when (index) {
                    // These distances place the hit-box centres; drawIcons uses its own table of
                    // distances to place the drawn circles.
                    0 -> radarRadius + 130
                    1 -> radarRadius + 140
                    2, 3 -> radarRadius + 130
                    4 -> radarRadius + 140
                    else -> radarRadius + 120
                }

                val angle = 90.0 + index * 72.0
                val radian = Math.toRadians(angle)

                // The locals shadow the fields, so this.centerX is needed to read the view's
                // centre.
                val centerX = this.centerX + extraDistance * cos(radian).toFloat()
                val centerY = this.centerY - extraDistance * sin(radian).toFloat()

                // 创建点击区域
                val bound = RectF(
                    centerX - iconRadius * 2,
                    centerY - iconRadius * 2,
                    centerX + iconRadius * 2,
                    centerY + iconRadius * 2
                )
                // A box is added only when a bean exists, so the list index matches the axis index
                // only while no code is skipped.
                iconBounds.add(bound)
                // 保存对应关系
                iconPersonalityMap[index] = personalityMap[code]!!
            }
        }
    }

    /**
     * Layers are painted in call order, so the value polygon, drawn last, sits over the grid,
     * labels and icons.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制圆形雷达（同心圆）
        drawCircleRadar(canvas)

        // 绘制雷达网格线（从中心到顶点）
        drawRadarLines(canvas)

        // 绘制标签文字
        drawLabels(canvas)

        // 绘制图标
        drawIcons(canvas)

        // 绘制数值区域
        if (valuePoints.size == 5) {
            // With any count other than five, the circles, spokes, labels and icons are still
            // drawn, but the polygon is not.
            drawValueArea(canvas, valuePoints)
        }
    }

    /**
     * 绘制圆形雷达（同心圆）
     */
    private fun drawCircleRadar(canvas: Canvas) {
        // 绘制从小到大的4个同心圆
        circleRadii.forEach { radius ->
            canvas.drawCircle(centerX, centerY, radius, circleRadarPaint)
        }
        // 绘制最外层圆形边界
        canvas.drawCircle(centerX, centerY, radarRadius, circleRadarPaint)
    }

    /**
     * 绘制雷达网格线（从中心到五边形顶点）
     */
    private fun drawRadarLines(canvas: Canvas) {
        // Exactly five spokes are drawn whatever the data size.
        for (i in 0 until 5) {
            val angle = 90.0 + i * 72.0
            val radian = Math.toRadians(angle)
            val endX = centerX + radarRadius * cos(radian).toFloat()
            val endY = centerY - radarRadius * sin(radian).toFloat()

            canvas.drawLine(centerX, centerY, endX, endY, circleRadarPaint)
        }
    }

    /**
     * 绘制标签文字
     */
    private fun drawLabels(canvas: Canvas) {
        // 标签位置调整：根据索引决定距离和纵向偏移
        val aboveViewLabels = currentLabels.size
        // Every label is drawn; for an index of 5 or more, the angle wraps onto the same five
        // directions (for example, i=5 gives 450°, which is 90°) and the distance falls back to
        // 50.
        for (i in 0 until aboveViewLabels) {
            // 标签基础距离
            val extraDistance = when (i) {
                0 -> 55f
                1 -> 70f
                2, 3 -> 65f
                4 -> 70f
                else -> 50f
            }

            val distance = radarRadius + extraDistance

            val angle = 90.0 + i * 72.0
            val radian = Math.toRadians(angle)

            // 标签位置
            val tx = centerX + distance * cos(radian).toFloat()
            // ty is the text baseline and tx is its horizontal centre, since textAlign is CENTER.
            var ty = centerY - distance * sin(radian).toFloat()

            // 顶部标签向下偏移
            if (i == 0) {
                // With a 36 px text size, the top label moves down by 10.8 px; the side labels
                // below move by 12.6 px.
                ty += textPaint.textSize * 0.3f
            }
            // 两侧标签向下偏移
            if (i == 1 || i == 4) {
                ty += textPaint.textSize * 0.35f
            }

            // 绘制文字
            canvas.drawText(currentLabels[i], tx, ty, textPaint)
        }
    }

    /**
     * 绘制图标
     * @param canvas 画布
     */
    private fun drawIcons(canvas: Canvas) {
        val personalityMap = personalityList.associateBy { it.personalityCode }

        currentCodes.forEachIndexed { index, code ->
            if (personalityMap[code] != null) {
                // 根据标签位置调整图标距离
                val extraDistance = when (index) {
                    // For example, with a radius of 272, the icon for index 1 is centred 437 px
                    // from the middle.
                    0 -> radarRadius + 120
                    1 -> radarRadius + 165
                    2, 3 -> radarRadius + 130
                    4 -> radarRadius + 165
                    else -> radarRadius + 120
                }

                val angle = 90.0 + index * 72.0
                val radian = Math.toRadians(angle)

                // 计算图标中心位置
                val iconX = centerX + extraDistance * cos(radian).toFloat()
                val iconY = centerY - extraDistance * sin(radian).toFloat()

                // 绘制蓝色圆圈
                canvas.drawCircle(iconX, iconY, iconRadius, iconStrokePaint)

                // 绘制蓝色问号
                val questionMarkPaint = Paint().apply {
                    // The mark is bold, in the icon colour, and the same size as the labels.
                    color = Color.parseColor("#4A90E2")
                    style = Paint.Style.FILL
                    textSize = 36f
                    isAntiAlias = true
                    textAlign = Paint.Align.CENTER
                    typeface = Typeface.create(
                        Typeface.DEFAULT_BOLD,
                        Typeface.BOLD
                    )
                }
                // Lowering the baseline by a third of the text size (12 px) places the glyph
                // roughly at the circle's vertical centre.
                val textY = iconY + questionMarkPaint.textSize / 3
                canvas.drawText("?", iconX, textY, questionMarkPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Only the initial down event is tested; returning true consumes it, and any other
            // case falls through to the default View handling.
            MotionEvent.ACTION_DOWN -> {
                // 检查是否点击到任一图标
                iconBounds.forEachIndexed { index, bound ->
                    val personality = iconPersonalityMap[index]
                    // Boxes are checked in index order, so where two overlap, the lower index
                    // wins.
                    if (bound.contains(event.x, event.y) && personality != null) {
                        // 触发点击回调
                        onDimensionClickListener?.onDimensionClick(personality)
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 绘制数值区域
     */
    private fun drawValueArea(canvas: Canvas, points: List<PointF>) {
        // This guards against direct calls with fewer than five points, since the path below reads
        // indices 0 to 4.
        if (points.size < 5) return

        val path = Path()
        path.moveTo(points[0].x, points[0].y)
        for (i in 1 until 5) {
            path.lineTo(points[i].x, points[i].y)
        }
        // Closing the path joins the fifth point back to the first, so fill and stroke form one
        // pentagon.
        path.close()

        // 填充
        canvas.drawPath(path, valuePaint)

        // 描边
        canvas.drawPath(path, valueStrokePaint)

        // 绘制中心点标记
        canvas.drawCircle(centerX, centerY, 6f, valueStrokePaint)

        // 绘制每个角的标记点
        for (point in points) {
            // Each corner gets an 8 px stroked ring with a 5 px translucent dot inside it.
            canvas.drawCircle(point.x, point.y, 8f, valueStrokePaint)
            canvas.drawCircle(point.x, point.y, 5f, valuePaint)
        }
    }

    /**
     * 设置人格数据
     * @param personalityList 人格数据列表，标签和代码按列表顺序获取
     */
    fun setPersonalityData(personalityList: List<PersonalityDetailBean>) {
        // If this runs before layout, the radius is still 0 and every point lands on the centre
        // until onSizeChanged recomputes them through calculatePoints.
        this.personalityList = personalityList

        // 标签和代码都从人格数据列表获取
        currentLabels = personalityList.map { it.personalityName }
        currentCodes = personalityList.map { it.personalityCode }

        // 计算数值点
        calculateValuePoints()

        // 计算图标点击区域
        calculateIconBounds()

        // The cached points are already updated, so the next onDraw shows the new data.
        invalidate()
    }

    /**
     * 维度点击监听器接口
     */
    interface OnDimensionClickListener {
        /**
         * 当点击某个性格维度时调用
         * @param personalityDetail 点击的性格详情数据
         */
        fun onDimensionClick(personalityDetail: PersonalityDetailBean)
    }
}
