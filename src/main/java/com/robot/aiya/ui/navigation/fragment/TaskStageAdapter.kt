/*
 * Binds a fixed list of TaskStage entries to RecyclerView rows. onCreateViewHolder inflates one
 * ItemTaskStageBinding per row. onBindViewHolder then has the holder copy the stage's image
 * resource, title and description into it. The row count is always the list size.
 */
package com.robot.aiya.ui.navigation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.robot.aiya.databinding.ItemTaskStageBinding

/**
 * 任务阶段的 RecyclerView Adapter
 */
class TaskStageAdapter(
    private val stages: List<TaskStage>
) : RecyclerView.Adapter<TaskStageAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemTaskStageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(stage: TaskStage) {
            // 设置卡片背景
            binding.llStage.setBackgroundResource(stage.imageRes)

            // 设置标题
            binding.tvStageTitle.text = stage.title

            // 设置描述文字
            binding.tvStageDescription.text = stage.description
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTaskStageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView asks only for positions below getItemCount, so indexing the list directly
        // stays in range.
        holder.bind(stages[position])
    }

    override fun getItemCount(): Int = stages.size
}
