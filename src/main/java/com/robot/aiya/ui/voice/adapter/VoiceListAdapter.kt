/*
 * Shows voice entries as rows labelled with their timbreName and highlights the one held in
 * selectedVoice. Tapping a row stores it as the selection, which rebinds every row so only the
 * match keeps the highlight. It then passes the item and the position it was bound at to
 * itemClickListener.
 */
package com.robot.aiya.ui.voice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.robot.aiya.R
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemVoiceListBinding
import com.robot.aiya.model.VoiceBean

class VoiceListAdapter :
    BaseRecyclerViewAdapter<VoiceBean, ItemVoiceListBinding>() {

    /**
     * Rows are matched to this value with ==, so selection follows VoiceBean's equals. The setter
     * rebinds every row, not just the old and new selection.
     */
    var selectedVoice: VoiceBean? = null
        set(value) {
            field = value
            // Update all items to refresh selection state
            notifyDataSetChanged()
        }

    init {
        submitData(emptyList())
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemVoiceListBinding {
        return ItemVoiceListBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemVoiceListBinding, item: VoiceBean, position: Int) {
        binding.tvVoiceName.text = item.timbreName

        // Update selection state
        updateItemBackground(binding, item == selectedVoice)

        binding.root.setOnClickListener {
            selectedVoice = item
            itemClickListener?.invoke(item, position)
        }
    }

    /**
     * Both branches set a background because a recycled row view would otherwise keep the previous
     * row's highlight.
     */
    private fun updateItemBackground(binding: ItemVoiceListBinding, isSelected: Boolean) {
        if (isSelected) {
            binding.root.setBackgroundResource(R.drawable.btn_border_primary)
        } else {
            binding.root.setBackgroundResource(R.mipmap.bg_voice_item)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VoiceBean>() {
            override fun areItemsTheSame(oldItem: VoiceBean, newItem: VoiceBean): Boolean {
                // Identity is the timbreCode alone, while full equality decides whether the
                // contents changed.
                return oldItem.timbreCode == newItem.timbreCode
            }

            override fun areContentsTheSame(oldItem: VoiceBean, newItem: VoiceBean): Boolean {
                return oldItem == newItem
            }
        }
    }
}
