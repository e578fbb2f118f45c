package org.cyvolor.shikiapp.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.cyvolor.AnimeListQuery
import org.cyvolor.shikiapp.models.views.QueryMap
import org.cyvolor.shikiapp.network.ApolloClient
import org.cyvolor.type.OrderEnum

/**
 * Pages of the GraphQL anime list for one set of filters. The list filters go to the API as
 * comma-separated values; an empty filter is left out.
 */
class AnimePaging(private val query: QueryMap) : PagingSource<Int, AnimeListQuery.Anime>() {
    /**
     * With null, a refresh always starts again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, AnimeListQuery.Anime>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AnimeListQuery.Anime> = try {
        // Pages are 1-based, and the first load has no key.
        val page = params.key ?: 1
        // An empty list joins to "" and becomes null, which leaves that filter out: ["tv",
        // "movie"] gives "tv,movie", [] gives null. A score of 0 means any and is sent as null,
        // and 7.0 becomes 7. safeValueOf maps an unknown order key to the enum's unknown value
        // rather than throwing.
        val animes = ApolloClient.apollo.query(
            AnimeListQuery(
                page = page,
                limit = PAGE_LIMIT,
                order = OrderEnum.safeValueOf(query.orderKey),
                kind = query.kind.joinToString(",").ifEmpty { null },
                status = query.status.joinToString(",").ifEmpty { null },
                season = query.seasonS.joinToString(",").ifEmpty { null },
                score = query.score.toInt().takeIf { it > 0 },
                duration = query.duration.joinToString(",").ifEmpty { null },
                rating = query.rating.joinToString(",").ifEmpty { null },
                genre = query.genre.joinToString(",").ifEmpty { null },
                search = query.title.ifEmpty { null }
            )
        ).execute().dataOrThrow().animes
        // Only an empty page ends the list. prevKey is null because pages are only appended
        // forward.
        LoadResult.Page(animes, prevKey = null, nextKey = if (animes.isEmpty()) null else page + 1)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}

/**
 * Items asked per page by the catalog's paging sources (the pager's page size).
 */
const val PAGE_LIMIT = 10
