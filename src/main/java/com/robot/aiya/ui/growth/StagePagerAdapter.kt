/*
 * Shows a list of StageInfo as cards in a RecyclerView. The adapter inflates item_stage_card for
 * each card, and StageViewHolder fills in the card's texts, picks a background from the stage
 * code, switches between the locked and unlocked look, and passes card taps to the callback given
 * at construction. updateStages replaces the whole list and redraws every card. getStageCodeAt
 * maps a position back to its stage code.
 */
package com.robot.aiya.ui.growth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.robot.aiya.R

/**
 * The stages field is replaced only through updateStages, and onStageClick is handed to every
 * holder on each bind.
 */
class StagePagerAdapter(
    private var stages: List<StageInfo>,
    private val onStageClick: (StageInfo) -> Unit
) : RecyclerView.Adapter<StagePagerAdapter.StageViewHolder>() {

    /**
     * isUnlocked picks which of the lock mask or the reward lock text is shown, while prompt and
     * showFixedTag default to an empty text and a hidden tag.
     */
    data class StageInfo(
        val code: String,
        val name: String,
        val isUnlocked: Boolean,
        val lockText: String,
        val maskText: String,
        val prompt: String = "",
        val showFixedTag: Boolean = false
    )

    /**
     * The list is swapped without diffing, so every visible card is rebound against newStages.
     */
    fun updateStages(newStages: List<StageInfo>) {
        this.stages = newStages
        notifyDataSetChanged()
    }

    /**
     * Returns null for any position outside 0 until stages.size, for example -1 or stages.size
     * itself.
     */
    fun getStageCodeAt(position: Int): String? {
        return stages.getOrNull(position)?.code
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_stage_card, parent, false)
        return StageViewHolder(view)
    }

    override fun onBindViewHolder(holder: StageViewHolder, position: Int) {
        holder.bind(stages[position], onStageClick)
    }

    override fun getItemCount(): Int = stages.size


    class StageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivStageBg: ImageView = itemView.findViewById(R.id.iv_stage_bg)
        private val tvName: TextView = itemView.findViewById(R.id.tv_stage_name)
        
        private val vMask: View = itemView.findViewById(R.id.rl_reward_lock)
        private val tvLock: RelativeLayout = itemView.findViewById(R.id.view_reward_lock)
        private val tvRewardLock: TextView = itemView.findViewById(R.id.tv_reward_lock)
        private val tvStageDesc: TextView = itemView.findViewById(R.id.tv_stage_desc)
        private val tvMaskText: TextView = itemView.findViewById(R.id.tv_unlock)
        /**
         * Declared nullable and used with a safe call in bind, so the tag step does nothing when
         * this view is not found.
         */
        private val tvFixedTag: ImageView? = itemView.findViewById(R.id.tv_fixed_stage_tag)

        fun bind(stage: StageInfo, onClick: (StageInfo) -> Unit) {
            tvName.text = stage.name
            tvStageDesc.text = stage.prompt
            tvRewardLock.text = stage.lockText
            tvMaskText.text = stage.maskText

            // 根据阶段code设置不同的背景资源
            val bgResId = getStageBgResId(stage.code)
            // Unknown codes map to 0, and in that case the image view keeps whatever it showed
            // before.
            if (bgResId != 0) {
                ivStageBg.setImageResource(bgResId)
            }
            
            // Exactly one of the mask and the reward lock text is visible: unlocked hides the
            // mask, and locked hides the text.
            if (stage.isUnlocked) {
                vMask.visibility = View.GONE
                tvRewardLock.visibility = View.VISIBLE
            } else {
                vMask.visibility = View.VISIBLE
                tvRewardLock.visibility = View.GONE
            }
            
            // 设置fixed阶段标签
            tvFixedTag?.visibility = if (stage.showFixedTag) View.VISIBLE else View.GONE

            // The listener is set again on every bind so that it captures this stage and not the
            // stage a recycled holder showed earlier.
            itemView.setOnClickListener { onClick(stage) }
        }
        
        /**
         * 根据阶段code返回对应的背景图片资源ID
         */
        private fun getStageBgResId(stageCode: String): Int {
            // Matching is exact on the code string, for example "close_friend" gives
            // growth_reward003 and "Close_Friend" gives 0.
            return when (stageCode) {
                "newborn" -> R.mipmap.growth_reward001      // 新生
                "curious_baby" -> R.mipmap.growth_reward002 // 好奇宝宝
                "close_friend" -> R.mipmap.growth_reward003 // 亲密朋友
                "soul_partner" -> R.mipmap.growth_reward004 // 灵魂伴侣
                else -> 0 // 默认不设置背景
            }
        }
    }
}
