/*
 * Groups a required digitalCycleId with an optional id and a chatFlag defaulting to "app".
 */
package com.robot.aiya.model

data class ChatHistoryQuery(
    val id: String? = null,
    val digitalCycleId: String,
    val chatFlag: String = "app"      // 默认为app
)
