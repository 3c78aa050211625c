/*
 * Carries a feed item's id and description, both defaulting to empty.
 */
package com.robot.aiya.eventBean

data class FeedEventBean(
    val id: String = "",
    val feedDescription: String = ""
)
