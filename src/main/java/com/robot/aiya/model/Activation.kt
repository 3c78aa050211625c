/*
 * Holds an activation's code, its message and a challenge string.
 */
package com.robot.aiya.model

data class Activation(
    val code: String,
    val message: String,
    val challenge: String
)
