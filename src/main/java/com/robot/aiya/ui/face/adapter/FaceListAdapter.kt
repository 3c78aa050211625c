/*
 * Binds each FaceInfo row: loads its picture with rounded corners and wires the more button, the
 * content area and the edit and delete actions to the row's SwipeLayout. Edit and delete clicks
 * are passed to callbacks set through the two setters. One adapter-wide field tracks the open row,
 * so opening another row closes it first.
 */
package com.robot.aiya.ui.face.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.robot.aiya.R
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemFaceBinding
import com.robot.aiya.model.FaceInfo
import com.robot.aiya.utils.GlideUtils

/**
 * 表情包列表适配器
 */
class FaceListAdapter : BaseRecyclerViewAdapter<FaceInfo, ItemFaceBinding>() {
    
    /**
     * Shared by all rows; it is set in onOpen and cleared in onClose only while it still points at
     * the closing row.
     */
    private var currentOpenSwipeLayout: com.robot.aiya.view.SwipeLayout? = null
    private var onDeleteClickListener: ((FaceInfo) -> Unit)? = null
    private var onEditClickListener: ((FaceInfo) -> Unit)? = null
    
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemFaceBinding {
        return ItemFaceBinding.inflate(inflater, parent, false)
    }
    
    override fun bind(binding: ItemFaceBinding, item: FaceInfo, position: Int) {
        binding.item = item
        binding.position = position // 设置position值
        
        // 使用GlideUtils加载带圆角的图片
        GlideUtils.loadRoundCornerImage(
            context = binding.root.context,
            imageUrl = item.facePath,
            imageView = binding.ivFaceIcon,
            radiusDp = 24,
            placeHolder = R.mipmap.icon_logo,
            errorHolder = R.mipmap.icon_logo
        )
        
        // If the root is not a SwipeLayout, every swipe action below is skipped, but edit and
        // delete still reach their callbacks.
        val swipeLayout = binding.root as? com.robot.aiya.view.SwipeLayout
        
        // 将更多按钮加入排除列表
        swipeLayout?.addExemptView(R.id.ivMore)
        
        // 更多按钮点击：切换滑动状态
        binding.ivMore.setOnClickListener {
            swipeLayout?.toggle()
        }
        
        // 点击内容区域关闭滑动菜单
        binding.contentLayout.setOnClickListener {
            swipeLayout?.close()
        }
        // The content covers the row, so its long press is passed on to the row's own listener.
        binding.contentLayout.setOnLongClickListener { binding.root.performLongClick() }
        
        binding.layoutEdit.setOnClickListener {
            // The row closes first, then the bound item goes to the callback; with no callback
            // set, only the close happens.
            swipeLayout?.close()
            onEditClickListener?.invoke(item)
        }
        
        binding.layoutDelete.setOnClickListener {
            swipeLayout?.close()
            onDeleteClickListener?.invoke(item)
        }
        
        // 设置滑动监听，实现互斥效果
        swipeLayout?.setOnSwipeListener(object : com.robot.aiya.view.SwipeLayout.OnSwipeListener {
            override fun onOpen() {
                // Example: row A is open and row B opens, so A is closed and the field becomes B;
                // A's later onClose sees B and leaves it.
                if (currentOpenSwipeLayout != null && currentOpenSwipeLayout != swipeLayout) {
                    currentOpenSwipeLayout?.close()
                }
                currentOpenSwipeLayout = swipeLayout
            }
            
            override fun onClose() {
                if (currentOpenSwipeLayout == swipeLayout) {
                    currentOpenSwipeLayout = null
                }
            }
        })
    }
    
    /**
     * The callbacks are read at click time, so they can be set before or after rows are bound.
     */
    fun setOnDeleteClickListener(listener: (FaceInfo) -> Unit) {
        onDeleteClickListener = listener
    }
    
    fun setOnEditClickListener(listener: (FaceInfo) -> Unit) {
        onEditClickListener = listener
    }
}
