package org.cyvolor.shikiapp.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * One of a club's lists (anime, members, characters, images), page by page; a short page is the
 * last one. request is the list's REST call with (page, limit).
 */
class ClubPaging<T : Any>(private val request: suspend (Int, Int) -> List<T>) : PagingSource<Int, T>() {

    private companion object {
        const val LIMIT = 20
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = try {
        val page = params.key ?: 1
        val list = request(page, LIMIT)
        // A full page of 20 may not be the last. With 45 items the pages hold 20, 20 and 5, and
        // the 5 ends the list. With exactly 40, a third request returns 0, which also ends it.
        LoadResult.Page(list, if (page == 1) null else page - 1, if (list.size < LIMIT) null else page + 1)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
