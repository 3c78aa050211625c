/*
 * Runs one guide step that offers voice-print enrollment. The next button launches
 * AddVoicePrintActivity through an activity-result launcher, passing a from-guide flag and the
 * nickname from the activity-scoped GuideViewModel. On RESULT_OK it switches to a success layout
 * and asks GuideActivity to save step "4". On RESULT_SKIP, or when the jump button is pressed, it
 * moves to page 4. In the success state the skip button plays a completion sound and shows a
 * reward popup, and dismissing that popup moves to page 4.
 */
package com.robot.aiya.ui.guide.fragment

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels

import com.robot.aiya.R
import com.robot.aiya.base.BaseFragment
import com.robot.aiya.databinding.FragmentGuideFourthBinding
import com.robot.aiya.dialog.GuideContinuePopup
import com.robot.aiya.ui.guide.GuideActivity
import com.robot.aiya.ui.guide.GuideViewModel
import com.robot.aiya.ui.voiceprint.add.AddVoicePrintActivity

class GuideFourthFragment : BaseFragment<FragmentGuideFourthBinding>() {
    private val guideViewModel: GuideViewModel by activityViewModels()
    private var isStepSaved = false
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. Any other result code, such as RESULT_CANCELED after a
     * back press, leaves the screen unchanged.
     */
    private val addVoicePrintLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when(result.resultCode) {
            Activity.RESULT_OK -> {
                showSuccessState()
                val activity = requireActivity()
                if (activity is GuideActivity) activity.saveCurrentStep("4")
            }
            AddVoicePrintActivity.RESULT_SKIP -> navigateToPage(4)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGuideFourthBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()

        binding.guideButtonNext.setOnClickListener {
            val intent = Intent(requireContext(), AddVoicePrintActivity::class.java)
            intent.putExtra(AddVoicePrintActivity.EXTRA_FROM_GUIDE, true)
            // A null nickname is sent as an empty string, so the extra is always a non-null
            // String.
            intent.putExtra(AddVoicePrintActivity.EXTRA_NAME, guideViewModel.nickname ?: "")
            addVoicePrintLauncher.launch(intent)
        }

        binding.guideButtonJump.setOnClickListener {
            navigateToPage(4)
        }
    }

    private fun showSuccessState() {
        binding.guideTextviewTitle.text = "向AIYA提问“你知道我是谁吗？”吧！"
        binding.guideButtonNext.visibility = View.GONE
        binding.guideButtonJump.visibility = View.GONE
        binding.guideButtonSkip.visibility = View.VISIBLE

        // The skip button only becomes visible and gets this listener after a successful
        // enrollment.
        binding.guideButtonSkip.setOnClickListener {
            binding.guideTextviewTitle.visibility = View.GONE
            binding.guideButtonSkip.visibility = View.GONE
            showContinuePopupAndFinish()
        }
    }

    private fun showContinuePopupAndFinish() {
        playSound()
        GuideContinuePopup(requireContext()).apply {
            // Navigation waits for the popup to be dismissed rather than happening when it is
            // shown.
            setOnDismissListener { navigateToPage(4) }
            setSkillInfo("声纹烙印", "AIYA可以识别您的\n声音了", "300成长值")
            showPopup()
        }
    }

    private fun playSound() {
        try {
            val mediaPlayer = MediaPlayer.create(requireContext(), R.raw.level_completed)
            // The player releases itself once the sound ends. If create returns null, the call
            // below throws, and the catch prints the exception instead of crashing.
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Does nothing when the host is not a GuideActivity. requireActivity throws if the fragment is
     * detached.
     */
    private fun navigateToPage(position: Int) {
        val activity = requireActivity()
        if (activity is GuideActivity) activity.navigateToPage(position)
    }

    override fun onResume() {
        super.onResume()
        if (!isStepSaved && isAdded && !isHidden) {
            isStepSaved = true
        }
    }

    override fun onNotBoundActionClick() {}
    override fun onNotLoggedInActionClick() {}
}
