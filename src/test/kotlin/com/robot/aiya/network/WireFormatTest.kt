/*
 * Runs the app's Retrofit client against a MockWebServer shared by the whole class. A login call
 * must reach the server as a JSON object whose only field, content, holds the AES-encrypted
 * request. A success response with encrypted data must come back decrypted into the user object,
 * and a failure envelope must come back with its error fields intact.
 */
package com.robot.aiya.network

import com.google.gson.JsonParser
import com.robot.aiya.ui.login.model.VerificationCodeRequest
import com.robot.aiya.ui.login.model.VerificationLoginRequest
import com.robot.aiya.utils.CryptAES
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The AES wire format of EncryptionInterceptor and ResponseDecryptionInterceptor, through the app's Retrofit client. */
class WireFormatTest {

    companion object {
        /**
         * The test decrypts requests and encrypts responses with this key, so the asserts pass
         * only if the interceptors use the same one.
         */
        private const val KEY = "AES_KEY_16_BYTES"
        private val server = MockWebServer()
        private lateinit var api: ApiService

        /** The app's Retrofit client (interceptors, converter), pointed at this test's server. */
        @BeforeClass @JvmStatic
        fun start() {
            server.start()
            // Built once in @BeforeClass, because the server and the client are shared by both
            // tests.
            api = RetrofitClient.retrofit.newBuilder().baseUrl(server.url("/")).build().create(ApiService::class.java)
        }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    @Test
    fun requestBodyIsEncryptedAndEncryptedDataIsDecrypted() = runBlocking {
        val user = """{"accountId":"7","phone":"13800000000","accountNickname":"Ann","accountGender":"1","avatar":""}"""
        server.enqueue(MockResponse().setBody(
            """{"errorCode":"0","errorMsg":"","success":true,"data":"${CryptAES.AES_Encrypt(KEY, user)}"}"""))

        val response = api.loginByVerificationCode(
            VerificationLoginRequest("13800000000", "1234", "", "1.1.8"))

        val sent = server.takeRequest()
        assertEquals("/open/aiya/aiyaminiapi/loginAiYa", sent.path)
        val wrapped = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
        assertEquals(setOf("content"), wrapped.keySet())
        val plain = JsonParser.parseString(CryptAES.AES_Decrypt(KEY, wrapped.get("content").asString)).asJsonObject
        assertEquals("1234", plain.get("phoneCode").asString)
        assertTrue(response.isSuccess)
        assertEquals("7", response.data.accountId)
        assertEquals("Ann", response.data.accountNickname)
    }

    @Test
    fun plainDataAndFailureEnvelopePassThrough() = runBlocking {
        // The data field is not ciphertext; with success false, the call still returns the
        // envelope rather than throwing.
        server.enqueue(MockResponse().setBody("""{"errorCode":"AIYA001","errorMsg":"busy","success":false,"data":"not base64"}"""))

        val response = api.getVerificationCode(VerificationCodeRequest("13800000000"))

        // Drains the recorded request; the server is shared, so an unread request would be
        // returned by a later takeRequest.
        server.takeRequest()
        assertFalse(response.isSuccess)
        assertEquals("busy", response.errorMsg)
        assertEquals("AIYA001", response.errorCode)
    }
}
