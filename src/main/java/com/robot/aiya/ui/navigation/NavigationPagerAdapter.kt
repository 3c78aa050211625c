/*
 * Pages a ViewPager2 through a fixed list of fragments. The page count is the list size, and each
 * position returns the list entry at that index.
 */
package com.robot.aiya.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 首次启动引导页 ViewPager2 适配器，按顺序显示传入的页面
 */
class NavigationPagerAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
