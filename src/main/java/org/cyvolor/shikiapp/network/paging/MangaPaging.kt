/*
 * Loads the REST manga or ranobe catalog, PAGE_LIMIT items per page, for the paging library.
 */
package org.cyvolor.shikiapp.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.cyvolor.shikiapp.models.data.MangaShort
import org.cyvolor.shikiapp.network.NetworkClient

/**
 * Pages of the REST manga list, or of the ranobe list when ranobe is true.
 */
class MangaPaging(private val ranobe: Boolean) : PagingSource<Int, MangaShort>() {
    override fun getRefreshKey(state: PagingState<Int, MangaShort>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MangaShort> = try {
        val page = params.key ?: 1
        // The flag is fixed per instance, so switching lists needs a new paging source.
        val list = if (ranobe) NetworkClient.client.getRanobe(page, PAGE_LIMIT)
        else NetworkClient.client.getMangas(page, PAGE_LIMIT)
        // Only an empty page ends the list. Pages load only forward, since there is no prev key.
        LoadResult.Page(list, prevKey = null, nextKey = if (list.isEmpty()) null else page + 1)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
