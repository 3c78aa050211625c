/*
 * Immutable wrapper holding a single mac string, with no format check.
 */
package com.robot.aiya.model

data class BoardInfo(
    val mac: String
)
