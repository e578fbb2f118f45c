/*
 * Streams paged news, ten items per page without placeholders, from NewsPaging, removing repeated
 * ids and caching the pages in the view model's scope for later collectors.
 */
package org.cyvolor.shikiapp.models.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import org.cyvolor.shikiapp.models.data.News
import org.cyvolor.shikiapp.network.paging.NewsPaging
import retrofit2.HttpException

class NewsViewModel : ViewModel() {
    val newsList: Flow<PagingData<News>> = Pager(
        config = PagingConfig(
            pageSize = 10,
            enablePlaceholders = false,
        ),
        pagingSourceFactory = { NewsPaging() }
    ).flow.map { data ->
        // Drop news items already seen in this page set
        val seen = mutableSetOf<Long>()
        // A new set is made for each PagingData, so a refresh starts empty. Within one generation,
        // an id such as 42 on pages 1 and 2 keeps only its first copy.
        data.filter { news ->
            if (seen.contains(news.id)) {
                false
            } else {
                seen.add(news.id)
                true
            }
        }
    }.cachedIn(viewModelScope)
        .retryWhen { cause, attempt -> cause is HttpException || attempt <= 3 }
}
