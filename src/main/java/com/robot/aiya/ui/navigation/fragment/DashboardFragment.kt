/*
 * First pager page. Its button moves the host pager to page 1, TasksFragment, through the
 * activity's navigateToPage. The BaseFragment login and binding callbacks are left empty.
 */
package com.robot.aiya.ui.navigation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.robot.aiya.base.BaseFragment
import com.robot.aiya.databinding.FragmentDashboardBinding
import com.robot.aiya.ui.navigation.NavigationContainerActivity

/**
 * Dashboard首页Fragment
 */
class DashboardFragment : BaseFragment<FragmentDashboardBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDashboardBinding {
        return FragmentDashboardBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()

        // 设置导航按钮点击事件
        binding.navButton.setOnClickListener {
            navigateToPage(1)
        }
    }

    /**
     * requireActivity throws if the fragment is not attached. The safe cast makes the call a no-op
     * under any other host activity.
     */
    private fun navigateToPage(position: Int) {
        (requireActivity() as? NavigationContainerActivity)?.navigateToPage(position)
    }

    override fun onNotLoggedInActionClick() {
        // DashboardFragment不需要实现登录相关功能
    }

    override fun onNotBoundActionClick() {
        // DashboardFragment不需要实现绑定相关功能
    }
}
