/*
 * Checks MQTTManager through a BaseMQTTViewModel against the broker named in the OTA config. The
 * first test fetches that config from the StandIns backend through MainRepository and decrypts it
 * to get the MQTT block. It then configures and connects, and watches the subscribe topic for
 * device status: first for an online status, then for a published set_volume command to come back
 * as the reported volume. The second test configures an address with no broker and waits for an
 * Error connection state. Connection states are collected in states by an observer registered
 * before connecting.
 */
package com.robot.aiya.mqtt

import com.google.gson.Gson
import com.robot.aiya.model.ActivationResponse
import com.robot.aiya.mqtt.model.Action
import com.robot.aiya.mqtt.model.Arguments
import com.robot.aiya.mqtt.model.Params
import com.robot.aiya.mqtt.model.Payload
import com.robot.aiya.mqtt.model.SequenceItem
import com.robot.aiya.mqtt.model.SettingsMessage
import com.robot.aiya.network.NetworkRequest
import com.robot.aiya.network.RetrofitClient
import com.robot.aiya.network.UrlManager
import com.robot.aiya.network.bean.Result
import com.robot.aiya.network.repository.NetworkRepository
import com.robot.aiya.ui.main.MainRepository
import com.robot.aiya.utils.CryptAES
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.StandIns

/** MQTTManager as BaseMQTTViewModel uses it, with the config the backend stand-in returns. */
@RunWith(RobolectricTestRunner::class)
class MQTTLinkTest {

    private val viewModel = object : BaseMQTTViewModel() {}
    private val states = mutableListOf<MQTTManager.ConnectionState>()

    /**
     * Polls condition for up to 10 s. Before each 50 ms sleep it idles the main looper so that
     * callbacks posted to it run; check throws with the message once the deadline passes.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    /**
     * Builds an MCP tools/call message whose single sequence item, at time offset 0, holds one
     * set_volume action with the given volume, serialised with Gson.
     */
    private fun setVolume(volume: Int) = Gson().toJson(SettingsMessage(
        type = "mcp",
        payload = Payload(jsonrpc = "2.0", method = "tools/call", id = 4, timestamp = System.currentTimeMillis(),
            params = Params(name = "self.audio_speaker.set_volume", arguments = Arguments(sequence = listOf(
                SequenceItem(time_offset = 0, actions = listOf(Action("self.audio_speaker.set_volume", mapOf("volume" to volume)))))))),
        session_id = "test"))

    @Test
    fun connectsWithTheBackendConfigAndFollowsTheRobotStatus() = runBlocking {
        val stand = StandIns.start()
        val mac = stand.backend.state.robots.first().macAddress
        val repository = MainRepository(NetworkRequest(), NetworkRepository(RetrofitClient.apiService))
        // last() takes the final emission of the flow; the cast fails the test if it is not a
        // Success.
        val encrypted = (repository.postMainData(UrlManager().otaUrl, "{}", mac).last() as Result.Success).data
        val mqtt = Gson().fromJson(CryptAES.AES_Decrypt("YOUR_AES_KEY_16B", encrypted), ActivationResponse::class.java).mqtt

        viewModel.observeConnectionState { states.add(it) }
        viewModel.configureMQTTConnection("mqtt://${mqtt.endpoint}", mqtt.client_id, mqtt.username, mqtt.password)
        val statuses = mutableListOf<MQTTMessageParser.DeviceStatusResult>()
        viewModel.observeTopic(mqtt.subscribe_topic) { message ->
            MQTTMessageParser.parseDeviceStatusMessage(message)?.let { statuses.add(it) }
        }
        viewModel.connectMQTT()
        waitFor("connection") { viewModel.isMQTTConnected() }
        // The broker may route the robot's status before it has taken the app's subscription: send it until one arrives.
        waitFor("status") { statuses.isNotEmpty().also { if (!it) stand.robot.publishStatus() } }
        assertTrue(statuses.last().isOnline)

        // The command goes out on the topic the app itself subscribes to; the wait below expects a
        // later status to report volume 33, and the robot's own volume is checked after.
        viewModel.publishMessage(mqtt.subscribe_topic, setVolume(33))
        waitFor("new volume") { statuses.last().volume == 33 }

        assertEquals(33, stand.robot.volume)
        assertTrue(states.contains(MQTTManager.ConnectionState.Connected))
        viewModel.disconnectMQTT()
    }

    @Test
    fun aMissingBrokerGivesAnErrorState() {
        viewModel.observeConnectionState { states.add(it) }
        // A loopback address where the test expects no broker to answer, so connecting can only
        // end in an Error state.
        viewModel.configureMQTTConnection("mqtt://127.0.0.1:9", "nobody", "", "")
        viewModel.connectMQTT()

        waitFor("error state") { states.any { it is MQTTManager.ConnectionState.Error } }
        viewModel.disconnectMQTT()
    }
}
