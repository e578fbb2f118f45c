/*
 * Backs the person screen. response moves through Loading, Error and Success(person), and state
 * holds the sheet and dialog flags. comments is assigned during loading. changeFavourite refetches
 * the person, so the new flags come from the server.
 */
package org.cyvolor.shikiapp.models.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.models.data.Comment
import org.cyvolor.shikiapp.models.data.Person
import org.cyvolor.shikiapp.network.NetworkClient
import org.cyvolor.shikiapp.network.paging.CommentsPaging
import org.cyvolor.shikiapp.utils.isPersonFavoured

/**
 * A person from REST (with its roles), the page's sheet and dialog flags and its topic's comments.
 */
class PersonViewModel(private val id: Long) : ViewModel() {

    /**
     * Success holds only the REST person. Its topicId has already been used to build comments.
     */
    sealed interface Response {
        data object Loading : Response
        data object Error : Response
        data class Success(val person: Person) : Response
    }

    /**
     * Starts as Loading until getPerson finishes.
     */
    private val _response = MutableStateFlow<Response>(Response.Loading)
    val response: StateFlow<Response> = _response.asStateFlow()

    private val _state = MutableStateFlow(PersonState())
    val state: StateFlow<PersonState> = _state.asStateFlow()

    /**
     * Comments of the person's topic; null while loading or when the person has no topic.
     */
    var comments: Flow<PagingData<Comment>>? = null
        private set

    /**
     * The load starts on creation. getPerson can be called again to reload.
     */
    init {
        getPerson()
    }

    fun getPerson() {
        viewModelScope.launch {
            // Resetting to Loading first hides a stale Success during a reload.
            _response.emit(Response.Loading)
            try {
                // A single request. Any exception from it or from building the pager becomes
                // Error.
                val person = NetworkClient.client.getPerson(id)
                // Assigned before Success is emitted, so it is ready when the screen reacts. A
                // person without a topic resets it to null.
                comments = person.topicId?.let { topicId ->
                    Pager(PagingConfig(pageSize = 20)) { CommentsPaging(topicId) }.flow.cachedIn(viewModelScope)
                }
                _response.emit(Response.Success(person))
            } catch (e: Exception) {
                _response.emit(Response.Error)
            }
        }
    }

    /**
     * Removes the person from the favourites when favoured, adds it otherwise.
     */
    fun changeFavourite() {
        // Does nothing unless a Success is showing.
        val data = _response.value as? Response.Success ?: return
        // The current favourite status comes from the person's favoured flags through
        // isPersonFavoured.
        val current = data.person.isPersonFavoured()
        viewModelScope.launch {
            try {
                // Sends "Person" with the constructor id. If current is true, the person is
                // removed from favourites; otherwise it is added.
                if (current) NetworkClient.client.removeFavourite("Person", id)
                else NetworkClient.client.addFavourite("Person", id)
                // The person is reloaded rather than patched, so every favoured flag reflects the
                // server. comments is not rebuilt here.
                _response.emit(Response.Success(NetworkClient.client.getPerson(id)))
            } catch (e: Exception) {
                // If the toggle succeeds but the reload fails, the old Success stays on screen.
                e.printStackTrace()
            }
        }
    }

    /**
     * Each pair sets only its own flag in PersonState.
     */
    fun showSheet() = _state.update { it.copy(showSheet = true) }
    fun hideSheet() = _state.update { it.copy(showSheet = false) }
    fun showComments() = _state.update { it.copy(showComments = true) }
    fun hideComments() = _state.update { it.copy(showComments = false) }
    fun showRoles() = _state.update { it.copy(showRoles = true) }
    fun hideRoles() = _state.update { it.copy(showRoles = false) }
}
