/*
 * Turns raw MQTT JSON text into a typed device status snapshot. Gson parses the text into nested
 * maps, and the parser follows payload → params to check for the method name
 * "self.get_device_status". Only matching messages reach the private extraction step, which reads
 * the arguments sections (network, mic, audio_speaker, screen, battery, ota_upgrade, sensor) into
 * a DeviceStatusResult. isDeviceStatusMessage runs the same check without building a result. There
 * is no shared state besides the logging tag.
 */
package com.robot.aiya.mqtt

import com.google.gson.Gson
import com.robot.aiya.utils.Logger

/**
 * MQTT消息解析工具类
 * 专门用于解析设备状态推送消息
 */
object MQTTMessageParser {

    /**
     * Tag passed to Logger.d when a status message is successfully extracted.
     */
    const val TAG = "MQTTMessageParser"

    /**
     * 解析设备状态消息
     * @param message 原始MQTT消息字符串
     * @return 解析后的结果，如果不是设备状态消息则返回null
     */
    fun parseDeviceStatusMessage(message: String): DeviceStatusResult? {
        return try {
            val gson = Gson()
            // Gson turns JSON numbers in an untyped Map into Double, so numeric fields below are
            // read as Number and converted. A non-object top level or invalid JSON throws here and
            // is caught below.
            val messageMap = gson.fromJson(message, Map::class.java) as Map<String, Any>
            val params = (messageMap["payload"] as? Map<String, Any>)?.get("params") as? Map<String, Any>
            val methodName = params?.get("name") as? String
            // The name must match exactly. Any other name, or a missing payload, params or name,
            // yields null.
            if (methodName == "self.get_device_status") {
                parseDeviceStatusFromMap(messageMap)
            } else {
                null
            }
        } catch (e: Exception) {
            println("解析消息异常: ${e.message}")
            // A parse failure and a non-status message both return null, so callers cannot tell
            // them apart.
            null
        }
    }

    /**
     * 从消息Map中解析设备状态参数
     */
    private fun parseDeviceStatusFromMap(messageMap: Map<String, Any>): DeviceStatusResult? {
        return try {
            // Missing payload, params or arguments maps gives null rather than a default-filled
            // result.
            val payload = messageMap["payload"] as? Map<String, Any> ?: return null
            val params = payload["params"] as? Map<String, Any> ?: return null
            val arguments = params["arguments"] as? Map<String, Any> ?: return null

            // 解析网络状态
            val network = arguments["network"] as? Map<String, Any>
            // Each absent section or field falls back to false, "" or 0, so a message with only
            // some sections still yields a result.
            val isOnline = network?.get("online") as? Boolean ?: false
            val ssid = network?.get("ssid") as? String ?: ""

            //mic
            val mic = arguments["mic"] as? Map<String, Any>
            val open = mic?.get("open") as? Boolean ?: false

            // 解析音量
            val audioSpeaker = arguments["audio_speaker"] as? Map<String, Any>
            // toInt truncates toward zero, for example 37.9 becomes 37 and 42.0 becomes 42.
            val volume = (audioSpeaker?.get("volume") as? Number)?.toInt() ?: 0

            // 解析屏幕亮度
            val screen = arguments["screen"] as? Map<String, Any>
            val brightness = (screen?.get("brightness") as? Number)?.toInt() ?: 0

            // 解析电池状态
            val battery = arguments["battery"] as? Map<String, Any>
            val level = (battery?.get("level") as? Number)?.toInt() ?: 0
            val charging = battery?.get("charging") as? Boolean ?: false

            // 解析 OTA 状态
            val ota = arguments["ota_upgrade"] as? Map<String, Any>
            val state = (ota?.get("state") as? Number)?.toInt() ?: 0
            // The OTA "percent" field is stored as progress.
            val progress = (ota?.get("percent") as? Number)?.toInt() ?: 0

            // 解析 sensor
            val sensor = arguments["sensor"] as? Map<String, Any>
            val touchEar = (sensor?.get("touch_both_ear") as? Number)?.toInt() ?: 0
            val touchChest = (sensor?.get("touch_chest") as? Number)?.toInt() ?: 0


            Logger.d(TAG, "解析结果: online=$isOnline, ssid=$ssid, level=$level, charging=$charging, " +
                    "volume=$volume, brightness=$brightness, open=$open,state=$state,progress=$progress," +
                    "touchEar=$touchEar,touchChest=$touchChest")

            DeviceStatusResult(
                isOnline = isOnline,
                ssid = ssid,
                level = level,
                charging = charging,
                volume = volume,
                brightness = brightness,
                open = open,
                state = state,
                progress = progress,
                touchEar = touchEar,
                touchChest = touchChest
            )

        } catch (e: Exception) {
            println("解析设备状态参数异常: ${e.message}")
            null
        }
    }

    /**
     * 判断消息是否为设备状态消息
     */
    fun isDeviceStatusMessage(message: String): Boolean {
        // Mirrors the check in parseDeviceStatusMessage. Any exception, including malformed JSON,
        // gives false.
        return try {
            val gson = Gson()
            val messageMap = gson.fromJson(message, Map::class.java) as Map<String, Any>
            val params = (messageMap["payload"] as? Map<String, Any>)?.get("params") as? Map<String, Any>
            val methodName = params?.get("name") as? String
            methodName == "self.get_device_status"
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 设备状态解析结果
     */
    data class DeviceStatusResult(
        val isOnline: Boolean,
        val ssid: String,
        val level: Int,
        val charging: Boolean,
        val volume: Int,
        val brightness: Int,
        val open: Boolean = false,
        val state: Int = 0,
        val progress: Int = 0,
        val touchEar: Int = 0,
        val touchChest: Int = 0
    )
}
