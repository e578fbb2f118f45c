/*
 * Robolectric UI tests for the news feed, the news detail and the calendar tab, plus the
 * poster-link parser. A TestWatcher sets ApiStandIn.failAll before the activity starts, so the
 * feed test begins on the error screen. Helpers wait for text in the unmerged tree, fling the
 * single scrollable list to its end to load further pages, and return from the detail by its only
 * button. calendarTab restores the default time zone it changes.
 */
package org.cyvolor.shikiapp

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import coil.imageLoader
import org.cyvolor.shikiapp.network.NetworkClient
import org.cyvolor.shikiapp.utils.getPoster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ApiStandIn
import stubs.Db
import stubs.id
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import kotlinx.coroutines.test.StandardTestDispatcher

private const val NEWEST = "«За гранью звёзд» продлён на второй сезон"
private const val OLDEST = "Анонсирован «Кот и я»"
private const val WAIT = 30_000L

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NewsCalendarTest {
    /**
     * Order 0 runs before the activity rule, so the flag is set before MainActivity loads
     * anything. Every other test starts with it false, whatever the previous test left.
     */
    @get:Rule(order = 0)
    val failAtStart = object : TestWatcher() {
        override fun starting(d: Description) { ApiStandIn.failAll = d.methodName == "newsFeed" }
    }

    // The default unconfined effect dispatcher resumes HtmlCommentBody's withContext(Default) on a worker and recomposes there.
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    private fun has(text: String, sub: Boolean = false) =
        rule.onAllNodesWithText(text, sub, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String, sub: Boolean = false) = rule.waitUntil(WAIT) { has(text, sub) }

    private fun tap(text: String) {
        waitFor(text)
        rule.onNodeWithText(text).performClick()
    }

    private fun retry() {
        waitFor("Ошибка загрузки")
        ApiStandIn.failAll = false
        tap("Повторить")
    }

    /**
     * Each poll scrolls the only scrollable node down by 1e5 px, far past any page, so further
     * pages get requested; it then checks for the text.
     */
    private fun scrollUntil(text: String) = rule.waitUntil(WAIT) {
        rule.onNode(hasScrollAction()).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 1e5f) }
        has(text)
    }

    /**
     * Presses the detail screen's only Role.Button node; the wait ends when the "Новость" title is
     * gone and a " · " line of the list is back.
     */
    private fun back() {
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        rule.waitUntil(WAIT) { !has("Новость") && has(" · ", true) }
    }

    @Test
    fun newsFeed() {
        retry()
        waitFor("10.12.2026 · Kaito")
        rule.waitUntil(WAIT) { rule.activity.imageLoader.memoryCache!!.keys.any { it.key.endsWith("/system/topics/original/25.jpg") } }
        scrollUntil(OLDEST)
        tap(OLDEST)
        waitFor("Новость")
        waitFor("01.10.2026 · Сакура")
        waitFor("Студия Kumo Animation объявила о сериале", true)
        // The detail shows the topic image address as text, built from ApiStandIn.baseUrl.
        waitFor("${ApiStandIn.baseUrl}/system/topics/original/1.jpg", true)
        back()
    }

    @Test
    fun newsErrorsOnDetailAndNextPage() {
        waitFor(NEWEST)
        ApiStandIn.failAll = true
        tap(NEWEST)
        retry()
        waitFor("Студия Hoshizora подтвердила", true)
        back()
        ApiStandIn.failAll = true
        // This time the next-page request fails, and its error appears at the end of the list.
        scrollUntil("Ошибка загрузки")
        retry()
        scrollUntil(OLDEST)
    }

    @Test
    fun newsPagingDropsRepeatedTopic() {
        // Under Db's lock, topics with id 4 or lower are removed and a copy of topic 6 with a new
        // title is appended. Copying leaves the original row unchanged, and the test passes only
        // if paging drops the repeated id.
        synchronized(Db) {
            Db.rows("topics").run {
                removeAll { it.id <= 4 }
                add(LinkedHashMap(first { it.id == 6L }).apply { put("title", "Повтор") })
            }
        }
        waitFor(NEWEST)
        scrollUntil("«Ночной детектив» получил дату выхода")
        assertFalse(has("Повтор"))
    }

    @Test
    fun posterIsTheFooterLink() {
        // The link's href is taken, not the img src. A relative href gets NetworkClient.BASE_URL
        // in front, an absolute one is kept as is, and markup without a link gives null.
        assertEquals("${NetworkClient.BASE_URL}/system/topics/original/7.jpg",
            getPoster("<div class=\"b-wall\"><a class=\"b-image\" href=\"/system/topics/original/7.jpg\"><img src=\"/system/topics/preview/7.jpg\"/></a></div>"))
        assertEquals("https://a.org/o/7.jpg", getPoster("<a href=\"https://a.org/o/7.jpg\"><img src=\"https://a.org/p/7.jpg\"/></a>"))
        assertNull(getPoster("<div></div>"))
    }

    @Test
    fun calendarAnswerThatCannotBeReadShowsRetry() {
        // A null name in anime 1 makes the calendar answer unreadable, which must end on the error
        // screen.
        synchronized(Db) { Db.find("animes", 1)!!["name"] = null }
        tap("Календарь")
        waitFor("Ошибка загрузки")
    }

    @Test
    fun calendarTab() {
        val tz = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati")) // UTC+14: episodes after 13:00 MSK fall on the next day
        try {
            ApiStandIn.failAll = true
            tap("Календарь")
            retry()
            waitFor("Ночной детектив")
            // Day headers use UTC+3 and the pattern in the default locale. Each offset adds a
            // header followed by its titles, and offset 2 has none. The tops must already be
            // sorted, so headers and titles appear in that order from top to bottom.
            val today = LocalDate.now(ZoneOffset.ofHours(3))
            val order = listOf(
                1 to listOf("За гранью звёзд"), 3 to listOf("Связь снов", "Галактический экспресс", "Наше лето"),
                4 to listOf("Город на дне"), 5 to listOf("Беги, лис!"), 6 to listOf("Летающий замок"), 7 to listOf("Ночной детектив"),
            ).flatMap { (d, titles) -> listOf(today.plusDays(d.toLong()).format(DateTimeFormatter.ofPattern("EEEE, d MMMM"))) + titles }
            val tops = order.map { rule.onNodeWithText(it, useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top }
            assertEquals(tops.sorted(), tops)
            waitFor("22:30")
            tap("За гранью звёзд")
            waitFor("Hoshi no Kanata")
        } finally {
            // Restoring the zone keeps it from leaking into later tests.
            TimeZone.setDefault(tz)
        }
    }
}
