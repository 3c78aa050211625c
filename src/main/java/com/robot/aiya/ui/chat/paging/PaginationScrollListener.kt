/*
 * Asks for older chat history when the user scrolls upward until the first visible item is within
 * the top four positions of a list laid out by a LinearLayoutManager. The caller must call
 * setLoading(false) once a page arrives, and setHasMoreData(false) once history runs out; reset
 * restores both flags.
 */
package com.robot.aiya.ui.chat.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(
    private val config: PagingConfig = PagingConfig(),
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var isLoading = false
    private var hasMoreData = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        // 只处理向上滚动（拉取更多历史消息）
        if (dy < 0) {
            if (!hasMoreData || isLoading) {
                return
            }

            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            // 当滚动到距离顶部一定距离时触发加载
            if (firstVisibleItemPosition <= 3) {
                // This is set before the callback, so later scroll events skip loading until the
                // caller clears it.
                isLoading = true
                onLoadMore()
            }
        }
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun setHasMoreData(hasMore: Boolean) {
        hasMoreData = hasMore
    }

    fun reset() {
        isLoading = false
        hasMoreData = true
    }
}
