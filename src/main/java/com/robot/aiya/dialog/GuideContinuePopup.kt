/*
 * Shows a guide popup that announces a skill with its name, description and growth value, along
 * with a pulsing continue hint and a gradient-colored unlock label. Tapping the footer layout,
 * touching outside or pressing back closes it. Every dismissal then runs the optional callback set
 * through setOnDismissListener. setSkillInfo fills in the texts and can be called before or after
 * showing.
 */
package com.robot.aiya.dialog

import android.content.Context
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import com.robot.aiya.R
import com.robot.aiya.utils.TextViewGradientUtils
import razerdp.basepopup.BasePopupWindow

/**
 * 引导弹窗1
 */
class GuideContinuePopup(context: Context) : BasePopupWindow(context) {

    private var tvSkill: TextView? = null
    private var tvSkillDes: TextView? = null
    private var tvGrowth: TextView? = null
    private var onDismissListener: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_guide_continue)

        // 设置弹窗属性
        setOutSideDismiss(true)
        setBackPressEnable(true)

        initView()
    }

    private fun initView() {
        val foot = findViewById<RelativeLayout>(R.id.ll_continue_layout)
        val tvContinue = findViewById<TextView>(R.id.tv_continue)
        tvSkill = findViewById<TextView>(R.id.tv_skill)
        tvSkillDes = findViewById<TextView>(R.id.tv_skill_des)
        tvGrowth = findViewById<TextView>(R.id.tv_growth)

        // 创建闪动动画
        val animation = AlphaAnimation(0.3f, 1.0f).apply {
            duration = 800 // 动画持续时间（毫秒）
            repeatMode = AlphaAnimation.REVERSE // 反向重复
            repeatCount = AlphaAnimation.INFINITE // 无限重复
        }
        tvContinue.startAnimation(animation)

        // 设置点击事件
        foot.setOnClickListener {
            dismiss()
        }

        //设置文字渐变
        val tvUnlock = findViewById<TextView>(R.id.tv_unlock)
        TextViewGradientUtils.setPopupGradientTextColor(tvUnlock)
    }

    /**
     * 设置技能信息
     */
    fun setSkillInfo(skillName: String, skillDesc: String, growthValue: String) {
        tvSkill?.text = skillName
        tvSkillDes?.text = skillDesc
        tvGrowth?.text = growthValue
    }

    /**
     * 弹窗消失回调
     */
    override fun onDismiss() {
        // The callback runs after the base class finishes its dismissal handling, whatever closed
        // the popup.
        super.onDismiss()
        onDismissListener?.invoke()
    }

    /**
     * 设置消失回调
     */
    fun setOnDismissListener(listener: () -> Unit): GuideContinuePopup {
        onDismissListener = listener
        return this
    }

    /**
     * 显示弹窗
     */
    fun showPopup() {
        showPopupWindow()
    }
}
