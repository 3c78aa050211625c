package com.robot.aiya.ui.broadcast

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.robot.aiya.mqtt.BaseMQTTViewModel
import com.robot.aiya.mqtt.model.Action
import com.robot.aiya.mqtt.model.Arguments
import com.robot.aiya.mqtt.model.Params
import com.robot.aiya.mqtt.model.Payload
import com.robot.aiya.mqtt.model.SequenceItem
import com.robot.aiya.mqtt.model.SettingsMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 语音播报 ViewModel
 * 负责将用户输入的文本通过 MQTT 发送给硬件进行 TTS 播报
 */
class VoiceBroadcastViewModel @Inject constructor() : BaseMQTTViewModel() {

    /** MQTT 发布主题 */
    private val _publishTopic = MutableStateFlow("")
    val publishTopic: StateFlow<String> = _publishTopic

    /** 设置发布主题 */
    fun setPublishTopic(topic: String) {
        _publishTopic.value = topic
    }

    /**
     * 发送 TTS 播放消息到硬件
     * @param text 需要播报的文本内容
     */
    fun sendTtsMessage(text: String) {
        // The message is built inside the coroutine, so timestamp and session_id come from the
        // launch time.
        viewModelScope.launch {
            // One sequence item with time_offset 0 holds a single self.device_tts.play action
            // carrying the text. The payload id is always 4, so only session_id tells calls apart,
            // and only to the millisecond.
            val messageJson = SettingsMessage(
                type = "mcp",
                payload = Payload(
                    jsonrpc = "2.0",
                    method = "tools/call",
                    id = 4,
                    timestamp = System.currentTimeMillis(),
                    params = Params(
                        name = "response",
                        arguments = Arguments(
                            sequence = listOf(
                                SequenceItem(
                                    time_offset = 0,
                                    actions = listOf(
                                        Action(
                                            name = "self.device_tts.play",
                                            arguments = mapOf("text" to text)
                                        )
                                    )
                                )
                            )
                        )
                    )
                ),
                session_id = "voice_broadcast_${System.currentTimeMillis()}"
            )
            // Read at send time, so the latest setPublishTopic value is used.
            val topic = _publishTopic.value
            val json = Gson().toJson(messageJson)
            publishMessage(topic, json)
        }
    }

}
