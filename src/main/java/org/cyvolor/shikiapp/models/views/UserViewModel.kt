/*
 * Loads one user's profile into a StateFlow, starting at construction; getUser can be called again
 * to retry. Its nested Response is separate from the package-level Response of the club page.
 */
package org.cyvolor.shikiapp.models.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.models.data.User
import org.cyvolor.shikiapp.network.NetworkClient

/**
 * Another user's page: the user with this id.
 */
class UserViewModel(private val id: Long) : ViewModel() {

    sealed interface Response {
        data object Loading : Response
        data object Error : Response
        data class Success(val user: User) : Response
    }

    private val _response = MutableStateFlow<Response>(Response.Loading)
    val response: StateFlow<Response> = _response.asStateFlow()

    init {
        getUser()
    }

    fun getUser() {
        viewModelScope.launch {
            // Emitting Loading first makes a retry show progress. Every exception, whatever the
            // HTTP code, becomes Error.
            _response.emit(Response.Loading)
            try {
                _response.emit(Response.Success(NetworkClient.user.getUser(id)))
            } catch (e: Exception) {
                _response.emit(Response.Error)
            }
        }
    }
}
