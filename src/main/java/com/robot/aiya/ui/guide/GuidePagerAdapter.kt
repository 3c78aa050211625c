/*
 * Feeds ViewPager2 from a fixed list of fragments: the page count is the list size.
 */
package com.robot.aiya.ui.guide

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 新手引导 ViewPager2 适配器，按顺序显示传入的引导页
 */
class GuidePagerAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance itself, so a position past the list's end fails.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
