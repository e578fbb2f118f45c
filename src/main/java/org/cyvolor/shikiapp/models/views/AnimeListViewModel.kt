/*
 * Holds the anime search filters and the genre list for a list screen, and turns the filters into
 * a paged anime stream. Each event passed to onEvent replaces the QueryMap in _filters with a
 * changed copy. The list property watches _filters, waits until they have been still for 300 ms,
 * then builds a fresh Pager over AnimePaging for that query and drops repeated ids. Genres are
 * fetched once when the view model is created and are published through genres. Screens read
 * filters, genres and list, and change state only through onEvent.
 */
package org.cyvolor.shikiapp.models.views

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import java.time.LocalDate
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
import org.cyvolor.AnimeGenresQuery
import org.cyvolor.AnimeListQuery
import org.cyvolor.shikiapp.network.ApolloClient
import org.cyvolor.shikiapp.network.paging.AnimePaging
import org.cyvolor.shikiapp.network.paging.PAGE_LIMIT
import retrofit2.HttpException

class AnimeListViewModel : ViewModel() {

    /**
     * This is the single place the current query lives, and every branch of onEvent that changes
     * it goes through update, which applies each edit atomically to the latest value.
     */
    private val _filters = MutableStateFlow(QueryMap())
    val filters: StateFlow<QueryMap> = _filters.asStateFlow()

    /**
     * Starts empty, so the UI has a list to show until loadGenres finishes, and it stays empty if
     * that load fails.
     */
    private val _genres = MutableStateFlow<List<AnimeGenresQuery.Genre>>(mutableListOf())
    val genres: StateFlow<List<AnimeGenresQuery.Genre>> = _genres.asStateFlow()

    /**
     * Init runs after the properties declared above it, so _genres already exists when loadGenres
     * writes to it.
     */
    init {
        loadGenres()
    }

    /**
     * Debounce stops quick typing or toggling from starting one request per change, and
     * flatMapLatest cancels the pager of the previous query when a new one arrives, so only the
     * latest filters load.
     */
    @OptIn(ExperimentalCoroutinesApi::class, ExperimentalPagingApi::class, FlowPreview::class)
    val list: Flow<PagingData<AnimeListQuery.Anime>> = _filters.debounce(300).flatMapLatest { query ->
        Pager(
            config = PagingConfig(pageSize = PAGE_LIMIT, enablePlaceholders = false), // Отключение placeholders
            pagingSourceFactory = { AnimePaging(query) }
        ).flow
    }.map { data ->
        val seenIds = mutableSetOf<String>()  // Множество для хранения уникальных id
        // The seenIds set is made anew for each PagingData, so every new query starts with an
        // empty set. Filter keeps an item only when add returns true, which is the first time its
        // id appears, so ids a, b, a across two pages give a, b.
        data.filter { anime ->  // Фильтруем по уникальным значениям id
            seenIds.add(anime.id)
        }
    }.cachedIn(viewModelScope).retryWhen { cause, attempt -> cause is HttpException || attempt <= 3 }

    /**
     * The status, kind, season, duration, rating and genre events add the value when it is absent
     * and remove it when present, so sending the same event twice restores the old list. Year
     * input longer than four characters is ignored.
     */
    fun onEvent(event: QueryEvent) {
        when (event) {
            is QueryEvent.SetOrder -> _filters.update {
                it.copy(
                    orderKey = event.order.key,
                    orderValue = event.order.value
                )
            }

            is QueryEvent.SetStatus -> _filters.update {
                // The status list is copied and the copy is changed, so the new QueryMap differs
                // from the old one and update emits it, while the old state stays as it was.
                with(it.status.toMutableStateList()) {
                    if (it.status.contains(event.status)) remove(event.status)
                    else add(event.status)
                    it.copy(status = this)
                }
            }

            is QueryEvent.SetKind -> _filters.update {
                with(it.kind.toMutableStateList()) {
                    if (it.kind.contains(event.kind)) remove(event.kind)
                    else add(event.kind)
                    it.copy(kind = this)
                }
            }

            is QueryEvent.SetSeasonYS -> if(event.year.length <=4) _filters.update { it.copy(seasonYS = event.year) }
            is QueryEvent.SetSeasonYF -> if(event.year.length <=4) _filters.update { it.copy(seasonYF = event.year) }
            is QueryEvent.SetSeasonS -> _filters.update {
                with(it.seasonS.toMutableStateList()) {
                    if (it.seasonS.contains(event.season)) remove(event.season)
                    else add(event.season)
                    it.copy(seasonS = this)
                }
            }

            is QueryEvent.SetSeason -> {
                // A missing or non-numeric start year falls back to 1900, and a missing or
                // non-numeric end year falls back to five years after the current one.
                val startYear = try {
                    _filters.value.seasonYS.toInt()
                } catch (e: NumberFormatException) {
                    1900
                }
                val endYear = try {
                    _filters.value.seasonYF.toInt()
                } catch (e: NumberFormatException) {
                    LocalDate.now().year + 5
                }
                // One entry is built per year in the range, paired with each chosen season as
                // season_year. Seasons summer and fall over 2020..2021 give summer_2020,
                // fall_2020, summer_2021 and fall_2021, and with no season chosen the result is
                // just 2020 and 2021. If startYear is above endYear, the range is empty.
                val seasons = SnapshotStateList<String>()
                for (i in startYear..endYear) {
                    if (_filters.value.seasonS.isNotEmpty()) {
                        _filters.value.seasonS.forEach {
                            seasons.add("${it}_$i")
                        }
                    } else {
                        seasons.add(i.toString())
                    }
                }
                // The built list replaces seasonS outright, so the chosen season names are swapped
                // for the combined entries.
                _filters.update {
                    it.copy(seasonS = seasons)
                }
            }

            is QueryEvent.SetScore -> _filters.update { it.copy(score = event.score) }
            is QueryEvent.SetDuration -> _filters.update {
                with(it.duration.toMutableStateList()) {
                    if (it.duration.contains(event.duration)) remove(event.duration)
                    else add(event.duration)
                    it.copy(duration = this)
                }
            }

            is QueryEvent.SetRating -> _filters.update {
                with(it.rating.toMutableStateList()) {
                    if (it.rating.contains(event.rating)) remove(event.rating)
                    else add(event.rating)
                    it.copy(rating = this)
                }
            }

            is QueryEvent.SetGenre -> _filters.update {
                with(it.genre.toMutableStateList()) {
                    if (it.genre.contains(event.genre)) remove(event.genre)
                    else add(event.genre)
                    it.copy(genre = this)
                }
            }

            is QueryEvent.SetStudio -> {}
            is QueryEvent.SetFranchise -> {}
            is QueryEvent.SetCensored -> {}
            is QueryEvent.SetMyList -> {}
            is QueryEvent.SetTitle -> _filters.update { it.copy(title = event.title) }
        }
    }

    /**
     * This is called once from init. The request runs in viewModelScope, so it is cancelled when
     * the view model is cleared, and on failure _genres keeps its previous value.
     */
    private fun loadGenres() {
        viewModelScope.launch {
            try {
                _genres.emit(ApolloClient.getAnimeGenres())
            } catch (e: Throwable) {
                LoadState.Error(e)
            }
        }
    }
}
