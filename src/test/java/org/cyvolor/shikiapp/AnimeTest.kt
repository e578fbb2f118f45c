/*
 * Robolectric UI tests that drive MainActivity through a Compose test rule to the detail screen of
 * one anime. They check its fields, statistics, section dialogs, outgoing links and back
 * navigation. Each test reaches the screen through openAnime, opens a dialog with section and
 * returns with back. ApiStandIn.failAll decides whether loading shows the error state. The helpers
 * poll for text for up to ten seconds instead of asserting at once, because content arrives
 * asynchronously.
 */
package org.cyvolor.shikiapp

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.Lifecycle
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ApiStandIn
import stubs.Db

@RunWith(RobolectricTestRunner::class)
class AnimeTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Matches any node inside a dialog window, which separates dialog contents from the detail
     * list behind them.
     */
    private val inDialog = hasAnyAncestor(isDialog())
    /**
     * Returns false instead of failing when nothing matches, so it can be polled. With sub = true,
     * a node whose text contains the string also counts.
     */
    private fun has(text: String, sub: Boolean = false) = rule.onAllNodesWithText(text, sub).fetchSemanticsNodes().isNotEmpty()
    private fun wait(text: String, sub: Boolean = false) = rule.waitUntil(timeoutMillis = 10_000) { has(text, sub) }
    /**
     * Clicks the first match, since the same text can be in both the list and a dialog.
     */
    private fun tap(text: String) = wait(text).also { rule.onAllNodesWithText(text).onFirst().performClick() }
    /**
     * When several nodes accept scroll-to-node, the last one in the tree is the one used.
     */
    private fun list() = rule.onAllNodes(hasScrollToNodeAction()).onLast()
    /**
     * Scrolls the list to item 1 first, so that the section buttons are composed before the title
     * is tapped.
     */
    private fun section(title: String) = list().performScrollToIndex(1).also { tap(title) }
    /**
     * Runs on the UI thread through the back dispatcher, as a system back press would.
     */
    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
    /**
     * Closes the front dialog by clicking the last button-role node inside any dialog.
     */
    private fun closeDialog() = rule.onAllNodes(inDialog and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onLast().performClick()
    private fun inDialogClickables() = rule.onAllNodes(inDialog and hasClickAction())
    /**
     * Takes the next activity start that Robolectric recorded and requires it to be ACTION_VIEW.
     * It returns that start's URI string, and each call consumes one recorded start.
     */
    private fun viewed() = shadowOf(rule.activity).nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW, it.action); it.dataString }

    private fun openAnime(fail: Boolean = false) {
        rule.onAllNodesWithText("Календарь").onFirst().performClick()
        rule.waitUntil(timeoutMillis = 10_000) { rule.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        // failAll is set only after the calendar has loaded, so only the detail request fails.
        ApiStandIn.failAll = fail
        list().performScrollToNode(hasText("За гранью звёзд"))
        rule.onAllNodesWithText("За гранью звёзд").onFirst().performClick()
        // On the failure path the helper waits for the error text instead of the title.
        wait(if (fail) "Ошибка загрузки" else "Hoshi no Kanata")
    }

    @Test
    fun showsDetailsAndStatistics() {
        openAnime()
        listOf("Тип: TV Сериал", "Статус: Онгоинг", "Эпизоды: 10 / 24", "Сезон: fall_2026", "Рейтинг: PG-13", "Оценка: 8.61",
            "Жанры: Фантастика, Драма, Экшен", "Студия: Studio Hoshizora").forEach { assertTrue(it, has(it)) }
        list().performScrollToIndex(2)
        wait("Юная пилотка Аой Хосино", sub = true)
        // Without a login, the block of the user's own rate is absent.
        assertFalse(has("Лучшее в сезоне"))
        list().performScrollToNode(hasText("Отложено"))
        // Histogram scores and status labels of the statistics block, reached by scrolling to its
        // last status.
        listOf("10", "9", "8", "7", "Смотрю", "3", "1").forEach { assertTrue(it, has(it)) }
    }

    @Test
    fun showsOwnRateWhenLoggedIn() {
        rule.onAllNodesWithText("Профиль").onFirst().performClick()
        // Delivers the OAuth redirect as a new intent. The activity is moved back to STARTED so
        // that onNewIntent can be called, then resumed, and the profile then shows the logged-in
        // user.
        with(rule.activityRule.scenario) {
            moveToState(Lifecycle.State.STARTED)
            onActivity { getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse("shikiapp://oauth?code=x"))) }
            moveToState(Lifecycle.State.RESUMED)
        }
        wait("Kaito")
        openAnime()
        list().performScrollToIndex(2)
        // After the login, the rate block shows the user's own score and episode count.
        listOf("Оценка: 9", "Эпизоды: 9 / 24", "Лучшее в сезоне").forEach { assertTrue(it, has(it)) }
    }

    @Test
    fun followsAuthorAndCharacterAndBack() {
        openAnime()
        section("Авторы")
        tap("Хироси Накамура")
        wait("中村浩")
        // Going back from a person's page returns to the authors dialog, which is still showing
        // the other author. closeDialog then frees the screen for the next section.
        back()
        wait("Ёко Фудзимото")
        closeDialog()
        section("Персонажи")
        tap("Аой Хосино")
        wait("星野葵")
        back()
        wait("Рэн Курогане")
    }

    @Test
    fun relatedAnimeOpensButMangaDoesNot() {
        openAnime()
        section("Связанное")
        // Tapping the manga entry must not navigate. waitForIdle lets any navigation settle before
        // the check that the dialog is still there.
        tap("Адаптация")
        rule.waitForIdle()
        assertTrue(has("Приквел"))
        tap("Приквел")
        wait("Hoshi no Kanata: Kakusei")
        back()
        wait("Приквел")
    }

    @Test
    fun similarOpensItsAnime() {
        openAnime()
        section("Похожее")
        tap("Небесная девушка")
        wait("Tenkuu Shoujo")
        back()
        wait("Hoshi no Kanata")
        assertTrue(has("Небесная девушка"))
    }

    @Test
    fun screenshotOpensFullScreenAtItsIndex() {
        openAnime()
        section("Кадры")
        // The dialog holds seven clickables. Tapping index 3 must open a second dialog on top.
        rule.waitUntil(timeoutMillis = 10_000) { inDialogClickables().fetchSemanticsNodes().size == 7 }
        inDialogClickables()[3].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(timeoutMillis = 10_000) { rule.onAllNodes(isDialog()).fetchSemanticsNodes().size == 2 }
        val range = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
            .onLast().fetchSemanticsNode().config[SemanticsProperties.HorizontalScrollAxisRange]
        // The pager's scroll position over its range must be 3/5, which means it opened on page
        // index 3 of the six indices 0 to 5.
        assertEquals(3 / 5f, range.value() / range.maxValue(), 0.001f)
        closeDialog()
        // Closing the viewer must leave only the screenshots dialog open.
        rule.waitUntil(timeoutMillis = 10_000) { rule.onAllNodes(isDialog()).fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun videosGroupedByKindAndLinksOpenTheirUrl() {
        openAnime()
        section("Видео")
        wait("Превью 2 серии")
        val texts = rule.onAllNodes(inDialog and SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].joinToString() }
        // The headers follow VideoKinds in declaration order, each followed by its own videos, in
        // tree order.
        assertEquals(listOf("Трейлеры", "Аой Хосино", "Трейлер", "Трейлер 2", "Опенинги и эндинги", "Ending «Tsuki no Michi»",
            "Opening «Hoshizora»", "Другое", "Превью 2 серии", "Видео"), texts)
        assertEquals(8, inDialogClickables().fetchSemanticsNodes().size)
        // The fourth clickable is scrolled into view and clicked, and its video link must go out
        // as an ACTION_VIEW intent.
        inDialogClickables()[3].performScrollTo().performClick()
        assertEquals("https://www.youtube.com/watch?v=hk1g", viewed())
        closeDialog()
        section("Ссылки")
        wait("Википедия")
        listOf("Официальный сайт", "MyAnimeList", "Anime News Network", "Twitter").forEach { assertTrue(it, has(it)) }
        assertEquals(6, inDialogClickables().fetchSemanticsNodes().size)
        tap("Википедия")
        // A link card opens its own address through ACTION_VIEW.
        assertEquals("https://ja.wikipedia.org/wiki/Hoshi_no_Kanata", viewed())
    }

    @Test
    fun commentsArePaged() {
        // Five more comment rows, with bodies Ещё 1 to Ещё 5, are added for topic 101 inside
        // synchronized(Db) before the screen opens.
        synchronized(Db) { (1..5).forEach { Db.rows("comments").add(mutableMapOf<String, Any?>("id" to 100L + it, "topic_id" to 101L, "user_id" to 1L, "body" to "Ещё $it")) } }
        openAnime()
        section("Комментарии")
        wait("Первая серия просто космос!", sub = true)
        assertTrue(has("Сакура · 01.11.2026"))
        // Scrolling is retried until the last added comment exists, since the list only grows as
        // it is scrolled.
        rule.waitUntil(timeoutMillis = 10_000) { runCatching { list().performScrollToNode(hasText("Ещё 5")) }.isSuccess }
    }

    @Test
    fun serverErrorShowsRetry() {
        openAnime(fail = true)
        // Failure is turned off before the retry so that the retried request succeeds.
        ApiStandIn.failAll = false
        tap("Повторить")
        wait("Hoshi no Kanata")
    }
}
