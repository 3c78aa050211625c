/*
 * Lets the user pick the name the guide flow will use, either typed in or chosen from a popup,
 * depending on the growth stage read from AppDataStore. initView picks the mode and wires the
 * buttons. Both modes keep the chosen name in the local nickname field and in the activity-scoped
 * GuideViewModel. Confirming runs playSound and GuideConfirmPopup, and only the popup's confirm
 * callback moves to page 2 and posts a PlayEventBean with the name.
 */
package com.robot.aiya.ui.guide.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.robot.aiya.R
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.databinding.FragmentGuideSecondBinding
import com.robot.aiya.dialog.GuideConfirmPopup
import com.robot.aiya.dialog.NicknameChoicePopup
import com.robot.aiya.eventBean.PlayEventBean
import com.robot.aiya.ui.guide.GuideActivity
import com.robot.aiya.ui.guide.GuideViewModel
import com.robot.aiya.utils.GlideUtils
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * 引导页 - 称呼选择
 *
 * 确认后通过事件总线发送 PlayEventBean，并跳转到下一引导页。
 */
@AndroidEntryPoint
class GuideSecondFragment : Hilt_GuideSecondFragment<FragmentGuideSecondBinding>() {
    
    // ==================== 依赖注入 ====================

    private var nickname:String? = "妈妈"
    /**
     * 引导页数据状态管理（统一存储在 AppDataStore）
     */
    @Inject
    lateinit var appDataStore: AppDataStore

    /**
     * 称呼选择 PopupWindow
     */
    private lateinit var nicknamePopup: NicknameChoicePopup

    /**
     * Activity 级别共享的 GuideViewModel
     */
    private val guideViewModel: GuideViewModel by activityViewModels()
    // ==================== 状态管理 ====================

    /**
     * 步骤是否已标记保存
     */
    private var isStepSaved = false

    // ==================== Fragment 生命周期 ====================

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGuideSecondBinding {
        return FragmentGuideSecondBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        GlideUtils.loadGif(requireContext(), R.mipmap.icon_guide_gif_bg, binding.guideImageviewLogo)
        
        // When no basic info is stored, stage becomes an empty string, so the popup branch below
        // is taken.
        val stage = appDataStore.getDigitalCycleBasicInfo()?.growthStage ?: ""
        // 亲密阶段可手动输入称呼，其他阶段从弹窗中选择
        if (stage == "close_friend" || stage == "soul_partner") {
            binding.guideButtonChoose.isVisible = false
            binding.guideEditChoose.isVisible = true
            // The ViewModel outlives this fragment, so returning to this page refills the edit box
            // with the earlier entry.
            if (guideViewModel.nickname.isNotEmpty()) {
                binding.guideEditChoose.setText(guideViewModel.nickname)
                nickname = guideViewModel.nickname
            }
            binding.guideButtonSore.setOnClickListener {
                // The text is trimmed, so input made only of spaces counts as empty and shows the
                // toast instead of opening the dialog.
                val input = binding.guideEditChoose.text.toString().trim()
                if (input.isEmpty()) {
                    ToastUtils.showShort("请输入称呼")
                    return@setOnClickListener
                }
                nickname = input
                guideViewModel.nickname = input
                // The ViewModel is updated before the dialog shows, so an entry is kept even if
                // the user dismisses the dialog.
                showConfirmDialog {
                    navigateToPage(2)
                    EventBus.getDefault().post(PlayEventBean(nickname!!))
                }
            }
        } else {
            // nicknamePopup is lateinit and is created only in this branch, before the listener
            // that uses it is set.
            initPopup()
            binding.guideButtonChoose.setOnClickListener {
                nicknamePopup.showPopup(binding.guideButtonChoose)
            }
            // If nothing was picked, the confirm dialog and event use the field's initial default
            // value.
            binding.guideButtonSore.setOnClickListener {
                showConfirmDialog {
                    navigateToPage(2)
                    EventBus.getDefault().post(PlayEventBean(nickname!!))
                }
            }
        }
    }

    /**
     * 初始化PopupWindow组件
     */
    private fun initPopup() {
        nicknamePopup = NicknameChoicePopup(requireContext())

        // Each selection updates three places: the local field used by the dialog and event, the
        // button label, and the shared ViewModel.
        nicknamePopup.setOnNicknameSelectedListener(object : NicknameChoicePopup.OnNicknameSelectedListener {
            override fun onSelected(selected: String) {
                nickname = selected
                binding.guideButtonChoose.text = selected
                guideViewModel.nickname = selected
            }
        })
    }

    private fun showConfirmDialog(onConfirmed: () -> Unit) {
        playSound()
        // The name is shown in the dialog's message, so the user checks it before the page
        // changes.
        GuideConfirmPopup(requireContext())
            .setStyledNicknameMessage(nickname!!)
            .setConfirmText("是的")
            .setOnConfirmListener { onConfirmed() }
            .showPopup()
    }

    private fun playSound() {
        try {
            // MediaPlayer.create returns null on failure, and the call on it then throws, which
            // the catch absorbs so the dialog still opens.
            val mp = android.media.MediaPlayer.create(requireContext(), R.raw.level_completed)
            // Releasing in the completion listener frees the player after one playback, since no
            // reference is kept.
            mp.setOnCompletionListener { it.release() }
            mp.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isStepSaved && isAdded && !isHidden) {
            isStepSaved = true
        }
    }

    override fun onNotLoggedInActionClick() {
    }

    override fun onNotBoundActionClick() {
    }

    internal fun navigateToPage(position: Int) {
        (requireActivity() as? GuideActivity)?.navigateToPage(position)
        (requireActivity() as? GuideActivity)?.saveCurrentStep("1")
    }
}
