/*
 * Carries seven string fields keyed by digitalCycleId and accountId; settings such as privacyMode
 * are kept as text, not booleans.
 */
package com.robot.aiya.model

data class UpdateDigitalCycleBean(
    val digitalCycleId: String,
    val accountId: String,
    val nickName: String,
    val callName: String,
    val interruptFunction: String,
    val smartInterrupt: String,
    val privacyMode: String
)
