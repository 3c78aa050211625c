/*
 * Drives a single-choice list of growth stages: position 0 is a fixed built-in stage, position 1 a
 * static section title, and positions from 2 onward show the stages passed to setNetworkItems,
 * shifted by two. selectedPosition is the one piece of shared state. Row clicks in
 * onBindViewHolder and calls to setSelectedPosition both move it and refresh the old and new rows,
 * so each holder redraws its card as selected or unselected. getSelectedItem maps the selected
 * position back to a stage, and the listener receives each clicked stage.
 */
package com.robot.aiya.ui.growthstage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.robot.aiya.R
import com.robot.aiya.databinding.HeaderCustomGrowthStageBinding
import com.robot.aiya.databinding.ItemGrowthStageBinding
import com.robot.aiya.databinding.SectionTitleGrowthStageBinding
import com.robot.aiya.model.GrowthStage

class GrowthStageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType: position 0 gives the header, 1 the title, and
     * every later position an item.
     */
    companion object {
        private const val TYPE_CUSTOM_HEADER = 0
        private const val TYPE_SECTION_TITLE = 1
        private const val TYPE_ITEM = 2
    }

    /**
     * Stage shown at position 0; nothing in the adapter replaces it, so choosing the header always
     * yields this stage code.
     */
    private var customItem: GrowthStage = GrowthStage(
        stageCode = "natural_growth",
        stageName = "从0开始培养",
        stagePrompt = "从最初始的状态开始，体验完整的陪伴成长过程。"
    )
    /**
     * Stage at index i is drawn at adapter position i + 2.
     */
    private var networkItems: List<GrowthStage> = emptyList()
    /**
     * Adapter position of the selected row, starting on the header; the title row at 1 is never in
     * validSelectablePositions, so setSelectedPosition cannot select it.
     */
    private var selectedPosition: Int = 0

    private var onItemSelectedListener: ((GrowthStage) -> Unit)? = null

    /**
     * Replaces the whole list and redraws every row. If the old selection no longer points at a
     * stage, it falls back to the header; for example, selection 5 with a new list of two stages
     * (positions 2 and 3) resets to 0.
     */
    fun setNetworkItems(items: List<GrowthStage>) {
        this.networkItems = items
        notifyDataSetChanged()
        if (selectedPosition !in validSelectablePositions()) {
            selectedPosition = 0
        }
    }

    /**
     * Positions that do not point at a stage or the header, such as 1 or anything past the list,
     * are ignored. Both the previous and the new row are refreshed so only one card shows the
     * selected background; the listener is not called here.
     */
    fun setSelectedPosition(position: Int) {
        if (position !in validSelectablePositions()) return
        val previousSelected = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousSelected)
        notifyItemChanged(selectedPosition)
    }

    fun setOnItemSelectedListener(listener: (GrowthStage) -> Unit) {
        this.onItemSelectedListener = listener
    }

    /**
     * Undoes the two-row offset; getOrNull returns null instead of throwing when the position has
     * no stage behind it.
     */
    fun getSelectedItem(): GrowthStage? {
        return when (selectedPosition) {
            0 -> customItem
            else -> networkItems.getOrNull(selectedPosition - 2)
        }
    }

    /**
     * Header plus one position per stage; with three stages this returns [0, 2, 3, 4].
     */
    private fun validSelectablePositions(): List<Int> {
        val positions = mutableListOf(0)
        for (index in networkItems.indices) {
            positions.add(index + 2)
        }
        return positions
    }

    /**
     * The header and title rows always exist, so an empty list still reports two rows.
     */
    override fun getItemCount(): Int = networkItems.size + 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CUSTOM_HEADER -> {
                val binding = HeaderCustomGrowthStageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CustomHeaderViewHolder(binding)
            }

            TYPE_SECTION_TITLE -> {
                val binding = SectionTitleGrowthStageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SectionTitleViewHolder(binding)
            }

            else -> {
                val binding = ItemGrowthStageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemViewHolder(binding)
            }
        }
    }

    /**
     * The title row needs no data, so only the header and item holders are bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CustomHeaderViewHolder -> {
                holder.bind(customItem, position == selectedPosition)
                // The click listener is replaced on every bind and captures this bind's position;
                // it moves the selection, refreshes the old and new rows and then reports the
                // stage.
                holder.itemView.setOnClickListener {
                    val oldPosition = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(position)
                    onItemSelectedListener?.invoke(customItem)
                }
            }

            is SectionTitleViewHolder -> {
                // No dynamic binding needed - title is static
            }

            is ItemViewHolder -> {
                // Subtracting the two fixed rows gives the list index, so position 2 reads
                // networkItems[0].
                val networkItem = networkItems[position - 2]
                holder.bind(networkItem, position == selectedPosition)
                holder.itemView.setOnClickListener {
                    val oldPosition = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(position)
                    onItemSelectedListener?.invoke(networkItem)
                }
            }
        }
    }

    /**
     * Maps known stage codes to background images; any other code gives 0, which the holders treat
     * as leaving the background unchanged.
     */
    private fun getStageBgResId(stageCode: String): Int {
        return when (stageCode) {
            "natural_growth" -> R.mipmap.growth_reward000
            "newborn" -> R.mipmap.growth_reward001
            "curious_baby" -> R.mipmap.growth_reward002
            "close_friend" -> R.mipmap.growth_reward003
            "soul_partner" -> R.mipmap.growth_reward004
            else -> 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_CUSTOM_HEADER
            1 -> TYPE_SECTION_TITLE
            else -> TYPE_ITEM
        }
    }

    inner class CustomHeaderViewHolder(
        private val binding: HeaderCustomGrowthStageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GrowthStage, isSelected: Boolean) {
            binding.tvStageName.text = item.stageName
            binding.tvStagePrompt.text = item.stagePrompt
            updateBackground(binding.cardView, isSelected)
            
            // 根据stageCode设置背景图
            val bgResId = getStageBgResId(item.stageCode)
            // A code with no image keeps whatever background the layout already has.
            if (bgResId != 0) {
                binding.llGrowthStage.setBackgroundResource(bgResId)
            }
        }

        /**
         * Selected cards get the outlined background and all others the plain one, so a rebind
         * always resets the state.
         */
        private fun updateBackground(cardView: CardView, isSelected: Boolean) {
            if (isSelected) {
                cardView.setBackgroundResource(R.drawable.bg_rectangle_right_line)
            } else {
                cardView.setBackgroundResource(R.drawable.bg_rectangle_right_0)
            }
        }
    }

    inner class SectionTitleViewHolder(
        binding: SectionTitleGrowthStageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // 静态标题，无需动态绑定
    }

    inner class ItemViewHolder(
        private val binding: ItemGrowthStageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * executePendingBindings applies the data-binding variables right away instead of on the
         * next frame, before the card background and stage image are changed.
         */
        fun bind(item: GrowthStage, isSelected: Boolean) {
            binding.item = item
            binding.isSelected = isSelected
            binding.executePendingBindings()
            updateBackground(binding.cardView, isSelected)
            // 根据stageCode设置背景图
            val bgResId = getStageBgResId(item.stageCode)
            if (bgResId != 0) {
                binding.llItem.setBackgroundResource(bgResId)
            }
        }

        private fun updateBackground(cardView: CardView, isSelected: Boolean) {
            if (isSelected) {
                cardView.setBackgroundResource(R.drawable.bg_rectangle_right_line)
            } else {
                cardView.setBackgroundResource(R.drawable.bg_rectangle_right_0)
            }
        }
    }
}
