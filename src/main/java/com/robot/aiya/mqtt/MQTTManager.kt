package com.robot.aiya.mqtt

import android.content.Context

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.robot.aiya.utils.Logger
import com.robot.aiya.utils.MQTTUriUtils

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * The app's one MQTT link to the robot, on an Eclipse Paho MqttAsyncClient kept in memory.
 * Every message received is cached by topic: receivedMessages holds the last payload of each topic,
 * and subscribe() returns the flow of one topic. Subscribed topics are subscribed again after every
 * (re)connect. A lost connection is retried with a growing delay until disconnect().
 * Opening and closing clients runs in order on one worker thread, so a client is only opened once
 * the one before it has been closed (two clients with one client id would push each other off the broker).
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

    /** The connected (or reconnecting) client; null while none is open. */
    @Volatile
    private var client: MqttAsyncClient? = null

    /** Bumped by every connect() and disconnect(); work queued for an older one is dropped. */
    @Volatile
    private var generation = 0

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
     * Connects with the stored settings. Does nothing while connected; otherwise any client still
     * open is closed and a new one opened. The outcome arrives in connectionState: Connected, or
     * Error with the reason.
     */
    @Synchronized
    fun connect() {
        if (isConnected()) {
            return
        }
        val gen = ++generation
        val old = client
        client = null
        val uri = serverURI
        val id = clientId
        val options = connectOptions()
        _connectionState.value = ConnectionState.Connecting
        worker.execute {
            if (old != null) close(old)
            open(gen, uri, id, options)
        }
    }

    private fun connectOptions(): MqttConnectOptions {
        val options = MqttConnectOptions()
        options.isCleanSession = true
        options.connectionTimeout = CONNECT_TIMEOUT_SECONDS
        username?.let { options.userName = it }
        password?.let { options.password = it.toCharArray() }
        return options
    }

    /** On the worker: opens a client for connect() number gen, unless a later call has come since. */
    private fun open(gen: Int, uri: String, id: String, options: MqttConnectOptions) {
        if (gen != generation) return
        if (uri.isBlank()) {
            _connectionState.value = ConnectionState.Error("MQTT server address not set")
            return
        }
        val newClient = try {
            MqttAsyncClient(uri, id, MemoryPersistence())
        } catch (e: Exception) {
            Logger.e(TAG, "Cannot create MQTT client for $uri: ${e.message}")
            if (gen == generation) _connectionState.value = ConnectionState.Error(e.message ?: e.toString())
            return
        }
        newClient.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {
                if (client !== newClient) return
                Logger.w(TAG, "Connection lost: ${cause?.message}")
                _connectionState.value = ConnectionState.Disconnected
                scheduleReconnect(gen, newClient, options, 0)
            }

            override fun messageArrived(topic: String, message: MqttMessage) {
                if (client !== newClient) return
                onMessage(topic, String(message.payload, Charsets.UTF_8))
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
            }
        })
        try {
            newClient.connect(options).waitForCompletion()
        } catch (e: Exception) {
            Logger.e(TAG, "Connect to $uri failed: ${e.message}")
            close(newClient)
            synchronized(this) {
                if (gen == generation) _connectionState.value = ConnectionState.Error(e.message ?: "MQTT connect failed")
            }
            return
        }
        val current = synchronized(this) {
            // disconnect() or another connect() may have come while this one was opening.
            if (gen == generation) {
                client = newClient
                subscribeAll(newClient)
                _connectionState.value = ConnectionState.Connected
            }
            gen == generation
        }
        if (current) {
            Logger.d(TAG, "Connected to $uri")
        } else {
            close(newClient)
        }
    }

    /** Tries the lost connection again after 1, 2, 4 … 30 s, for as long as it is still the current one. */
    private fun scheduleReconnect(gen: Int, lost: MqttAsyncClient, options: MqttConnectOptions, attempt: Int) {
        val delay = (1000L shl attempt.coerceAtMost(5)).coerceAtMost(MAX_RECONNECT_DELAY_MILLIS)
        worker.schedule({
            if (gen != generation || client !== lost) return@schedule
            try {
                lost.connect(options).waitForCompletion()
            } catch (e: Exception) {
                Logger.w(TAG, "Reconnect failed: ${e.message}")
                scheduleReconnect(gen, lost, options, attempt + 1)
                return@schedule
            }
            synchronized(this) {
                if (gen == generation && client === lost) {
                    subscribeAll(lost)
                    _connectionState.value = ConnectionState.Connected
                    Logger.d(TAG, "Reconnected")
                }
            }
        }, delay, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun disconnect() {
        generation++
        val old = client
        client = null
        if (old != null) {
            worker.execute { close(old) }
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

    /** On the worker: disconnects (if connected) and closes a client that is no longer used. */
    private fun close(old: MqttAsyncClient) {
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

    companion object {
        private const val TAG = "MQTTManager"
        private const val SUBSCRIBE_QOS = 1
        private const val CONNECT_TIMEOUT_SECONDS = 10
        private const val DISCONNECT_TIMEOUT_MILLIS = 2000L
        private const val MAX_RECONNECT_DELAY_MILLIS = 30_000L

        private val worker = Executors.newSingleThreadScheduledExecutor { r ->
            Thread(r, "mqtt-worker").apply { isDaemon = true }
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
