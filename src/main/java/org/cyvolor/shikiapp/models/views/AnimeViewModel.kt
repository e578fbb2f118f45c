/*
 * Backs the anime screen with two StateFlows. response moves through Loading, Error or Success,
 * and Success carries everything the page shows. state says which dialog is open. Loading runs on
 * creation and again on each getAnime call. The dialog methods touch only state, so they work
 * while the response is still loading or has failed.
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
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.cyvolor.AnimeQuery
import org.cyvolor.shikiapp.models.data.AnimeShort
import org.cyvolor.shikiapp.models.data.Comment
import org.cyvolor.shikiapp.models.data.ExternalLink
import org.cyvolor.shikiapp.network.ApolloClient
import org.cyvolor.shikiapp.network.NetworkClient
import org.cyvolor.shikiapp.network.paging.CommentsPaging

/**
 * Loads one anime (GraphQL) with its similar titles and external links (REST); the comments of its
 * topic are paged once the topic is known.
 */
class AnimeViewModel(private val id: String) : ViewModel() {

    /**
     * Exactly one of these is current at any time. The screen switches on it to show a spinner, an
     * error, or the content.
     */
    sealed interface Response {
        data object Loading : Response
        data object Error : Response
        /**
         * Success carries the comments flow itself. When the anime has no topic, that flow holds a
         * single empty PagingData, so the screen can always collect it.
         */
        data class Success(
            val anime: AnimeQuery.Anime,
            val similar: List<AnimeShort>,
            val links: List<ExternalLink>,
            val comments: Flow<PagingData<Comment>>
        ) : Response
    }

    /**
     * Starts as Loading, so the first frame shows a spinner before the coroutine has run.
     */
    private val _response = MutableStateFlow<Response>(Response.Loading)
    val response: StateFlow<Response> = _response.asStateFlow()

    private val _state = MutableStateFlow(AnimeState())
    val state: StateFlow<AnimeState> = _state.asStateFlow()

    /**
     * The first load starts here, so the screen never has to call getAnime itself.
     */
    init {
        getAnime()
    }

    /**
     * Can be called again to reload. Each call builds a new comments Pager.
     */
    fun getAnime() {
        viewModelScope.launch {
            // Emitting Loading first replaces any earlier Success or Error, so a reload shows the
            // spinner again.
            _response.emit(Response.Loading)
            try {
                // dataOrThrow throws when the response has no data. first() throws
                // NoSuchElementException when the id matches no anime. Both cases end in Error
                // below.
                val anime = ApolloClient.apollo.query(AnimeQuery(id)).execute().dataOrThrow().animes.first()
                // The three requests run one after another. If the similar titles or the links
                // fail, the whole page becomes Error, even though the anime itself loaded.
                val similar = NetworkClient.client.getSimilar(id)
                val links = NetworkClient.client.getExternalLinks(id)
                // topic.id is converted with toLong() for CommentsPaging. cachedIn keeps the
                // loaded pages in viewModelScope, so recollecting the flow does not refetch them.
                val comments = anime.topic?.id?.let { topic ->
                    Pager(PagingConfig(pageSize = 20)) { CommentsPaging(topic.toLong()) }.flow.cachedIn(viewModelScope)
                } ?: flowOf(PagingData.empty())
                _response.emit(Response.Success(anime, similar, links, comments))
            } catch (e: Exception) {
                // Any failure here leaves Error, with no partial data kept.
                _response.emit(Response.Error)
            }
        }
    }

    /**
     * update applies each copy atomically. Every show/hide pair flips only its own flag.
     */
    fun showAuthors() = _state.update { it.copy(showAuthors = true) }
    fun hideAuthors() = _state.update { it.copy(showAuthors = false) }

    fun showCharacters() = _state.update { it.copy(showCharacters = true) }
    fun hideCharacters() = _state.update { it.copy(showCharacters = false) }

    fun showRelated() = _state.update { it.copy(showRelated = true) }
    fun hideRelated() = _state.update { it.copy(showRelated = false) }

    fun showScreenshots() = _state.update { it.copy(showScreenshots = true) }
    fun hideScreenshots() = _state.update { it.copy(showScreenshots = false) }

    /**
     * Stores the tapped index with the flag. hideScreenshot leaves screenshot as it is until the
     * next show.
     */
    fun showScreenshot(index: Int) = _state.update { it.copy(showScreenshot = true, screenshot = index) }
    fun hideScreenshot() = _state.update { it.copy(showScreenshot = false) }

    fun showVideo() = _state.update { it.copy(showVideo = true) }
    fun hideVideo() = _state.update { it.copy(showVideo = false) }

    fun showSimilar() = _state.update { it.copy(showSimilar = true) }
    fun hideSimilar() = _state.update { it.copy(showSimilar = false) }

    fun showLinks() = _state.update { it.copy(showLinks = true) }
    fun hideLinks() = _state.update { it.copy(showLinks = false) }

    fun showComments() = _state.update { it.copy(showComments = true) }
    fun hideComments() = _state.update { it.copy(showComments = false) }
}
