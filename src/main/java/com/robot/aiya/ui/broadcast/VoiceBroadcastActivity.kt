/*
 * Screen where the user types text for the hardware to speak over MQTT. initView reads the
 * "publishTopic" intent extra and hands it to the view model; sendTtsMessage later reads that
 * topic when it publishes. initData wires a character counter and the play button, which trims the
 * input and passes it to the view model.
 */
package com.robot.aiya.ui.broadcast

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.robot.aiya.databinding.ActivityVoiceBroadcastBinding
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 语音播报页面
 * 支持用户输入文本内容，通过 MQTT 发送 TTS 播放消息给硬件
 */
@AndroidEntryPoint
class VoiceBroadcastActivity : Hilt_VoiceBroadcastActivity<ActivityVoiceBroadcastBinding>() {

    /**
     * viewModels() creates the instance lazily and keeps it across configuration changes, so the
     * stored topic survives rotation.
     */
    private val viewModel: VoiceBroadcastViewModel by viewModels()

    override fun getMQTTViewModel(): BaseMQTTViewModel = viewModel

    override fun inflateBinding(inflater: LayoutInflater): ActivityVoiceBroadcastBinding {
        return ActivityVoiceBroadcastBinding.inflate(inflater)
    }

    override fun initView() {
        super.initView()

        val topic = intent.getStringExtra("publishTopic")
        // Null, empty and whitespace-only extras all close the screen before the back button is
        // wired.
        if (topic.isNullOrBlank()) {
            ToastUtils.showShort("参数错误")
            finish()
            return
        }
        viewModel.setPublishTopic(topic)

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                // The label shows the raw length, whitespace included, so "  hi" shows 4/500 even
                // though "hi" is what gets sent.
                binding.tvCount.text = "$length/500"
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnPlay.setOnClickListener {
            val content = binding.etContent.text.toString().trim()
            // Whitespace-only input trims to empty, so it shows a toast and nothing is sent.
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入播报内容")
                return@setOnClickListener
            }

            viewModel.sendTtsMessage(content)
            // This toast appears as soon as sendTtsMessage returns, because the view model does
            // the publish later in a coroutine.
            ToastUtils.showShort("发送成功")
        }
    }

    override fun initObserver() {
    }
}
