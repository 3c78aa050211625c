/*
 * A closed set of loading states for a paged list; only Error carries data, a message.
 */
package com.robot.aiya.ui.chat.paging

sealed class PagingState {
    object Idle : PagingState()
    object Loading : PagingState()
    object LoadingMore : PagingState()
    data class Error(val message: String) : PagingState()
    object NoMoreData : PagingState()
}
