/*
 * Loads a user's anime rates into a StateFlow of UserRateState. The load starts at construction
 * and runs again on each getUserRates call, as UserRateViewModel.reload does after an edit. Each
 * run starts from Loading and ends in Success, NoAccess or Error.
 */
package org.cyvolor.shikiapp.models.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.models.data.AnimeRate
import org.cyvolor.shikiapp.network.NetworkClient
import retrofit2.HttpException

sealed interface UserRateState {
    data object NoAccess : UserRateState
    data object Loading : UserRateState
    data object Error : UserRateState
    data class Success(val rates: List<AnimeRate>) : UserRateState
}

/**
 * The anime list of the user with this id; a list the site refuses as closed gives NoAccess.
 */
class UserRatesViewModel(private val id: Long) : ViewModel() {
    private val _response = MutableStateFlow<UserRateState>(UserRateState.Loading)
    val response: StateFlow<UserRateState> = _response.asStateFlow()

    init {
        getUserRates()
    }

    fun getUserRates() {
        viewModelScope.launch {
            // Resetting to Loading makes a reload show progress instead of the old list.
            _response.emit(UserRateState.Loading)
            try {
                // A single request brings up to the service's default of 5000 rates, with no
                // paging.
                _response.emit(UserRateState.Success(NetworkClient.user.getAnimeRates(id)))
            } catch (e: HttpException) {
                // Only HTTP 403 maps to NoAccess. Any other HTTP code, for example 404 or 500,
                // gives Error.
                _response.emit(if (e.code() == 403) UserRateState.NoAccess else UserRateState.Error)
            } catch (e: Exception) {
                // Non-HTTP failures such as I/O or JSON parsing errors land here.
                _response.emit(UserRateState.Error)
            }
        }
    }
}
