package org.cyvolor.shikiapp.network

import kotlinx.coroutines.runBlocking
import org.cyvolor.AnimeListQuery
import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.utils.Preferences
import org.cyvolor.shikiapp.utils.TokenManager
import org.cyvolor.type.AnimeKindEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * The network layer against the API stand-in (started and reset by TestApp), through the app's own objects.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @Test
    fun calendarIsParsedWithItsAnime() = runBlocking {
        val entries = NetworkClient.client.getCalendar()
        assertTrue(entries.isNotEmpty())
        entries.forEach {
            assertTrue(it.anime.status in listOf("ongoing", "anons"))
            assertEquals(it.anime.episodesAired + 1, it.nextEpisode)
            assertTrue(it.anime.name.isNotBlank() && it.anime.image.original.startsWith("/system/"))
        }
        assertTrue(entries.map { it.nextEpisodeAt.take(10) }.distinct().size > 1)
    }

    @Test
    fun newsPagesDiffer() = runBlocking {
        val first = NetworkClient.client.getNews(page = 1, limit = 5)
        val second = NetworkClient.client.getNews(page = 2, limit = 5)
        assertEquals(5, first.size)
        assertEquals(5, second.size)
        assertTrue(first.map { it.id }.intersect(second.map { it.id }.toSet()).isEmpty())
        assertTrue(first.all { it.topicTitle.isNotBlank() && it.user.nickname.isNotBlank() })
    }

    @Test
    fun genresAreQueried() = runBlocking {
        val genres = ApolloClient.getAnimeGenres()
        assertTrue(genres.isNotEmpty())
        assertTrue(genres.all { it.id.isNotEmpty() && it.russian.isNotBlank() })
    }

    @Test
    fun animeListAppliesFilters() = runBlocking {
        fun query(kind: String?, season: String?) =
            AnimeListQuery(1, 50, null, kind, null, season, null, null, null, null, null)
        val all = ApolloClient.apollo.query(query(null, null)).execute().dataOrThrow().animes
        val filtered = ApolloClient.apollo.query(query("tv", "2026")).execute().dataOrThrow().animes
        assertTrue(filtered.isNotEmpty())
        assertTrue(filtered.size < all.size)
        filtered.forEach {
            assertEquals(AnimeKindEnum.tv, it.kind)
            assertTrue(it.season!!.endsWith("_2026"))
        }
    }

    @Test
    fun tokenGrantStoresTokenAndUser() = runBlocking {
        TokenManager.getToken("any-code")
        assertNotNull(Preferences.token)
        assertFalse(Preferences.isTokenExpired())
        val user = TokenManager.getUser()
        assertEquals(user.id, Preferences.userId)
        assertTrue(user.id != 0L)
    }

    @Test
    fun expiredTokenIsRefreshedBeforeNextCall() = runBlocking {
        TokenManager.getToken("any-code")
        val old = Preferences.token!!
        Preferences.saveToken(Token(old, "Bearer", 60, Preferences.refreshToken(), "", 0))
        assertTrue(Preferences.isTokenExpired())
        assertEquals(1L, NetworkClient.profile.whoAmI().id)
        assertNotEquals(old, Preferences.token)
        assertFalse(Preferences.isTokenExpired())
    }

    @Test
    fun httpErrorSurfacesAsHttpException() {
        val e = assertThrows(HttpException::class.java) { runBlocking { NetworkClient.client.getTopicById(999_999) } }
        assertEquals(404, e.code())
    }
}
