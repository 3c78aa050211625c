/*
 * Immutable record pairing an id and source name with an optional introduce text.
 */
package com.robot.aiya.model

data class BasicNameInfo(
    val id: String,
    val sourceName: String,
    val introduce: String? = null
)
