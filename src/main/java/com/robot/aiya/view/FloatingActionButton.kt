/*
 * Provides an image button that follows the finger while it is dragged inside its parent and, when
 * released, animates to the nearer left or right edge. Touch events go first to a GestureDetector,
 * which reports confirmed single taps to the registered listener. They then pass to the down, move
 * and up handlers, which shift x and y by raw-coordinate deltas. currentX and currentY are a
 * working copy of the view's position and are resynced from x and y on layout and on each press.
 * parentWidth and parentHeight are cached from the parent, and positioning steps are skipped while
 * they are zero. A release without movement runs performClick, which plays a brief
 * shrink-and-restore animation.
 */
package com.robot.aiya.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

class FloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    // 左右停靠方向枚举
    enum class Side {
        LEFT, RIGHT
    }

    // 点击事件回调
    interface OnFloatingButtonClickListener {
        fun onClick()
    }
    /**
     * Called from onSingleTapConfirmed, which waits for the double-tap timeout, so it can fire
     * later than the press animation that performClick starts on release.
     */
    private var onFloatingButtonClickListener: OnFloatingButtonClickListener? = null

    // 手势检测器
    private val gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onFloatingButtonClickListener?.onClick()
            return true
        }
    })

    // 拖动相关变量
    private var lastX = 0f
    /**
     * Raw screen coordinates of the previous touch event; screen coordinates are used because
     * view-local ones shift as the view itself moves.
     */
    private var lastY = 0f
    /**
     * Set by any ACTION_MOVE, however small, and cleared after the snap starts; it decides whether
     * ACTION_UP snaps or clicks.
     */
    private var isDragging = false

    // 边距（像素）
    private var marginPx = DEFAULT_MARGIN_DP * resources.displayMetrics.density

    // 当前停靠方向
    var currentSide = Side.RIGHT
        private set

    // 当前位置
    private var currentX = 0f
    /**
     * Moves accumulate here and are clamped before being copied to the view's x and y.
     */
    private var currentY = 0f

    // 父容器尺寸
    private var parentWidth = 0
    /**
     * Zero until read from a ViewGroup parent; the positioning methods treat zero as unknown and
     * leave the position alone.
     */
    private var parentHeight = 0

    // 吸附阈值（像素）
    private val snapThresholdPx = SNAP_THRESHOLD_DP * resources.displayMetrics.density

    companion object {
        private const val SHOW_ANIMATION_DURATION = 300L
        private const val HIDE_ANIMATION_DURATION = 300L
        private const val DEFAULT_MARGIN_DP = 0f
        private const val SNAP_THRESHOLD_DP = 10f
        private const val ANIMATION_DURATION = 200L
        private const val CLICK_ANIMATION_DURATION = 100L
    }

    init {
        // 设置可点击
        isClickable = true
        isFocusable = true

        // 确保有ScaleType
        scaleType = ScaleType.CENTER_CROP
    }

    fun setOnFloatingButtonClickListener(listener: OnFloatingButtonClickListener) {
        this.onFloatingButtonClickListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The parent size may still be zero at attach time, in which case initPosition does
        // nothing and onSizeChanged tries again the first time the view is sized.
        initPosition()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateParentDimensions()
        // Only the first size change places the view at its start position; later changes just
        // refresh the parent size, so a position the user dragged to is kept.
        if (!isInitialized) {
            initPosition()
            isInitialized = true
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Keeps the working coordinates equal to the view's real position after layout.
        currentX = x
        currentY = y
    }

    private var isInitialized = false

    // 更新父容器尺寸
    private fun updateParentDimensions() {
        (parent as? ViewGroup)?.let { parentView ->
            parentWidth = parentView.width
            parentHeight = parentView.height
        }
    }

    // 初始化位置（右侧）
    private fun initPosition() {
        updateParentDimensions()
        if (parentWidth > 0 && parentHeight > 0) {
            // 设置初始位置在右侧，距顶部边距加400像素
            currentX = parentWidth - width - marginPx
            // Starts 400 px below the top margin; ensureWithinBounds then pulls it up in a short
            // parent, e.g. a 600 px parent with a 300 px view clamps y from 400 to 300.
            currentY = marginPx + 400
            x = currentX
            y = currentY
            currentSide = Side.RIGHT
            ensureWithinBounds()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 让手势检测器处理事件
        gestureDetector.onTouchEvent(event)

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleActionDown(event)
                true
            }
            MotionEvent.ACTION_MOVE -> {
                handleActionMove(event)
                true
            }
            // CANCEL also releases the parent's interception lock, but never counts as a click.
            MotionEvent.ACTION_UP -> {
                handleActionUp()
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    handleActionUp()
                } else {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    private fun handleActionDown(event: MotionEvent) {
        lastX = event.rawX
        lastY = event.rawY
        // Stops a scrolling parent from intercepting the following move events; ACTION_UP or
        // ACTION_CANCEL releases this.
        parent?.requestDisallowInterceptTouchEvent(true)
        // Resyncs in case an animation moved the view since the last layout.
        currentX = x
        currentY = y
    }

    private fun handleActionMove(event: MotionEvent) {
        // Example: a move from rawX 300 to 312 shifts currentX by 12 px.
        val deltaX = event.rawX - lastX
        val deltaY = event.rawY - lastY

        // 更新位置
        currentX += deltaX
        currentY += deltaY

        // 限制在父容器范围内
        constrainToParentBounds()

        // 应用位置
        x = currentX
        y = currentY

        // Advances the reference point so each delta covers only the latest step, not the whole
        // drag.
        lastX = event.rawX
        lastY = event.rawY
        isDragging = true
    }

    private fun handleActionUp() {
        parent?.requestDisallowInterceptTouchEvent(false)

        if (isDragging) {
            // 拖动结束，吸附到最近的边
            snapToNearestSide()
            isDragging = false
        } else {
            // 不是拖动，是点击，执行点击效果
            performClick()
        }
    }

    // 限制在父容器范围内
    private fun constrainToParentBounds() {
        // 水平方向限制
        if (parentWidth > 0) {
            // coerceIn needs maxX to be at least 0, so this relies on the view fitting within the
            // parent; while dragging, the view may touch the edge, and the snap then moves it
            // marginPx away.
            val maxX = parentWidth - width.toFloat()
            currentX = currentX.coerceIn(0f, maxX)
        }

        // 垂直方向限制
        if (parentHeight > 0) {
            val maxY = parentHeight - height.toFloat()
            currentY = currentY.coerceIn(0f, maxY)
        }
    }

    // 确保在边界内
    private fun ensureWithinBounds() {
        constrainToParentBounds()
        x = currentX
        y = currentY
    }

    // 吸附到最近的边
    private fun snapToNearestSide() {
        if (parentWidth <= 0) return

        // 确定要吸附到哪边
        val isNearLeft = currentX + width / 2 < parentWidth / 2
        // Compares the view's centre with the parent's centre using integer halves; e.g. parent
        // 1080, view 120 and currentX 400 give 460 < 540, so it docks left at marginPx, otherwise
        // at 1080 - 120 - marginPx = 960 with a zero margin.
        currentSide = if (isNearLeft) Side.LEFT else Side.RIGHT

        // 计算目标位置
        val targetX = calculateTargetX()

        // 保持Y位置，但确保在合理范围内
        val targetY = when {
            // Keeps marginPx clear of the bottom and top edges; y values in between are left
            // unchanged.
            currentY > parentHeight - height - marginPx -> parentHeight - height - marginPx
            currentY < marginPx -> marginPx
            else -> currentY
        }

        // 使用属性动画吸附
        animate()
            .x(targetX)
            .y(targetY)
            .setDuration(ANIMATION_DURATION)
            .withEndAction {
                // The working coordinates change only when the animation ends; a press during the
                // animation reads x and y directly in handleActionDown.
                currentX = targetX
                currentY = targetY
            }
            .start()
    }

    // 计算目标X位置
    private fun calculateTargetX(): Float {
        return when (currentSide) {
            Side.LEFT -> marginPx
            Side.RIGHT -> parentWidth - width - marginPx
        }
    }

    // 公共方法：手动设置停靠方向
    fun setSide(side: Side) {
        // Jumps straight to the new edge without animation and leaves y unchanged; while the
        // parent size is unknown, only the side is recorded.
        currentSide = side
        if (parentWidth > 0) {
            val targetX = calculateTargetX()
            x = targetX
            currentX = targetX
        }
    }

    // 公共方法：显示按钮（带动画效果）
    fun show() {
        // Visibility is restored before animating, since hide leaves the view GONE with alpha and
        // scale at 0.
        visibility = VISIBLE
        animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(SHOW_ANIMATION_DURATION)
            .start()
    }

    // 公共方法：隐藏按钮（带动画效果）
    fun hide() {
        animate()
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(HIDE_ANIMATION_DURATION)
            .withEndAction { visibility = GONE }
            .start()
    }

    // 公共方法：设置边距
    fun setMargin(dp: Float) {
        // Re-docks at once to the current side with the new margin; y is not re-clamped against
        // it.
        marginPx = dp * resources.displayMetrics.density
        if (parentWidth > 0) {
            val targetX = calculateTargetX()
            x = targetX
            currentX = targetX
        }
    }

    // 公共方法：设置垂直位置（0-1，0为顶部，1为底部）
    fun setVerticalPosition(ratio: Float) {
        val clampedRatio = ratio.coerceIn(0f, 1f)
        if (parentHeight > 0) {
            // Maps the ratio over the free height: parentHeight 2000, height 200 and ratio 0.5
            // give y = 900.
            currentY = (parentHeight - height) * clampedRatio
            y = currentY
            ensureWithinBounds()
        }
    }

    // 点击效果（按压动画）
    override fun performClick(): Boolean {
        // Runs the standard click handling, including any OnClickListener, before the press
        // animation.
        super.performClick()

        // Shrinks to 80% over 100 ms, then the end action grows it back to full size over another
        // 100 ms.
        animate()
            .scaleX(0.8f)
            .scaleY(0.8f)
            .setDuration(CLICK_ANIMATION_DURATION)
            .withEndAction {
                animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(CLICK_ANIMATION_DURATION)
                    .start()
            }
            .start()

        return true
    }
}
