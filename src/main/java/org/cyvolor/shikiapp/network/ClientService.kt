/*
 * Retrofit declarations of the REST calls that are not tied to a user: calendar, news and
 * comments, extra anime data, characters, people, favourites, manga lists and club pages. Paths
 * are relative to the base URL set in NetworkClient, which creates this interface as
 * NetworkClient.client. Every call therefore goes through its auth interceptor. Paged lists take
 * page and limit as query parameters and return plain lists, with no total count.
 */
package org.cyvolor.shikiapp.network

import org.cyvolor.shikiapp.models.data.AnimeShort
import org.cyvolor.shikiapp.models.data.Calendar
import org.cyvolor.shikiapp.models.data.Character
import org.cyvolor.shikiapp.models.data.Club
import org.cyvolor.shikiapp.models.data.ClubImages
import org.cyvolor.shikiapp.models.data.Comment
import org.cyvolor.shikiapp.models.data.ExternalLink
import org.cyvolor.shikiapp.models.data.MangaShort
import org.cyvolor.shikiapp.models.data.News
import org.cyvolor.shikiapp.models.data.Person
import org.cyvolor.shikiapp.models.data.User
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ClientService {
    @GET("api/calendar")
    suspend fun getCalendar(): List<Calendar>

    /**
     * forum=news is fixed in the path; Retrofit appends page and limit after it. NewsPaging calls
     * this with limit 10.
     */
    @GET("api/topics?forum=news")
    suspend fun getNews(@Query("page") page: Int, @Query("limit") limit: Int): List<News>

    /**
     * The news item type is reused for a single topic.
     */
    @GET("api/topics/{id}")
    suspend fun getTopicById(@Path("id") id: Long): News

    /**
     * commentable_type names the owner's kind; CommentsPaging always passes "Topic".
     */
    @GET("api/comments")
    suspend fun getComments(
        @Query("commentable_id") commentableId: Long,
        @Query("commentable_type") commentableType: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): List<Comment>

    /**
     * Anime ids here are Strings, while people and clubs use Long ids.
     */
    @GET("api/animes/{id}/similar")
    suspend fun getSimilar(@Path("id") id: String): List<AnimeShort>

    /**
     * Links to outside sites for one anime, returned as one unpaged list.
     */
    @GET("api/animes/{id}/external_links")
    suspend fun getExternalLinks(@Path("id") id: String): List<ExternalLink>

    @GET("api/characters/{id}")
    suspend fun getCharacter(@Path("id") id: String): Character

    /**
     * People use Long ids, while characters above use String ids.
     */
    @GET("api/people/{id}")
    suspend fun getPerson(@Path("id") id: Long): Person

    /**
     * type is the site's linked type: "Character" or "Person".
     */
    @POST("api/favorites/{type}/{id}")
    suspend fun addFavourite(@Path("type") type: String, @Path("id") id: Long)

    /**
     * Takes the same type values as addFavourite. Neither call returns a body.
     */
    @DELETE("api/favorites/{type}/{id}")
    suspend fun removeFavourite(@Path("type") type: String, @Path("id") id: Long)

    /**
     * Manga and ranobe return the same MangaShort type, so MangaPaging can switch between them
     * with a flag.
     */
    @GET("api/mangas")
    suspend fun getMangas(@Query("page") page: Int, @Query("limit") limit: Int): List<MangaShort>

    @GET("api/ranobe")
    suspend fun getRanobe(@Query("page") page: Int, @Query("limit") limit: Int): List<MangaShort>

    /**
     * Returns the club itself; its lists come from the paged calls below.
     */
    @GET("api/clubs/{id}")
    suspend fun getClub(@Path("id") id: Long): Club

    /**
     * The club list calls all take (id, page, limit), so each fits ClubPaging's (page, limit)
     * request once the id is bound.
     */
    @GET("api/clubs/{id}/animes")
    suspend fun getClubAnimes(@Path("id") id: Long, @Query("page") page: Int, @Query("limit") limit: Int): List<AnimeShort>

    @GET("api/clubs/{id}/members")
    suspend fun getClubMembers(@Path("id") id: Long, @Query("page") page: Int, @Query("limit") limit: Int): List<User>

    @GET("api/clubs/{id}/characters")
    suspend fun getClubCharacters(@Path("id") id: Long, @Query("page") page: Int, @Query("limit") limit: Int): List<Character>

    @GET("api/clubs/{id}/images")
    suspend fun getClubImages(@Path("id") id: Long, @Query("page") page: Int, @Query("limit") limit: Int): List<ClubImages>
}
