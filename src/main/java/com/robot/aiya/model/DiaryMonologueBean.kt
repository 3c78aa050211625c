/*
 * Holds a digital cycle ID together with a record time string.
 */
package com.robot.aiya.model

data class DiaryMonologueBean(
    val digitalCycleId: String,
    val recordTime: String
)
