/*
 * Runs PeopleQuery page by page on the shared Apollo client, with PAGE_LIMIT items per page and
 * one fixed set of filters. Changing the search or flags needs a new paging source.
 */
package org.cyvolor.shikiapp.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.cyvolor.PeopleQuery
import org.cyvolor.shikiapp.models.views.PeopleFilters
import org.cyvolor.shikiapp.network.ApolloClient

/**
 * Pages of the GraphQL people list for one search and set of flags.
 */
class PeoplePaging(private val filters: PeopleFilters) : PagingSource<Int, PeopleQuery.Person>() {
    /**
     * A refresh restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PeopleQuery.Person>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PeopleQuery.Person> = try {
        val page = params.key ?: 1
        // GraphQL errors or missing data throw in dataOrThrow and become LoadResult.Error.
        val people = ApolloClient.apollo.query(
            PeopleQuery(
                page = page,
                limit = PAGE_LIMIT,
                search = filters.search?.ifEmpty { null },
                isSeyu = filters.isSeyu,
                isProducer = filters.isProducer,
                isMangaka = filters.isMangaka
            )
        ).execute().dataOrThrow().people
        // Only an empty page ends the list; pages load only forward.
        LoadResult.Page(people, prevKey = null, nextKey = if (people.isEmpty()) null else page + 1)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
