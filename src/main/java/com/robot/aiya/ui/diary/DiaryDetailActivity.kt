/*
 * Shows one diary entry passed in through Intent extras: initView wires the back button and sets
 * the page title, and initData reads the entry's content and time and writes them into the bound
 * views.
 */
package com.robot.aiya.ui.diary

import android.view.LayoutInflater

import com.robot.aiya.databinding.ActivityDiaryDetailBinding
import com.robot.aiya.utils.TimeUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiaryDetailActivity: Hilt_DiaryDetailActivity<ActivityDiaryDetailBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): ActivityDiaryDetailBinding {
        return ActivityDiaryDetailBinding.inflate(inflater)
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = "心灵日记"
    }

    override fun initData() {
        super.initData()
        // 从Intent中获取传递的数据
        val recordContent = intent.getStringExtra("record_content") ?: ""
        // A missing extra becomes an empty string, so the views get blank text rather than null.
        val recordTime = intent.getStringExtra("record_time") ?: ""

        // 显示日记内容和时间
        binding.tvDate.text = TimeUtils.extractDateFromDateTime(recordTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        // Seven leading spaces indent the first line of the diary text.
        binding.tvContent.text = "       " + recordContent
    }
}
