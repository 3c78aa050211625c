/*
 * Shows diary and monologue records in two levels: a horizontal pager of weeks on top and a
 * vertical timeline list below. User actions (date taps, page swipes, calendar results, jumping to
 * today) go to WorriesViewModel. The observers in initObserver then push its weeks, selected date,
 * record list, loading flag and week range back into the adapters and text views. Each new
 * selectedDate value calls loadDiaryMonologueList, so the timeline follows the chosen date. The
 * observers use the adapters created in initView, and the TabLayoutMediator attached there is
 * detached in onDestroy.
 */
package com.robot.aiya.ui.worries

import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.databinding.ActivityWorriesBinding
import com.robot.aiya.model.DiaryMonologueListReturnBean
import com.robot.aiya.ui.calendar.CalendarActivity
import com.robot.aiya.ui.worries.adapter.TimelineAdapter
import com.robot.aiya.ui.worries.adapter.WorriesWeekAdapter
import com.robot.aiya.utils.StateFlowExtensions
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 心事信箱Activity 实现双层导航结构
 */
@AndroidEntryPoint
class WorriesActivity : Hilt_WorriesActivity<ActivityWorriesBinding>() {

    /**
     * Scoped to this activity by the viewModels() delegate, so its state survives configuration
     * changes.
     */
    private val viewModel: WorriesViewModel by viewModels()

    /**
     * Both adapters are assigned in initView and used later by the observers, so they must be set
     * before any state emission reaches them.
     */
    private lateinit var weekAdapter: WorriesWeekAdapter
    private lateinit var timelineAdapter: TimelineAdapter

    // TabLayoutMediator 用于标签页和ViewPager2绑定
    private lateinit var tabLayoutMediator: TabLayoutMediator

    // 初始位置设置标志
    private var initialPositionSet = false

    companion object {
        /**
         * Tags the calendar request so onActivityResult can tell its result apart from others.
         */
        private const val REQUEST_CODE_CALENDAR = 1001
     }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWorriesBinding {
        return ActivityWorriesBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // 设置数据绑定
        binding.viewModel = viewModel
        // Lets the layout's binding expressions reach this activity's public methods, such as
        // onBackClick and jumpToToday.
        binding.activity = this
        // Data binding needs a lifecycle owner to observe bound values; without one the bound
        // views would not refresh.
        binding.lifecycleOwner = this

        // 初始化第一层导航适配器
        weekAdapter = WorriesWeekAdapter().apply {
            setOnDateClickListener { date ->
                viewModel.selectDate(date)
            }
        }
        // Seeds the highlight before any weeks arrive; the weeksData observer applies it again
        // after each new list.
        weekAdapter.setSelectedDate(viewModel.selectedDate.value)

        // 第一层导航：ViewPager2 + TabLayout设置
        binding.viewPagerWeeks.apply {
            adapter = weekAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // Keeps two pages on each side of the current week built, so neighbouring weeks are
            // ready while swiping.
            offscreenPageLimit = 2

            // 注册页面变化回调，在页面切换时通知ViewModel并处理滚动状态
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Fires for user swipes and for setCurrentItem calls alike, so programmatic jumps
                // also update the view model's week index.
                override fun onPageSelected(position: Int) {
                    // 通知ViewModel页面已切换
                    viewModel.setCurrentWeekIndex(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        // IDLE arrives once a swipe or jump has settled, so onWeekScrollEnded gets
                        // the final page rather than one passed during scrolling.
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            // 滑动结束后通知ViewModel
                            viewModel.onWeekScrollEnded(currentItem)
                        }
                    }
                }
            })

            // 添加滑动冲突处理
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // On touch down the parent is told not to intercept, so an enclosing
                        // container cannot take over the horizontal swipe.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Interception is allowed again when the gesture ends or is cancelled, so
                        // the parent can handle the next gesture.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false // 不消费事件，让ViewPager2处理
            }
        }

        // 设置TabLayout与ViewPager2联动
        tabLayoutMediator = TabLayoutMediator(binding.tabLayoutWeeks, binding.viewPagerWeeks) { tab, position ->
            val weeks = viewModel.weeksData.value
            // Labels are 1-based week numbers (position 0 shows "1"), and positions beyond the
            // current weeks list are left unlabelled.
            if (position >= 0 && position < weeks.size) {
                tab.text = (position + 1).toString()
            }
        }
        // Attaching builds tabs from the pager's adapter, so this must follow setting the adapter
        // above; the tab row is then hidden anyway.
        tabLayoutMediator.attach()

        // 隐藏TabLayout
        binding.tabLayoutWeeks.visibility = View.GONE

        // 初始化第二层导航适配器
        timelineAdapter = TimelineAdapter().apply {
            // isDiary picks which detail screen opens; the listener's second argument is unused.
            setOnItemClickListener { item, _ ->
                // 根据类型跳转到不同的详情页面
                if (item.isDiary()) {
                    navigateToDiaryDetail(item)
                } else {
                    navigateToMonologueDetail(item)
                }
            }
        }

        // 第二层导航：时间轴
        binding.recyclerViewTimeline.apply {
            layoutManager = LinearLayoutManager(this@WorriesActivity)
            adapter = timelineAdapter
            // The list does not take part in nested scrolling with an enclosing scrolling
            // container.
            isNestedScrollingEnabled = false
        }
    }

    override fun initData() {
        // 设置日期选择按钮的点击事件
        binding.dateInfo.setOnClickListener {
            // 跳转到日历活动进行日期选择，传递当前选中的日期
            val intent = Intent(this, CalendarActivity::class.java)
            // Sends the current selection under "currentDate"; the result is read back from the
            // "selectedDate" extra.
            intent.putExtra("currentDate", viewModel.selectedDate.value)
            startActivityForResult(intent, REQUEST_CODE_CALENDAR)
        }
    }

    /**
     * 处理从日历活动返回的结果
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, other request codes and results without data are ignored.
        if (requestCode == REQUEST_CODE_CALENDAR && resultCode == RESULT_OK && data != null) {
            val selectedDate = data.getStringExtra("selectedDate")
            selectedDate?.let {
                // 跳转到选中的日期
                jumpToDate(it)
            }
        }
    }

    override fun initObserver() {
        // 观察周数据变化
        StateFlowExtensions.observeStateFlow(this, viewModel.weeksData) { weeks ->
            if (weeks.isNotEmpty()) {
                // 提交数据到适配器
                weekAdapter.submitData(weeks)
                weekAdapter.setSelectedDate(viewModel.selectedDate.value)

                // 只在初始位置尚未设置时设置初始位置
                if (!initialPositionSet) {
                    // 索引越界时使用最后一周
                    var currentIndex = viewModel.currentWeekIndex.value
                    // A missing or stale index falls back to the newest week; for example, index
                    // 10 with 8 weeks becomes 7.
                    if (currentIndex !in weeks.indices) {
                        currentIndex = weeks.lastIndex
                    }

                    // 使用post确保在视图完全初始化后调用
                    binding.viewPagerWeeks.post {
                        // If the pager already shows the target page, the flag stays false and the
                        // next weeksData emission tries again.
                        if (binding.viewPagerWeeks.currentItem != currentIndex) {
                            // 使用false关闭滚动动画，直接跳转到目标位置
                            binding.viewPagerWeeks.setCurrentItem(currentIndex, false)
                            initialPositionSet = true
                        }
                    }
                }
            }
        }

        // 观察选中日期变化
        StateFlowExtensions.observeStateFlow(this, viewModel.selectedDate) { selectedDate ->
            // 格式化为 YYYY.MM
            val formattedDate = if (selectedDate.length >= 7) {
                // A value shaped like YYYY-MM-DD keeps its first seven characters with dashes
                // turned into dots, giving YYYY.MM.
                selectedDate.substring(0, 7).replace('-', '.')
            } else {
                // Strings shorter than seven characters are shown unchanged.
                selectedDate
            }
            // After the header text, every emission, including the first value, re-highlights the
            // week page and reloads the record list.
            binding.tvSelectedDate.text = formattedDate

            // 更新第一层导航的选中状态
            weekAdapter.setSelectedDate(selectedDate)
            // 获取心事记录列表并更新UI
            viewModel.loadDiaryMonologueList()
        }
        // 观察心事记录列表变化
        StateFlowExtensions.observeStateFlow(this, viewModel.diaryMonologueList) { monologues ->
            if (monologues.isEmpty()) {
                // An empty list hides the timeline and shows a placeholder message instead.
                binding.tvEmptyTimeline.visibility = View.VISIBLE
                binding.recyclerViewTimeline.visibility = View.GONE
                binding.tvEmptyTimeline.text = "暂无心事记录"
            } else {
                binding.tvEmptyTimeline.visibility = View.GONE
                binding.recyclerViewTimeline.visibility = View.VISIBLE
                // 按记录时间降序排序（新的在前面）
                val sortedMonologues = monologues.sortedByDescending { it.recordTime }
                // The adapter gets a newly sorted copy, newest first by recordTime.
                timelineAdapter.submitData(sortedMonologues)
            }
        }

        // 观察加载状态
        StateFlowExtensions.observeStateFlow(this, viewModel.loadingState) { loading ->
            if (loading) showLoading() else hideLoading()
        }

        // 观察当前周范围变化
        StateFlowExtensions.observeStateFlow(this, viewModel.currentWeekRange) { range ->
            binding.tvTimelineRange.text = range
        }
    }

    fun onBackClick() {
        finish()
    }


    /**
     * 跳转到指定日期（公开方法，供外部调用）
     */
    fun jumpToDate(date: String) {
        // The view model recomputes currentWeekIndex for the date; the page switch is posted so it
        // runs after pending view updates.
        viewModel.jumpToDate(date)

        // 使用post确保在视图更新完成后执行跳转
        binding.viewPagerWeeks.post {
            val currentIndex = viewModel.currentWeekIndex.value

            // An index outside the loaded weeks leaves the pager where it is.
            if (currentIndex >= 0 && currentIndex < viewModel.weeksData.value.size) {
                binding.viewPagerWeeks.setCurrentItem(currentIndex, false)
            }
        }
    }

    /**
     * 跳转到今日
     */
    fun jumpToToday() {
        // Formats with the same yyyy-MM-dd shape that the selected-date header trims to year and
        // month.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(Date())
        jumpToDate(today)
    }

    /**
     * 跳转到日记详情页面
     */
    private fun navigateToDiaryDetail(item: DiaryMonologueListReturnBean.DiaryMonologueItem) {
        // Both detail screens receive the same two extras; only the target activity differs.
        val intent = Intent(this, com.robot.aiya.ui.diary.DiaryDetailActivity::class.java).apply {
            putExtra("record_content", item.recordContent)
            putExtra("record_time", item.recordTime)
        }
        startActivity(intent)
    }

    /**
     * 跳转到独白详情页面
     */
    private fun navigateToMonologueDetail(item: DiaryMonologueListReturnBean.DiaryMonologueItem) {
        val intent = Intent(this, com.robot.aiya.ui.monologue.MonologueDetailActivity::class.java).apply {
            putExtra("record_content", item.recordContent)
            putExtra("record_time", item.recordTime)
        }
        startActivity(intent)
    }

    override fun onDestroy() {
        // Detaching removes the listeners the mediator registered on the pager and tab layout.
        super.onDestroy()
        // 手动管理 TabLayoutMediator 的分离
        tabLayoutMediator.detach()
    }
}
