package com.robot.aiya.mqtt

import android.content.Context

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.robot.aiya.utils.Logger
import com.robot.aiya.utils.MQTTUriUtils

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * The app's one MQTT link to the robot, on an Eclipse Paho MqttAsyncClient kept in memory.
 * Every message received is cached by topic: receivedMessages holds the last payload of each topic,
 * and subscribe() returns the flow of one topic. Subscribed topics are subscribed again after every
 * (re)connect. Each connect() starts a fresh client, so a disconnect still in progress does not
 * stand in its way.
 */
class MQTTManager private constructor() {

    sealed class ConnectionState {
        data object Connected : ConnectionState()
        data object Connecting : ConnectionState()
        data object Disconnected : ConnectionState()
        data class Error(val message: String) : ConnectionState()
    }

    private var serverURI = ""
    private var clientId = ""
    private var username: String? = null
    private var password: String? = null

    @Volatile
    private var client: MqttAsyncClient? = null

    private val topics = ConcurrentHashMap.newKeySet<String>()
    private val topicMessages = ConcurrentHashMap<String, MutableStateFlow<String>>()

    private val _connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected)
    val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    /** Topic → last payload received on it. */
    private val _receivedMessages = MutableStateFlow<Map<String, String>>(emptyMap())
    val receivedMessages: StateFlow<Map<String, String>> = _receivedMessages.asStateFlow()

    /**
     * Stores the broker, client id and credentials for the next connect(); it does not connect.
     */
    fun configureNewConnection(brokerUrl: String, clientId: String, username: String, password: String) {
        setServerURI(brokerUrl, clientId)
        setAuthCredentials(username, password)
    }

    /**
     * The address may come as mqtt://host:port; it is stored in the tcp:// form that Paho knows.
     */
    @Synchronized
    fun setServerURI(serverURI: String, clientId: String) {
        this.serverURI = MQTTUriUtils.normalizeUri(serverURI)
        this.clientId = clientId
    }

    @Synchronized
    fun setAuthCredentials(username: String, password: String) {
        this.username = username
        this.password = password
    }

    @Synchronized
    fun clearAuthCredentials() {
        username = null
        password = null
    }

    /**
     * Connects with the stored settings. Does nothing while connected; a client that is still
     * connecting or reconnecting is dropped and a new one started. The outcome arrives in
     * connectionState: Connected, or Error with the reason.
     */
    @Synchronized
    fun connect() {
        val current = client
        if (current != null && current.isConnected) {
            return
        }
        if (current != null) {
            client = null
            release(current)
        }
        if (serverURI.isBlank()) {
            _connectionState.value = ConnectionState.Error("MQTT server address not set")
            return
        }
        val newClient = try {
            MqttAsyncClient(serverURI, clientId, MemoryPersistence())
        } catch (e: Exception) {
            Logger.e(TAG, "Cannot create MQTT client for $serverURI: ${e.message}")
            _connectionState.value = ConnectionState.Error(e.message ?: e.toString())
            return
        }
        newClient.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                if (client !== newClient) return
                Logger.d(TAG, "Connected to $serverURI (reconnect=$reconnect)")
                subscribeAll(newClient)
                _connectionState.value = ConnectionState.Connected
            }

            override fun connectionLost(cause: Throwable?) {
                if (client !== newClient) return
                Logger.w(TAG, "Connection lost: ${cause?.message}")
                _connectionState.value = ConnectionState.Disconnected
            }

            override fun messageArrived(topic: String, message: MqttMessage) {
                if (client !== newClient) return
                onMessage(topic, String(message.payload, Charsets.UTF_8))
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
            }
        })
        val options = MqttConnectOptions().apply {
            isCleanSession = true
            isAutomaticReconnect = true
            connectionTimeout = CONNECT_TIMEOUT_SECONDS
            this@MQTTManager.username?.let { userName = it }
            this@MQTTManager.password?.let { password = it.toCharArray() }
        }
        client = newClient
        _connectionState.value = ConnectionState.Connecting
        try {
            newClient.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    // connectComplete reports the connection.
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    connectFailed(newClient, exception)
                }
            })
        } catch (e: MqttException) {
            connectFailed(newClient, e)
        }
    }

    @Synchronized
    private fun connectFailed(failed: MqttAsyncClient, cause: Throwable?) {
        if (client !== failed) return
        client = null
        release(failed)
        Logger.e(TAG, "Connect to $serverURI failed: ${cause?.message}")
        _connectionState.value = ConnectionState.Error(cause?.message ?: "MQTT connect failed")
    }

    @Synchronized
    fun disconnect() {
        val current = client
        client = null
        if (current != null) {
            release(current)
        }
        _connectionState.value = ConnectionState.Disconnected
    }

    fun isConnected(): Boolean {
        return client?.isConnected == true
    }

    /**
     * Remembers the topic (it is subscribed now if connected, and again after every reconnect) and
     * returns its flow: the last payload received on it, "" before any.
     */
    fun subscribe(topic: String): StateFlow<String> {
        val flow = topicMessages.computeIfAbsent(topic) { MutableStateFlow("") }
        topics.add(topic)
        val current = client
        if (current != null && current.isConnected) {
            try {
                current.subscribe(topic, SUBSCRIBE_QOS)
            } catch (e: Exception) {
                Logger.e(TAG, "Subscribe to $topic failed: ${e.message}")
            }
        }
        return flow.asStateFlow()
    }

    fun unsubscribe(topic: String) {
        topics.remove(topic)
        val current = client
        if (current != null && current.isConnected) {
            try {
                current.unsubscribe(topic)
            } catch (e: Exception) {
                Logger.e(TAG, "Unsubscribe from $topic failed: ${e.message}")
            }
        }
    }

    /**
     * Sends the message (UTF-8, not retained). While not connected it is dropped and logged.
     */
    fun publish(topic: String, message: String, qos: Int) {
        val current = client
        if (current == null || !current.isConnected) {
            Logger.e(TAG, "Not connected, message to $topic dropped")
            return
        }
        try {
            current.publish(topic, message.toByteArray(Charsets.UTF_8), qos, false)
        } catch (e: Exception) {
            Logger.e(TAG, "Publish to $topic failed: ${e.message}")
        }
    }

    /** Forgets every cached payload: receivedMessages becomes empty and each topic flow "". */
    fun clearAllCachedMessages() {
        _receivedMessages.value = emptyMap()
        topicMessages.values.forEach { it.value = "" }
    }

    /**
     * Rewrites the status cached for the topic with payload.params.arguments.network.online = false,
     * so screens show the robot offline until it reports again. A topic whose cached payload holds no
     * network status is left as it is.
     */
    fun setCachedDeviceStatusToOffline(topic: String) {
        val cached = _receivedMessages.value[topic] ?: return
        val offline = try {
            val root = JsonParser.parseString(cached).asJsonObject
            val network = root.objectAt("payload")?.objectAt("params")?.objectAt("arguments")?.objectAt("network")
                ?: return
            network.addProperty("online", false)
            root.toString()
        } catch (e: Exception) {
            return
        }
        cacheMessage(topic, offline)
    }

    private fun JsonObject.objectAt(name: String): JsonObject? {
        val element = get(name)
        return if (element != null && element.isJsonObject) element.asJsonObject else null
    }

    private fun onMessage(topic: String, payload: String) {
        Logger.d(TAG, "Message on $topic: $payload")
        cacheMessage(topic, payload)
    }

    private fun cacheMessage(topic: String, payload: String) {
        _receivedMessages.update { it + (topic to payload) }
        topicMessages[topic]?.value = payload
    }

    private fun subscribeAll(connected: MqttAsyncClient) {
        val list = topics.toTypedArray()
        if (list.isEmpty()) return
        try {
            connected.subscribe(list, IntArray(list.size) { SUBSCRIBE_QOS })
        } catch (e: Exception) {
            Logger.e(TAG, "Subscribe to ${list.joinToString()} failed: ${e.message}")
        }
    }

    /** Disconnects and closes a client that is no longer the current one, off the caller's thread. */
    private fun release(old: MqttAsyncClient) {
        closer.execute {
            try {
                if (old.isConnected) {
                    old.disconnect().waitForCompletion(DISCONNECT_TIMEOUT_MILLIS)
                }
            } catch (e: Exception) {
                Logger.w(TAG, "Disconnect failed: ${e.message}")
            }
            try {
                old.close(true)
            } catch (e: Exception) {
                Logger.w(TAG, "Close failed: ${e.message}")
            }
        }
    }

    companion object {
        private const val TAG = "MQTTManager"
        private const val SUBSCRIBE_QOS = 1
        private const val CONNECT_TIMEOUT_SECONDS = 10
        private const val DISCONNECT_TIMEOUT_MILLIS = 2000L

        private val closer = Executors.newSingleThreadExecutor { r ->
            Thread(r, "mqtt-release").apply { isDaemon = true }
        }

        @Volatile
        private var instance: MQTTManager? = null

        /**
         * The one manager of the process. The link needs no Context of its own: Paho runs in-process
         * with in-memory persistence.
         */
        fun getInstance(context: Context): MQTTManager {
            return instance ?: synchronized(this) {
                instance ?: MQTTManager().also { instance = it }
            }
        }
    }
}
