/*
 * Runs the face-registration page of the guide. The next button opens AddFaceActivity, passing a
 * from-guide flag and the shared ViewModel's nickname, and the activity's result code picks the
 * next state. On RESULT_OK the host GuideActivity saves step "5" and only the skip button stays,
 * which opens a continue popup with a sound. Closing that popup, a RESULT_SKIP result or the jump
 * button all lead to checkAllStepsAndShowPopup, which fetches the guide record. A success or error
 * popup follows, chosen by whether every step is complete, and closing either one sends the host
 * to page 5.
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
import androidx.lifecycle.lifecycleScope
import com.robot.aiya.R
import com.robot.aiya.base.BaseFragment
import com.robot.aiya.databinding.FragmentGuideFifthBinding
import com.robot.aiya.dialog.GuideContinuePopup
import com.robot.aiya.dialog.GuideErrorPopup
import com.robot.aiya.dialog.GuideSuccessPopup
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.face.add.AddFaceActivity
import com.robot.aiya.ui.guide.GuideActivity
import com.robot.aiya.ui.guide.GuideViewModel
import kotlinx.coroutines.launch

class GuideFifthFragment : BaseFragment<FragmentGuideFifthBinding>() {

    /**
     * Scoped to the host activity, so the nickname and the guide fetch are shared with the other
     * guide pages.
     */
    private val guideViewModel: GuideViewModel by activityViewModels()
    /**
     * Set while a fetch is running, so repeated taps or a dismiss during the request start no
     * second request. It is cleared as soon as the fetch returns, before any popup shows.
     */
    private var isChecking = false
    private var isStepSaved = false
    private val handler = Handler(Looper.getMainLooper())

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGuideFifthBinding {
        return FragmentGuideFifthBinding.inflate(inflater, container, false)
    }

    /**
     * Any result code other than RESULT_OK and RESULT_SKIP, such as RESULT_CANCELED from pressing
     * back, falls through the when and leaves the screen unchanged.
     */
    private val addFaceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // Face added successfully
                showSuccessState()
            }
            AddFaceActivity.RESULT_SKIP -> {
                // Check guide steps directly and show the matching popup
                checkAllStepsAndShowPopup()
            }
        }
    }

    override fun initView() {
        super.initView()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.guideButtonNext.setOnClickListener {
             val intent = Intent(requireContext(), AddFaceActivity::class.java).apply {
                 putExtra(AddFaceActivity.EXTRA_FROM_GUIDE, true)
                 putExtra(AddFaceActivity.EXTRA_NAME, guideViewModel.nickname)
             }
             // The outcome arrives later in addFaceLauncher's callback, not here.
             addFaceLauncher.launch(intent)
        }


        binding.guideButtonJump.setOnClickListener {
            checkAllStepsAndShowPopup()
        }
    }
    
    /**
     * Only reached on RESULT_OK. The step is saved only when the host is a GuideActivity, but the
     * UI swap runs either way.
     */
    private fun showSuccessState() {
        // Save step 5 completion
         val activity = requireActivity()
         if (activity is GuideActivity) {
              activity.saveCurrentStep("5")
         }
        
        binding.guideTextviewTitle.text = "对AIYA说\n “你看看我是谁？”吧！"
        binding.guideButtonNext.visibility = View.GONE
        binding.guideButtonJump.visibility = View.GONE
        binding.guideButtonSkip.visibility = View.VISIBLE
        
        // The listener is attached here because the skip button only becomes visible in this
        // state; calling this method again just replaces it.
        binding.guideButtonSkip.setOnClickListener {
            // Hide the title and the skip button
            binding.guideTextviewTitle.visibility = View.GONE
            binding.guideButtonSkip.visibility = View.GONE
            
            // Show continue popup and play sound, then finish guide
            showContinuePopupAndFinish()
        }
    }

    /**
     * The guide check waits for the popup's dismiss, so the result popup never overlaps the
     * continue popup.
     */
    private fun showContinuePopupAndFinish() {
        // Play completion sound when popup shows
        playSound(R.raw.level_completed)
        
        val popup = GuideContinuePopup(requireContext())
        popup.setOnDismissListener {
            // After popup is dismissed, check all guide steps and show follow-up popup
            checkAllStepsAndShowPopup()
        }
        popup.setSkillInfo("面容记忆", "AIYA可以记住您了", "600成长值")
        popup.showPopup()
    }
    
    /**
     * If MediaPlayer.create returns null, the call on it throws and the exception is caught, so a
     * missing sound never blocks the popup. Each player releases itself when playback completes.
     */
    private fun playSound(soundResId: Int) {
        try {
            val mediaPlayer = MediaPlayer.create(requireContext(), soundResId)
            mediaPlayer.setOnCompletionListener {
                it.release()
            }
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Example: completeFlag values "1", "1", "0" make all false, so the error popup shows; an
     * empty list makes all true, so the success popup shows. Any non-Success Result also shows the
     * error popup.
     */
    private fun checkAllStepsAndShowPopup() {
        if (isChecking) return
        isChecking = true
        
        // Tied to the view lifecycle, so the coroutine is cancelled if the view is destroyed
        // before the fetch returns.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = guideViewModel.fetchNewUserGuide()
            isChecking = false
            
            when (result) {
                is Result.Success -> {
                    val allSteps = result.data.getNewbieGuideRecordList
                    // Check if all steps have completeFlag = "1"
                    val allComplete = allSteps.all { it.completeFlag == "1" }
                    
                    if (allComplete) {
                        showSuccessPopup()
                    } else {
                        showErrorPopup()
                    }
                }
                else -> {
                    showErrorPopup()
                }
            }
        }
    }
    
    /**
     * Both result popups end on page 5; only the sound and the popup differ.
     */
    private fun showSuccessPopup() {
        // Play success sound when success popup shows
        playSound(R.raw.level_success)
        
        val successPopup = GuideSuccessPopup(requireContext())
        successPopup.setOnDismissListener {
            navigateToMain()
        }
        successPopup.showPopup()
    }
    
    private fun showErrorPopup() {
        // Play failure sound when failure popup shows
        playSound(R.raw.level_failure)
        
        val errorPopup = GuideErrorPopup(requireContext())
        errorPopup.setOnDismissListener {
            navigateToMain()
        }
        errorPopup.showPopup()
    }
    
    override fun onResume() {
        super.onResume()
         // Step 5 is not saved on view creation, only on completion of this step's action.
         if (!isStepSaved && isAdded && !isHidden) {
             isStepSaved = true
         }
    }
    
    private fun navigateToMain() {
         navigateToPage(5)
    }

    /**
     * Does nothing when the host is not a GuideActivity.
     */
    private fun navigateToPage(position: Int) {
        val activity = requireActivity()
        if (activity is GuideActivity) {
            activity.navigateToPage(position)
        }
    }

    /**
     * Neither BaseFragment hook does anything on this page.
     */
    override fun onNotLoggedInActionClick() {

    }

    override fun onNotBoundActionClick() {

    }
}
