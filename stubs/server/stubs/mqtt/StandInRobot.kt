// Stand-in for the robot itself on MQTT: a Paho client that answers the app's "mcp" tool calls
// (mqtt/model, MQTTMessageParser) from its own state.
package stubs.mqtt

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Stands in for the robot itself on MQTT: a plain Paho client on the broker that answers the app's
 * "mcp" tool calls from its own state.
 *
 * ```
 * val robot = StandInRobot(
 *     brokerUrl = broker.url,             // tcp://127.0.0.1:<port>
 *     deviceId = "dev-1",                 // the last "@@@" part of the app's client_id
 *     commandTopic = "devices/dev-1/cmd", // the OTA config's subscribe_topic
 * ).start()
 * ...
 * robot.stop()
 * ```
 *
 * The app (MQTTManager) must connect with a client id other than [clientId], else the broker drops
 * one of the two; the OTA config gives the app `"<any>@@@<any>@@@<deviceId>"`, [username] and
 * [password] (the broker accepts any), `subscribe_topic` = [commandTopic] and `publish_topic` = any
 * (the app never uses it).
 *
 * Wire, as the app writes and reads it (mqtt/model, MQTTMessageParser):
 * - The app publishes every command to [commandTopic]:
 *   `{"type":"mcp","payload":{"jsonrpc":"2.0","method":"tools/call","id":4,"timestamp":…,"params":{"name":…,
 *   "arguments":{"sequence":[{"time_offset":0,"actions":[{"name":"<tool>","arguments":{…}}]}]}}},"session_id":…}`.
 *   The robot acts on each action name (params.name when a call carries no actions). It listens on
 *   [commandTopic] and on `devices/p2p/<deviceId>`, and skips what it sent itself.
 * - Its status goes to [commandTopic], where the app's status cache sits: the same envelope with
 *   params.name `self.get_device_status` and params.arguments {network{type,ssid,wakeup,online}, mic{open},
 *   audio_speaker{volume}, screen{brightness,theme}, battery{level,charging}, ota_upgrade{state,percent},
 *   sensor{touch_both_ear,touch_chest}, version{current_version}}. It is sent on start, for
 *   `self.app.get_device_status`, after each change and at each upgrade step; as the connection's
 *   last will (online false) the broker sends it when the robot drops off ([goOffline]).
 * - Every other command is acknowledged on `devices/p2p/<deviceId>` with the same envelope, the
 *   request's id and session_id, params.name = the tool and its action's arguments {"result":"ok"}
 *   (or "unknown tool").
 *
 * Tools: self.app.get_device_status; self.audio_speaker.set_volume {volume}; self.eyes.both.set_brightness
 * {brightness}; self.device_mic.control {mic_ctl 1|0}; self.device_firmware.upgrade {new_version, file_url}
 * (ota state 1 while the percent climbs by [otaStepPercent] every [otaStepMillis], then state 0, percent
 * 100 and the new version); self.feed_control.feed_once {id, text}; self.say_hello_from_app;
 * self.device_tts.play {text}; self.growth_stage.set {state} or {content}; self.guide.switch {state};
 * self.enter_network_config_mode. [touchEars] / [touchChest] set a touch sensor to 1 for
 * [touchHoldMillis] and report it at once (the newbie guide asks every 3 s).
 */
class StandInRobot(
    val brokerUrl: String,
    val deviceId: String,
    val commandTopic: String,
    val username: String = "",
    val password: String = "",
    val clientId: String = "stand-in-robot-$deviceId",
) {
    /** Where the robot answers commands other than the status query. */
    val replyTopic: String = "devices/p2p/$deviceId"

    // --- state (tests may read it, and set it before publishStatus()) ---
    @Volatile var online = false
        private set
    @Volatile var volume = 60
    @Volatile var brightness = 80
    @Volatile var micOn = true
    @Volatile var battery = 85
    @Volatile var charging = false
    @Volatile var ssid = "HomeWiFi"
    @Volatile var firmwareVersion = "1.0.0"
    /** 0 = idle or done, 1 = upgrading. */
    @Volatile var otaState = 0
        private set
    @Volatile var otaProgress = 0
        private set
    @Volatile var otaFileUrl = ""
        private set
    @Volatile var touchEar = 0
        private set
    @Volatile var touchChest = 0
        private set
    @Volatile var growthStage = ""
        private set
    @Volatile var guideState = ""
        private set
    @Volatile var lastTts = ""
        private set
    @Volatile var networkConfigMode = false
        private set
    @Volatile var hellos = 0
        private set

    /** (id, text) of every feed received, in order. */
    val feeds: MutableList<Pair<String, String>> = Collections.synchronizedList(mutableListOf())

    /** The tool name of every command received, in order. */
    val commands: MutableList<String> = Collections.synchronizedList(mutableListOf())

    var otaStepMillis = 300L
    var otaStepPercent = 20
    var touchHoldMillis = 5000L

    private val gson = Gson()
    private val sentPayloads = ConcurrentHashMap<String, Int>()
    private var scheduler: ScheduledExecutorService? = null
    private var otaTask: ScheduledFuture<*>? = null
    @Volatile private var client: MqttAsyncClient? = null
    private var earRelease: ScheduledFuture<*>? = null
    private var chestRelease: ScheduledFuture<*>? = null

    /** Connects, subscribes and reports its status (online). Blocks until done; returns this. */
    @Synchronized
    fun start(): StandInRobot {
        check(client == null) { "robot $deviceId already online" }
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor { r ->
                Thread(r, "stand-in-robot-$deviceId").apply { isDaemon = true }
            }
        }
        val c = MqttAsyncClient(brokerUrl, clientId, MemoryPersistence())
        c.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {
                log("connection lost: ${cause?.message}")
                online = false
            }

            override fun messageArrived(topic: String, message: MqttMessage) {
                val text = String(message.payload, Charsets.UTF_8)
                scheduler?.execute { onMessage(topic, text) }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
            }
        })
        val options = MqttConnectOptions()
        options.isCleanSession = true
        options.connectionTimeout = 10
        if (username.isNotEmpty()) options.userName = username
        if (password.isNotEmpty()) options.password = password.toCharArray()
        options.setWill(commandTopic, statusJson(online = false, id = 0, sessionId = "").toByteArray(), 1, false)
        c.connect(options).waitForCompletion(TIMEOUT_MILLIS)
        c.subscribe(arrayOf(commandTopic, replyTopic), intArrayOf(1, 1)).waitForCompletion(TIMEOUT_MILLIS)
        client = c
        online = true
        log("online on $brokerUrl, listening on $commandTopic and $replyTopic")
        publishStatus()
        return this
    }

    /** Leaves cleanly (no last will) and stops its timers. */
    @Synchronized
    fun stop() {
        val c = client
        client = null
        online = false
        if (c != null) {
            runCatching { c.disconnect().waitForCompletion(TIMEOUT_MILLIS) }
            runCatching { c.close(true) }
        }
        scheduler?.shutdownNow()
        scheduler = null
        otaTask = null
        earRelease = null
        chestRelease = null
    }

    /**
     * Drops off the network without saying goodbye: the broker then sends the robot's last will, a
     * status with online false, to [commandTopic]. [start] brings it back.
     */
    @Synchronized
    fun goOffline() {
        val c = client ?: return
        client = null
        online = false
        runCatching { c.disconnectForcibly(0, 0, false) }
        runCatching { c.close(true) }
        // Commands that came before the drop are still handled (and counted) before this returns.
        runCatching { scheduler?.submit {}?.get(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS) }
        log("gone offline")
    }

    /** The ears are touched: touch_both_ear reads 1 for [touchHoldMillis], reported at once. */
    fun touchEars() {
        touchEar = 1
        earRelease?.cancel(false)
        earRelease = scheduler?.schedule({ touchEar = 0 }, touchHoldMillis, TimeUnit.MILLISECONDS)
        publishStatus()
    }

    /** The chest is touched: touch_chest reads 1 for [touchHoldMillis], reported at once. */
    fun touchChest() {
        touchChest = 1
        chestRelease?.cancel(false)
        chestRelease = scheduler?.schedule({ touchChest = 0 }, touchHoldMillis, TimeUnit.MILLISECONDS)
        publishStatus()
    }

    /** Reports the current state to [commandTopic]. */
    fun publishStatus(id: Int = 4, sessionId: String = "") {
        publish(commandTopic, statusJson(online = true, id = id, sessionId = sessionId))
    }

    // --- incoming ---

    private fun onMessage(topic: String, text: String) {
        if (isOwn(text)) return
        val root = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: run {
            log("ignored non-JSON message on $topic")
            return
        }
        val payload = root.obj("payload") ?: return
        val params = payload.obj("params") ?: return
        val paramsName = params.str("name")
        // A status report (its own, or another robot's) is no command.
        if (paramsName == STATUS_NAME) return
        val id = payload.get("id")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        val sessionId = root.str("session_id")

        val actions = mutableListOf<Pair<String, JsonObject>>()
        params.obj("arguments")?.arr("sequence")?.forEach { item ->
            (item as? JsonObject)?.arr("actions")?.forEach { action ->
                (action as? JsonObject)?.let { a ->
                    a.str("name").takeIf { it.isNotEmpty() }?.let { actions += it to (a.obj("arguments") ?: JsonObject()) }
                }
            }
        }
        if (actions.isEmpty() && paramsName.isNotEmpty()) {
            actions += paramsName to JsonObject()
        }
        for ((name, arguments) in actions) {
            commands += name
            log("command $name $arguments")
            handle(name, arguments, id, sessionId)
        }
    }

    private fun handle(name: String, args: JsonObject, id: Int, sessionId: String) {
        when (name) {
            "self.app.get_device_status" -> publishStatus(id, sessionId)
            "self.audio_speaker.set_volume" -> {
                args.int("volume")?.let { volume = it.coerceIn(0, 100) }
                publishStatus(id, sessionId)
            }
            "self.eyes.both.set_brightness" -> {
                args.int("brightness")?.let { brightness = it.coerceIn(0, 100) }
                publishStatus(id, sessionId)
            }
            "self.device_mic.control" -> {
                args.int("mic_ctl")?.let { micOn = it != 0 }
                publishStatus(id, sessionId)
            }
            "self.device_firmware.upgrade" -> {
                // The upgrading status goes out before the acknowledgement: the app re-reads every cached
                // status on each message, and the ack must not find the one from before the upgrade.
                startUpgrade(args.str("new_version"), args.str("file_url"))
                acknowledge(name, id, sessionId, "ok")
            }
            "self.feed_control.feed_once" -> {
                feeds += args.str("id") to args.str("text")
                acknowledge(name, id, sessionId, "ok")
            }
            "self.say_hello_from_app" -> {
                hellos++
                acknowledge(name, id, sessionId, "ok")
            }
            "self.device_tts.play" -> {
                lastTts = args.str("text")
                acknowledge(name, id, sessionId, "ok")
            }
            "self.growth_stage.set" -> {
                growthStage = args.str("content").ifEmpty { args.str("state") }
                acknowledge(name, id, sessionId, "ok")
            }
            "self.guide.switch" -> {
                guideState = args.str("state")
                acknowledge(name, id, sessionId, "ok")
            }
            "self.enter_network_config_mode" -> {
                networkConfigMode = true
                acknowledge(name, id, sessionId, "ok")
            }
            else -> acknowledge(name, id, sessionId, "unknown tool")
        }
    }

    private fun startUpgrade(newVersion: String, fileUrl: String) {
        otaTask?.cancel(false)
        otaFileUrl = fileUrl
        otaState = 1
        otaProgress = 0
        publishStatus()
        otaTask = scheduler?.scheduleWithFixedDelay({
            otaProgress = (otaProgress + otaStepPercent).coerceAtMost(100)
            if (otaProgress >= 100) {
                otaState = 0
                if (newVersion.isNotEmpty()) firmwareVersion = newVersion
                otaTask?.cancel(false)
                log("firmware now $firmwareVersion")
            }
            publishStatus()
        }, otaStepMillis, otaStepMillis, TimeUnit.MILLISECONDS)
    }

    // --- outgoing ---

    private fun statusJson(online: Boolean, id: Int, sessionId: String): String {
        val arguments = mapOf(
            "network" to mapOf("type" to "wifi", "ssid" to ssid, "wakeup" to false, "online" to online),
            "mic" to mapOf("open" to micOn),
            "audio_speaker" to mapOf("volume" to volume),
            "screen" to mapOf("brightness" to brightness, "theme" to "default"),
            "battery" to mapOf("level" to battery, "charging" to charging),
            "ota_upgrade" to mapOf("state" to otaState, "percent" to otaProgress),
            "sensor" to mapOf("touch_both_ear" to touchEar, "touch_chest" to touchChest),
            "version" to mapOf("current_version" to firmwareVersion),
        )
        return envelope(STATUS_NAME, arguments, id, sessionId)
    }

    private fun acknowledge(name: String, id: Int, sessionId: String, result: String) {
        val arguments = mapOf(
            "sequence" to listOf(
                mapOf("time_offset" to 0, "actions" to listOf(mapOf("name" to name, "arguments" to mapOf("result" to result))))
            )
        )
        publish(replyTopic, envelope(name, arguments, id, sessionId))
    }

    private fun envelope(name: String, arguments: Any, id: Int, sessionId: String): String = gson.toJson(
        mapOf(
            "type" to "mcp",
            "payload" to mapOf(
                "jsonrpc" to "2.0",
                "method" to "tools/call",
                "id" to id,
                "timestamp" to System.currentTimeMillis(),
                "params" to mapOf("name" to name, "arguments" to arguments),
            ),
            "session_id" to sessionId,
        )
    )

    private fun publish(topic: String, json: String) {
        val c = client
        if (c == null || !c.isConnected) {
            log("offline, not sent to $topic")
            return
        }
        sentPayloads.merge(json, 1, Int::plus)
        runCatching { c.publish(topic, json.toByteArray(Charsets.UTF_8), 1, false) }
            .onFailure {
                sentPayloads.computeIfPresent(json) { _, n -> if (n > 1) n - 1 else null }
                log("publish to $topic failed: ${it.message}")
            }
    }

    /** True once for each message this robot sent itself and now gets back. */
    private fun isOwn(text: String): Boolean {
        var own = false
        sentPayloads.computeIfPresent(text) { _, n ->
            own = true
            if (n > 1) n - 1 else null
        }
        return own
    }

    private fun log(message: String) = println("[robot $deviceId] $message")

    private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
    private fun JsonObject.arr(name: String): JsonArray? = get(name)?.takeIf { it.isJsonArray }?.asJsonArray
    private fun JsonObject.str(name: String): String = get(name)?.primitiveText() ?: ""
    private fun JsonObject.int(name: String): Int? =
        get(name)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asDouble.toInt() }.getOrNull() }

    private fun JsonElement.primitiveText(): String? = if (isJsonPrimitive) asString else null

    private companion object {
        const val STATUS_NAME = "self.get_device_status"
        const val TIMEOUT_MILLIS = 10_000L
    }
}
