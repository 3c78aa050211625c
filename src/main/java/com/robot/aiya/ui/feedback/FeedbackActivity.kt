/*
 * Shows the feedback screen: one button hands off to WeChatHelper to open the customer-service
 * chat, with its browser fallback, and the other button closes the screen.
 */
package com.robot.aiya.ui.feedback

import android.view.LayoutInflater
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.databinding.ActivityFeedbackBinding

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    
    override fun inflateBinding(inflater: LayoutInflater) = ActivityFeedbackBinding.inflate(inflater)

    override fun initView() {
        binding.btnCustomer.setOnClickListener {
            WeChatHelper.openCustomerServiceChat(this)
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
    }
}
