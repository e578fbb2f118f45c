/*
 * Runs CharacterListQuery page by page on the shared Apollo client, starting at page 1 with
 * PAGE_LIMIT items per page.
 */
package org.cyvolor.shikiapp.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.cyvolor.CharacterListQuery
import org.cyvolor.shikiapp.network.ApolloClient

/**
 * Pages of the GraphQL character list; an empty search lists all characters.
 */
class CharactersPaging(private val search: String) : PagingSource<Int, CharacterListQuery.Character>() {
    /**
     * No refresh key, so a refresh always restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CharacterListQuery.Character>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CharacterListQuery.Character> = try {
        val page = params.key ?: 1
        // dataOrThrow throws when the response has errors or no data. The catch turns that into
        // LoadResult.Error.
        val characters = ApolloClient.apollo.query(
            CharacterListQuery(page = page, limit = PAGE_LIMIT, search = search.ifEmpty { null })
        ).execute().dataOrThrow().characters
        // Only an empty page ends the list, so a short final page costs one extra request. With no
        // prevKey, pages load only forward.
        LoadResult.Page(characters, prevKey = null, nextKey = if (characters.isEmpty()) null else page + 1)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
