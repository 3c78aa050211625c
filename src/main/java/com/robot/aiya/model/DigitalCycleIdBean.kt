/*
 * Wraps one digital cycle ID as a single-field data object.
 */
package com.robot.aiya.model

data class DigitalCycleIdBean(
    val digitalCycleId: String // 数字周期ID
)
