package com.robot.aiya.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 项目通用的 RecyclerView 基类适配器。
 * @param diffCallback DiffUtil 回调
 * 优势：
 * 1. 内置 DiffUtil 提供高性能的数据刷新。
 * 2. 借助 ViewBinding 简化布局映射，避免重复的 findViewById。
 * 3. 提供统一的 itemClickListener 和 itemLongClickListener 接口。
 *
 */
abstract class BaseRecyclerViewAdapter<T, VB : ViewBinding>(
    diffCallback: DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
        /**
         * With equality as identity, an item whose fields change counts as a removal plus an
         * insertion, not a change. This happens when T's equals compares fields, as with a data
         * class.
         */
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
            oldItem == newItem // 默认使用equals比较，子类可以传入其他DiffUtil

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
            oldItem == newItem // 默认使用equals比较，子类可以传入其他DiffUtil
    }
) : ListAdapter<T, BaseRecyclerViewAdapter.BaseViewHolder<VB>>(diffCallback) {

    /**
     * 子类必须实现此方法，用于将数据绑定到 ViewBinding 上。
     * @param binding: 子类布局的 ViewBinding 实例。
     * @param item: Item 数据对象。
     * @param position: 列表中的位置。
     */
    abstract fun bind(binding: VB, item: T, position: Int)

    /**
     * 子类必须实现此方法，用于创建对应的 ViewBinding 实例。
     * 这是实现 ViewBinding 复用的核心。
     * @param inflater: LayoutInflater
     * @param parent: 父容器。
     */
    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    // 通用 ViewHolder
    class BaseViewHolder<VB : ViewBinding>(val binding: VB) :
        RecyclerView.ViewHolder(binding.root)

    // 点击事件接口
    var itemClickListener: ((T, Int) -> Unit)? = null
    // Set only through setOnItemLongClickListener. itemClickListener is a public var.
    private var itemLongClickListener: ((T, Int) -> Boolean)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        // parent is passed so item layout params resolve against the RecyclerView.
        val binding = inflateBinding(inflater, parent)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<VB>,
        position: Int
    ) {
        // 直接使用 getItem(position) 获取数据
        val item = getItem(position)

        // 1. 绑定数据到 ViewBinding
        bind(holder.binding, item, position)

        // 绑定额外点击监听器
        bindExtra(holder.binding)

        // 2. 设置点击监听器
        holder.itemView.setOnClickListener {
            // Reports the item and position captured when this row was bound, not the holder's
            // current adapter position.
            itemClickListener?.invoke(item, position)
        }

        holder.itemView.setOnLongClickListener {
            // With no listener this returns false, so the long press is not consumed.
            itemLongClickListener?.invoke(item, position) ?: false
        }
    }

    /**
     * 额外绑定点击监听器
     * @param binding: ViewBinding 实例
     */
    open fun bindExtra(binding: VB) {
        // 默认空实现，子类可以覆盖此方法来实现自定义的点击逻辑
    }

    // 设置点击事件
    fun setOnItemClickListener(listener: (T, Int) -> Unit) {
        itemClickListener = listener
    }

    // 设置长按事件
    fun setOnItemLongClickListener(listener: (T, Int) -> Boolean) {
        itemLongClickListener = listener
    }

    // 刷新数据集，传入 null 时清空列表
    fun submitData(data: List<T>?) {
        // null is turned into an empty list, so the list is cleared through the normal diff path.
        submitList(data ?: emptyList())
    }
}
