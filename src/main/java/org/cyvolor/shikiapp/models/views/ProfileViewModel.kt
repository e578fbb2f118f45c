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
import org.cyvolor.shikiapp.models.data.Club
import org.cyvolor.shikiapp.models.data.User
import org.cyvolor.shikiapp.network.NetworkClient
import org.cyvolor.shikiapp.network.paging.FriendsPaging
import org.cyvolor.shikiapp.utils.Preferences
import org.cyvolor.shikiapp.utils.ProfileMenus
import org.cyvolor.shikiapp.utils.TokenManager

/**
 * LoggedOut means no stored token or after signOut. Loading covers a token exchange or user load,
 * and Error is any exception from either. Logged holds the user and their clubs.
 */
sealed interface LoginState {
    data object LoggedOut : LoginState
    data object Loading : LoginState
    data object Error : LoginState
    data class Logged(val user: User, val clubs: List<Club>) : LoginState
}

/**
 * menu is the ordinal of the ProfileMenus entry whose dialog is shown while show is true.
 */
data class ProfileState(val menu: Int = 0, val show: Boolean = false)

/**
 * The logged-in user's profile: login with an authorization code, the user, their clubs and
 * friends, and the friends/clubs dialog.
 */
class ProfileViewModel : ViewModel() {
    private val _login = MutableStateFlow<LoginState>(LoginState.LoggedOut)
    val login: StateFlow<LoginState> = _login.asStateFlow()

    private val _state = MutableStateFlow(ProfileState())
    val state: StateFlow<ProfileState> = _state.asStateFlow()

    /**
     * Reads the ProfileMenus entry at the stored ordinal. show() only stores a real entry's
     * ordinal, and the default 0 is the first entry.
     */
    val title: Int
        get() = ProfileMenus.entries[_state.value.menu].title

    /**
     * FriendsPaging is built through the factory, so each new paging source reads
     * Preferences.userId at that time. cachedIn keeps the loaded pages for as long as the view
     * model lives.
     */
    val friends: Flow<PagingData<User>> = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false),
        pagingSourceFactory = { FriendsPaging(Preferences.userId) }
    ).flow.cachedIn(viewModelScope)

    /**
     * A token stored by an earlier run restores the profile at start-up.
     */
    init {
        getUser()
    }

    /**
     * Exchanges the code from the redirect for tokens, then loads the user.
     */
    fun getToken(code: String) {
        viewModelScope.launch {
            _login.emit(LoginState.Loading)
            try {
                // loadUser runs only after getToken has returned. An exception from either step
                // ends in Error.
                TokenManager.getToken(code)
                _login.emit(loadUser())
            } catch (e: Exception) {
                _login.emit(LoginState.Error)
            }
        }
    }

    /**
     * Loads the user of the stored token; without a token the profile stays logged out.
     */
    fun getUser() {
        // With no token this sets LoggedOut at once, with no network call.
        if (!Preferences.isTokenExists()) {
            _login.value = LoginState.LoggedOut
            return
        }
        viewModelScope.launch {
            _login.emit(LoginState.Loading)
            try {
                _login.emit(loadUser())
            } catch (e: Exception) {
                _login.emit(LoginState.Error)
            }
        }
    }

    /**
     * Both calls must succeed. If getClubs throws, the whole load fails, so Logged never holds a
     * user without clubs.
     */
    private suspend fun loadUser(): LoginState {
        val user = TokenManager.getUser()
        return LoginState.Logged(user, NetworkClient.user.getClubs(user.id))
    }

    fun show(menu: ProfileMenus) {
        _state.update { it.copy(menu = menu.ordinal, show = true) }
    }

    fun close() {
        _state.update { it.copy(show = false) }
    }

    /**
     * After this, getUser sees no token and keeps the profile logged out.
     */
    fun signOut() {
        Preferences.clearToken()
        _state.update { it.copy(show = false) }
        _login.value = LoginState.LoggedOut
    }
}
