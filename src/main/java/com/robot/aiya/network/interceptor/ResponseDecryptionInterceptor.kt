/*
 * Decrypts the data field of JSON responses after the call returns. The body is read fully as a
 * string. When it is a JSON object whose data is a non-blank string, that string is AES-decrypted
 * with a fixed key and put back as parsed JSON, or as plain text if parsing fails. Because a body
 * can be read only once, every path after reading it returns a response rebuilt from the string.
 */
package com.robot.aiya.network.interceptor

import com.google.gson.JsonParser
import com.robot.aiya.utils.CryptAES
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 响应解密拦截器
 * 自动解密 data 字段中的密文
 */
class ResponseDecryptionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // If rebuilding fails for a reason other than I/O, the response from the chain is returned as it came.
        return try {
            decryptResponse(response)
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            response // 解密失败返回原始响应
        }
    }

    private fun decryptResponse(response: Response): Response {
        val responseBody = response.body ?: return response
        val contentType = responseBody.contentType()
        // string() consumes the body, so each return after this point must go through
        // recreateResponse rather than hand back the original response.
        val bodyString = responseBody.string()

        if (bodyString.isNullOrBlank()) return recreateResponse(response, contentType, bodyString)

        try {
            val jsonElement = JsonParser().parse(bodyString)
            if (!jsonElement.isJsonObject) return recreateResponse(response, contentType, bodyString)

            val jsonObject = jsonElement.asJsonObject

            // 检查是否存在 data 字段
            if (jsonObject.has("data")) {
                val dataElement = jsonObject.get("data")
                
                // 只有 data 是字符串时才尝试解密 (可能是非加密接口，data直接是对象)
                if (dataElement.isJsonPrimitive && dataElement.asJsonPrimitive.isString) {
                    val encryptedData = dataElement.asString
                    
                    if (!encryptedData.isNullOrBlank()) {
                        // 解密
                        val decryptedString = CryptAES.AES_Decrypt("AES_KEY_16_BYTES", encryptedData)
                        
                        // 尝试解析为 JSON 对象或数组
                        val decryptedJsonElement = try {
                            // A parse failure yields null, which selects the plain-string
                            // fallback. For example, decrypted {"id":1} replaces data with a
                            // nested object rather than a quoted string.
                            JsonParser().parse(decryptedString)
                        } catch (e: Exception) {
                            null
                        }

                        // 替换 data 字段
                        if (decryptedJsonElement != null) {
                            jsonObject.add("data", decryptedJsonElement)
                        } else {
                            jsonObject.addProperty("data", decryptedString)
                        }

                        // 重新构建响应
                        val newBodyString = jsonObject.toString()
                        return recreateResponse(response, contentType, newBodyString)
                    }
                }
            }
        } catch (e: Exception) {
            // Parse or decryption errors here are only logged, and the untouched body string is
            // rebuilt below.
            e.printStackTrace()
        }

        return recreateResponse(response, contentType, bodyString)
    }

    private fun recreateResponse(originalResponse: Response, contentType: MediaType?, content: String): Response {
        // Only the body changes, because newBuilder keeps the original response's code, headers
        // and request.
        val newBody = content.toResponseBody(contentType)
        return originalResponse.newBuilder()
            .body(newBody)
            .build()
    }
}
