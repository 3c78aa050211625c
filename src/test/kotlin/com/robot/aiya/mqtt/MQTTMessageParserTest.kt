/*
 * Feeds MQTTMessageParser hand-written JSON strings. One full device status message is mapped
 * field by field, while a message for another tool, broken JSON and an empty string each give
 * null.
 */
package com.robot.aiya.mqtt

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MQTTMessageParserTest {

    /**
     * Only the tool name varies; the arguments are fixed and carry no ear sensor entry.
     */
    private fun status(name: String) = """{"type":"mcp","payload":{"jsonrpc":"2.0","method":"tools/call","params":{"name":"$name",
        "arguments":{"network":{"online":true,"ssid":"Home"},"mic":{"open":true},"audio_speaker":{"volume":55.9},
        "screen":{"brightness":70},"battery":{"level":80,"charging":false},"ota_upgrade":{"state":2,"percent":40},"sensor":{"touch_chest":1}}}}}"""

    @Test
    fun deviceStatusIsParsed() {
        val result = MQTTMessageParser.parseDeviceStatusMessage(status("self.get_device_status"))!!
        assertTrue(result.isOnline)
        // 55.9 becomes 55: the fraction is dropped, not rounded.
        assertEquals(55, result.volume)
        assertEquals(70, result.brightness)
        assertEquals(80, result.level)
        assertEquals("Home", result.ssid)
        assertEquals(40, result.progress)
        assertEquals(1, result.touchChest)
        // touch_ear is absent from the message, so it reads as 0.
        assertEquals(0, result.touchEar)
        assertTrue(MQTTMessageParser.isDeviceStatusMessage(status("self.get_device_status")))
    }

    @Test
    fun otherMessagesAndBrokenJsonGiveNull() {
        // The same arguments under another tool name are not taken as a status.
        assertNull(MQTTMessageParser.parseDeviceStatusMessage(status("self.audio_speaker.set_volume")))
        assertFalse(MQTTMessageParser.isDeviceStatusMessage(status("self.audio_speaker.set_volume")))
        assertNull(MQTTMessageParser.parseDeviceStatusMessage("{not json"))
        assertNull(MQTTMessageParser.parseDeviceStatusMessage(""))
    }
}
