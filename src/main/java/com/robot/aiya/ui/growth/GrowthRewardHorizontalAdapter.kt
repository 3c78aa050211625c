/*
 * Binds growth reward records to the rows of a horizontal list. Each row shows the reward name, an
 * optional value label, a background color and icon chosen by reward id, and a lock overlay while
 * the reward is not complete. A total points value can be pushed in from outside, and doing so
 * redraws every row.
 */
package com.robot.aiya.ui.growth

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.robot.aiya.R
import com.robot.aiya.base.BaseRecyclerViewAdapter
import com.robot.aiya.databinding.ItemGrowthRewardBinding
import com.robot.aiya.model.GrowthRewardRecord

/**
 * 成长值横向列表适配器 (ViewBinding 版本)
 */
class GrowthRewardHorizontalAdapter : BaseRecyclerViewAdapter<GrowthRewardRecord, ItemGrowthRewardBinding>() {

    private var totalPoints: Int = 0

    /**
     * notifyDataSetChanged rebinds every row, because the total is not tied to any single
     * position.
     */
    fun updateTotalPoints(points: Int) {
        this.totalPoints = points
        notifyDataSetChanged()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGrowthRewardBinding {
        return ItemGrowthRewardBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemGrowthRewardBinding, item: GrowthRewardRecord, position: Int) {
        binding.run {
            tvRewardName.text = item.unlockName

            // 1. 处理成长值显示
            if (item.growthRewardValue.isNotEmpty()) {
                tvRewardValue.visibility = View.VISIBLE
                tvRewardValue.text = "${item.growthRewardValue} 成长值"
            } else {
                tvRewardValue.visibility = View.INVISIBLE
            }

            // 2. 获取样式配置
            val (colorStr, resId) = getRewardStyle(item.growthRewardId)

            // 3. 设置颜色和图标
            llRewardContent.setBackgroundColor(Color.parseColor(colorStr))
            ivRewardIcon.setImageResource(resId)

            // 4. 处理锁定/已完成状态
            if (!item.isComplete) {
                rlRewardLock.visibility = View.VISIBLE
                item.growthRewardValue.toIntOrNull()
            } else {
                rlRewardLock.visibility = View.GONE
            }
        }
    }

    /**
     * 数据辅助函数：根据业务逻辑返回背景色和图标资源
     */
    private fun getRewardStyle(code: String): Pair<String, Int> {
        // Ids growth_reward001 to growth_reward012 each get their own background and icon; any
        // other id falls back to the growth_reward001 style, so parseColor only ever receives one
        // of these fixed hex strings.
        return when (code) {
            "growth_reward001" -> "#FFFCFD" to R.mipmap.growth_icon_soothing
            "growth_reward002" -> "#FFF5FA" to R.mipmap.growth_icon_voiceprint
            "growth_reward003" -> "#FFEDF6" to R.mipmap.growth_icon_face_memory
            "growth_reward004" -> "#FFE5F1" to R.mipmap.growth_icon_baby_talk
            "growth_reward005" -> "#FFDBEC" to R.mipmap.growth_icon_memory_star
            "growth_reward006" -> "#FFD4E8" to R.mipmap.growth_icon_visual_window
            "growth_reward007" -> "#FFCDE4" to R.mipmap.growth_icon_soul_diary
            "growth_reward008" -> "#FFC1DE" to R.mipmap.growth_icon_family_memory
            "growth_reward009" -> "#FFBEDC" to R.mipmap.growth_icon_voice_clone
            "growth_reward010" -> "#FFB5D8" to R.mipmap.growth_icon_mutual_need
            "growth_reward011" -> "#FFADD3" to R.mipmap.growth_icon_time_photo
            "growth_reward012" -> "#FFA2CE" to R.mipmap.growth_icon_continuous
            else -> "#FFFCFD" to R.mipmap.growth_icon_soothing
        }
    }
}
