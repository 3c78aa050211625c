/*
 * Draws a battery indicator made of three parts: an optional background bitmap stretched over the
 * view, a rounded bar whose width is the charge percentage of an inner content area, and an icon
 * for the charging or empty state. On a size change the view computes the content rectangle from
 * the paddings, then the bar rectangle. setBatteryLevel updates the level, color and bar, then
 * redraws. Bitmaps are decoded at construction, recycled and dropped when the view leaves the
 * window, and reloaded when it attaches again, so onDraw tolerates any of them being null.
 */
package com.robot.aiya.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.robot.aiya.R

class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val batteryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val batteryRect = RectF()      // 电池容量部分
    private val contentRect = RectF()      // 容纳区域

    /**
     * Together with isCharging this decides which icon onDraw shows; it has no effect on the bar
     * itself.
     */
    private var isOnline = true

    /**
     * Stored as a float percentage, which setBatteryLevel keeps within 0–100. It starts at 0, so
     * the bar is hidden until a level is set.
     */
    private var batteryLevel = 0f
    private var isCharging = false

    // 样式配置
    private var cornerRadius = dpToPx(3f)  // 圆角半径
    private var contentPadding = dpToPx(5f) // 内容区域内边距

    // 颜色配置
    private val batteryColorLow = Color.parseColor("#EC6D7D")      // 电量≤20%
    private val batteryColorWarning = Color.parseColor("#EC6D7D") // 电量21-40%
    private val batteryColorMedium = Color.parseColor("#EC6D7D")   // 电量41-60%
    private val batteryColorGood = Color.parseColor("#EC6D7D")     // 电量61-80%
    private val batteryColorHigh = Color.parseColor("#EC6D7D")     // 电量>80%

    private val iconRect = RectF()
    private var backgroundBitmap: Bitmap? = null
    /**
     * Kept apart from the bitmap so the background can be decoded again after onDetachedFromWindow
     * has recycled it; -1 means no background.
     */
    private var backgroundResId = -1

    private var chargingIconBitmap: Bitmap? = null     // 充电图标
    private var emptyBatteryIconBitmap: Bitmap? = null // 空电图标

    // 附加配置
    private var contentRightPadding = 0f

    init {
        // 读取属性
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BatteryView,
            0, 0
        )

        // Attribute indices refer to positions in the BatteryView styleable array. The finally
        // block recycles the array even if decoding the background throws.
        try {
            // 获取背景图
            val bgResId = a.getResourceId(0, -1)
            if (bgResId != -1) {
                backgroundResId = bgResId
                backgroundBitmap = BitmapFactory.decodeResource(a.resources, bgResId)
            }

            contentPadding = a.getDimension(2, contentPadding)
            // This is read after contentPadding so that, when the attribute is absent, the right
            // padding falls back to the padding value just resolved.
            contentRightPadding = a.getDimension(3, contentPadding)
            cornerRadius = a.getDimension(1, cornerRadius)

        } finally {
            a.recycle()
        }

        setupPaints()
        loadIconBitmaps()
    }

    private fun setupPaints() {
        // 电池容量填充画笔
        batteryPaint.style = Paint.Style.FILL
        updateBatteryColor()

        // 图标画笔
        iconPaint.style = Paint.Style.FILL
        iconPaint.color = Color.WHITE
    }

    /**
     * 加载图标Bitmap
     */
    private fun loadIconBitmaps() {

        // 2. 加载空电图标（电量为0且在线时显示）
        try {
            // getIdentifier returns 0 when no mipmap with that name exists, and getDrawable then
            // throws. The catch leaves the icon null, so the empty state simply draws nothing.
            val drawable = ContextCompat.getDrawable(
                context,
                context.resources.getIdentifier("x", "mipmap", context.packageName)
            )
            if (drawable != null) {
                // The drawable is rasterised at its intrinsic size. A drawable without one reports
                // -1, which makes createBitmap throw, and the same catch applies.
                emptyBatteryIconBitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(emptyBatteryIconBitmap!!)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        } catch (e: Exception) {
        }
        // 1. 加载充电图标
        try {
            val drawable = ContextCompat.getDrawable(
                context,
                context.resources.getIdentifier("ic_battery_charging", "mipmap", context.packageName)
            )
            if (drawable != null) {
                chargingIconBitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(chargingIconBitmap!!)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 更新电池颜色（根据电量）
     */
    private fun updateBatteryColor() {
        // Thresholds are checked from the top down, so a level of exactly 20 takes the first
        // branch and 50 takes the third.
        val color = when {
            batteryLevel <= 20 -> batteryColorLow
            batteryLevel <= 40 -> batteryColorWarning
            batteryLevel <= 60 -> batteryColorMedium
            batteryLevel <= 80 -> batteryColorGood
            else -> batteryColorHigh
        }
        batteryPaint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //绘制背景图
        backgroundBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, null, RectF(0f, 0f, width.toFloat(), height.toFloat()), null)
        }

        // 绘制电池容量（如果有电量）
        if (batteryLevel > 0) {
            canvas.drawRoundRect(batteryRect, cornerRadius, cornerRadius, batteryPaint)
        }
        // 绘制图标
        if(isCharging){
            drawIconFullSize(canvas, chargingIconBitmap)
        }else if(batteryLevel==0f && isOnline){
            drawIcon(canvas, emptyBatteryIconBitmap)
        }

    }

    /**
     * Sizes the icon against the whole view, not the content area. For a 50 px tall view the icon
     * is 30 px high, and a 60×40 bitmap scales by 0.75 to 45 px wide, centred horizontally.
     */
    private fun drawIconFullSize(canvas: Canvas, iconBitmap: Bitmap?) {
        iconBitmap?.let { bitmap ->
            val iconSize = height * 0.6f

            // 计算缩放比例
            val scale = iconSize / bitmap.height
            val scaledWidth = bitmap.width * scale

            // 计算居中位置
            val left = (width - scaledWidth) / 2
            val top = (height - iconSize) / 2

            iconRect.set(
                left,
                top,
                left + scaledWidth,
                top + iconSize
            )

            canvas.drawBitmap(bitmap, null, iconRect, iconPaint)
        }
    }

    /**
     * 绘制图标
     */
    private fun drawIcon(canvas: Canvas, iconBitmap: Bitmap?) {
        // Uses the same scaling as drawIconFullSize but measures against contentRect, so the
        // paddings shrink and shift the icon.
        iconBitmap?.let { bitmap ->
            val iconSize = contentRect.height() * 0.6f // 图标高度为容器的60%

            // 计算缩放比例
            val scale = iconSize / bitmap.height
            val scaledWidth = bitmap.width * scale

            // 计算居中位置
            val left = contentRect.centerX() - scaledWidth / 2
            val top = contentRect.centerY() - iconSize / 2

            iconRect.set(left, top, left + scaledWidth, top + iconSize)
            canvas.drawBitmap(bitmap, null, iconRect, iconPaint)
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 更新容纳区域
        updateContentRect()

        // 更新电池容量区域
        updateBatteryRect()
    }

    /**
     * 更新容纳区域
     */
    private fun updateContentRect() {
        // Left, top and bottom are inset by contentPadding, while the right side uses
        // contentRightPadding instead.
        contentRect.set(
            contentPadding,
            contentPadding,
            width - contentRightPadding,
            height - contentPadding
        )
    }

    /**
     * 更新电池容量区域
     */
    private fun updateBatteryRect() {
        // Before the first layout contentRect is empty, so this returns and leaves the bar
        // unchanged. onSizeChanged later recomputes the bar from the stored level.
        if (contentRect.width() <= 0 || contentRect.height() <= 0) {
            return
        }

        // For example, a 90 px wide content area at 45% gives a 40.5 px bar anchored at the left
        // edge.
        val batteryWidth = contentRect.width() * (batteryLevel / 100f)

        batteryRect.set(
            contentRect.left,
            contentRect.top,
            contentRect.left + batteryWidth,
            contentRect.bottom
        )
    }

    /**
     * 设置电池电量
     * @param level 电量百分比 (0-100)
     * @param charging 是否充电中
     * @param online 是否在线
     */
    fun setBatteryLevel(level: Int, charging: Boolean, online: Boolean) {
        // Out-of-range input is clamped, so -5 becomes 0 and 130 becomes 100.
        batteryLevel = level.coerceIn(0, 100).toFloat()
        isCharging = charging
        isOnline = online

        updateBatteryColor()
        updateBatteryRect()
        invalidate()
    }


    fun setBackgroundImage(resId: Int) {
        backgroundBitmap = BitmapFactory.decodeResource(resources, resId)
        // The id is stored so onAttachedToWindow can decode the image again after a detach.
        backgroundResId = resId

        requestLayout()
        invalidate()
    }

    /**
     * dp转px
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Icons are reloaded only when both are missing, which is the state onDetachedFromWindow
        // leaves them in.
        if (chargingIconBitmap == null && emptyBatteryIconBitmap == null) {
            loadIconBitmaps()
        }
        if (backgroundBitmap == null && backgroundResId != -1) {
            backgroundBitmap = BitmapFactory.decodeResource(resources, backgroundResId)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 回收Bitmap
        chargingIconBitmap?.recycle()
        emptyBatteryIconBitmap?.recycle()
        backgroundBitmap?.recycle()
        chargingIconBitmap = null
        emptyBatteryIconBitmap = null
        backgroundBitmap = null
    }



}
