// Starts the stand-ins of the app's outside parties together, once per JVM: the backend (stubs.backend), the MQTT
// broker and the robot on it (stubs.mqtt), the chat server (stubs.chat), and points the app at them through the system properties that
// network/bean/BuildConfig.kt reads (aiya.baseUrl, aiya.websocketUrl). Used by the tests and the start command.
package stubs

import stubs.backend.MqttConfig
import stubs.backend.StandInBackend
import stubs.chat.StandInChat
import stubs.mqtt.MqttBroker
import stubs.mqtt.StandInRobot

object StandIns {
    lateinit var broker: MqttBroker
    lateinit var robot: StandInRobot
    lateinit var backend: StandInBackend
    lateinit var chat: StandInChat

    private var started = false

    @Synchronized
    fun start(): StandIns {
        if (started) return this
        broker = MqttBroker().start()
        backend = StandInBackend()
        val first = backend.state.robots.first()
        robot = StandInRobot(broker.url, first.deviceId, "devices/${first.deviceId}/down")
        // A broker just started may still drop the first connection; the robot then tries again.
        for (attempt in 1..3) {
            try {
                robot.start()
                break
            } catch (e: org.eclipse.paho.client.mqttv3.MqttException) {
                if (attempt == 3) throw e
                Thread.sleep(500)
            }
        }
        backend.state.mqtt = MqttConfig(
            broker.endpoint, "app@@@${first.serialNumber}@@@${first.deviceId}", "", "",
            "devices/${first.deviceId}/up", robot.commandTopic
        )
        backend.start()
        chat = StandInChat { deviceId, fromUser, text ->
            synchronized(backend.state) {
                backend.state.robot(deviceId)?.let { backend.state.lifeOf(it) }?.let { backend.state.recordChat(it.id, fromUser, text) }
            }
        }.start()
        backend.state.websocketUrl = chat.url
        System.setProperty("aiya.baseUrl", backend.url)
        System.setProperty("aiya.websocketUrl", chat.url)
        started = true
        return this
    }
}
