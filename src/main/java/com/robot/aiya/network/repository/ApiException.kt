/*
 * Exception carrying a numeric code, which defaults to -1, together with a required message.
 */
package com.robot.aiya.network.repository

data class ApiException(
    val code: Int = -1,
    override val message: String
) : Exception(message)
