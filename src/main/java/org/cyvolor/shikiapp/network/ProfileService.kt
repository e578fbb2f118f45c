/*
 * Holds the OAuth token calls and the signed-in user's profile call. Both token calls post form
 * fields to oauth/token. NetworkClient's interceptor skips its refresh check for that path, so a
 * refresh cannot trigger itself. Defaults fill in the client id, secret and redirect URI from
 * NetworkClient.
 */
package org.cyvolor.shikiapp.network

import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.models.data.User
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ProfileService {
    /**
     * Swaps the authorization code from the redirect for a token. Under OAuth, redirect_uri must
     * match the one used when asking for the code.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun getToken(
        @Field("code") code: String,
        @Field("grant_type") grantType: String = "authorization_code",
        @Field("client_id") clientId: String = NetworkClient.CLIENT_ID,
        @Field("client_secret") clientSecret: String = NetworkClient.CLIENT_SECRET,
        @Field("redirect_uri") redirectUri: String = NetworkClient.REDIRECT_URI
    ): Token

    /**
     * Uses the refresh grant; no redirect_uri is sent.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun getRefreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("client_id") clientId: String = NetworkClient.CLIENT_ID,
        @Field("client_secret") clientSecret: String = NetworkClient.CLIENT_SECRET
    ): Token

    /**
     * Returns the user the bearer token belongs to.
     */
    @GET("api/users/whoami")
    suspend fun whoAmI(): User
}
