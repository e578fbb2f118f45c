/*
 * Loads a topic's comments over REST, 20 per page, for the paging library.
 */
package org.cyvolor.shikiapp.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.cyvolor.shikiapp.models.data.Comment
import org.cyvolor.shikiapp.network.NetworkClient

/**
 * The comments of a topic, page by page; a short page is the last one.
 */
class CommentsPaging(private val topicId: Long) : PagingSource<Int, Comment>() {

    private companion object {
        const val LIMIT = 20
    }

    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> = try {
        val page = params.key ?: 1
        // The type is fixed to "Topic", so only topic comments can be loaded here.
        val comments = NetworkClient.client.getComments(topicId, "Topic", page, LIMIT)
        // With 20 per page, page 3 with 20 items gives prev 2 and next 4. If it had 7 items, next
        // is null and the list ends. Page 1 has no prev.
        LoadResult.Page(comments, if (page == 1) null else page - 1, if (comments.size < LIMIT) null else page + 1)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
