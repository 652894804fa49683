package com.oblatro.loop.messenger

import androidx.paging.PageKeyedDataSource

import com.oblatro.loop.models.MessageItem

class ListDataSource(private val items: List<MessageItem>) : PageKeyedDataSource<Int, MessageItem>() {
    // The whole list is delivered as a single initial page
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, MessageItem>) {
        // Position 0 with a total of items.size tells the paged list that nothing lies before or
        // after this page. The page is a copy: the screen goes on adding to the list it passed in.
        callback.onResult(items.toList(), 0, items.size, null, null)
    }

    /**
     * The initial page holds every item, so these never call back.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, MessageItem>) {}
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, MessageItem>) {}
}
