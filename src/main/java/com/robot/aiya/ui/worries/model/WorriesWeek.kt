/*
 * One week row; weekStr is the key for that week's cached day adapter.
 */
package com.robot.aiya.ui.worries.model

data class WorriesWeek(
    val weekStr: String,
    val title: String,
    val days: List<WorriesDay>
)
