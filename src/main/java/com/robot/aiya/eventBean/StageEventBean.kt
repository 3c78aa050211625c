/*
 * Carries a required stage string; plain class, so equality is by reference.
 */
package com.robot.aiya.eventBean

class StageEventBean(
    val stage: String,
)
