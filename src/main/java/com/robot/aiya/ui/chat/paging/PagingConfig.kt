/*
 * Immutable paging settings with defaults, passed to PaginationScrollListener's constructor.
 */
package com.robot.aiya.ui.chat.paging

data class PagingConfig(
    val pageSize: Int = 100,
    val prefetchDistance: Int = 5,
    val enablePlaceholders: Boolean = false
)
