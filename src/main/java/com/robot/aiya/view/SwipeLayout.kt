/*
 * A FrameLayout that slides its second child, the content, left to uncover its first child, the
 * menu, which is pinned to the right inner edge. ViewDragHelper captures only the content and
 * clamps its left between -menuWidth and 0. onLayout reads the menu width and puts the content
 * back to match isOpen. computeScroll runs the settle animation; once idle, it takes isOpen from
 * the content's left and notifies the listener on a change. open and close set isOpen themselves
 * and notify at once. Touches inside exempt views bypass all swipe handling.
 */
package com.robot.aiya.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * 侧滑菜单组件
 *
 * 向左滑动显示菜单，
 * 跟手滑动，松手时超过一半自动补滑完成展开/收起。
 *
 * 布局要求：第一个子View作为菜单显示，第二个子View作为主体内容。
 *
 * 使用示例：
 * ```xml
 * <com.robot.aiya.view.SwipeLayout
 *     android:layout_width="match_parent"
 *     android:layout_height="100dp">
 *
 *     <LinearLayout android:id="@+id/layout_bottom"
 *         android:layout_width="wrap_content"
 *         android:layout_height="match_parent">
 *         <!-- 底部菜单 -->
 *     </LinearLayout>
 *
 *     <LinearLayout android:id="@+id/layout_bottom_main"
 *         android:layout_width="match_parent"
 *         android:layout_height="match_parent">
 *         <!-- 主体内容 -->
 *     </LinearLayout>
 * </com.robot.aiya.view.SwipeLayout>
 * ```
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var dragHelper: ViewDragHelper
    private var menuView: View? = null
    private var contentView: View? = null
    /**
     * This stays 0 until the first layout. While it is 0, both the drag range and the clamp are 0,
     * and open and close repost themselves.
     */
    private var menuWidth = 0

    /** 是否启用滑动功能 */
    private var enableSwipe: Boolean = true

    /** 菜单是否已展开 */
    var isOpen = false
        private set

    /** 滑动手势 touchSlop（来自系统配置） */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** 快速轻扫的最小速度（来自系统配置） */
    private val minFlingVelocity =
        ViewConfiguration.get(context).scaledMinimumFlingVelocity

    // ==================== 状态跟踪 ====================
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    /**
     * This only records that the parent was asked to stop intercepting. ViewDragHelper decides on
     * its own whether a drag is captured.
     */
    private var isDragging = false

    // ==================== 回调监听 ====================
    private var swipeListener: OnSwipeListener? = null

    fun setOnSwipeListener(listener: OnSwipeListener) {
        swipeListener = listener
    }

    /** 设置是否启用滑动；禁用时若菜单已展开则收起 */
    fun setEnableSwipe(enable: Boolean) {
        if (enableSwipe == enable) return
        enableSwipe = enable
        if (!enable && isOpen) {
            close(true)
        }
    }

    fun isEnableSwipe(): Boolean = enableSwipe

    /**
     * 排除区域：触摸落在这些 View 的范围内时禁止滑动，通过 [addExemptView] 指定。
     */
    private val exemptViewIds = mutableSetOf<Int>()

    /** 添加排除的 View（通过 ID）。 */
    fun addExemptView(viewId: Int) {
        exemptViewIds.add(viewId)
    }

    /** 移除排除的 View ID。 */
    fun removeExemptView(viewId: Int) {
        exemptViewIds.remove(viewId)
    }

    /**
     * 判断触摸事件是否落在排除区域内。
     */
    private fun isTouchOnExemptView(ev: MotionEvent): Boolean {
        // Compares rawX/rawY with each view's on-screen rectangle, so both sides are in screen
        // coordinates. IDs are only looked up inside the content subtree; IDs with no match are
        // skipped. With no content or an empty set, the result is false.
        val content = contentView ?: return false
        for (id in exemptViewIds) {
            val view = content.findViewById<View>(id) ?: continue
            val rawX = ev.rawX
            val rawY = ev.rawY
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = left + view.width
            val bottom = top + view.height
            if (Rect(left, top, right, bottom).contains(rawX.toInt(), rawY.toInt())) {
                return true
            }
        }
        return false
    }

    // ==================== 接口定义 ====================

    interface OnSwipeListener {
        fun onClose()
        fun onOpen()
    }

    // ==================== View 生命周期 ====================

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Roles come from child order: index 0 is the menu and index 1 is the content. With fewer
        // than two children neither is set, and tryCaptureView never matches.
        if (childCount >= 2) {
            menuView = getChildAt(0)
            contentView = getChildAt(1)
        }
        setupDragHelper()
    }

    // ==================== ViewDragHelper ====================

    private fun setupDragHelper() {
        dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {

            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return enableSwipe && child == contentView
            }

            override fun getViewHorizontalDragRange(child: View): Int = menuWidth

            override fun clampViewPositionHorizontal(
                child: View, left: Int, dx: Int
            ): Int {
                // Example: with menuWidth 120, a drag to left -150 stops at -120, and a drag right
                // to 30 stops at 0.
                return left.coerceIn(-menuWidth, 0)
            }

            override fun onViewReleased(child: View, xvel: Float, yvel: Float) {
                val left = child.left
                // A fling faster than the system minimum decides the direction regardless of
                // position. Otherwise the menu opens only if more than half is shown. With
                // menuWidth 120, release at -70 opens (70 > 60) and release at -50 closes. isOpen
                // is not touched here; computeScroll updates it once the slide ends.
                val shouldOpen = when {
                    xvel < -minFlingVelocity -> true
                    xvel > minFlingVelocity -> false
                    else -> -left > menuWidth / 2
                }

                val finalLeft = if (shouldOpen) -menuWidth else 0
                if (dragHelper.smoothSlideViewTo(contentView!!, finalLeft, 0)) {
                    ViewCompat.postInvalidateOnAnimation(this@SwipeLayout)
                }
            }

            override fun onViewDragStateChanged(state: Int) {
                // The idle state comes after the last computeScroll, so one more pass reads where
                // the content came to rest.
                if (state == ViewDragHelper.STATE_IDLE) {
                    ViewCompat.postInvalidateOnAnimation(this@SwipeLayout)
                }
            }
        })

        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT)
    }

    // ==================== Layout ====================

    override fun onLayout(
        changed: Boolean, left: Int, top: Int, right: Int, bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)

        menuView?.let {
            menuWidth = it.width
            // FrameLayout places the menu at its gravity position first. The offset moves its
            // right edge onto the inner right edge. Example: width 400, paddingRight 0, menu at
            // 0..120 → offset 280 → 280..400.
            it.offsetLeftAndRight(width - paddingRight - it.right)
        }

        // super.onLayout puts the content back at its FrameLayout position. Shifting it to
        // -menuWidth when isOpen keeps an open menu open across layout passes.
        if (menuWidth > 0) {
            val contentLeft = if (isOpen) -menuWidth else 0

            contentView?.let { content ->
                if (content.left != contentLeft) {
                    val dx = contentLeft - content.left
                    content.offsetLeftAndRight(dx)
                }
            }
        }
    }

    // ==================== 触摸事件处理 ====================

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enableSwipe) return false
        if (isTouchOnExemptView(ev)) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchX = ev.x
                initialTouchY = ev.y
                isDragging = false
                dragHelper.processTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) {
                    val dx = abs(ev.x - initialTouchX)
                    val dy = abs(ev.y - initialTouchY)
                    // The gesture is claimed only past the touch slop and when mostly horizontal,
                    // so a vertically scrolling parent keeps vertical gestures.
                    if (dx > touchSlop && dx > dy) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                        isDragging = true
                    }
                }
            }
        }
        // ViewDragHelper returns true once it has entered the dragging state, and from then on the
        // gesture goes to onTouchEvent.
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableSwipe) return false
        if (isTouchOnExemptView(event)) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchX = event.x
                initialTouchY = event.y
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) {
                    val dx = abs(event.x - initialTouchX)
                    val dy = abs(event.y - initialTouchY)
                    if (dx > touchSlop && dx > dy) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                        isDragging = true
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The parent is blocked from intercepting from the horizontal claim until the
                // gesture ends here.
                parent?.requestDisallowInterceptTouchEvent(false)
                isDragging = false
            }
        }
        dragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming here, so the helper sees every move
        // and the release.
        return true
    }

    // ==================== 动画 ====================

    override fun computeScroll() {
        super.computeScroll()
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        } else if (dragHelper.viewDragState == ViewDragHelper.STATE_IDLE) {
            // Any non-zero content left counts as open, and a missing content also counts as open.
            // The listener fires only on a change, so a drag that settles back where it started
            // stays silent.
            val wasOpen = isOpen
            val nowOpen = contentView?.left?.let { it != 0 } ?: true

            if (nowOpen != wasOpen) {
                isOpen = nowOpen
                if (isOpen) {
                    swipeListener?.onOpen()
                } else {
                    swipeListener?.onClose()
                }
            }
        }
    }

    // ==================== 公开控制方法 ====================

    fun open(animate: Boolean = true) {
        if (!enableSwipe) return
        if (isOpen) return
        // Before the first layout the call is reposted. Each retry checks again, so it keeps
        // reposting until layout yields a width.
        if (menuWidth == 0) {
            post { open(animate) }
            return
        }
        isOpen = true
        if (animate) {
            if (dragHelper.smoothSlideViewTo(contentView!!, -menuWidth, 0)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        } else {
            // Moves the content by the difference to its target; for example, left 0 with
            // menuWidth 120 gives an offset of -120.
            contentView?.let { it.offsetLeftAndRight(-menuWidth - it.left) }
        }
        // isOpen is already set, so computeScroll sees no change after the slide: tell the listener here.
        swipeListener?.onOpen()
    }

    fun close(animate: Boolean = true) {
        // Unlike open, this does not check enableSwipe, so setEnableSwipe(false) can still close
        // the menu through it.
        if (!isOpen) return
        if (menuWidth == 0) {
            post { close(animate) }
            return
        }
        isOpen = false
        if (animate) {
            if (dragHelper.smoothSlideViewTo(contentView!!, 0, 0)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        } else {
            contentView?.let { it.offsetLeftAndRight(-it.left) }
        }
        swipeListener?.onClose()
    }

    fun toggle() {
        // Both branches use the animated defaults.
        if (isOpen) close() else open()
    }
}
