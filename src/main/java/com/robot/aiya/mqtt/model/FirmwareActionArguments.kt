/*
 * Gson's SerializedName maps these camel-case properties to the JSON keys new_version and
 * file_url.
 */
package com.robot.aiya.mqtt.model

import com.google.gson.annotations.SerializedName

data class FirmwareActionArguments(
    @SerializedName("new_version")
    val newVersion: String,
    @SerializedName("file_url")
    val fileUrl: String
)
