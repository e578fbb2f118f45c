/*
 * Turns search text into a paged stream of characters with duplicates removed. setSearch feeds the
 * text into a state flow. list debounces it, builds one Pager per query and caches the paged data
 * in the view model scope.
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import org.cyvolor.CharacterListQuery
import org.cyvolor.shikiapp.network.paging.CharactersPaging
import org.cyvolor.shikiapp.network.paging.PAGE_LIMIT
import retrofit2.HttpException

class CharacterListViewModel : ViewModel() {
    private val _search = MutableStateFlow("")

    /**
     * Once the text has been quiet for 300 ms, flatMapLatest cancels the previous query's pager
     * and starts a new one backed by CharactersPaging.
     */
    val list: Flow<PagingData<CharacterListQuery.Character>> = _search.debounce(300).flatMapLatest { search ->
        Pager(
            config = PagingConfig(pageSize = PAGE_LIMIT, enablePlaceholders = false), pagingSourceFactory = {
                CharactersPaging(search)
            }).flow.map { data ->
                // skip characters that already appeared in this paging data
                val seenIds = mutableSetOf<String>()
                data.filter { seenIds.add(it.id) }
            }
    }.cachedIn(viewModelScope).retryWhen { cause, attempt -> cause is HttpException || attempt <= 3 }
    fun setSearch(text: String) {
        viewModelScope.launch {
            // The state flow drops a value equal to the current one, so emitting the same text
            // again does not rebuild the pager.
            _search.emit(text)
        }
    }
}
