/*
 * Backs the club screen. response moves through Loading, Error and Success(club), and state holds
 * the info dialog and menu. comments follows response, and four pagers page the club's anime,
 * members, characters and images.
 */
package org.cyvolor.shikiapp.models.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.models.data.Comment
import org.cyvolor.shikiapp.network.NetworkClient
import org.cyvolor.shikiapp.network.paging.ClubPaging
import org.cyvolor.shikiapp.network.paging.CommentsPaging

/**
 * Loads the club for id; its lists and the comments of its topic are paged.
 */
class ClubViewModel(private val id: Long) : ViewModel() {
    /**
     * Starts as Loading. comments waits until a Success appears here.
     */
    private val _response = MutableStateFlow<Response>(Response.Loading)
    val response: StateFlow<Response> = _response.asStateFlow()

    /**
     * Changed only through onEvent.
     */
    private val _state = MutableStateFlow(ClubState())
    val state: StateFlow<ClubState> = _state.asStateFlow()

    // The topic id comes with the club, so the comments start once it has loaded; a club without a
    // topic has none.
    @OptIn(ExperimentalCoroutinesApi::class)
    val comments: Flow<PagingData<Comment>> = _response.filterIsInstance<Response.Success>().flatMapLatest { response ->
        response.club.topicId?.let { topicId ->
            Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) { CommentsPaging(topicId) }.flow
        } ?: emptyFlow()
    }.cachedIn(viewModelScope)

    /**
     * Each list builds its own Pager when the view model is constructed, without waiting for the
     * club to load. The lambda receives page and limit from ClubPaging.
     */
    val animes = pager { page, limit -> NetworkClient.client.getClubAnimes(id, page, limit) }
    val members = pager { page, limit -> NetworkClient.client.getClubMembers(id, page, limit) }
    val characters = pager { page, limit -> NetworkClient.client.getClubCharacters(id, page, limit) }
    val images = pager { page, limit -> NetworkClient.client.getClubImages(id, page, limit) }

    /**
     * Kotlin runs the property initializers first, so comments and the pagers already exist when
     * getClub starts.
     */
    init {
        getClub()
    }

    /**
     * Each new Success makes the comments flatMapLatest drop the old pager and start a new one.
     */
    fun getClub() {
        viewModelScope.launch {
            _response.emit(Response.Loading)
            try {
                // The club comes from a single REST call. Any exception from it becomes Error.
                _response.emit(Response.Success(NetworkClient.client.getClub(id)))
            } catch (e: Exception) {
                _response.emit(Response.Error)
            }
        }
    }

    /**
     * Both events replace one field each and leave the other as it was.
     */
    fun onEvent(event: UIEvent) {
        when (event) {
            is UIEvent.SetShow -> _state.update { it.copy(show = event.show) }
            is UIEvent.SetMenu -> _state.update { it.copy(menu = event.menu) }
        }
    }

    /**
     * Every call creates a separate Pager with its own cache in viewModelScope. T must be non-null
     * because PagingData takes T : Any.
     */
    private fun <T : Any> pager(request: suspend (Int, Int) -> List<T>): Flow<PagingData<T>> =
        Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) { ClubPaging(request) }.flow.cachedIn(viewModelScope)
}
