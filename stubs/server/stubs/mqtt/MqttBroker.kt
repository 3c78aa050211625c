// Stand-in for the MQTT broker of the robot cloud (the OTA config's mqtt.endpoint): an embedded
// Moquette broker on a loopback port.
package stubs.mqtt

import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Properties

/**
 * Stands in for the robot cloud's MQTT broker: an embedded Moquette broker
 * (io.moquette:moquette-broker 0.17) on 127.0.0.1, all in memory (no persistence), open to every
 * client (anonymous allowed, user names and passwords not checked), telemetry off.
 *
 * ```
 * val broker = MqttBroker().start()   // start(port = 0) picks a free port
 * broker.url        // "tcp://127.0.0.1:<port>"  - for Paho clients (StandInRobot)
 * broker.endpoint   // "127.0.0.1:<port>"        - the OTA config's mqtt.endpoint (the app adds "mqtt://")
 * broker.stop()
 * ```
 */
class MqttBroker {

    private var server: Server? = null

    /** The port it listens on; 0 while stopped. */
    var port: Int = 0
        private set

    val url: String
        get() = "tcp://$HOST:$port"

    val endpoint: String
        get() = "$HOST:$port"

    /** Starts the broker on the given port (0 = a free port) and returns this. */
    @Synchronized
    fun start(port: Int = 0): MqttBroker {
        check(server == null) { "MQTT broker already running on $url" }
        // Moquette binds in the background and reports a port 0 bind late, so the free port is chosen here.
        val chosen = if (port == 0) ServerSocket(0, 1, InetAddress.getByName(HOST)).use { it.localPort } else port
        val properties = Properties().apply {
            setProperty("host", HOST)
            setProperty("port", chosen.toString())
            setProperty("websocket_port", "disabled")
            setProperty("allow_anonymous", "true")
            setProperty("persistence_enabled", "false")
            setProperty("telemetry_enabled", "false")
            setProperty("immediate_buffer_flush", "true")
            setProperty("netty.epoll", "false")
        }
        val started = Server()
        started.startServer(MemoryConfig(properties))
        server = started
        this.port = chosen
        awaitListening()
        println("[mqtt broker] listening on $url")
        return this
    }

    private fun awaitListening() {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            try {
                Socket().use { it.connect(InetSocketAddress(HOST, port), 500) }
                return
            } catch (e: IOException) {
                if (System.currentTimeMillis() > end) throw IOException("MQTT broker not listening on $url", e)
                Thread.sleep(20)
            }
        }
    }

    @Synchronized
    fun stop() {
        server?.stopServer()
        server = null
        port = 0
    }

    private companion object {
        const val HOST = "127.0.0.1"
    }
}
