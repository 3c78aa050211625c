/*
 * Hands out the service endpoints as read-only properties of one injected instance, each getter
 * returning a string built once, when the companion object first loads, from BuildConfig's base or
 * WebSocket address.
 */
package com.robot.aiya.network

import com.robot.aiya.network.bean.BuildConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UrlManager @Inject constructor(){
        val otaUrl: String
                get()= OTA_ENCRYPTION_URL

        val jumpToLoginUrl: String
                get()= JUMP_TO_LOGIN_URL

        val serverUrl: String
                get()= SERVER_URL

        val guideMusicUrl: String
                get()= GUIDE_MUSIC

        companion object {

                /**
                 * Each path begins with "/" because BASE_URL carries no trailing slash.
                 */
                private val OTA_ENCRYPTION_URL = "${BuildConfig.BASE_URL}/open/secureOta/"
                private val JUMP_TO_LOGIN_URL = "${BuildConfig.BASE_URL}/open/aiya/imapi/jumpToLogin"
                private val SERVER_URL = BuildConfig.WEBSOCKET_URL
                private val GUIDE_MUSIC = "${BuildConfig.BASE_URL}/business/open/files/bj.mp3"
        }

}
