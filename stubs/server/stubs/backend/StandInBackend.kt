// Stand-in for the app's backend server: the HTTPS API behind network/ApiService.kt (55 POST
// endpoints under /open/aiya/aiyaminiapi/, bodies AES-wrapped by network/interceptor/*, answers in
// the BaseResponse envelope) and the three plain calls of network/NetworkRequest.kt (the OTA/MQTT
// config, jump-to-login, the guide music file). OkHttp's MockWebServer does the HTTP on a loopback
// port; every answer is computed from the request and the in-memory BackendState.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.robot.aiya.utils.CryptAES
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * The backend. start() serves it on 127.0.0.1; [url] is then the value for BASE_URL (system
 * property aiya.baseUrl). [state] holds what it knows (accounts, robots, digital lives, files).
 */
class StandInBackend(
    robots: List<Robot> = listOf(
        Robot("SN0001", "dev0001", "02:00:00:00:00:01"),
        Robot("SN0002", "dev0002", "02:00:00:00:00:02"),
        Robot("SN0003", "dev0003", "02:00:00:00:00:03")
    ),
    mqtt: MqttConfig = MqttConfig(
        "127.0.0.1:1883", "app@@@${robots.first().serialNumber}@@@${robots.first().deviceId}", "", "",
        "devices/${robots.first().deviceId}/up", "devices/${robots.first().deviceId}/down"
    ),
    websocketUrl: String = "",
    latestFirmware: String = "1.0.1",
    latestAppVersion: String = "1.1.8"
) {
    val state = BackendState(robots, mqtt, websocketUrl, latestFirmware, latestAppVersion)
    private val server = MockWebServer()
    private val gson = Gson()

    /** The base URL (no trailing slash, as BASE_URL has none); valid after start(). */
    val url: String get() = "http://127.0.0.1:${server.port}"

    fun start(port: Int = 0): StandInBackend {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        state.files.baseUrl = url
        return this
    }

    fun shutdown() = server.shutdown()

    /** The body of the last OTA/MQTT config request (the device info the app sends). */
    @Volatile var lastOtaBody = ""

    /** The SMS code last issued for the phone (what the console log shows), or null. */
    fun lastSmsCode(phone: String): String? = synchronized(state) { state.lastSmsCode(phone) }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: ""
        val body = request.body.readUtf8()
        return synchronized(state) {
            when {
                request.method == "POST" && path.startsWith(API) -> api(path.removePrefix(API), body)
                request.method == "POST" && path == "/open/secureOta/" -> {
                    lastOtaBody = body
                    val config = otaConfig(state, request.getHeader("Device-Id") ?: "")
                    if (config == null) MockResponse().setResponseCode(404).setBody("unknown Device-Id")
                    else MockResponse().setBody(CryptAES.AES_Encrypt(OTA_KEY, gson.toJson(config)))
                }
                request.method == "POST" && path == "/open/aiya/imapi/jumpToLogin" -> {
                    val mobile = runCatching { JsonParser.parseString(body).asJsonObject.get("mobile").asString }.getOrDefault("")
                    json(gson.toJson(jumpToLogin(state, mobile)))
                }
                request.method == "GET" && path == "/business/open/files/bj.mp3" -> {
                    if (state.files["bj.mp3"] == null) state.files.putNamed("bj.mp3", Media.toneMp3(3))
                    file(state.files["bj.mp3"])
                }
                request.method == "GET" && path.startsWith("/files/") -> file(state.files[path.removePrefix("/files/")])
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    private fun api(name: String, body: String): MockResponse {
        val handler = state.endpoints[name] ?: return MockResponse().setResponseCode(404)
        val req = try {
            Req(decrypt(body))
        } catch (e: Exception) {
            return envelope(false, "400", "请求数据无法解密", null).setResponseCode(400)
        }
        return try {
            envelope(true, "0", "成功", handler(req))
        } catch (e: Refusal) {
            envelope(false, e.code, e.message ?: "", null)
        }
    }

    /** {"<any key>":"<Base64 AES cipher>"} → the request bean's JSON ({} for an empty body). */
    private fun decrypt(body: String): JsonObject {
        val wrapper = JsonParser.parseString(body).asJsonObject
        val cipher = wrapper.entrySet().single { it.value.isJsonPrimitive && it.value.asJsonPrimitive.isString }.value.asString
        val plain = CryptAES.AES_Decrypt(API_KEY, cipher)
        return if (plain.isBlank()) JsonObject() else JsonParser.parseString(plain).asJsonObject
    }

    /** The BaseResponse envelope; data is sent AES-encrypted as the ResponseDecryptionInterceptor reads it. */
    private fun envelope(success: Boolean, code: String, msg: String, data: Any?): MockResponse {
        val o = JsonObject()
        o.addProperty("errorCode", code)
        o.addProperty("errorMsg", msg)
        o.addProperty("success", success)
        o.add("data", if (data == null) JsonNull.INSTANCE else JsonPrimitive(CryptAES.AES_Encrypt(API_KEY, gson.toJson(data))))
        return json(o.toString())
    }

    private fun json(text: String) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(text)

    private fun file(f: StoredFile?): MockResponse =
        if (f == null) MockResponse().setResponseCode(404)
        else MockResponse().setHeader("Content-Type", f.type).setBody(Buffer().write(f.bytes))

    companion object {
        const val API = "/open/aiya/aiyaminiapi/"
        /** The key of the request and response interceptors (network/interceptor). */
        const val API_KEY = "AES_KEY_16_BYTES"
        /** The key MainViewModel decrypts the OTA config with. */
        const val OTA_KEY = "YOUR_AES_KEY_16B"
    }
}
