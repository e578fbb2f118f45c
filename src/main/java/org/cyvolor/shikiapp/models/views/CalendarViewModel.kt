/*
 * Fetches the release calendar from the network client and publishes it as a state flow that goes
 * from Loading to either Success, holding releases grouped by next-episode date, or Error.
 * Fetching starts on construction, and getCalendar can be called again to refetch.
 */
package org.cyvolor.shikiapp.models.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.network.NetworkClient
import org.cyvolor.shikiapp.utils.fromISODate

class CalendarViewModel : ViewModel() {
    private val _state = MutableStateFlow<Response>(Response.Loading)
    val state: StateFlow<Response> = _state.asStateFlow()

    sealed interface Response {
        data object Loading : Response
        data object Error : Response
        data class Success(val calendar: List<AnimeSchedule>) : Response
    }

    init {
        getCalendar()
    }

    fun getCalendar() {
        viewModelScope.launch {
            // Resets to Loading first, so a repeat call after Error or Success shows loading
            // again.
            _state.emit(Response.Loading)
            try {
                val calendar = NetworkClient.client.getCalendar()
                // Group the releases by the date of their next episode
                val dates = calendar.groupBy { it.nextEpisodeAt.fromISODate() }.map { entry -> AnimeSchedule(entry.key, entry.value) }
                // Groups follow the order in which each date first appears in the response and are
                // not sorted.
                _state.emit(Response.Success(dates))
            } catch (e: Exception) {
                // HTTP, connection and parse failures all turn into the Error state.
                _state.emit(Response.Error)
            }
        }
    }
}
