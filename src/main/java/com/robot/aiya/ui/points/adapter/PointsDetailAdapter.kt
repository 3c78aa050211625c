/*
 * Binds points detail items to rows and styles each row by its adapter position. The first bind
 * records the layout's default background and type colour. Positions 0 to 3 get fixed looks, and
 * later positions restore those defaults so that recycled views drop a top-row style.
 */
package com.robot.aiya.ui.points.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.robot.aiya.R
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemPointsDetailBinding
import com.robot.aiya.model.PointsDetailItem

/** 积分明细 Adapter（绑定 item_points_detail） */
class PointsDetailAdapter :
    BaseRecyclerViewAdapter<PointsDetailItem, ItemPointsDetailBinding>(
        object : DiffUtil.ItemCallback<PointsDetailItem>() {
            /**
             * Rows match on digitalCycleId, and equals then decides whether a matched row must
             * rebind.
             */
            override fun areItemsTheSame(oldItem: PointsDetailItem, newItem: PointsDetailItem) =
                oldItem.digitalCycleId == newItem.digitalCycleId
            override fun areContentsTheSame(oldItem: PointsDetailItem, newItem: PointsDetailItem) = oldItem == newItem
        }
    ) {
    // Set once, on the first bind, while that fresh view still shows the layout's own look.
    private var defaultsCaptured = false
    private var defaultItemBackground: Drawable.ConstantState? = null
    private var defaultTypeColors: ColorStateList? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemPointsDetailBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemPointsDetailBinding, item: PointsDetailItem, position: Int) {
        binding.tvGainMethod.text = item.gainMethodName?: "未知方式"

        binding.tvPointsValue.text = item.sumGainPoints.toString()

        val context = binding.root.context
        if (!defaultsCaptured) {
            // Keeps the ConstantState rather than the Drawable, so each row gets its own instance
            // from newDrawable instead of sharing one.
            defaultItemBackground = binding.rlPointsItemOne.background?.constantState
            defaultTypeColors = binding.tvPointsType.textColors
            defaultsCaptured = true
        }
        // Styling depends on the adapter position, not on the item. Positions 0 to 3 get a
        // background and type colour here; other positions get the layout defaults.
        when(position){
            0 ->{
                binding.rlPointsItemOne.setBackgroundResource(R.mipmap.bg_points_item_one)
                binding.tvPointsType.setTextColor(ContextCompat.getColor(context, R.color.color_text_hint_2))
            }
            1 ->{
                binding.rlPointsItemOne.setBackgroundResource(R.mipmap.bg_points_item_two)
                binding.tvPointsType.setTextColor(ContextCompat.getColor(context, R.color.color_text_hint_7))
            }
            2 ->{
                binding.rlPointsItemOne.setBackgroundResource(R.mipmap.bg_points_item_three)
                binding.tvPointsType.setTextColor(ContextCompat.getColor(context, R.color.color_text_hint_8))
            }
            3 ->{
                binding.rlPointsItemOne.setBackgroundResource(R.mipmap.bg_points_item_for)
                binding.tvPointsType.setTextColor(ContextCompat.getColor(context, R.color.color_text_hint_9))
            }
            else ->{
                // Undoes a style set for positions 0 to 3 on a recycled view. If no default was
                // captured, this sets the background to null.
                binding.rlPointsItemOne.background = defaultItemBackground?.newDrawable(context.resources)
                defaultTypeColors?.let { binding.tvPointsType.setTextColor(it) }
            }
        }

        // Set again on every bind, so a click reports this item and the position it was bound at.
        // The listener may be null.
        binding.root.setOnClickListener { itemClickListener?.invoke(item, position) }
    }

    override fun bindExtra(binding: ItemPointsDetailBinding) {
    }
}
