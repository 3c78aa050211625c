/*
 * Last pager page. navNext shows a welcome popup that closes itself and then calls
 * navigateToPage(4), making the host open MainActivity and finish. The emblem pauses the host's
 * music and opens WebViewActivity with type "extra_help". onResume asks the host to resume music,
 * so the sound returns after that page closes.
 */
package com.robot.aiya.ui.navigation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.robot.aiya.base.BaseFragment
import com.robot.aiya.databinding.FragmentProfileBinding
import com.robot.aiya.dialog.WelcomeRobotPopup
import com.robot.aiya.ui.navigation.NavigationContainerActivity
import com.robot.aiya.ui.webview.WebViewActivity
import com.robot.aiya.utils.ReadyGo
import dagger.hilt.android.AndroidEntryPoint

/**
 * Profile页面Fragment
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<FragmentProfileBinding>(){

    /**
     * Holds the shown popup until its dismiss callback clears it. Each click creates a new popup
     * and overwrites this reference.
     */
    private var welcomePopup: WelcomeRobotPopup? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()

        binding.navNext.setOnClickListener {

            welcomePopup = WelcomeRobotPopup(requireContext())
            // 2000 is the auto-dismiss delay passed to the popup. The callback runs after it
            // closes, so navigation waits for the popup.
            welcomePopup?.showAutoDismiss(2000) {
                navigateToPage(4)
                welcomePopup = null
            }
        }
        binding.robotHomeEmblem.setOnClickListener {
            (requireActivity() as? NavigationContainerActivity)?.pauseBackgroundMusic()
            navigateToPrivacyCenter("extra_help")
        }

    }

    /**
     * 每次返回页面时恢复背景音乐
     */
    override fun onResume() {
        // Runs whenever this page resumes, including each return from WebViewActivity. The host's
        // own onResume may also resume the music.
        super.onResume()
        (requireActivity() as? NavigationContainerActivity)?.resumeBackgroundMusic()

    }

    override fun onNotLoggedInActionClick() {
    }

    override fun onNotBoundActionClick() {
    }

    // 跳转隐私中心
    private fun navigateToPrivacyCenter(typePrivacy: String) {
        // EXTRA_TYPE tells WebViewActivity which content to show. The bundle goes through ReadyGo,
        // so the value arrives as an intent extra.
        val bundle = Bundle().apply {
            putString(WebViewActivity.EXTRA_TYPE, typePrivacy)
        }
        ReadyGo.openActivity(requireContext(), WebViewActivity::class.java, bundle)
    }

    fun navigateToPage(position: Int) {
        (requireActivity() as? NavigationContainerActivity)?.navigateToPage(position)
    }

}
