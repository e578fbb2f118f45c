/*
 * Runs the network steps of signing in and saves their results through Preferences. getToken
 * trades a code for tokens, and getUser loads the current user before storing that id.
 * refreshToken renews the tokens from the saved refresh token.
 */
package org.cyvolor.shikiapp.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.cyvolor.shikiapp.models.data.User
import org.cyvolor.shikiapp.network.NetworkClient

object TokenManager {
    suspend fun getToken(code: String) {
        val response = NetworkClient.profile.getToken(code = code)
        Preferences.saveToken(tokenResponse = response)
    }

    suspend fun getUser(): User {
        val response = NetworkClient.profile.whoAmI()
        val user = NetworkClient.user.getUser(id = response.id)
        Preferences.setUserId(id = response.id)
        return user
    }

    /**
     * Launches in a new IO scope and returns the Job without waiting; any failure, including a
     * missing refresh token, is only printed.
     */
    suspend fun refreshToken(): Job = CoroutineScope(
        Dispatchers.IO
    ).launch {
        try {
            val response = NetworkClient.profile.getRefreshToken(refreshToken = Preferences.refreshToken())
            Preferences.saveToken(tokenResponse = response)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
