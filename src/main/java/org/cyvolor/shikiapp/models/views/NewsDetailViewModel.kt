/*
 * Loads one news topic by id and exposes the progress as a StateFlow that moves from Loading to
 * either Success or Error. Construction starts the first load, and calling getNews again reloads
 * it.
 */
package org.cyvolor.shikiapp.models.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.models.data.News
import org.cyvolor.shikiapp.network.NetworkClient

class NewsDetailViewModel(private val newsId: Long) : ViewModel() {

    sealed interface Response {
        data object Loading : Response
        data object Error : Response
        data class Success(val news: News) : Response
    }
    private val _state = MutableStateFlow<Response>(Response.Loading)
    val state: StateFlow<Response> = _state.asStateFlow()

    init {
        getNews()
    }

    fun getNews() {
        viewModelScope.launch {
            // Loading is emitted first so a reload after Error shows progress again.
            _state.emit(Response.Loading)
            try {
                val news = NetworkClient.client.getTopicById(newsId)
                _state.emit(Response.Success(news))
            } catch (e: Exception) {
                // Any exception ends in the single Error state, with no cause kept.
                _state.emit(Response.Error)
            }
        }
    }
}
