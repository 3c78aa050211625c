/*
 * Gson-mapped holder for one nullable randomText string from a response.
 */
package com.robot.aiya.model

import com.google.gson.annotations.SerializedName

data class RandomTextBean(
    @SerializedName("randomText")
    val randomText: String?
)
