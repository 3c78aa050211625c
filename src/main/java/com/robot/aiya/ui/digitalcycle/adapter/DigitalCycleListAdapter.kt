/*
 * Shows DigitalCycleBean rows inside swipeable rows and tracks one selected item and one open
 * swipe row across the list. Each bind call reads the shared flags (selection, more-button
 * visibility) and wires fresh click and swipe listeners, so changing a flag only takes effect
 * after rows are re-notified. Selection changes find the old and new rows with currentList.indexOf
 * and notify just those positions. The public setters update state and then trigger the rebinds
 * the bind logic depends on.
 */
package com.robot.aiya.ui.digitalcycle.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.robot.aiya.R
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemDigitalCycleBinding
import com.robot.aiya.model.DigitalCycleBean
import com.robot.aiya.view.SwipeLayout

/**
 * 数字生命循环列表适配器
 * 使用 DataBinding 绑定视图
 */
class DigitalCycleListAdapter : BaseRecyclerViewAdapter<DigitalCycleBean, ItemDigitalCycleBinding>() {
    
    // 当前展开的侧滑列表
    private var currentOpenSwipeLayout: SwipeLayout? = null
    
    // 设备在线状态
    private var deviceOnlineStatus: Boolean = false
    
    // 是否显示更多按钮
    private var showMoreButton: Boolean = true
    
    // 点击事件回调
    private var onMenuItemClickListener: ((DigitalCycleBean, Int) -> Unit)? = null
    
    // 选中项变化回调
    private var onItemSelectedListener: ((DigitalCycleBean?) -> Unit)? = null
    
    // 当前选中的项
    private var selectedItem: DigitalCycleBean? = null
    
    // 是否允许选择（由外部控制）
    private var selectionEnabled: Boolean = true
    
    /**
     * attachToParent is false because the RecyclerView adds the inflated row itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDigitalCycleBinding {
        return ItemDigitalCycleBinding.inflate(inflater, parent, false)
    }
    
    override fun bind(binding: ItemDigitalCycleBinding, item: DigitalCycleBean, position: Int) {
        // 设置 DataBinding 变量
        binding.item = item
        binding.position = position
        
        // 设置侧滑布局
        val swipeLayout = binding.root as SwipeLayout
        // The item layout's root must be a SwipeLayout for this cast to succeed.
        val contentLayout: RelativeLayout = binding.contentLayout
        
        // 控制侧滑功能
        swipeLayout.setEnableSwipe(showMoreButton)
        
        // 设置选中状态背景
        if (item == selectedItem) {
            // Selection is matched with ==, i.e. the bean's equals, not reference identity.
            binding.ivBg.setImageResource(R.drawable.btn_robot_primary)
        } else {
            binding.ivBg.setImageResource(R.mipmap.growth_digital_bg)
        }
        // 根据是否已绑定设置不同的显示内容
        val actionText = if (item.isBound()) "解绑" else "删除"
        binding.tvAction.text = actionText
        
        // Bound items pair the edit icon with the unbind text, and unbound items pair the delete
        // icon with the delete text.
        val actionIcon = if (item.isBound()) {
            R.mipmap.icon_edit
        } else {
            R.mipmap.icon_delete
        }

        // 设置SN显示 - 只有已绑定的才显示
        val isBoundValue = item.isBound()
        // Both the SN label and the number use GONE so the row collapses when the item is unbound.
        if (isBoundValue) {
            binding.tvSn.visibility = View.VISIBLE
            binding.tvSnNumber.visibility = View.VISIBLE
            binding.tvSn.text = item.serialNumber
        } else {
            binding.tvSn.visibility = View.GONE
            binding.tvSnNumber.visibility = View.GONE
        }
        binding.ivActionIcon.setImageResource(actionIcon)
        // 控制更多按钮的显示
        binding.ivMore.visibility = if (showMoreButton) View.VISIBLE else View.GONE
        
        // 设置点击事件
        val actionClickListener = View.OnClickListener {
            swipeLayout.close()
            // Reports the position given to this bind call after closing the row.
            onMenuItemClickListener?.invoke(item, position)
        }
        binding.layoutAction.setOnClickListener(actionClickListener)
        
        // 更多按钮点击事件
        if (showMoreButton) {
            // Both branches run on every bind, so a recycled row never keeps the exempt setting or
            // click listener from an earlier bind.
            swipeLayout.addExemptView(R.id.ivMore)
            binding.ivMore.setOnClickListener {
                swipeLayout.toggle()
            }
        } else {
            swipeLayout.removeExemptView(R.id.ivMore)
            binding.ivMore.setOnClickListener(null)
        }
        
        // 内容区域点击事件 - 单选逻辑（只有数字生命可以单选，垫材内容不需要）
        contentLayout.setOnClickListener {
            // The row is closed before the checks, so a tap always closes the swipe menu even when
            // selection is refused.
            swipeLayout.close()
            
            // 检查是否允许选择（由外部控制）
            if (!selectionEnabled) {
                return@setOnClickListener
            }
            
            // 如果是垫材内容（已绑定），不允许选择
            if (item.isBound()) {
                return@setOnClickListener
            }
            
            // 只有数字生命可以进行单选
            val previousSelected = selectedItem
            
            // 如果点击的是当前已选中的项，则取消选中
            if (previousSelected == item) {
                // Toggle example: tapping A selects A; tapping A again clears the selection;
                // tapping B while A is selected sets prev=A and selected=B, so both rows are
                // notified.
                selectedItem = null
            } else {
                // 否则选中当前项
                selectedItem = item
            }
            
            // 刷新之前选中的项（取消选中状态）
            previousSelected?.let { prevItem ->
                val prevIndex = currentList.indexOf(prevItem)
                // An index of -1 means the item is no longer in the list, so there is no row to
                // refresh.
                if (prevIndex != -1) {
                    notifyItemChanged(prevIndex)
                }
            }
            
            // 刷新当前选中的项
            selectedItem?.let { selected ->
                val currentIndex = currentList.indexOf(selected)
                if (currentIndex != -1) {
                    notifyItemChanged(currentIndex)
                }
            }
            
            // 通知外部选中状态变化（取消选中时为 null）
            onItemSelectedListener?.invoke(selectedItem)
        }
        
        // 侧滑监听 - 只允许一个列表展开
        swipeLayout.setOnSwipeListener(object : SwipeLayout.OnSwipeListener {
            override fun onOpen() {
                // 关闭之前展开的列表
                if (currentOpenSwipeLayout != null && currentOpenSwipeLayout != swipeLayout) {
                    // currentOpenSwipeLayout is shared by all rows, so opening one row closes
                    // whichever row was open before.
                    currentOpenSwipeLayout?.close()
                }
                currentOpenSwipeLayout = swipeLayout
            }
            
            override fun onClose() {
                // The identity check keeps the close of an older row from clearing the reference
                // to a newer open row.
                if (currentOpenSwipeLayout == swipeLayout) {
                    currentOpenSwipeLayout = null
                }
            }
        })
    }
    
    /**
     * 设置设备在线状态
     */
    fun setDeviceOnlineStatus(isOnline: Boolean) {
        // Repeating the same value causes no rebind.
        if (deviceOnlineStatus != isOnline) {
            deviceOnlineStatus = isOnline
            // 第一个项已绑定时刷新它以更新在线状态显示
            if (currentList.isNotEmpty()) {
                val firstItem = currentList[0]
                if (firstItem.isBound()) {
                    // Only position 0 is refreshed, and only when that item is bound.
                    notifyItemChanged(0)
                }
            }
        }
    }
    
    /**
     * 设置是否显示更多按钮
     * @param show true-显示更多按钮并允许侧滑，false-隐藏更多按钮并禁用侧滑
     */
    fun setShowMoreButton(show: Boolean) {
        if (showMoreButton != show) {
            showMoreButton = show
            // 刷新所有项
            notifyItemRangeChanged(0, itemCount)
        }
    }
    
    /**
     * 设置菜单项点击监听器
     * @param listener 点击回调，参数：(item, position)
     */
    fun setOnMenuItemClickListener(listener: (DigitalCycleBean, Int) -> Unit) {
        onMenuItemClickListener = listener
    }
    
    /**
     * 设置选中项变化监听器
     * @param listener 选中回调，参数：(selectedItem)，取消选中时为 null
     */
    fun setOnItemSelectedListener(listener: (DigitalCycleBean?) -> Unit) {
        onItemSelectedListener = listener
    }
    
    /**
     * 获取当前选中的项
     */
    fun getSelectedItem(): DigitalCycleBean? {
        return selectedItem
    }
    
    /**
     * 设置选中项
     */
    fun setSelectedItem(item: DigitalCycleBean?) {
        // Unlike the tap path, this skips the selectionEnabled and isBound checks and does not
        // call onItemSelectedListener.
        val previousSelected = selectedItem
        selectedItem = item
        
        // 刷新之前选中的项（取消选中状态）
        previousSelected?.let { prevItem ->
            val prevIndex = currentList.indexOf(prevItem)
            if (prevIndex != -1) {
                notifyItemChanged(prevIndex)
            }
        }
        
        // 刷新当前选中的项
        item?.let { selected ->
            val currentIndex = currentList.indexOf(selected)
            if (currentIndex != -1) {
                notifyItemChanged(currentIndex)
            }
        }
    }
    
    /**
     * 设置是否允许选择（由外部控制）
     */
    fun setSelectionEnabled(enabled: Boolean) {
        selectionEnabled = enabled
        // 如果禁用选择，清除当前选中状态
        if (!enabled) {
            // Clearing the selection this way refreshes the previously selected row, but no
            // selection callback fires.
            setSelectedItem(null)
        }
    }
    
    /**
     * 获取设备在线状态
     */
    fun isDeviceOnline(): Boolean {
        // Returns the last value accepted by setDeviceOnlineStatus, which starts as false.
        return deviceOnlineStatus
    }
}
