/*
 * Binds diary monologue items into timeline rows. Each row picks its icon from the item's isDiary
 * result and shows the record type description and content text. A tap on a row goes to the base
 * adapter's itemClickListener with the item and the position it was bound at.
 */
package com.robot.aiya.ui.worries.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.robot.aiya.R
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemTimelineBinding
import com.robot.aiya.model.DiaryMonologueListReturnBean

class TimelineAdapter : BaseRecyclerViewAdapter<DiaryMonologueListReturnBean.DiaryMonologueItem, ItemTimelineBinding>(
    object : DiffUtil.ItemCallback<DiaryMonologueListReturnBean.DiaryMonologueItem>() {
        /**
         * Rows are matched by id, so an item that keeps its id while its fields change is updated
         * in place rather than removed and inserted.
         */
        override fun areItemsTheSame(
            oldItem: DiaryMonologueListReturnBean.DiaryMonologueItem,
            newItem: DiaryMonologueListReturnBean.DiaryMonologueItem
        ): Boolean = oldItem.id == newItem.id
        
        /**
         * Relies on DiaryMonologueItem's equals, so which field changes cause a rebind depends on
         * how that class defines equality.
         */
        override fun areContentsTheSame(
            oldItem: DiaryMonologueListReturnBean.DiaryMonologueItem,
            newItem: DiaryMonologueListReturnBean.DiaryMonologueItem
        ): Boolean = oldItem == newItem
    }
) {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTimelineBinding {
        return ItemTimelineBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: ItemTimelineBinding,
        item: DiaryMonologueListReturnBean.DiaryMonologueItem,
        position: Int
    ) {
        // 设置图标
        when (item.isDiary()) {
            // The when covers both values of the non-null Boolean, so every row gets one of the
            // two icons.
            true -> binding.ivIcon.setImageResource(R.mipmap.icon_diary)
            false -> binding.ivIcon.setImageResource(R.mipmap.icon_diary_os)
        }
        
        // 设置类型
        binding.tvType.text = item.getRecordTypeDescription()
        
        // 设置内容
        binding.tvContent.text = item.recordContent
        
        // 设置点击事件
        binding.root.setOnClickListener {
            // The listener is optional; while it is unset, taps do nothing.
            itemClickListener?.invoke(item, position)
        }
    }
}
