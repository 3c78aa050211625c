package com.robot.aiya.ui.navigation.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.robot.aiya.base.BaseFragment
import com.robot.aiya.databinding.FragmentDashboardBinding
import com.robot.aiya.ui.navigation.NavigationContainerActivity
import com.robot.aiya.view.GradientDashLineDrawable

/**
 * Dashboard首页Fragment
 */
class DashboardFragment : BaseFragment<FragmentDashboardBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDashboardBinding {
        return FragmentDashboardBinding.inflate(inflater, container, false)
    }

    /**
     * The two dash lines mirror each other. Both run left to right: the left one fades from
     * transparent (alpha 00) to #CFEBFF, the right one from #CFEBFF back to transparent.
     */
    override fun initView() {
        super.initView()

        // 创建渐变虚线（左侧）
        val drawableLeft = GradientDashLineDrawable(
            context = requireContext(),
            dashWidthDp = 1.5F,
            dashGapDp = 4F,
            lineWidthDp = 2F,
            gradientColors = intArrayOf(
                Color.parseColor("#00CFEBFF"),
                Color.parseColor("#CFEBFF"),
            ),
            gradientOrientation = GradientDashLineDrawable.GradientOrientation.LEFT_TO_RIGHT
        )

        // 创建渐变虚线（右侧）
        val drawableRight = GradientDashLineDrawable(
            context = requireContext(),
            dashWidthDp = 1.5F,
            dashGapDp = 4F,
            lineWidthDp = 2F,
            gradientColors = intArrayOf(
                Color.parseColor("#CFEBFF"),
                Color.parseColor("#00CFEBFF"),
            ),
            gradientOrientation = GradientDashLineDrawable.GradientOrientation.LEFT_TO_RIGHT
        )



        // 设置导航按钮点击事件
        binding.navButton.setOnClickListener {
            // Page 1 is TasksFragment in the container's page order.
            navigateToPage(1)
        }
    }

    /**
     * Does nothing when hosted by another activity. requireActivity throws if the fragment is not
     * attached.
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
