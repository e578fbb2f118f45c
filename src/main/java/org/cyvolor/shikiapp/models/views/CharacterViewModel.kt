/*
 * Backs the character screen. response moves through Loading, Error and Success, where Success
 * holds the REST character plus its GraphQL record. state holds the dialog flags, and comments is
 * set during loading. changeFavourite acts only on a Success and updates it in place.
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
import org.cyvolor.CharacterQuery
import org.cyvolor.shikiapp.models.data.Character
import org.cyvolor.shikiapp.models.data.Comment
import org.cyvolor.shikiapp.network.ApolloClient
import org.cyvolor.shikiapp.network.NetworkClient
import org.cyvolor.shikiapp.network.paging.CommentsPaging

/**
 * A character from REST with its poster from GraphQL, the page's dialog flags and its topic's
 * comments.
 */
class CharacterViewModel(private val id: String) : ViewModel() {

    /**
     * Success needs both requests to succeed, so a failure in either one means Error.
     */
    sealed interface Response {
        data object Loading : Response
        data object Error : Response
        data class Success(val character: Character, val image: CharacterQuery.Character) : Response
    }

    /**
     * Starts as Loading until the first getCharacter finishes.
     */
    private val _response = MutableStateFlow<Response>(Response.Loading)
    val response: StateFlow<Response> = _response.asStateFlow()

    private val _state = MutableStateFlow(CharacterState())
    val state: StateFlow<CharacterState> = _state.asStateFlow()

    /**
     * Comments of the character's topic; null while loading or when the character has no topic.
     */
    var comments: Flow<PagingData<Comment>>? = null
        private set

    /**
     * The load starts on creation. getCharacter can be called again to reload.
     */
    init {
        getCharacter()
    }

    /**
     * Each call builds a new comments Pager. A character without a topic sets comments back to
     * null.
     */
    fun getCharacter() {
        viewModelScope.launch {
            // Resetting to Loading first hides a stale Success during a reload.
            _response.emit(Response.Loading)
            try {
                // REST runs first, then GraphQL. The same String id is sent as a one-element list,
                // and first() throws when nothing is returned, which ends in Error.
                val character = NetworkClient.client.getCharacter(id)
                val image = ApolloClient.apollo.query(CharacterQuery(listOf(id))).execute().dataOrThrow().characters.first()
                // Assigned before Success is emitted, so comments is already set when the screen
                // sees Success.
                comments = character.topicId?.let { topicId ->
                    Pager(PagingConfig(pageSize = 20)) { CommentsPaging(topicId) }.flow.cachedIn(viewModelScope)
                }
                // Both results are wrapped together, so the screen reads them from one value.
                _response.emit(Response.Success(character, image))
            } catch (e: Exception) {
                // Any exception from either request or the pager setup lands here.
                _response.emit(Response.Error)
            }
        }
    }

    /**
     * Adds the character to the favourites when [current] is false, removes it otherwise.
     */
    fun changeFavourite(current: Boolean) {
        // Does nothing unless the screen is showing a Success. The snapshot taken here is what
        // gets copied after the request.
        val data = _response.value as? Response.Success ?: return
        viewModelScope.launch {
            try {
                // "Character" is the type name sent to both favourite endpoints, along with the
                // character's numeric id.
                if (current) NetworkClient.client.removeFavourite("Character", data.character.id)
                else NetworkClient.client.addFavourite("Character", data.character.id)
                // The flag is flipped locally rather than refetched, and copy keeps the image
                // unchanged. Example: current = true → removeFavourite → favoured becomes false.
                _response.emit(data.copy(character = data.character.copy(favoured = !current)))
            } catch (e: Exception) {
                // On failure, response is left untouched, so the heart keeps its old state.
                e.printStackTrace()
            }
        }
    }

    /**
     * Each pair sets only its own flag in CharacterState.
     */
    fun showAnime() = _state.update { it.copy(showAnime = true) }
    fun hideAnime() = _state.update { it.copy(showAnime = false) }
    fun showSeyu() = _state.update { it.copy(showSeyu = true) }
    fun hideSeyu() = _state.update { it.copy(showSeyu = false) }
    fun showComments() = _state.update { it.copy(showComments = true) }
    fun hideComments() = _state.update { it.copy(showComments = false) }
}
