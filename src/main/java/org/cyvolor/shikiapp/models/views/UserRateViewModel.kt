/*
 * Keeps the state of the dialog that edits one user rate. onEvent builds newRate field by field,
 * and open and close flip show. updateRate sends the current newRate as a PATCH and keeps its job.
 * reload closes the dialog, waits for that job and then makes UserRatesViewModel fetch the list
 * again, so the refreshed list includes the edit.
 */
package org.cyvolor.shikiapp.models.views

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.models.data.NewRate
import org.cyvolor.shikiapp.network.NetworkClient

/**
 * Status and score arrive as map entries, but only the entry's key is stored in newRate; the label
 * is dropped.
 */
sealed interface NewRateEvent {
    data class SetRateId(val id: String) : NewRateEvent
    data class SetStatus(val status: Map.Entry<String, String>) : NewRateEvent
    data class SetScore(val score: Map.Entry<String, String>) : NewRateEvent
    data class SetEpisodes(val episodes: String) : NewRateEvent
    data class SetRewatches(val rewatches: String) : NewRateEvent
}

/**
 * Edits one of the logged-in user's rates: the dialog fields build newRate, updateRate sends it.
 */
class UserRateViewModel : ViewModel() {
    private val _newRate = MutableStateFlow(NewRate())
    val newRate: StateFlow<NewRate> = _newRate.asStateFlow()

    /**
     * Compose state, so the dialog recomposes when open or close flips it.
     */
    var show by mutableStateOf(false)
        private set

    /**
     * Only stored here; updateRate takes the rate id as its own argument.
     */
    var rateId = ""
        private set

    /**
     * Holds the job of the most recent updateRate call only; reload waits for this one.
     */
    private var update: Job? = null

    fun onEvent(event: NewRateEvent) {
        when (event) {
            is NewRateEvent.SetRateId -> rateId = event.id
            is NewRateEvent.SetStatus -> _newRate.update { it.copy(status = event.status.key) }
            is NewRateEvent.SetScore -> _newRate.update { it.copy(score = event.score.key) }
            is NewRateEvent.SetEpisodes -> _newRate.update { it.copy(episodes = event.episodes) }
            is NewRateEvent.SetRewatches -> _newRate.update { it.copy(rewatches = event.rewatches) }
        }
    }

    fun open() {
        show = true
    }

    fun close() {
        show = false
    }

    fun updateRate(id: String) {
        // Reads the value before launching, so edits made after the call are not part of the
        // request.
        val rate = newRate.value
        update = viewModelScope.launch {
            try {
                NetworkClient.user.updateRate(id, rate)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Closes the dialog, then reloads the list once the update has finished.
     */
    fun reload(model: UserRatesViewModel) {
        viewModelScope.launch {
            close()
            // Null if updateRate was never called, in which case the list is refetched at once.
            update?.join()
            model.getUserRates()
        }
    }
}
