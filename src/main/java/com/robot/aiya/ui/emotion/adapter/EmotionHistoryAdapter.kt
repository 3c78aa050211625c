/*
 * Shows usage-history entries in a list, copying each entry's icon, name and time strings straight
 * into the row's three text views, with no formatting or click handling.
 */
package com.robot.aiya.ui.emotion.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemEmotionHistoryBinding
import com.robot.aiya.ui.emotion.model.EmotionHistoryItem

/**
 * 使用記錄列表適配器
 */
class EmotionHistoryAdapter : BaseRecyclerViewAdapter<EmotionHistoryItem, ItemEmotionHistoryBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemEmotionHistoryBinding {
        return ItemEmotionHistoryBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemEmotionHistoryBinding, item: EmotionHistoryItem, position: Int) {
        binding.historyIcon.text = item.icon
        binding.historyName.text = item.name
        // The time is shown exactly as stored, so any formatting must be done before the item is
        // built.
        binding.historyTime.text = item.time
    }
}
