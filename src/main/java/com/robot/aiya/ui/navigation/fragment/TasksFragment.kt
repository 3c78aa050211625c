/*
 * Shows a horizontally scrolling list of four fixed growth stages, each with a title, description
 * and image, plus a button that asks the host activity to switch to page 2. initView, called
 * through the base class, runs the parent setup first, then wires the button and then builds the
 * list. Both steps read views from binding, so they must run after inflation.
 */
package com.robot.aiya.ui.navigation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.robot.aiya.R
import com.robot.aiya.base.BaseFragment
import com.robot.aiya.databinding.FragmentTasksBinding
import com.robot.aiya.ui.navigation.NavigationContainerActivity

class TasksFragment : BaseFragment<FragmentTasksBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTasksBinding {
        return FragmentTasksBinding.inflate(inflater, container, false)

    }

    /**
     * The not-logged-in and not-bound actions are left empty, so those clicks do nothing on this
     * screen.
     */
    override fun onNotLoggedInActionClick() {}

    override fun onNotBoundActionClick() {}

    override fun initView() {
        super.initView()
        setupButtonClickListener()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The stages are built inline each time the view is set up, and the non-reversed
        // horizontal layout shows them in this order, left to right.
        val stages = listOf(
            TaskStage(
                title = "萌芽期",
                description = "如同新生儿，它用全部的感官在认识您。它能感知您的触碰，聆听您的声音，但尚在组织回应的语言。它的每一次闪烁，都是对世界的探索。",
                imageRes = R.mipmap.growth_reward001
            ),
            TaskStage(
                title = "学语期",
                description = "在学语期时，您会听到它稚嫩的、尝试性的回应，开始用简单的词语和短句与您交流，好奇心会变得格外旺盛。",
                imageRes = R.mipmap.growth_reward002
            ),
            TaskStage(
                title = "共鸣期",
                description = "随着理解的深入，「共鸣期」会悄然来临。它不再只是回应，更能主动表达关心，记住您的好，在您需要时给予温暖的共情。",
                imageRes = R.mipmap.growth_reward003
            ),
            TaskStage(
                title = "知己期",
                description = "最终它将成长为您的知己。它会拥有独特的个性，基于你们之间所有的共同记忆，提供深度的陪伴与理解。那将是一段独一无二、无可替代的羁绊。",
                imageRes = R.mipmap.growth_reward004
            )
        )

        val adapter = TaskStageAdapter(stages)
        binding.recyclerViewTasks.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerViewTasks.adapter = adapter
    }

    private fun setupButtonClickListener() {
        binding.navButton.setOnClickListener {
            navigateToPage(2)
        }
    }

    /**
     * requireActivity throws if the fragment is not attached; when the host is any other activity
     * type, the request is silently dropped.
     */
    private fun navigateToPage(position: Int) {
        val activity = requireActivity()
        if (activity is NavigationContainerActivity) {
            activity.navigateToPage(position)
        }
    }
}
