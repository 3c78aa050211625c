/*
 * Third pager page. Its navToProfile button moves the host pager to page 3, ProfileFragment, by
 * calling the container activity. The BaseFragment login and binding callbacks do nothing here.
 */
package com.robot.aiya.ui.navigation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.robot.aiya.base.BaseFragment
import com.robot.aiya.databinding.FragmentNotificationsBinding
import com.robot.aiya.ui.navigation.NavigationContainerActivity

/**
 * Notifications页面Fragment
 */
class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNotificationsBinding {
        return FragmentNotificationsBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()

        // 设置导航按钮点击事件
        binding.navToProfile.setOnClickListener {
            navigateToPage(3)
        }

    }

    /**
     * Only works when hosted by NavigationContainerActivity. Otherwise the cast yields null and
     * nothing happens, while an unattached fragment makes requireActivity throw.
     */
    private fun navigateToPage(position: Int) {
        (requireActivity() as? NavigationContainerActivity)?.navigateToPage(position)
    }


    override fun onNotLoggedInActionClick() {
        // NotificationsFragment不需要实现登录相关功能
    }

    override fun onNotBoundActionClick() {
        // NotificationsFragment不需要实现绑定相关功能
    }
}
