/*
 * Shows the opening page of the guide: a GIF background loaded through GlideUtils and a two-line
 * prompt in which the bracketed phrase is styled with spans. The next button posts
 * MqttGuideEventBean("1") on the default EventBus and moves the host GuideActivity to page 1. The
 * jump button goes straight to page 5 and posts nothing.
 */
package com.robot.aiya.ui.guide.fragment

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.robot.aiya.R
import com.robot.aiya.base.BaseFragment
import com.robot.aiya.databinding.FragmentGuideFirstBinding
import com.robot.aiya.eventBean.MqttGuideEventBean
import com.robot.aiya.ui.guide.GuideActivity
import com.robot.aiya.utils.GlideUtils
import org.greenrobot.eventbus.EventBus

class GuideFirstFragment : BaseFragment<FragmentGuideFirstBinding>() {

    private var isStepSaved = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGuideFirstBinding {
        return FragmentGuideFirstBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // 使用Glide加载GIF
        GlideUtils.loadGif(
            requireContext(),
            R.mipmap.icon_guide_gif_bg,
            binding.guideImageviewLogo
        )

        // 设置文案，让"【认主仪式】"更大、加粗、高亮色
        val fullText = "现在，请跟随指引\n完成【认主仪式】"
        val spannable = SpannableString(fullText)
        
        // This must match a substring of fullText exactly. Otherwise indexOf returns -1 and
        // setSpan throws IndexOutOfBoundsException, so edit the two literals together.
        val highlightText = "【认主仪式】"
        val startIndex = fullText.indexOf(highlightText)
        // The end is exclusive, so the spans cover exactly the phrase's characters, brackets
        // included.
        val endIndex = startIndex + highlightText.length
        
        // 加粗
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 高亮色
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_ritual_highlight)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 更大字号 (26sp)
        spannable.setSpan(
            AbsoluteSizeSpan(26, true),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // The three spans share one range and stack, so the phrase is bold, colored and enlarged
        // at once.
        binding.guideTextRitual.text = spannable

        binding.guideButtonNext.setOnClickListener {
            // The step marker "1" is posted before the page switch.
            EventBus.getDefault().post(MqttGuideEventBean("1"))
            navigateToPage(1) // Navigate to next page
        }

        binding.guideButtonJump.setOnClickListener {
            navigateToPage(5)
        }
    }

    override fun onResume() {
        super.onResume()
        // Step 1 is not saved on view creation, only on completion of this step's action.
         if (!isStepSaved && isAdded && !isHidden) {
             isStepSaved = true
         }
    }

    /**
     * Does nothing when the host is not a GuideActivity, so the buttons then have no visible
     * effect beyond the event post.
     */
    private fun navigateToPage(position: Int) {
        val activity = requireActivity()
        if (activity is GuideActivity) {
            activity.navigateToPage(position)
        }
    }

    override fun onNotLoggedInActionClick() {

    }

    override fun onNotBoundActionClick() {

    }
}
