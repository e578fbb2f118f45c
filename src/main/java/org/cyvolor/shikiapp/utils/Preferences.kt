/*
 * Keeps app settings and sign-in state in one private SharedPreferences file named "preferences",
 * exposed as properties of a singleton. getInstance must run before any other member, because it
 * binds the lateinit store they all read; without it they throw
 * UninitializedPropertyAccessException. Writes use apply(), so later reads see a value at once
 * while the disk write finishes in the background.
 */
package org.cyvolor.shikiapp.utils

import android.content.Context
import android.content.SharedPreferences
import org.cyvolor.shikiapp.models.data.Token

private const val PREF_APP_CACHE = "app_cache"
private const val PREF_APP_THEME = "app_theme"
private const val PREF_DYNAMIC_COLORS = "dynamic_colors"
private const val PREF_TOKEN = "token"
private const val PREF_REFRESH_TOKEN = "refresh_token"
private const val PREF_TOKEN_EXPIRY = "token_expiry"
private const val PREF_USER_ID = "user_id"

object Preferences {
    private lateinit var preferences: SharedPreferences

    /**
     * Rebinds the store on each call and returns the same object, so the result can be used
     * directly.
     */
    fun getInstance(context: Context): Preferences {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        return this
    }

    /**
     * Image disk cache size in megabytes.
     */
    var cache: Int
        get() = preferences.getInt(PREF_APP_CACHE, 250)
        set(value) = preferences.edit().putInt(PREF_APP_CACHE, value).apply()

    /**
     * Falls back to the first entry of THEMES when nothing is saved; the !! holds because the
     * default is non-null.
     */
    var appTheme: String
        get() = preferences.getString(PREF_APP_THEME, THEMES.first())!!
        set(value) = preferences.edit().putString(PREF_APP_THEME, value).apply()

    var dynamicColors: Boolean
        get() = preferences.getBoolean(PREF_DYNAMIC_COLORS, false)
        set(value) = preferences.edit().putBoolean(PREF_DYNAMIC_COLORS, value).apply()

    val token: String?
        get() = preferences.getString(PREF_TOKEN, null)

    /**
     * Reads 0 until setUserId has stored an id.
     */
    val userId: Long
        get() = preferences.getLong(PREF_USER_ID, 0)

    fun isTokenExists(): Boolean = token != null

    /**
     * True once the stored token's lifetime (created_at + expires_in, in epoch seconds) has passed.
     */
    fun isTokenExpired(): Boolean =
        isTokenExists() && System.currentTimeMillis() / 1000 >= preferences.getLong(PREF_TOKEN_EXPIRY, 0)

    /**
     * Stores the expiry as an absolute epoch second. For example, createdAt 1000 plus expiresIn
     * 86400 gives 87400, which isTokenExpired compares with the current time. If no expiry was
     * stored, it reads 0, so an existing token counts as expired.
     */
    fun saveToken(tokenResponse: Token) = preferences.edit()
        .putString(PREF_TOKEN, tokenResponse.accessToken)
        .putString(PREF_REFRESH_TOKEN, tokenResponse.refreshToken)
        .putLong(PREF_TOKEN_EXPIRY, tokenResponse.createdAt + tokenResponse.expiresIn)
        .apply()

    fun setUserId(id: Long) = preferences.edit().putLong(PREF_USER_ID, id).apply()

    /**
     * Throws NullPointerException when no refresh token is stored, as after clearToken.
     */
    fun refreshToken(): String = preferences.getString(PREF_REFRESH_TOKEN, null)!!

    /**
     * Forgets the token, refresh token, expiry and user id (sign out); settings stay.
     */
    fun clearToken() = preferences.edit()
        .remove(PREF_TOKEN)
        .remove(PREF_REFRESH_TOKEN)
        .remove(PREF_TOKEN_EXPIRY)
        .remove(PREF_USER_ID)
        .apply()
}
