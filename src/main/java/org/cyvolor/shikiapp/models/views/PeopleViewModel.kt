/*
 * Holds the people-search filters and turns them into a paged stream of people with duplicates
 * removed. The setters write to one StateFlow of PeopleFilters. The list flow waits for changes to
 * settle, builds a Pager over PeoplePaging for the latest filter, and caches the result in the
 * ViewModel scope so collectors share it.
 */
package org.cyvolor.shikiapp.models.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.cyvolor.PeopleQuery
import org.cyvolor.shikiapp.network.paging.PeoplePaging
import org.cyvolor.shikiapp.network.paging.PAGE_LIMIT
import org.cyvolor.shikiapp.utils.PeopleFilterItems
import retrofit2.HttpException

class PeopleViewModel : ViewModel() {

    private val _filters = MutableStateFlow(PeopleFilters())
    val filters: StateFlow<PeopleFilters> = _filters.asStateFlow()

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val list: Flow<PagingData<PeopleQuery.Person>> =
        _filters
            .debounce(300)
            .flatMapLatest { filter ->
                Pager(PagingConfig(pageSize = PAGE_LIMIT, enablePlaceholders = false)) {
                    PeoplePaging(filter)
                }.flow.map { paging ->
                    // Drop people already seen on earlier pages
                    val seenIds = mutableSetOf<String>()
                    // A new set is made for each PagingData, so it covers every page of one load
                    // and starts empty after a refresh or filter change; with pages [a, b] then
                    // [b, c], the second b is dropped.
                    paging.filter { !seenIds.contains(it.id) && seenIds.add(it.id) }
                }
            }.cachedIn(viewModelScope)
            .retryWhen { cause, attempt ->
                cause is HttpException || attempt <= 3
            }

    fun setSearch(text: String) {
        viewModelScope.launch {
            _filters.update { it.copy(search = text) }
        }
    }

    fun setFlag(flag: Boolean, index: Int) {
        viewModelScope.launch {
            _filters.update {
                // This mutates the list held by the current filter in place, so the old and new
                // states share one list.
                val query = it.query
                // The index is matched against enum ordinals, and any other index falls to the
                // Mangaka branch, so index 7 toggles Mangaka.
                when (index) {
                    PeopleFilterItems.Seyu.ordinal -> {
                        if (flag) query.add(PeopleFilterItems.Seyu.title)
                        else query.remove(PeopleFilterItems.Seyu.title)
                        // The flag and its title in query change together, so the two stay in step
                        // for each role.
                        it.copy(isSeyu = flag, query = query)
                    }

                    PeopleFilterItems.Producer.ordinal -> {
                        if (flag) query.add(PeopleFilterItems.Producer.title)
                        else query.remove(PeopleFilterItems.Producer.title)
                        it.copy(isProducer = flag, query = query)
                    }

                    else -> {
                        if (flag) query.add(PeopleFilterItems.Mangaka.title)
                        else query.remove(PeopleFilterItems.Mangaka.title)
                        it.copy(isMangaka = flag, query = query)
                    }
                }
            }
        }
    }
}
