/*
 * Shows one record passed in through the intent. initView wires the back button and the fixed
 * title, and initData reads the record_content and record_time extras. It reformats the time from
 * "yyyy-MM-dd HH:mm:ss" to day-only "yyyy.MM.dd" and indents the content. It then tilts the name
 * and date labels.
 */
package com.robot.aiya.ui.monologue

import android.view.LayoutInflater
import android.widget.TextView
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.databinding.ActivityMonologueDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class MonologueDetailActivity : Hilt_MonologueDetailActivity<ActivityMonologueDetailBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityMonologueDetailBinding {
        return ActivityMonologueDetailBinding.inflate(inflater)
    }

    override fun initView() {
        super.initView()

        // 返回按钮
        binding.ivBack.setOnClickListener { finish() }


        binding.tvTitle.text = "灵魂密语"
    }

    override fun initData() {
        super.initData()

        val content = intent.getStringExtra("record_content") ?: ""
        val time = intent.getStringExtra("record_time") ?: ""


        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        // The record_time extra must match the input pattern exactly. Only the date part survives,
        // because the output pattern drops hours, minutes and seconds.
        val date = inputFormat.parse(time)

        binding.tvDate.text = outputFormat.format(date)


        // The leading spaces act as a first-line indent, because the text is set as plain text.
        binding.tvContent.text = "       $content"

        applySkewToTextView(binding.tvName)
        applySkewToTextView(binding.tvDate)

    }

    private fun applySkewToTextView(textView: TextView) {
        // Posting defers the change to the view's message queue, so it runs after the current
        // setup pass. Rotation turns the view 14 degrees clockwise about its pivot.
        textView.post {
            textView.rotation = 14f
        }

    }
}
