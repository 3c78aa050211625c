/*
 * Lets activities drive MQTT through protected helpers, each forwarding one call to the view model
 * that getMQTTViewModel returns, asked for anew on every call; no state is kept here.
 */
package com.robot.aiya.mqtt

import androidx.viewbinding.ViewBinding

import com.robot.aiya.base.BaseActivity

abstract class BaseMQTTActivity<VB : ViewBinding> : BaseActivity<VB>() {

    /**
     * 子类需要实现此方法以提供 BaseMQTTViewModel 的实例
     */
    protected abstract fun getMQTTViewModel(): BaseMQTTViewModel

    /**
     * 连接到MQTT服务器
     */
    protected fun connectMQTT() {
        // Reconnects if already connected, since the view model disconnects first before
        // connecting.
        getMQTTViewModel().connectMQTT()
    }

    /**
     * 设置 MQTT 服务器地址
     */
    protected fun setMQTTServerURI(serverURI: String, clientId: String) {
        getMQTTViewModel().setMQTTServerURI(serverURI, clientId)
    }

    /**
     * 设置 MQTT 认证信息
     */
    protected fun setMQTTAuthCredentials(username: String, password: String) {
        getMQTTViewModel().setMQTTAuthCredentials(username, password)
    }

    /**
     * 清除 MQTT 认证信息
     */
    protected fun clearMQTTAuthCredentials() {
        getMQTTViewModel().clearMQTTAuthCredentials()
    }

    /**
     * 断开MQTT连接
     */
    protected fun disconnectMQTT() {
        // The view model skips the disconnect when no connection is reported.
        getMQTTViewModel().disconnectMQTT()
    }

    /**
     * 发送MQTT消息
     */
    protected fun publishMessage(topic: String, message: String, qos: Int = 0) {
        // qos defaults to 0 here and again in the view model.
        getMQTTViewModel().publishMessage(topic, message, qos)
    }

    /**
     * 取消订阅
     */
    protected fun unsubscribeTopic(topic: String) {
        getMQTTViewModel().unsubscribeTopic(topic)
    }

    /**
     * 检查连接状态
     */
    protected fun isMQTTConnected(): Boolean {
        // Reflects the manager's state at the moment of the call.
        return getMQTTViewModel().isMQTTConnected()
    }
}
