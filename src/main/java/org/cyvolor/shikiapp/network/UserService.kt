/*
 * Retrofit declarations of calls that act on a user by id, from profile and lists to rate edits.
 * They are created as NetworkClient.user on the same authenticated client.
 */
package org.cyvolor.shikiapp.network

import org.cyvolor.shikiapp.models.data.AnimeRate
import org.cyvolor.shikiapp.models.data.Club
import org.cyvolor.shikiapp.models.data.NewRate
import org.cyvolor.shikiapp.models.data.User
import org.cyvolor.shikiapp.models.data.UserRate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {
    @GET("api/users/{id}")
    suspend fun getUser(@Path("id") id: Long): User

    @GET("api/users/{id}/friends")
    suspend fun getFriends(@Path("id") id: Long, @Query("page") page: Int, @Query("limit") limit: Int): List<User>

    @GET("api/users/{id}/clubs")
    suspend fun getClubs(@Path("id") id: Long): List<Club>

    /**
     * The default limit of 5000 makes one call return the whole list, so callers do not page.
     */
    @GET("api/users/{id}/anime_rates")
    suspend fun getAnimeRates(@Path("id") id: Long, @Query("limit") limit: Int = 5000): List<AnimeRate>

    /**
     * The path id is the rate's own id as a String, not a user id. The NewRate body is serialized
     * by Moshi.
     */
    @PATCH("api/v2/user_rates/{id}")
    suspend fun updateRate(@Path("id") id: String, @Body rate: NewRate): UserRate
}
