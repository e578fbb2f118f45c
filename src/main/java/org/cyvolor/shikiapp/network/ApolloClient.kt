package org.cyvolor.shikiapp.network

import com.apollographql.apollo.network.okHttpClient
import org.cyvolor.AnimeGenresQuery

/**
 * GraphQL access to the site, on the same base URL and auth interceptor as [NetworkClient].
 */
object ApolloClient {
    /**
     * It shares NetworkClient's OkHttpClient, so GraphQL calls get the same Authorization header
     * and token refresh.
     */
    val apollo: com.apollographql.apollo.ApolloClient = com.apollographql.apollo.ApolloClient.Builder()
        .serverUrl("${NetworkClient.BASE_URL}/api/graphql")
        .okHttpClient(NetworkClient.okHttpClient)
        .build()

    /**
     * dataOrThrow throws when the response has no data, so callers must catch.
     */
    suspend fun getAnimeGenres(): List<AnimeGenresQuery.Genre> =
        apollo.query(AnimeGenresQuery()).execute().dataOrThrow().genres
}
