/*
 * Drives the growth screen: a ViewPager2 of four stage cards, a horizontal list of growth rewards,
 * a progress bar with a floating indicator, and three feed cards. Data comes from
 * GrowthViewModel's StateFlows (bind state, reward state, feed list), which initObserver collects
 * and passes to the matching update methods. Tapping a feed card saves a feed record, shows a
 * result popup and refetches the feed list, and that refetch redraws the cards through the same
 * collector. viewModel is assigned in onCreate and must exist before initView binds it to the
 * layout. Swiping the stage pager scrolls the reward list to that stage's first reward.
 */
package com.robot.aiya.ui.growth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.robot.aiya.R
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.DeviceBindState
import com.robot.aiya.databinding.FragmentGrowthBinding
import com.robot.aiya.dialog.FeedErrorPopup
import com.robot.aiya.dialog.GrowthPopup
import com.robot.aiya.dialog.GrowthStagePopup
import com.robot.aiya.dialog.RobotAddPopup
import com.robot.aiya.dialog.SimpleCardContinuePopup
import com.robot.aiya.eventBean.FeedEventBean
import com.robot.aiya.model.FeedDetailItem
import com.robot.aiya.model.GrowthRewardRecord
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.login.LoginActivity
import com.robot.aiya.ui.qrcode.QrCodeScanActivity
import com.robot.aiya.utils.Logger
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.TextViewGradientUtils
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class GrowthFragment : Hilt_GrowthFragment<FragmentGrowthBinding>() {

    /**
     * Read only by handleFeedCardClick, to block feeding while the device is offline.
     */
    @Inject
    lateinit var appDataStore: AppDataStore

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: GrowthViewModel

    /**
     * Created on the first reward click and reused after that; onDestroyView dismisses it and sets
     * it to null so the next view creates a fresh one.
     */
    private var growthPopup: GrowthPopup? = null

    /**
     * Built in initView; showStagePopup calls it null-safely, so a stage click before initView
     * shows nothing.
     */
    private var growthStagePopup: GrowthStagePopup? = null

    /**
     * Built in initView and reused for every successful feed; its text and icon are set again on
     * each success before it is shown.
     */
    private var simpleCardContinuePopup: SimpleCardContinuePopup? = null

    /**
     * Built in initView; onNotBoundActionClick before that would throw because this is lateinit.
     */
    private lateinit var robotAddPopup: RobotAddPopup

    private lateinit var stageAdapter: StagePagerAdapter

    private lateinit var rewardAdapter: GrowthRewardHorizontalAdapter

    private var isFeedRequesting = false

    private var pendingFeedType: String? = null

    // 上次点击喂食卡片的时间，用于点击节流
    private var lastFeedClickTime: Long = 0L

    /**
     * Assigned at the end of initView in card order; updateFeedCards indexes it by card position 0
     * to 2, so it must keep three entries in that order.
     */
    private lateinit var feedCountTextViews: List<TextView>

    companion object {
        private const val ARG_BOTTOM_NAV_HEIGHT = "bottom_nav_height"

        /**
         * 创建 Fragment 实例
         * @param bottomNavHeight 底部导航栏的高度
         * @return GrowthFragment 实例
         */
        fun newInstance(bottomNavHeight: Int): GrowthFragment {
            // The bottom navigation height is stored in the arguments Bundle under
            // ARG_BOTTOM_NAV_HEIGHT.
            return GrowthFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_BOTTOM_NAV_HEIGHT, bottomNavHeight)
                }
            }
        }
    }

    /**
     * attachToParent is false, so the fragment framework adds the inflated root itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentGrowthBinding.inflate(inflater, container, false)

    /**
     * Order matters here: the pager and reward adapters must exist before the observers call
     * updateStageUnlockState, and feedCountTextViews must be set before updateFeedCards runs.
     */
    override fun initView() {
        super.initView()

        // 将 ViewModel 绑定到布局
        binding.viewModel = viewModel
        growthStagePopup = GrowthStagePopup(requireContext())

        simpleCardContinuePopup = SimpleCardContinuePopup(requireContext())

        // 初始化 ViewPager 和适配器
        setupViewPager()

        // 初始化 RecyclerView 和适配器
        setupRewardRecyclerView()

        // 设置标题文字的渐变色
        TextViewGradientUtils.setGradientTextColor(binding.tvTitleGrowthPath)
        TextViewGradientUtils.setGradientTextColor(binding.tvGrowthScoreTitle)
        TextViewGradientUtils.setGradientTextColor(binding.tvFeedTitle)
        TextViewGradientUtils.setGrowGradientTextColor(binding.tvGrowthTitle)

        // 初始化时加载饲料详情列表
        viewModel.fetchFeedDetailList()

        // 设置三个 feed 卡片的点击监听和按下缩放效果
        setupFeedCard(binding.cardFeed1, 0)
        // The index ties each card to the same position in feedDetailList, so card 2 always feeds
        // list item 1.
        setupFeedCard(binding.cardFeed2, 1)
        setupFeedCard(binding.cardFeed3, 2)

        // 初始化添加机器人弹窗
        robotAddPopup = RobotAddPopup(requireContext()) {
            // context?.let skips opening the scanner if the fragment is no longer attached when
            // the callback fires.
            context?.let { ReadyGo.openActivity(it, QrCodeScanActivity::class.java) }
        }

        // feed 剩余次数文本组
        feedCountTextViews = listOf(
            binding.tvFeedCount1,
            binding.tvFeedCount2,
            binding.tvFeedCount3
        )

    }

    /**
     * 设置喂食卡片的按下缩放效果和点击事件
     * @param card 卡片视图
     * @param index 卡片下标（0~2），对应成长值详情列表的位置
     */
    private fun setupFeedCard(card: CardView, index: Int) {
        // Scales the card to 90% on press and back to full size on release or cancel, each over
        // 100 ms.
        card.setOnTouchListener { _, event ->
            when (event.action) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    card.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
                }
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                    card.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start()
                }
            }
            // Returning false leaves the event unconsumed, so the click listener below still gets
            // the tap.
            false
        }
        card.setOnClickListener {
            handleFeedCardClick(index)
        }
    }

    /**
     * 处理喂食卡片点击：调用 feed record 接口保存投喂记录
     * @param index 卡片下标，从 feed 详情列表中取出对应项的 id 和 feedDescription
     */
    private fun handleFeedCardClick(index: Int) {
        // 离线时禁止投喂
        if (!appDataStore.getDeviceOnline()) {
            ToastUtils.showCustomCenter("设备离线，请连接后再试")
            // The offline check runs before the throttle, so offline taps do not start the
            // 3-second window.
            return
        }
        // 3秒节流，防止重复点击
        val now = System.currentTimeMillis()
        // Example: an accepted tap at 10000 ms means a tap at 12500 is ignored (2500 < 3000) and
        // one at 13000 is accepted. The timestamp is stored before the index check, so a tap on a
        // missing item still uses up the window.
        if (now - lastFeedClickTime < 3000) return
        lastFeedClickTime = now

        val feedList = viewModel.feedDetailList.value
        // Guards against a feed list shorter than three items; updateFeedCards hides those cards
        // anyway.
        if (index >= feedList.size) return
        val feedItem = feedList[index]

        lifecycleScope.launch {
            when (val result = viewModel.saveFeedRecordSuspend(feedItem.id)) {
                is Result.Success -> {
                    // The event carries the feed id and description so other subscribers can react
                    // to the feed.
                    EventBus.getDefault().post(FeedEventBean(feedItem.id, feedItem.feedDescription))
                    // 根据饲料编号设置弹窗文案和图标
                    when(feedItem.id){
                        "1"->simpleCardContinuePopup?.setCardContent("好喝爱喝！","小主人，下次我不要加冰~",R.mipmap.icon_eat_tea)
                        "2"->simpleCardContinuePopup?.setCardContent("好吃好吃！","小主人，下次多放点肉可以吗？",R.mipmap.icon_eat_noodles)
                        "3"->simpleCardContinuePopup?.setCardContent("好甜好冰！","冰凉冰凉入夏天！",R.mipmap.icon_eat_cream)
                    }
                    // For an id other than "1", "2" or "3", the popup shows whatever content was
                    // set last.
                    simpleCardContinuePopup?.showPopup()
                    // 重新加载饲料详情列表
                    viewModel.fetchFeedDetailList()
                }
                is Result.Error -> {
                    // A new error popup is created on each failure, showing the message from
                    // Result.Error.
                    FeedErrorPopup(requireContext())
                        .setMessage(result.message)
                        .showPopup()
                }
                else -> {}
            }
        }
    }

    /**
     * 设置ViewPager2和适配器
     */
    private fun setupViewPager() {
        // 创建默认的阶段信息列表
        val stages = listOf(
            StagePagerAdapter.StageInfo("newborn", "萌芽期", false, "", "", ""),
            StagePagerAdapter.StageInfo("curious_baby", "学语期", false, "", "", ""),
            StagePagerAdapter.StageInfo("close_friend", "共鸣期", false, "", "", ""),
            StagePagerAdapter.StageInfo("soul_partner", "知己期", false, "", "", "")
        )

        // 初始化适配器
        stageAdapter = StagePagerAdapter(stages) { stageInfo ->
            showStagePopup(stageInfo.code)
        }

        // 监听页面切换，同步 RecyclerView 滚动位置
        binding.vpStages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // getStageCodeAt can return null for a position it cannot map; no scroll happens
                // then.
                val stageCode = stageAdapter.getStageCodeAt(position)
                if (stageCode != null) {
                    scrollToRewardForStage(stageCode)
                }
            }
        })

        // 设置适配器
        binding.vpStages.adapter = stageAdapter

        // 预渲染邻居卡片
        binding.vpStages.offscreenPageLimit = 3

        // ViewPager padding设为20dp，让侧边卡片露出
        val paddingPx = dpToPx(20)
        // Equal side padding with clipToPadding off lets the neighbouring cards show at both
        // edges.
        binding.vpStages.setPadding(paddingPx, 0, paddingPx, 0)
        binding.vpStages.clipToPadding = false
        binding.vpStages.clipChildren = false

        // 逐级设置父容器 clipChildren = false，确保侧边卡片不被裁剪
        setParentClipChildrenFalse(binding.vpStages)

        // 设置页面变换器：缩放、透明度和偏移效果
        val pageMarginPx = dpToPx(6)
        // Example: the centred page (position 0) gets scale 1.0, alpha 1.0 and no shift; a
        // neighbour at position 1 gets scale 0.95, alpha 0.85 and is moved 6 dp toward the centre.
        // Position 0.5 gives scale 0.975 and alpha 0.925. Scale is clamped at 0.95 beyond one
        // page, but alpha is not, so position 2 gives 0.7.
        binding.vpStages.setPageTransformer { page, position ->
            val absPosition = Math.abs(position)
            val scale = 0.95f + (1 - absPosition.coerceAtMost(1f)) * 0.05f
            page.scaleX = scale
            page.scaleY = scale
            page.alpha = (1 - absPosition) * 0.15f + 0.85f
            page.translationX = -pageMarginPx * position
        }

        // 允许嵌套滚动，使 ViewPager2 内部 RecyclerView 接管水平滑动手势
        binding.vpStages.isNestedScrollingEnabled = true
        binding.vpStages.requestDisallowInterceptTouchEvent(true)
    }

    /**
     * 切换阶段卡片后，滚动底部 RecyclerView 到对应阶段的首个奖励项
     */
    private fun scrollToRewardForStage(stageCode: String) {
        // Reads the current StateFlow value directly, so this uses whatever reward list has loaded
        // so far.
        val rewardList = viewModel.growthRewardState.value.rewardList
        val position = rewardList.indexOfFirst { it.stageCode == stageCode }
        // A stage with no rewards gives -1, and the list stays where it is.
        if (position != -1) {
            // Posted so the scroll starts after any pending layout of the reward list.
            binding.rvRewards.post {
                smoothScrollToPositionWithOffset(position, 0)
            }
        }
    }

    /**
     * 平滑滚动到指定位置，目标项对齐到起始位置并加上偏移量
     */
    private fun smoothScrollToPositionWithOffset(position: Int, offset: Int = 0) {
        // Does nothing if the list does not have a LinearLayoutManager.
        val layoutManager = binding.rvRewards.layoutManager as? LinearLayoutManager ?: return
        val scroller = object : LinearSmoothScroller(requireContext()) {
            override fun getHorizontalSnapPreference() = SNAP_TO_START
            override fun getVerticalSnapPreference() = SNAP_TO_START
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // Ignores snapPreference and always moves the target's start edge to the box start
                // plus offset. Example: viewStart 300, boxStart 0 and offset 0 give -300, which
                // moves the item 300 px toward the start.
                return boxStart - viewStart + offset
            }
        }
        scroller.targetPosition = position
        layoutManager.startSmoothScroll(scroller)
    }

    /**
     * 逐级向上设置父容器的 clipChildren = false，
     * 绕过 ViewPager2 内部 RecyclerView 对 child clipping 的限制
     */
    private fun setParentClipChildrenFalse(view: View) {
        var parent = view.parent
        // Stops at the first parent that is not a ViewGroup, so every ancestor view up to the root
        // is changed.
        while (parent is ViewGroup) {
            parent.clipChildren = false
            parent = parent.parent
        }
    }

    /**
     * dp转px
     */
    private fun dpToPx(dp: Int): Int {
        // The result is truncated, not rounded: 6 dp at density 2.625 is 15.75 and becomes 15 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * 设置奖励信息的RecyclerView
     */
    private fun setupRewardRecyclerView() {
        // 初始化适配器
        rewardAdapter = GrowthRewardHorizontalAdapter()

        // 设置LayoutManager（横向滚动）
        binding.rvRewards.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // 设置适配器
        binding.rvRewards.adapter = rewardAdapter

        // 设置点击回调
        rewardAdapter.setOnItemClickListener { reward, _ ->
            showGrowthPopup(reward)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // 使用 StateFlow 监听数据变化
        // repeatOnLifecycle 确保只在 Fragment 处于 STARTED 或更高状态时才收集数据，避免不必要的资源消耗
        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors run side by side. They are cancelled when the view drops below
            // STARTED and started again when it returns, and each StateFlow hands its current
            // value to the new collector at once, so the UI is redrawn.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.deviceBindState.collect { state -> handleDeviceBindState(state) }
                }
                launch {
                    viewModel.growthRewardState.collect { state -> updateStageUnlockState(state) }
                }
                launch {
                    viewModel.feedDetailList.collect { feedList -> updateFeedCards(feedList) }
                }
            }
        }
    }

    /**
     * 更新成长进度条信息
     */
    private fun updateGrowthProgress(totalProgress: Int, currentProgress: Int) {
        binding.growthProgressBar.max = totalProgress
        // Example with total 10000: current 12000 (or exactly 10000) shows 9500, current 4000
        // shows 4000, and current -5 is clamped to 0.
        binding.growthProgressBar.progress = if (currentProgress >= totalProgress) {
            (totalProgress * 0.95).toInt() // 达到上限时显示在 95%
        } else {
            currentProgress.coerceIn(0, totalProgress)
        }
        syncProgressIndicatorPosition()
    }

    /**
     * 将 ImageView 定位到 ProgressBar 渲染进度的末端，使其始终跟随进度条浮动
     */
    private fun syncProgressIndicatorPosition() {
        val progressBar = binding.growthProgressBar
        val indicator = binding.ivGrowthProgress
        val current = progressBar.progress
        val max = progressBar.max
        // Avoids dividing by zero when computing the ratio below.
        if (max <= 0) return

        // Posted so the widths are measured first; if either width is still 0 the indicator is not
        // moved and this is not retried.
        progressBar.post {
            val pbWidth = progressBar.width
            if (pbWidth == 0) return@post

            val usableWidth = pbWidth - progressBar.paddingLeft - progressBar.paddingRight
            if (usableWidth <= 0) return@post

            val progressRatio = current.toFloat() / max
            val iconWidth = indicator.width
            if (iconWidth == 0) return@post

            val indicatorStart = progressBar.left + progressBar.paddingLeft
            val targetCenterX = indicatorStart + progressRatio * usableWidth

            val minX = indicatorStart.toFloat()
            val maxX = (indicatorStart + usableWidth - iconWidth).toFloat()

            // Example: left 40, no padding, usable width 600, ratio 0.5 and icon width 40 give a
            // target centre of 340 and x 320. x is clamped between 40 and 600, so the icon never
            // runs past either end of the bar.
            indicator.x = (targetCenterX - iconWidth / 2f).coerceIn(minX, maxX)
        }
    }

    /**
     * 更新三个 FeedCard 的名称、图片及剩余次数
     */
    private fun updateFeedCards(feedList: List<FeedDetailItem>) {
        val nameTextViews = listOf(binding.tvFeedItem1, binding.tvFeedItem2, binding.tvFeedItem3)
        val iconImageViews = listOf(binding.ivFeedItem1, binding.ivFeedItem2, binding.ivFeedItem3)
        val cards = listOf(binding.cardFeed1, binding.cardFeed2, binding.cardFeed3)

        // Always goes through all three cards; feed items past index 2 are ignored.
        for (i in cards.indices) {
            if (i < feedList.size) {
                val item = feedList[i]
                nameTextViews[i].text = item.feedName
                // Glide.with(this) ties the image load to the fragment's lifecycle.
                Glide.with(this).load(item.feedUrl).into(iconImageViews[i])
                cards[i].visibility = View.VISIBLE
                // A feedCount that is not a number shows as "剩余0次".
                feedCountTextViews[i].text = "剩余" + (item.feedCount.toIntOrNull() ?: 0) + "次"
            } else {
                // 条目不足时隐藏多余卡片
                cards[i].visibility = View.GONE
            }
        }
    }

    /**
     * 更新阶段解锁状态
     * 根据当前阶段确定各阶段是否显示成长值进度信息
     */
    private fun updateStageUnlockState(growthState: GrowthRewardState) {
        val rewardList = growthState.rewardList

        // growthStageFixed 为 "1" 时使用 growthState 中的阶段
        val currentStageCode = if (growthState.growthStageFixed == "1") {
            // An empty stage code falls back to "newborn".
            growthState.growthStage.ifEmpty { "newborn" }
        } else {
            // 否则使用数字周期基本信息中的阶段
            viewModel.digitalCycleBasicInfo.value?.growthStage ?: "newborn"
        }
        // Missing or non-numeric totalPoints count as 0 growth value.
        val currentGrowthValue = viewModel.digitalCycleBasicInfo.value?.totalPoints?.toIntOrNull() ?: 0
        rewardAdapter.submitData(rewardList)
        rewardAdapter.updateTotalPoints(currentGrowthValue)
        binding.growthScore.text = currentGrowthValue.toString()
        // If growthRewardMax is missing or not a number, the bar uses 10000 as its maximum.
        updateGrowthProgress(viewModel.digitalCycleBasicInfo.value?.growthRewardMax?.toIntOrNull() ?: 10000, currentGrowthValue)

        val allStages = listOf(
            "newborn",
            "curious_baby",
            "close_friend",
            "soul_partner"
        )

        val stageNameMap = mapOf(
            "newborn" to "萌芽期",
            "curious_baby" to "学语期",
            "close_friend" to "共鸣期",
            "soul_partner" to "知己期"
        )

        // An unknown stage code gives -1 from indexOf and is treated as the first stage.
        val currentStageIndex = allStages.indexOf(currentStageCode).coerceAtLeast(0)

        // growthStageFixed 为 "1" 时只有当前阶段显示成长值进度信息
        val forceAllUnlocked = growthState.growthStageFixed == "1"

        val stageInfoList = allStages.mapIndexed { index, code ->
            // 开关开启时仅当前阶段显示进度；关闭时显示当前及之前的阶段
            val shouldShowProgress = if (forceAllUnlocked) code == currentStageCode else index <= currentStageIndex
            // Rewards are sorted by numeric value, with non-numeric values sorted as 0, so the
            // firstOrNull calls below find the lowest threshold.
            val stageRewards = rewardList.filter { it.stageCode == code }
                .sortedBy { it.growthRewardValue.toIntOrNull() ?: 0 }

            var remainingGrowthValue = ""
            var unlockTip = ""

            if (shouldShowProgress) {
                // The lowest incomplete reward sets the remaining gap. Example: target 3000 and
                // current 2200 give "800 成长值"; the gap never goes below 0, and if every reward is
                // complete the text is "已解锁".
                val nextReward = stageRewards.firstOrNull { !it.isComplete }
                if (nextReward != null) {
                    val targetValue = nextReward.growthRewardValue.toIntOrNull() ?: 0
                    remainingGrowthValue = "${maxOf(targetValue - currentGrowthValue, 0)} 成长值"
                } else {
                    remainingGrowthValue = "已解锁"
                }
            } else {
                // A masked stage shows the distance to its lowest reward, or "尚未开放" when it has no
                // rewards.
                val firstReward = stageRewards.firstOrNull()
                if (firstReward != null) {
                    val targetValue = firstReward.growthRewardValue.toIntOrNull() ?: 0
                    unlockTip = "${maxOf(targetValue - currentGrowthValue, 0)} 成长值"
                } else {
                    unlockTip = "尚未开放"
                }
            }

            // The prompt comes from the first matching reward in the unsorted list order, not from
            // the sorted list.
            val stagePrompt = rewardList.firstOrNull { it.stageCode == code }?.stagePrompt ?: ""
            // The fixed tag appears only while growthStageFixed is "1", and only on the current
            // stage.
            val isCurrentStage = forceAllUnlocked && code == currentStageCode
            StagePagerAdapter.StageInfo(
                code = code,
                name = stageNameMap[code] ?: code,
                isUnlocked = shouldShowProgress,
                lockText = remainingGrowthValue,
                maskText = unlockTip,
                prompt = stagePrompt,
                showFixedTag = isCurrentStage
            )
        }

        // Logs the whole stage list as JSON on every reward state update.
        Logger.d("stageInfoList",Gson().toJson(stageInfoList))

        stageAdapter.updateStages(stageInfoList)

        // 立即滚动到当前阶段，无动画
        binding.vpStages.post {
            // Jumps without animation; posting lets the adapter update above be handled first.
            binding.vpStages.setCurrentItem(currentStageIndex, false)

            // 同步滚动底部 RecyclerView 到当前阶段奖励
            scrollToRewardForStage(currentStageCode)

            // 模拟一次微小拖动
            binding.vpStages.post {
                // The two 1-pixel drags cancel each other out, so the page stays where
                // setCurrentItem put it but passes through ViewPager2's drag handling.
                binding.vpStages.beginFakeDrag()
                binding.vpStages.fakeDragBy(1f)
                binding.vpStages.fakeDragBy(-1f)
                binding.vpStages.endFakeDrag()
            }
        }
    }

    /**
     * 显示阶段说明弹窗
     * @param stageCode 阶段编码 (newborn/curious_baby/close_friend/soul_partner)
     */
    private fun showStagePopup(stageCode: String) {
        // Uses the first reward of the stage for the popup's name, prompt and value; if the stage
        // has none, default text with "0" is shown.
        val rewardState = viewModel.growthRewardState.value
        val stageReward = rewardState.rewardList.firstOrNull { it.stageCode == stageCode }

        if (stageReward != null) {
            // 使用实际的阶段数据显示弹窗
            growthStagePopup?.showPopup(stageReward.stageName, stageReward.stagePrompt, stageReward.growthRewardValue)
        } else {
            // 如果没有找到数据，显示默认信息
            growthStagePopup?.showPopup("阶段说明", "完成更多互动解锁新阶段", "0")
        }
    }

    /**
     * 显示成长值弹窗（使用缓存的实例）
     * @param reward 成长值详情
     */
    private fun showGrowthPopup(reward: GrowthRewardRecord) {
        // 懒加载创建成长值弹窗实例（仅在第一次点击时创建一次）
        if (growthPopup == null) {
            // Created once and kept until onDestroyView clears it.
            growthPopup = GrowthPopup(requireContext())
        }

        // 设置弹窗内容
        growthPopup?.let { popup ->
            popup.setUnlockInfo(
                reward.unlockFunction,
                reward.growthRewardValue,
                reward.unlockName,
                reward.isComplete,
                reward.growthRewardId
            )
            popup.showPopup()
        }
    }

    /**
     * onResume 时在已绑定设备且已登录的情况下刷新成长数据
     */
    override fun onResume() {
        super.onResume()
        // The refresh runs only for a logged-in user with a bound device; other states are left to
        // the bind-state collector.
        if (viewModel.deviceBindState.value is DeviceBindState.HasBoundDevice && isLoggedIn) {
            viewModel.refreshGrowthData()
        }
    }

    /**
     * 页面从隐藏恢复可见时刷新数据
     * show/hide 切换不会触发 onResume，需在此显式处理
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to visible triggers a refresh, because show and hide do not call
        // onResume.
        if (hidden) return
        if (viewModel.deviceBindState.value is DeviceBindState.HasBoundDevice && isLoggedIn) {
            viewModel.refreshGrowthData()
        }
    }

    /**
     * 处理设备绑定状态，控制空状态布局显示
     *
     * 在 initObserver 中收集 StateFlow 后调用
     */
    private fun handleDeviceBindState(state: DeviceBindState) {
        // Each DeviceBindState maps to one of the base class's layout switches.
        when (state) {
            is DeviceBindState.NotLoggedIn -> showNotLoggedIn()
            is DeviceBindState.NoBoundDevice -> showNotBound()
            is DeviceBindState.HasBoundDevice -> showContent()
            is DeviceBindState.Loading -> showLoading()
        }
    }

    /**
     * 未登录状态下，操作按钮跳转登录页
     */
    override fun onNotLoggedInActionClick() {
        ReadyGo.openActivity(requireContext(), LoginActivity::class.java)
    }

    /**
     * 登录了但未绑定设备，操作按钮弹出添加机器人弹窗
     */
    override fun onNotBoundActionClick() {
        robotAddPopup.showPopup()
    }

    /**
     * 销毁视图时关闭并释放成长值弹窗
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Only growthPopup is released here; the other popups stay referenced by their fields.
        growthPopup?.dismiss()
        growthPopup = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化 ViewModel
        viewModel = ViewModelProvider(this).get(GrowthViewModel::class.java)
    }
}
