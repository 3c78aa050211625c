/*
 * Binds emotion items into list rows, marking the row whose id equals the current emotion id as
 * selected, and disabling and dimming every row while the robot is offline. The current id and
 * online flag are adapter-wide state read by bind, so each setter calls notifyDataSetChanged to
 * rebind all rows. The click callback is stored separately and invoked from the item click handler
 * registered in bind.
 */
package com.robot.aiya.ui.emotion.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemEmotionBinding
import com.robot.aiya.ui.emotion.model.EmotionItem

/**
 * 表情列表適配器
 */
class EmotionAdapter : BaseRecyclerViewAdapter<EmotionItem, ItemEmotionBinding>() {

    private var currentEmotionId: String = ""
    /**
     * Starts false, so rows render disabled at half alpha until setRobotStatus(true) is called.
     */
    private var isRobotOnline: Boolean = false
    private var onEmotionClickListener: ((EmotionItem) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemEmotionBinding {
        return ItemEmotionBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemEmotionBinding, item: EmotionItem, position: Int) {
        binding.emotionIcon.text = item.icon
        binding.emotionName.text = item.name

        // 設置選中狀態
        binding.emotionItem.isSelected = item.id == currentEmotionId

        // 設置機器人在線狀態
        binding.emotionItem.isEnabled = isRobotOnline
        binding.emotionItem.alpha = if (isRobotOnline) 1.0f else 0.5f

        // 設置點擊事件
        setOnItemClickListener { item, _ ->
            onEmotionClickListener?.invoke(item)
        }
    }

    /**
     * 設置當前選中的表情
     */
    fun setCurrentEmotion(emotionId: String) {
        this.currentEmotionId = emotionId
        notifyDataSetChanged()
    }

    /**
     * 設置機器人在線狀態
     */
    fun setRobotStatus(isOnline: Boolean) {
        this.isRobotOnline = isOnline
        notifyDataSetChanged()
    }

    /**
     * 設置表情點擊監聽器
     */
    fun setOnEmotionClickListener(listener: (EmotionItem) -> Unit) {
        this.onEmotionClickListener = listener
    }
}
