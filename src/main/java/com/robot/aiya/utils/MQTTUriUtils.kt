package com.robot.aiya.utils

import android.util.Log

/**
 * MQTT URI工具类
 * 提供统一的MQTT URI格式处理和验证功能
 */
object MQTTUriUtils {

    /**
     * Tag used for the Logcat messages written by the conversion helpers.
     */
    private const val TAG = "MQTTUriUtils"

    // 支持的传输协议
    private val SUPPORTED_TRANSPORT_PROTOCOLS = setOf("tcp", "ssl", "ws", "wss")

    // 应用层协议到传输层协议的映射
    private val PROTOCOL_MAPPING = mapOf(
        "mqtt" to "tcp",
        "mqtts" to "ssl",
        "mqtt+ws" to "ws",
        "mqtt+wss" to "wss"
    )

    /**
     * 规范化MQTT URI格式
     * 将各种格式转换为统一的 protocol://host:port 格式
     * 例如：
     * - "mqtt://localhost:1883" -> "tcp://localhost:1883"
     * - "localhost:1883" -> "tcp://localhost:1883"
     * - "192.168.1.100" -> "tcp://192.168.1.100:1883"
     */

    fun normalizeUri(uri: String): String {

        return when {
            // 已经是标准格式，直接返回
            uri.startsWith("tcp://") -> uri

            // 处理其他协议格式：应用层协议转换为传输层协议，其余（如ssl://、ws://等）保持不变
            uri.contains("://") -> {
                val (protocol, _) = extractProtocolAndRest(uri)
                if (PROTOCOL_MAPPING.containsKey(protocol)) convertApplicationProtocol(uri) else uri
            }

            // 处理无协议的格式，添加tcp://
            uri.contains(":") -> {
                "tcp://$uri"
            }

            // 只有IP地址或主机名，添加默认端口和协议
            else -> {
                "tcp://$uri:1883"
            }
        }
    }

    /**
     * 轉換應用層協議到傳輸層協議
     * mqtt ->   tcp
     * mqtts ->  ssl
     * mqtt+ws -> ws
     * mqtt+wss -> wss
     */

    private fun convertApplicationProtocol(uri:String):String
    {
        val (protocol,rest) = extractProtocolAndRest(uri);
        // tcp is used for any scheme missing from the mapping, although normalizeUri only calls
        // this for mapped ones.
        val  transportProtocol = PROTOCOL_MAPPING[protocol]?: "tcp"
        val convertedUrl = "$transportProtocol://$rest"
        Log.i(TAG, "转换协议: $protocol -> $transportProtocol, URI: $convertedUrl")
        return convertedUrl
    }

    /**
     * 添加默认的tcp协议
     */
    private fun addDefaultProtocol(uri:String):String{
        val defUri = "tcp://$uri"
        Log.i(TAG, "添加默认协议 tcp://, URI: $defUri")
        return defUri
    }


    /**
     * 提取协议和剩余部分
     */
    private fun extractProtocolAndRest(uri:String):Pair<String,String>{
        val protocolIndex = uri.indexOf("://")
        // With no separator, the protocol is empty and the whole string is treated as the rest.
        if(protocolIndex ==-1 ) return "" to uri

        val protocol = uri.substring(0,protocolIndex)
        // The +3 skips the three characters of "://".
        val rest = uri.substring(protocolIndex + 3)
        return protocol to  rest
    }

    /**
     * 验证URI格式是否有效
     */
    fun isValidUri(uri: String): Boolean {
        return try {
            val normalized = normalizeUri(uri)
            // 检查是否是有效的URI格式
            uri.isNotBlank() && SUPPORTED_TRANSPORT_PROTOCOLS.any {
                normalized.startsWith("$it://")
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 提取主机名
     */
    fun extractHost(uri:String):String{
        val normalizePath  = normalizeUri(uri)
        // After normalizeUri the string always contains "://", so indexOf never returns -1 here.
        val afterProtocol = normalizePath.substring(normalizePath.indexOf("://")+3);
        return afterProtocol.substringBefore(":").substringBefore("/")
    }

    /**
     * 提取端口号
     */
    fun extractPort(uri: String): Int {
        val normalized = normalizeUri(uri)
        val afterProtocol = normalized.substring(normalized.indexOf("://") + 3)
        val hostPort = afterProtocol.substringBefore("/")

        return if (hostPort.contains(":")) {
            val portStr = hostPort.substringAfter(":").substringBefore("/")
            portStr.toIntOrNull() ?: getDefaultPort(normalized)
        } else {
            getDefaultPort(normalized)
        }
    }

    /**
     * 获取默认端口
     */
    private fun getDefaultPort(uri: String): Int {
        // The check uses the normalized URI, so ws gives 80, wss gives 443, and anything else
        // gives 1883.
        return when {
            uri.startsWith("ssl://") || uri.startsWith("mqtts://") -> 8883
            uri.startsWith("ws://") -> 80
            uri.startsWith("wss://") -> 443
            else -> 1883 // tcp:// 或 mqtt://
        }
    }

    /**
     * 获取协议类型
     */
    fun getProtocolType(uri: String): String {
        val normalized = normalizeUri(uri)
        // The returned value is the transport scheme after mapping, for example mqtt+wss gives
        // wss.
        return normalized.substringBefore("://")
    }

    /**
     * 检查是否是安全协议
     */
    fun isSecureProtocol(uri: String): Boolean {
        val protocol = getProtocolType(uri)
        return protocol == "ssl" || protocol == "wss" || protocol == "mqtts"
    }

    /**
     * 获取默认的MQTT URI
     */
    fun getDefaultUri(): String {
        // A public broker address that is already in normalized form.
        return "tcp://mqtt.eclipseprojects.io:1883"
    }
}
