package com.robot.aiya.mqtt

import androidx.lifecycle.viewModelScope

import com.robot.aiya.MvvmApplication
import com.robot.aiya.base.BaseViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class BaseMQTTViewModel : BaseViewModel() {

    /**
     * Lazy, so the manager is fetched on first use, with the application context rather than an
     * Activity.
     */
    protected val mqttManager: MQTTManager by lazy {
        MQTTManager.getInstance(MvvmApplication.getInstance())
    }

    /**
     * 配置 MQTT 连接参数（服务器地址、clientId、用户名、密码）
     */
    fun configureMQTTConnection(serverURI: String, clientId: String, username: String, password: String) {
        // 配置新的连接参数
        mqttManager.configureNewConnection(serverURI, clientId, username, password)
    }

    /**
     * 监听 MQTT 连接状态
     */
    fun observeConnectionState(action: (MQTTManager.ConnectionState) -> Unit) {
        // Collection runs in viewModelScope and stops when the ViewModel is cleared; each call
        // starts one more collector.
        viewModelScope.launch {
            mqttManager.connectionState.collect { state ->
                action(state)
            }
        }
    }

    /**
     * 监听所有 MQTT 消息
     */
    fun observeAllMessages(action: (Map<String, String>) -> Unit) {
        viewModelScope.launch {
            mqttManager.receivedMessages.collect { messages ->
                action(messages)
            }
        }
    }

    /**
     * 监听指定 topic 消息
     */
    fun observeTopic(topic: String, action: (String) -> Unit) {
        // Subscribed at once, so a message the caller publishes next cannot be answered before it.
        val messages = mqttManager.subscribe(topic)
        viewModelScope.launch {
            // Every call subscribes again and adds a collector, so repeated calls for one topic
            // run the action more than once.
            messages.collect { message ->
                action(message)
            }
        }
    }

    /**
     * 连接 MQTT 服务器
     */
    fun connectMQTT() {
        // 如果已连接，先断开
        if (isMQTTConnected()) {
            // A connected client is disconnected first, so every call ends with a fresh connect().
            mqttManager.disconnect()
        }
        // 建立新连接
        mqttManager.connect()
    }

    /**
     * 设置 MQTT 服务器地址
     */
    fun setMQTTServerURI(serverURI: String, clientId: String) {
        mqttManager.setServerURI(serverURI, clientId)
    }

    /**
     * 设置 MQTT 认证信息
     */
    fun setMQTTAuthCredentials(username: String, password: String) {
        mqttManager.setAuthCredentials(username, password)
    }

    /**
     * 清除 MQTT 认证信息
     */
    fun clearMQTTAuthCredentials() {
        mqttManager.clearAuthCredentials()
    }

    /**
     * 断开 MQTT 连接
     */
    fun disconnectMQTT() {
        // When not connected this does nothing; disconnect() is only reached while connected.
        if (isMQTTConnected()) {
            mqttManager.disconnect()
        }
    }

    /**
     * 发布消息
     * @param topic 主题
     * @param message 消息内容
     * @param qos QoS等级，默认值为 0
     */
    fun publishMessage(topic: String, message: String, qos: Int = 0) {
        mqttManager.publish(topic, message, qos)
    }

    /**
     * 取消订阅
     */
    fun unsubscribeTopic(topic: String) {
        mqttManager.unsubscribe(topic)
    }

    /**
     * 判断 MQTT 是否已连接
     */
    fun isMQTTConnected(): Boolean {
        return mqttManager.isConnected()
    }

    /**
     * 订阅特定主题并返回 StateFlow
     * @param topic 订阅的主题
     */
    protected fun subscribeToTopic(topic: String): StateFlow<String> {
        return mqttManager.subscribe(topic)
    }

    /**
     * 清除缓存的消息
     */
    fun clearCachedMessages() {
        mqttManager.clearAllCachedMessages()
    }

    /**
     * 设置设备状态为离线
     * @param topic 设备状态主题
     */
    fun setCachedDeviceStatusToOffline(topic: String) {
        mqttManager.setCachedDeviceStatusToOffline(topic)
    }
}
