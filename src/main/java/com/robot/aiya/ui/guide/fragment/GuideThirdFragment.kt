/*
 * Runs a two-stage guide page: the user touches the robot's ear, then its chest, or skips either
 * stage. Showing a stage starts its looping animation and a loop that asks the view model for
 * device status every 3 seconds, while MQTT messages from the view model's allMessages flow are
 * parsed for touch flags. Which layout is visible acts as the current stage, and the skip handler,
 * the message handler and the polling loop all read it. The completion and popup flags stop a
 * stage from firing twice. Finishing a touch saves the step to GuideActivity and shows a reward
 * popup; finishing stage two, by touch or skip, navigates to page 3.
 */
package com.robot.aiya.ui.guide.fragment

import android.animation.ObjectAnimator
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.robot.aiya.R
import com.robot.aiya.base.BaseFragment
import com.robot.aiya.databinding.FragmentGuideThirdBinding
import com.robot.aiya.dialog.GuideContinuePopup
import com.robot.aiya.mqtt.MQTTMessageParser
import com.robot.aiya.ui.guide.GuideActivity
import com.robot.aiya.ui.guide.GuideViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 引导第三页Fragment
 * 分阶段功能：
 * - 第一阶段：摸一摸耳朵功能 (左右图片轻微晃动)
 * - 第二阶段：摸一摸躯干功能 (中心图片上下移动)
 * - 两个阶段都可独立跳过
 * - 完成度检测和自动页面跳转
 */
class GuideThirdFragment : BaseFragment<FragmentGuideThirdBinding>() {

    /**
     * Scoped to the activity, so this fragment shares the instance, and its message flow, with the
     * host GuideActivity.
     */
    private val guideViewModel: GuideViewModel by activityViewModels()

    // 状态管理
    private var isStep1Completed = false
    private var isStep2Completed = false
    /**
     * True from showContinuePopup until the popup's dismiss callback runs; while true, skip clicks
     * and touch messages are ignored.
     */
    private var isPopupShowing = false

    // 动画控制
    private var leftAnim: ObjectAnimator? = null
    private var rightAnim: ObjectAnimator? = null
    /**
     * Each animator is kept so the stop methods can cancel it, and it is null whenever its stage
     * is not animating.
     */
    private var centerAnim: ObjectAnimator? = null

    // 轮询控制
    private var pollingJob: Job? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?):
            FragmentGuideThirdBinding = FragmentGuideThirdBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()

        // 初始化显示第一阶段界面
        showStep1Layout()
        setupSkipButton()

        // 启动MQTT监听
        startMqttListening()
    }

    /**
     * Animators and polling use views of the binding being destroyed, so they are stopped here,
     * and the flags are cleared so a new view starts with no stage completed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopAllAnimations()
        stopPolling()

        // 重置状态
        isStep1Completed = false
        isStep2Completed = false
        isPopupShowing = false
    }

    private fun setupSkipButton() {
        binding.guideButtonSkip.setOnClickListener {
            if (isPopupShowing) return@setOnClickListener

            // If neither layout is visible, for example while a popup is open, the click does
            // nothing.
            when {
                // 第一阶段：跳过到第二阶段
                binding.guideLayout1.visibility == View.VISIBLE -> skipToStep2()

                // 第二阶段：跳过到下一页
                binding.guideLayout2.visibility == View.VISIBLE -> skipToNextPage()
            }
        }
    }

    /**
     * 启动MQTT数据监听
     */
    private fun startMqttListening() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs only while the view is at least STARTED. Every emission is walked entry by
                // entry, with the topic ignored, so each message in it is checked.
                guideViewModel.allMessages.collect { topicMessages ->
                    topicMessages.forEach { (_, message) ->
                        parseAndHandleMqttMessage(message)
                    }
                }
            }
        }
    }

    /**
     * 解析并处理MQTT消息
     */
    private fun parseAndHandleMqttMessage(message: String) {
        // A message that does not parse as device status gives null and is dropped.
        val dataResult = MQTTMessageParser.parseDeviceStatusMessage(message) ?: return

        // 第一阶段检测：摸一摸耳朵功能 (touchEar)
        if (binding.guideLayout1.visibility == View.VISIBLE && !isStep1Completed && !isPopupShowing &&
            dataResult.touchEar == 1) {  // 头部抚摸触发
            // Because of the else-if, one message completes at most one stage. Layout2 becomes
            // visible only after the popup closes, so a message with both flags set completes only
            // stage one.
            handleEarTouch()
        }
        // 第二阶段检测：摸一摸躯干功能 (touchChest)
        else if (binding.guideLayout2.visibility == View.VISIBLE && !isStep2Completed && !isPopupShowing &&
            dataResult.touchChest == 1) {  // 胸部身体触发
            handleChestTouch()
        }
    }

    /**
     * 处理抚摸功能触发 (touchEar)
     */
    private fun handleEarTouch() {
        // Set first, so later messages in the same emission fail the guard above.
        isStep1Completed = true

        // 停止第一阶段动画和轮询
        stopStep1Animation()
        hideCurrentLayoutAndSkipButton()

        // 保存步骤状态
        (requireActivity() as GuideActivity).saveCurrentStep("2")

        // 显示弹窗，然后自动进入第二阶段
        showContinuePopup(1) {
            // Clearing the flag here re-enables touch handling, now for stage two.
            isPopupShowing = false
            showStep2Layout()
        }
    }

    /**
     * 处理躯干功能触发 (touchChest)
     */
    private fun handleChestTouch() {
        isStep2Completed = true

        // 停止第二阶段动画和轮询
        stopStep2Animation()
        hideCurrentLayoutAndSkipButton()

        // 保存当前步骤状态
        (requireActivity() as GuideActivity).saveCurrentStep("3")

        // 显示弹窗，然后自动进入下一页
        showContinuePopup(2) {
            isPopupShowing = false
            navigateToPage(3)
        }
    }

    /**
     * 跳过第一阶段，直接进入第二阶段
     */
    private fun skipToStep2() {
        // Skipping is ignored once a touch has already completed a stage.
        if (isStep1Completed || isStep2Completed) return

        stopStep1Animation()
        hideCurrentLayoutAndSkipButton()
        showStep2Layout()
    }

    /**
     * 跳过第二阶段，直接进入下一页
     */
    private fun skipToNextPage() {
        if (isStep2Completed) return

        stopStep2Animation()
        hideCurrentLayoutAndSkipButton()
        navigateToPage(3)
    }

    /**
     * 显示第一阶段布局 (摸一摸头部 - Layout1)
     */
    private fun showStep1Layout() {
        binding.guideLayout1.visibility = View.VISIBLE
        binding.guideLayout2.visibility = View.GONE
        binding.guideButtonSkip.visibility = View.VISIBLE

        startStep1Animation()
        // Visibility is set before polling starts because the polling loop runs only while a
        // layout is visible. Started earlier, it would exit at once.
        startPolling()
    }

    /**
     * 显示第二阶段布局 (摸一摸躯干 - Layout2)
     */
    private fun showStep2Layout() {
        binding.guideLayout1.visibility = View.GONE
        binding.guideLayout2.visibility = View.VISIBLE
        binding.guideButtonSkip.visibility = View.VISIBLE

        startStep2Animation()
        // Polling is restarted because hideCurrentLayoutAndSkipButton cancelled it when stage one
        // ended.
        startPolling()
    }

    /**
     * 隐藏当前布局并隐藏跳过按钮
     */
    private fun hideCurrentLayoutAndSkipButton() {
        binding.guideLayout1.visibility = View.GONE
        binding.guideLayout2.visibility = View.GONE
        binding.guideButtonSkip.visibility = View.GONE

        // Hiding both layouts would end the polling loop on its next check anyway; cancelling here
        // stops it at once instead of up to 3 seconds later.
        stopPolling()
    }

    /**
     * 第一阶段动画：左右图片旋转
     */
    private fun startStep1Animation() {
        // 设置左右图片的旋转支点
        binding.guideImageviewLeft.post {
            // Posted so width and height are measured before use; the pivot sits at 60% of the
            // height, so a 100 px tall image rotates about y = 60 px.
            binding.guideImageviewLeft.pivotX = binding.guideImageviewLeft.width / 2f
            binding.guideImageviewLeft.pivotY = binding.guideImageviewLeft.height * 0.6f
        }
        binding.guideImageviewRight.post {
            binding.guideImageviewRight.pivotX = binding.guideImageviewRight.width / 2f
            binding.guideImageviewRight.pivotY = binding.guideImageviewRight.height * 0.6f
        }

        // 左侧图片轻微旋转
        leftAnim = ObjectAnimator.ofFloat(binding.guideImageviewLeft, "rotation", 0f, 8f, 0f, -8f, 0f).apply {
            // Five evenly spaced keyframes over 2000 ms give 500 ms per segment: 0 to 8 to 0 to -8
            // to 0 degrees.
            duration = 2000L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }

        // 右侧图片轻微反向旋转
        rightAnim = ObjectAnimator.ofFloat(binding.guideImageviewRight, "rotation", 0f, -8f, 0f, 8f, 0f).apply {
            duration = 2000L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }

        leftAnim?.start()
        rightAnim?.start()
    }

    /**
     * 停止第一阶段动画
     */
    private fun stopStep1Animation() {
        // cancel leaves the rotation at whatever angle it had reached.
        leftAnim?.cancel()
        rightAnim?.cancel()

        leftAnim = null
        rightAnim = null
    }

    /**
     * 第二阶段动画：摸一摸躯干功能 - 中心图片上下移动
     */
    private fun startStep2Animation() {
        // 中心图片上下移动动画 - 只移动中心图片
        centerAnim = ObjectAnimator.ofFloat(binding.guideImageviewCenter, "translationY", 0f, -40f).apply {
            // With REVERSE, the image rises 40 px (negative Y is up) over 1000 ms, then returns
            // over 1000 ms, a 2-second cycle.
            duration = 1000L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = LinearInterpolator()
        }

        centerAnim?.start()
    }

    /**
     * 停止第二阶段动画
     */
    private fun stopStep2Animation() {
        centerAnim?.cancel()

        centerAnim = null

        // 重置图片位置
        binding.guideImageviewCenter.translationY = 0f
    }

    /**
     * 停止所有动画
     */
    private fun stopAllAnimations() {
        stopStep1Animation()
        stopStep2Animation()
    }

    /**
     * 开始轮询查询设备状态
     */
    private fun startPolling() {
        // Cancelling any earlier job first means repeated calls never leave two loops running.
        stopPolling()

        pollingJob = viewLifecycleOwner.lifecycleScope.launch {
            while (binding.guideLayout1.visibility == View.VISIBLE ||
                   binding.guideLayout2.visibility == View.VISIBLE) {
                // The first query is sent at once; the visibility check runs again after each 3000
                // ms delay.
                guideViewModel.queryDeviceStatus()
                delay(3000) // 每3秒查询一次
            }
        }
    }

    /**
     * 停止轮询
     */
    private fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    /**
     * 显示继续弹窗
     */
    private fun showContinuePopup(step: Int, onDismiss: () -> Unit) {
        playSound()
        // Set before the popup is created, so messages arriving during setup are already ignored.
        isPopupShowing = true

        GuideContinuePopup(requireContext()).apply {
            // Any step other than 1 gets the second skill text.
            if (step == 1) {
                setSkillInfo("拥抱技能", "AIYA学会了拥抱", "300成长值")
            } else {
                setSkillInfo("挠痒技能", "AIYA识别抓挠了", "300成长值")
            }
            // onDismiss runs from the popup's dismiss listener and moves the guide forward.
            setOnDismissListener(onDismiss)
            showPopup()
        }
    }

    /**
     * 页面导航
     */
    private fun navigateToPage(position: Int) {
        (requireActivity() as? GuideActivity)?.navigateToPage(position)
    }

    /**
     * 播放音效
     */
    private fun playSound() {
        try {
            // If create fails and returns null, the next call throws and the catch block prints
            // it; the player releases itself when playback completes.
            val mediaPlayer = MediaPlayer.create(requireContext(), R.raw.level_completed)
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 实现抽象方法
    override fun onNotLoggedInActionClick() {
        // 第三页不需要特殊处理
    }

    /**
     * Both abstract callbacks are left empty here.
     */
    override fun onNotBoundActionClick() {
        // 第三页不需要特殊处理
    }
}
