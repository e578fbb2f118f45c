/*
 * Loads the news topics over REST, 10 per page, for the paging library.
 */
package org.cyvolor.shikiapp.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.cyvolor.shikiapp.models.data.News
import org.cyvolor.shikiapp.network.NetworkClient

/**
 * The news topics, page by page; a short page is the last one.
 */
class NewsPaging : PagingSource<Int, News>() {

    private companion object {
        const val LIMIT = 10
    }

    override fun getRefreshKey(state: PagingState<Int, News>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, News> = try {
        val page = params.key ?: 1
        // This uses its own limit of 10, not PAGE_LIMIT.
        val news = NetworkClient.client.getNews(page, LIMIT)
        // Page 4 with 10 items gives prev 3 and next 5. With 6 items, next is null.
        LoadResult.Page(news, if (page == 1) null else page - 1, if (news.size < LIMIT) null else page + 1)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
