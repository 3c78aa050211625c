/*
 * Shows a growth-reward unlock card. setUnlockInfo fills in the feature text, the required growth
 * value, the title and the reward icon, and chooses the unlock button's text from the unlock name.
 * Tapping the button opens an activity chosen by that same text, so the text written in
 * setUnlockInfo is the routing key between the two methods, and text that matches no case does
 * nothing when tapped. Outside taps and the back key both close the popup.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.robot.aiya.R
import com.robot.aiya.ui.cloning.VoiceCloningListActivity
import com.robot.aiya.ui.face.FaceListActivity
import com.robot.aiya.ui.family.FamilyMemoryListActivity
import com.robot.aiya.ui.photo.PhotoListActivity
import com.robot.aiya.ui.voiceprint.VoicePrintListActivity
import com.robot.aiya.ui.worries.WorriesActivity
import com.robot.aiya.utils.ReadyGo

import razerdp.basepopup.BasePopupWindow

class GrowthPopup(context: Context) : BasePopupWindow(context) {

    /**
     * All views are nullable lookups from initView, so each setter below does nothing for a view
     * missing from the layout.
     */
    private var tvUnlockFunction: TextView? = null
    private var tvConditions: TextView? = null
    private var tvTitle: TextView? = null
    private var tvUnlockBtnText: TextView? = null
    private var tvUnlockBtn: LinearLayout? = null
    private var ivRewardIcon: ImageView? = null


    init {
        // 设置弹窗布局
        setContentView(R.layout.dialog_growth)

        // 初始化视图
        initView()

        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    private fun initView() {
        tvUnlockFunction = findViewById<TextView>(R.id.growth_curious_baby)
        tvConditions = findViewById<TextView>(R.id.growth_curious_conditions)
        tvTitle = findViewById<TextView>(R.id.growth_unlock_title)
        tvUnlockBtnText = findViewById<TextView>(R.id.growth_unlock_btn_text)
        tvUnlockBtn = findViewById<LinearLayout>(R.id.growth_unlock_btn)
        ivRewardIcon = findViewById<ImageView>(R.id.iv_reward_icon)

        tvUnlockBtn?.setOnClickListener {
            // Matches the button's current text as set by setUnlockInfo: the text 声纹录入 comes from
            // the unlock name 声纹烙印, while the other five texts equal their unlock names.
            when(tvUnlockBtnText?.text.toString()){
                "声纹录入" -> {
                    ReadyGo.openActivity(context, VoicePrintListActivity::class.java)
                }
                "声音克隆" -> {
                    ReadyGo.openActivity(context, VoiceCloningListActivity::class.java)
                }
                "家庭记忆" -> {
                    ReadyGo.openActivity(context, FamilyMemoryListActivity::class.java)
                }
                "心灵日记" -> {
                    ReadyGo.openActivity(context, WorriesActivity::class.java)
                }
                "时光小拍" -> {
                    ReadyGo.openActivity(context, PhotoListActivity::class.java)
                }
                "面容记忆" -> {
                    ReadyGo.openActivity(context, FaceListActivity::class.java)
                }
                else -> {

                }
            }
        }
    }

    private fun initPopupStyle() {
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Maps growth_reward001 through growth_reward012 to their icons; any other id falls back to
     * the same icon as growth_reward001.
     */
    private fun getIconResByRewardId(code: String): Int {
        return when (code) {
            "growth_reward001" -> R.mipmap.growth_icon_soothing
            "growth_reward002" -> R.mipmap.growth_icon_voiceprint
            "growth_reward003" -> R.mipmap.growth_icon_face_memory
            "growth_reward004" -> R.mipmap.growth_icon_baby_talk
            "growth_reward005" -> R.mipmap.growth_icon_memory_star
            "growth_reward006" -> R.mipmap.growth_icon_visual_window
            "growth_reward007" -> R.mipmap.growth_icon_soul_diary
            "growth_reward008" -> R.mipmap.growth_icon_family_memory
            "growth_reward009" -> R.mipmap.growth_icon_voice_clone
            "growth_reward010" -> R.mipmap.growth_icon_mutual_need
            "growth_reward011" -> R.mipmap.growth_icon_time_photo
            "growth_reward012" -> R.mipmap.growth_icon_continuous
            else -> R.mipmap.growth_icon_soothing // 默认图标
        }
    }

    fun setUnlockInfo(
        unlockFunction: String,
        conditionsRequired: String,
        unlockName: String,
        complete: Boolean,
        growthRewardId: String
    ): GrowthPopup {
        tvUnlockFunction?.text = unlockFunction

        // An empty value hides the line with INVISIBLE rather than GONE, so it keeps its space in
        // the layout; for example, "120" is shown as 所需成长值:120.
        if(conditionsRequired.isNotEmpty()){
            tvConditions?.text = "所需成长值:$conditionsRequired"
            tvConditions?.visibility = View.VISIBLE
        }else{
            tvConditions?.visibility = View.INVISIBLE
        }

        tvTitle?.text = unlockName

        // The icon depends only on the reward id, not on unlockName.
        ivRewardIcon?.setImageResource(getIconResByRewardId(growthRewardId))

        // complete controls only visibility; the text is still chosen below, and an unrecognised
        // unlock name hides the button text even when complete is true.
        if(complete){
            tvUnlockBtnText?.visibility = View.VISIBLE
        }else{
            tvUnlockBtnText?.visibility = View.GONE
        }
        when(unlockName){
            "声纹烙印" -> {
                tvUnlockBtnText?.text = "声纹录入"
            }
            "声音克隆" -> {
                tvUnlockBtnText?.text = "声音克隆"
            }
            "家庭记忆" -> {
                tvUnlockBtnText?.text = "家庭记忆"
            }
            "心灵日记" -> {
                tvUnlockBtnText?.text = "心灵日记"
            }
            "时光小拍" -> {
                tvUnlockBtnText?.text = "时光小拍"
            }
            "面容记忆" -> {
                tvUnlockBtnText?.text = "面容记忆"
            }
            else -> {
                tvUnlockBtnText?.visibility = View.GONE
            }
        }
        return this
    }

    /**
     * 显示弹窗
     */
    fun showPopup() {
        showPopupWindow()
    }

}
