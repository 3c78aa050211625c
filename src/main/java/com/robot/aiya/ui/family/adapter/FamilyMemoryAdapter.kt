/*
 * Renders family memorial rows, each showing a name, a reminder status and a type tag, inside a
 * swipe layout that reveals edit and delete actions. Edit and delete taps go to lambdas supplied
 * by the screen through the two setters. The adapter also remembers the one swipe menu currently
 * open, so that opening another row's menu closes it first.
 */
package com.robot.aiya.ui.family.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.robot.aiya.R
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemFamilyMemoryBinding
import com.robot.aiya.model.FamilyMemory
import com.robot.aiya.view.SwipeLayout

/**
 * 家人纪念日数据 Adapter
 */
class FamilyMemoryAdapter : BaseRecyclerViewAdapter<FamilyMemory, ItemFamilyMemoryBinding>() {

    /**
     * Both listeners stay null until the setters are called, and they are invoked with ?., so edit
     * and delete taps do nothing until the screen registers a handler.
     */
    private var onDeleteClickListener: ((FamilyMemory) -> Unit)? = null
    private var onEditClickListener: ((FamilyMemory) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemFamilyMemoryBinding {
        return ItemFamilyMemoryBinding.inflate(inflater, parent, false)
    }

    /**
     * Every click and swipe listener is reassigned on each bind, so a recycled row view always
     * acts on the item it currently shows, never on an earlier one.
     */
    override fun bind(binding: ItemFamilyMemoryBinding, item: FamilyMemory, position: Int) {
        binding.item = item
        binding.position = position
        
        // 绑定数据
        binding.tvName.text = item.sourceName
        
        // 设置右滑布局和空白区域点击
        val swipeLayout = binding.root as? SwipeLayout
        swipeLayout?.addExemptView(R.id.ivMore)
        binding.ivMore.setOnClickListener {
            swipeLayout?.toggle()
        }
        binding.contentLayout.setOnClickListener {
            // 点击空白区域关闭滑动菜单
            swipeLayout?.close()
        }
        // The menu is closed before the callback runs, so the row is not left swiped open after
        // the edit or delete action starts.
        binding.layoutEdit.setOnClickListener {
            swipeLayout?.close()
            onEditClickListener?.invoke(item)
        }
        binding.layoutDelete.setOnClickListener {
            swipeLayout?.close()
            onDeleteClickListener?.invoke(item)
        }

        // 设置提醒状态
        binding.tvRemindStatus.text = if (item.remindFlag == "1") "已开启提醒" else "未开启提醒"
        
        // 设置类型标签
        binding.tvTypeTag.text = if (item.memorialType == "1") "生日" else "纪念日"
        
        // 设置滑动监听，互斥开关
        swipeLayout?.setOnSwipeListener(object : SwipeLayout.OnSwipeListener {
            // Closing the previously recorded layout before recording this one keeps at most one
            // row's menu open across the whole list.
            override fun onOpen() {
                // 如果当前有其他打开的菜单，先关闭它
                if (currentOpenSwipeLayout != null && currentOpenSwipeLayout != swipeLayout) {
                    currentOpenSwipeLayout?.close()
                }
                currentOpenSwipeLayout = swipeLayout
            }

            // The record is cleared only when the closing layout is the recorded one, so closing
            // an older row cannot erase a newer open row.
            override fun onClose() {
                // 如果关闭的是当前打开的菜单，清除记录
                if (currentOpenSwipeLayout == swipeLayout) {
                    currentOpenSwipeLayout = null
                }
            }
        })
    }

    /**
     * This is adapter-wide state shared by every bound row, unlike the per-row listeners above; it
     * is null when no menu is open.
     */
    private var currentOpenSwipeLayout: SwipeLayout? = null

    fun setOnDeleteClickListener(listener: (FamilyMemory) -> Unit) {
        onDeleteClickListener = listener
    }

    fun setOnEditClickListener(listener: (FamilyMemory) -> Unit) {
        onEditClickListener = listener
    }
}
