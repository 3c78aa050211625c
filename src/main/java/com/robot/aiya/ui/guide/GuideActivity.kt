/*
 * Hosts a five-step newbie guide in a ViewPager2 that the user cannot swipe, opening on the first
 * step the server reports as unfinished. initView builds the pager first and then requests
 * progress. The guideListState observer acts on the first Success or Error, guarded by
 * progressApplied, and either jumps to a page or, when every step is complete, posts the guide
 * events and closes. Fragments call saveCurrentStep and navigateToPage to advance. navigateToPage
 * also sends MQTT messages at page 1 and at 5, and onDestroy posts MqttGuideEventBean("0").
 */
package com.robot.aiya.ui.guide

import android.view.LayoutInflater

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.robot.aiya.databinding.ActivityGuideBinding
import com.robot.aiya.eventBean.GuideFinishedEvent
import com.robot.aiya.eventBean.MqttGuideEventBean
import com.robot.aiya.model.NewbieGuideRecord
import com.robot.aiya.model.NewbieGuideRootBean
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.guide.fragment.GuideFifthFragment
import com.robot.aiya.ui.guide.fragment.GuideFirstFragment
import com.robot.aiya.ui.guide.fragment.GuideFourthFragment
import com.robot.aiya.ui.guide.fragment.GuideSecondFragment
import com.robot.aiya.ui.guide.fragment.GuideThirdFragment
import com.robot.aiya.utils.StateFlowExtensions

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.EventBus

/**
 * 新手引导主Activity - ViewPager2容器
 */
@AndroidEntryPoint
class GuideActivity : Hilt_GuideActivity<ActivityGuideBinding>() {
    private lateinit var pagerAdapter: GuidePagerAdapter
    // The saved progress is applied once; coming back from the voiceprint or face step replays it.
    private var progressApplied = false
    private val guideViewModel: GuideViewModel by viewModels()
    /**
     * Hands the base activity the same view model instance that loads and saves guide progress.
     */
    override fun getMQTTViewModel(): BaseMQTTViewModel = guideViewModel

    override fun inflateBinding(inflater: LayoutInflater): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(inflater)
    }

    /**
     * The pager must exist before progress is observed, because the observer calls setCurrentItem
     * on it.
     */
    override fun initView() {
        super.initView()
        initViewPager()
        loadProgressAndNavigate()
    }

    private fun initViewPager() {
        val fragments = mutableListOf<Fragment>(
            GuideFirstFragment(),
            GuideSecondFragment(),
            GuideThirdFragment(),
            GuideFourthFragment(),
            GuideFifthFragment(),
        )
        pagerAdapter = GuidePagerAdapter(this, fragments)
        with(binding.viewPager) {
            adapter = pagerAdapter
            isUserInputEnabled = false // 禁止左右滑动
            // A limit equal to the page count keeps all five fragments alive once they are
            // created.
            offscreenPageLimit = fragments.size
        }
    }

    private fun loadProgressAndNavigate() {
        guideViewModel.getNewUserGuide()
        with(StateFlowExtensions) {
            observeStateFlow(guideViewModel.guideListState) { result: Result<NewbieGuideRootBean>? ->
                if (progressApplied) return@observeStateFlow
                when (result) {
                    is Result.Success -> {
                        // Set before navigating so that later emissions of the same state, such as
                        // a replay on return, cannot move the pager again.
                        progressApplied = true
                        val records = result.data.getNewbieGuideRecordList
                        val firstIncompleteIndex = findFirstIncompleteIndex(records)
                        if (firstIncompleteIndex == -1) {
                            navigateToMain()
                        } else {
                            // Unfinished steps 1 and 2 both open page 2. For example, with
                            // newbie_guide001 complete and newbie_guide002 missing, the index is 1
                            // and page 2 opens.
                            when (firstIncompleteIndex) {
                                0 -> binding.viewPager.setCurrentItem(firstIncompleteIndex, false)
                                1, 2 -> binding.viewPager.setCurrentItem(2, false)
                                3 -> binding.viewPager.setCurrentItem(3, false)
                                4 -> binding.viewPager.setCurrentItem(4, false)
                                else -> navigateToMain()
                            }
                        }
                    }
                    is Result.Error -> {
                        // A failed load starts the guide from the first page.
                        progressApplied = true
                        binding.viewPager.setCurrentItem(0, false)
                    }
                    is Result.Loading -> {
                    }
                    null -> {}
                }
            }
        }
    }

    /**
     * Checks ids newbie_guide001 through newbie_guide005 in order and returns the index of the
     * first one whose record is missing or whose completeFlag is not "1"; -1 means all five are
     * complete. Records are looked up by id, so list order does not matter, and with duplicate ids
     * the first match wins.
     */
    private fun findFirstIncompleteIndex(records: List<NewbieGuideRecord>): Int {
        val orderedIds = (0..4).map { String.format("newbie_guide%03d", it + 1) }
        for (index in orderedIds.indices) {
            val id = orderedIds[index]
            val record = records.firstOrNull { it.newbieGuideId == id }
            if (record == null || record.completeFlag != "1") {
                return index
            }
        }
        return -1
    }

    private fun navigateToMain() {
        // Both events are posted before finish, so listeners hear about completion while the
        // activity is still alive.
        EventBus.getDefault().post(MqttGuideEventBean("0"))
        EventBus.getDefault().post(GuideFinishedEvent())
        finish()
    }

    /**
     * 保存当前步骤
     */
    fun saveCurrentStep(stepNumber: String) {
        guideViewModel.saveNewUserGuide(stepNumber)
    }

    /**
     * 切换到指定页面
     */
    fun navigateToPage(position: Int) {
        // Page 1 sends sendMqttMessage(true) before moving. Page 5 sends false and finishes the
        // activity. The pager moves, animated, only when the position is within the adapter's item
        // count.
        if (position == 1) {
            guideViewModel.sendMqttMessage(true)
        }
        if (position == 5) {
            guideViewModel.sendMqttMessage(false)
            finish()
        }
        if (position in 0 until pagerAdapter.itemCount) {
            binding.viewPager.setCurrentItem(position, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, so after navigateToMain this event is posted a second time.
        EventBus.getDefault().post(MqttGuideEventBean("0"))
    }
}
