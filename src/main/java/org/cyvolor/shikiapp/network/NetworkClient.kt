package org.cyvolor.shikiapp.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.cyvolor.shikiapp.utils.Preferences
import org.cyvolor.shikiapp.utils.TokenManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * REST access to the site. The base URL and the OAuth client are settings read from system
 * properties, so runs and tests can point the app at another server.
 */
object NetworkClient {
    /**
     * No trailing slash. Retrofit adds "/" and ApolloClient adds "/api/graphql".
     */
    val BASE_URL: String = System.getProperty("shiki.base.url", "https://shikimori.one")
    /**
     * Both are empty when the property is unset.
     */
    val CLIENT_ID: String = System.getProperty("shiki.client.id", "")
    val CLIENT_SECRET: String = System.getProperty("shiki.client.secret", "")
    /**
     * Sent with the code exchange, and must be the same redirect URI the authorization request
     * used.
     */
    const val REDIRECT_URI = "shikiapp://oauth"

    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Adds the stored token to every call, refreshing it first when it has expired (except for
     * the token calls themselves).
     */
    private val authInterceptor = Interceptor { chain ->
        val request = chain.request()
        // Token requests skip the expiry check, so getting or refreshing a token never waits on a
        // refresh. The lock is NetworkClient itself: one refresh runs at a time, and calls that
        // wait behind it find the token no longer expired. runBlocking holds the OkHttp thread
        // until the refresh job ends.
        if (!request.url.encodedPath.endsWith("oauth/token")) synchronized(this) {
            if (Preferences.isTokenExpired()) runBlocking { TokenManager.refreshToken().join() }
        }
        // Read after any refresh, so the new token is sent. With no token the request goes without
        // an Authorization header.
        val token = Preferences.token
        chain.proceed(
            if (token == null) request
            else request.newBuilder().header("Authorization", "Bearer $token").build()
        )
    }

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .build()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("$BASE_URL/")
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * All three services share one Retrofit and so pass through the auth interceptor.
     */
    val client: ClientService = retrofit.create(ClientService::class.java)
    val profile: ProfileService = retrofit.create(ProfileService::class.java)
    val user: UserService = retrofit.create(UserService::class.java)
}
