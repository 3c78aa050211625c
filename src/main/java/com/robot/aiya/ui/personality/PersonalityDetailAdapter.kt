/*
 * Binds each personality detail to a card: the title and description text, plus a background image
 * chosen by the item's personality code.
 */
package com.robot.aiya.ui.personality

import android.view.LayoutInflater
import android.view.ViewGroup
import com.robot.aiya.R
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemPersonalityDetailBinding
import com.robot.aiya.model.PersonalityDetailBean

class PersonalityDetailAdapter : 
    BaseRecyclerViewAdapter<PersonalityDetailBean, ItemPersonalityDetailBinding>() {
    
    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemPersonalityDetailBinding {
        return ItemPersonalityDetailBinding.inflate(inflater, parent, false)
    }

    /**
     * Called for each visible row; it overwrites every field it sets, so recycled views don't keep
     * stale content.
     */
    override fun bind(binding: ItemPersonalityDetailBinding, item: PersonalityDetailBean, position: Int) {
        binding.tvTitle.text = item.personalityName
        binding.tvDescription.text = item.description
        
        // 根据 personalityCode 设置不同的背景
        val backgroundRes = when (item.personalityCode) {
            "OPENNESS" -> R.mipmap.icon_open_bg
            "CONSCIENTIOUSNESS" -> R.mipmap.icon_responsible_bg
            "EXTRAVERSION" -> R.mipmap.icon_extroversion_bg
            "AGREEABLENESS" -> R.mipmap.icon_pleasant_bg
            "STABILITY" -> R.mipmap.icon_stable_bg
            else -> R.mipmap.icon_pleasant_bg // 默认背景
        }
        binding.root.setBackgroundResource(backgroundRes)
    }
}
