/*
 * Shows a points screen built around a horizontally paged strip of weeks, where the chosen date
 * drives the points list and total shown below it. Clicking a date in the week adapter only
 * forwards it to the ViewModel. The selectedDate observer then updates the date label, the adapter
 * highlight and the request for that day's points details. Page changes and scroll ends report the
 * week index back to the ViewModel. The calendar button opens IntegralActivity for a result, and a
 * returned "selectedDate" string goes through jumpToDate, which moves the pager one frame later.
 * The observers and onDestroy use lateinit adapters and the mediator, so initView must have run
 * first.
 */
package com.robot.aiya.ui.points

import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.databinding.ActivityPointsBinding
import com.robot.aiya.dialog.DiaryPopup
import com.robot.aiya.ui.integral.IntegralActivity
import com.robot.aiya.ui.points.adapter.PointsDetailAdapter
import com.robot.aiya.ui.worries.adapter.WorriesWeekAdapter
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.TextViewGradientUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class PointsActivity : Hilt_PointsActivity<ActivityPointsBinding>() {

    private val viewModel: PointsViewModel by viewModels()
    private lateinit var weekAdapter: WorriesWeekAdapter
    private lateinit var pointsDetailAdapter: PointsDetailAdapter
    /**
     * Created only at the end of initView; the item click listener uses a safe call, so a click
     * before creation does nothing.
     */
    private var diaryPopup: DiaryPopup? = null
    /**
     * Becomes true only when the pager is actually moved; if the pager already sits on the target
     * week, it stays false, and the next weeksData emission repeats the check.
     */
    private var initialPositionSet = false
    /**
     * Kept so onDestroy can detach it; detaching reads this lateinit field, so it assumes initView
     * ran.
     */
    private lateinit var tabLayoutMediator: TabLayoutMediator

    companion object {
        /**
         * Tags the calendar launch so onActivityResult can tell its result apart from others.
         */
        private const val REQUEST_CODE_CALENDAR = 1003
    }

    override fun initView() {
        super.initView()

        // 设置DataBinding
        binding.viewModel = viewModel
        binding.activity = this
        binding.lifecycleOwner = this

        // 使用原始的WorriesWeekAdapter，但添加点击事件处理
        weekAdapter = WorriesWeekAdapter(isPointsStyle = true).apply {
            // The highlight is not changed here; the selectedDate observer calls setSelectedDate
            // once the ViewModel publishes the new date.
            setOnDateClickListener { date ->
                viewModel.selectDate(date)
            }
            // 设置初始选中日期
            setSelectedDate(viewModel.selectedDate.value)
        }

        // 设置ViewPager2
        binding.viewPagerWeeks.apply {
            adapter = weekAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps two pages on each side of the current week alive, so neighbouring weeks are
            // already laid out when swiping.
            offscreenPageLimit = 2 // 预加载页面，提高滑动流畅度
            // 添加页面变化回调
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // 更新当前周索引
                    viewModel.setCurrentWeekIndex(position)
                }

                // Acting only on SCROLL_STATE_IDLE means the ViewModel hears one scroll end per
                // settle, not every intermediate drag state.
                override fun onPageScrollStateChanged(state: Int) {
                    // 当ViewPager2停止滚动时
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        // 获取当前页位置
                        val currentPosition = currentItem

                        // 告知ViewModel用户已滑动到此位置结束
                        viewModel.onWeekScrollEnded(currentPosition)
                    }
                }
            })
            // 手势冲突处理
            setOnTouchListener { _, event ->
                when (event.action) {
                    // Stops the parent from stealing the gesture while a finger is down, so
                    // horizontal swipes stay with the pager.
                    MotionEvent.ACTION_DOWN -> {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }

                    // Hands interception back to the parent once the gesture ends or is cancelled.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false leaves the event unconsumed, so ViewPager2 still performs its
                // own swipe handling.
                false
            }
        }

        // 设置TabLayout并连接到ViewPager2
        tabLayoutMediator =
            TabLayoutMediator(binding.tabLayoutWeeks, binding.viewPagerWeeks) { tab, position ->
                // 显示周数而不是日期范围
                tab.text = (position + 1).toString()
            }
        // Tabs mirror the pager's item count with 1-based labels, so position 0 shows "1"; the
        // layout is hidden just below.
        tabLayoutMediator.attach()

        // 确保Tab始终隐藏
        binding.tabLayoutWeeks.visibility = View.GONE

        // 初始化积分明细适配器
        pointsDetailAdapter = PointsDetailAdapter().apply {
            // The position argument is ignored; only the clicked item is passed to the popup.
            setOnItemClickListener { pointsDetailItem, position ->
                // 显示日记弹窗
                diaryPopup?.showPopup(pointsDetailItem)
            }
        }

        // 设置积分明细RecyclerView
        binding.recyclerViewPoints.apply {
            layoutManager = LinearLayoutManager(this@PointsActivity)
            adapter = pointsDetailAdapter
        }

        // 初始化日记弹窗
        diaryPopup = DiaryPopup(this)
        // Applies the gradient text colour to the total points view once, before any total is
        // written into it.
        binding.tvTotalPoints.let {
            TextViewGradientUtils.setGpGradientTextColor(it)
        }
    }

    override fun initData() {
        // 设置日历按钮点击事件
        binding.dateInfo.setOnClickListener {
            // 打开IntegralActivity并传递当前选中的日期
            val intent = android.content.Intent(this, IntegralActivity::class.java)
            // Sends the current date string under "currentDate" so the calendar can open on the
            // same day.
            intent.putExtra("currentDate", viewModel.selectedDate.value)
            startActivityForResult(intent, REQUEST_CODE_CALENDAR)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is used only when all three conditions hold; a cancel or a missing Intent
        // leaves the current date unchanged.
        if (requestCode == REQUEST_CODE_CALENDAR && resultCode == RESULT_OK && data != null) {
            val selectedDate = data.getStringExtra("selectedDate")
            if (selectedDate != null) {
                jumpToDate(selectedDate)
            }
        }
    }

    /**
     * 初始化观察者，处理ViewModel中的数据变化
     */
    override fun initObserver() {
        // 使用StateFlowExtensions中的StateFlow观察扩展函数
        with(StateFlowExtensions) {
            // 观察周数据
            observeStateFlow(viewModel.weeksData) { weeks ->
                if (weeks.isNotEmpty()) {
                    // 提交数据到适配器
                    weekAdapter.submitData(weeks)

                    // 确保适配器中有正确的选中日期
                    weekAdapter.setSelectedDate(viewModel.selectedDate.value)

                    // 初始设置ViewPager的位置
                    if (!initialPositionSet) {
                        // 设置初始位置到选中日期所在的周
                        val initialIndex = viewModel.currentWeekIndex.value.takeIf {
                            // Falls back to the last week when the stored index is negative or
                            // past the end; for example, with 5 weeks and an index of -1, it
                            // starts at 4.
                            it >= 0 && it < weeks.size
                        } ?: weeks.size - 1

                        // 立即设置，无动画，避免可见的滚动过程
                        binding.viewPagerWeeks.post {
                            // 只有当ViewPager不在目标位置时才设置位置
                            if (binding.viewPagerWeeks.currentItem != initialIndex) {
                                // The false argument jumps straight to the page, so no scroll
                                // animation is visible on first display.
                                binding.viewPagerWeeks.setCurrentItem(initialIndex, false)
                                initialPositionSet = true
                            }
                        }
                    }
                }
            }

            // 观察选中日期变化，更新UI
            observeStateFlow(viewModel.selectedDate) { date ->
                binding.tvSelectedDate.text = date
                // 确保WeekAdapter的选中日期同步更新
                weekAdapter.setSelectedDate(date)
                // 加载积分明细
                viewModel.getPointsDetailList(date)
            }

            // 观察积分明细数据
            observeStateFlow(viewModel.pointsDetailList) { pointsList ->
                // 只有当列表为空时才显示暂无记录提示
                if (pointsList.isEmpty()) {
                    // Only the empty-state text is shown; the adapter keeps its previous items,
                    // but they stay hidden.
                    binding.tvEmptyPoints.visibility = View.VISIBLE
                    binding.recyclerViewPoints.visibility = View.GONE
                    // 重置文本提示
                    binding.tvEmptyPoints.text = "暂无积分记录"
                } else {
                    binding.tvEmptyPoints.visibility = View.GONE
                    binding.recyclerViewPoints.visibility = View.VISIBLE
                    // 更新适配器数据
                    pointsDetailAdapter.submitData(pointsList)
                }
            }

            // 观察总积分数据
            observeStateFlow(viewModel.totalPoints) { totalPoints ->
                binding.tvTotalPoints.text = totalPoints.toString()
            }

            // 观察加载状态
            observeStateFlow(viewModel.loadingState) { isLoading ->
                if (isLoading) {
                    // Follows the ViewModel's loading flag directly, so every true value is
                    // matched only by a later false.
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }
    }

    /**
     * 返回按钮点击事件
     */
    fun onBackClick() {
        finish()
    }

    /**
     * 跳转到指定日期
     */
    fun jumpToDate(date: String) {
        // Starts the date change in the ViewModel; the pager is moved separately below.
        viewModel.jumpToDate(date)

        // 延后到下一帧执行，确保ViewModel已更新
        binding.viewPagerWeeks.post {
            // Read inside post, one frame later; an index outside weeksData is ignored and leaves
            // the pager where it is.
            val targetWeekIndex = viewModel.currentWeekIndex.value
            if (targetWeekIndex >= 0 && targetWeekIndex < viewModel.weeksData.value.size) {
                // 无动画效果，直接跳转
                binding.viewPagerWeeks.setCurrentItem(targetWeekIndex, false)
            }
        }
    }

    /**
     * 跳转到今天
     */
    fun jumpToToday() {
        // Today's date as a year-month-day string in the default locale, passed through the same
        // path as a calendar result.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val todayString = dateFormat.format(Date())
        jumpToDate(todayString)
    }

    // 确保资源被正确释放
    override fun onDestroy() {
        // Detaching the mediator removes its listeners from the pager and tab layout.
        super.onDestroy()
        // 移除TabLayoutMediator
        tabLayoutMediator.detach()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityPointsBinding {
        return ActivityPointsBinding.inflate(layoutInflater)
    }
}
