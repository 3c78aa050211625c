/*
 * Voice-print record whose fields all default to null, so it can be built from partial data or
 * none.
 */
package com.robot.aiya.model

data class VoicePrintBean(
    val birthday: String? = null,
    val digitalCycleId: String? = null,
    val introduce: String? = null,
    val id: String? = null,
    val sourceName: String? = null,
    val audioPath: String? = null
)
