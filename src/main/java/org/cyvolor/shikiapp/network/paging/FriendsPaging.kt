/*
 * Loads a user's friends over REST, 20 per page, for the paging library.
 */
package org.cyvolor.shikiapp.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.cyvolor.shikiapp.models.data.User
import org.cyvolor.shikiapp.network.NetworkClient

/**
 * The friends of a user, page by page; a short page is the last one.
 */
class FriendsPaging(private val userId: Long) : PagingSource<Int, User>() {

    private companion object {
        const val LIMIT = 20
    }

    /**
     * A refresh restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, User>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> = try {
        val page = params.key ?: 1
        // Page 2 with 20 friends gives prev 1 and next 3. With 12 friends, next is null and
        // loading stops.
        val friends = NetworkClient.user.getFriends(userId, page, LIMIT)
        LoadResult.Page(friends, if (page == 1) null else page - 1, if (friends.size < LIMIT) null else page + 1)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
