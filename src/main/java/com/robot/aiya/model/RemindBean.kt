/*
 * Wraps a single non-null remind string in one data object.
 */
package com.robot.aiya.model

data class RemindBean(
    val remind: String
)
