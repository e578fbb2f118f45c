/*
 * Robolectric UI tests for the club page, reached by logging in through the OAuth deep link and
 * opening clubs from the profile. Helpers wrap waiting so that a timeout reports all text on
 * screen. They also scroll the last scrollable container until a label appears, and read Coil's
 * memory cache to tell whether an image was loaded. Some tests edit Db rows first or toggle
 * ApiStandIn.failAll to reach the error screen.
 */
package org.cyvolor.shikiapp

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import coil.imageLoader
import org.cyvolor.shikiapp.models.data.ClubImages
import org.cyvolor.shikiapp.network.NetworkClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiStandIn
import stubs.Db

@RunWith(RobolectricTestRunner::class)
class ClubTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Runs rule.waitUntil and, on any failure, rethrows an AssertionError naming what was awaited
     * and listing the text of every unmerged node, so a timeout shows what the screen held.
     */
    private fun waitUntil(what: String, ms: Long = 10_000, cond: () -> Boolean) = try {
        rule.waitUntil(ms, cond)
    } catch (e: Throwable) {
        val shown = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true).fetchSemanticsNodes()
        throw AssertionError("no $what among ${shown.map { it.config.getOrNull(SemanticsProperties.Text) }}", e)
    }

    private fun waitFor(text: String, ms: Long = 10_000) = waitUntil(text, ms) {
        rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Waits in the unmerged tree but clicks the first match in the merged tree, where the text
     * belongs to its clickable parent.
     */
    private fun tap(text: String) {
        waitFor(text)
        rule.onAllNodesWithText(text, substring = true).onFirst().performClick()
    }

    /**
     * Each poll tries to scroll the last scrollable node to a node containing the text.
     * runCatching turns a miss into false, so polling goes on until the item is composed or the
     * wait ends.
     */
    private fun scrollTo(text: String) = waitUntil(text) {
        runCatching { rule.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText(text, substring = true)) }.isSuccess
    }

    /**
     * True when any key in the activity's Coil memory cache ends with the path; the cache must
     * exist, since !! throws otherwise.
     */
    private fun cached(path: String) = rule.activity.imageLoader.memoryCache!!.keys.any { it.key.endsWith(path) }

    private fun profileClubs() {
        InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(rule.activity, Intent(Intent.ACTION_VIEW, Uri.parse("shikiapp://oauth?code=x")))
        rule.onNodeWithText("Профиль").performClick()
        scrollTo("Клубы")
        tap("Клубы")
    }

    private fun openClub(name: String = SPACE_CLUB) {
        profileClubs()
        waitFor(name)
        // Clearing the cache here makes later cached() checks see only images loaded by the club
        // page.
        rule.activity.imageLoader.memoryCache!!.clear()
        tap(name)
        waitFor("Участники")
    }

    @Test
    fun clubShowsLogoNameCardsAndDescription() {
        openClub()
        waitFor("космические истории")
        rule.onNodeWithText(SPACE_CLUB).assertExists()
        rule.onNodeWithText("Информация").assertExists()
        listOf("Манга", "Аниме", "Персонажи", "Ранобэ", "Участники", "Картинки").forEach { rule.onNodeWithText(it).assertExists() }
        waitUntil("logo") { cached("/system/clubs/original/1.png") }
    }

    @Test
    fun mangaAndRanobeCardsAreDisabled() {
        openClub()
        listOf("Манга", "Ранобэ").forEach { rule.onNodeWithText(it).assertIsNotEnabled() }
        listOf("Аниме", "Персонажи", "Участники", "Картинки").forEach { rule.onNodeWithText(it).assertIsEnabled() }
    }

    @Test
    fun animeListPagesAndOpensAnAnime() {
        // Under Db's lock, club 1 gets thirty anime ids, so the list must page to reach later
        // titles; the final wait is longer for that reason.
        synchronized(Db) { Db.find("clubs", 1)!!["animes"] = (1L..30L).toList() }
        openClub()
        tap("Аниме")
        waitFor("За гранью звёзд")
        scrollTo("Небесная девушка")
        tap("Небесная девушка")
        waitFor("Tenkuu Shoujo", 30_000)
    }

    @Test
    fun memberOpensTheUserPage() {
        openClub()
        tap("Участники")
        tap("Мидори")
        waitFor("Женский")
    }

    @Test
    fun characterOpensTheCharacterPage() {
        openClub()
        tap("Персонажи")
        waitFor("Мика Тачибана")
        val bar = rule.onNode(hasAnyAncestor(isDialog()) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).fetchSemanticsNode()
        // The first child of the dialog's scrolling list must start at or below the dialog
        // button's bottom edge, so rows do not sit under it.
        assertTrue(rule.onNode(hasScrollToNodeAction() and hasAnyAncestor(isDialog())).onChildAt(0).fetchSemanticsNode().boundsInRoot.top >= bar.boundsInRoot.bottom)
        tap("Мика Тачибана")
        waitFor("橘美香")
    }

    @Test
    fun imageIsEnlarged() {
        openClub()
        tap("Картинки")
        // Image cells are clickable nodes inside the dialog with no role, which keeps buttons out;
        // the wait needs five of them with non-zero height.
        val cells = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and hasAnyAncestor(isDialog())
        waitUntil("images") { rule.onAllNodes(cells).fetchSemanticsNodes().let { n -> n.size == 5 && n.all { it.size.height > 0 } } }
        rule.onAllNodes(cells).onFirst().performClick()
        // Enlarging opens a second dialog and loads the original image into the cache.
        waitUntil("enlarged") { rule.onAllNodes(isDialog()).fetchSemanticsNodes().size == 2 && cached("/system/club_images/original/101.jpg") }
    }

    @Test
    fun imageWithNullCanDestroyIsReadAndWritten() {
        // serializeNulls keeps null fields in the output, so the round trip must reproduce the
        // input, including the nullable can_destroy and the field order.
        val json = """{"id":101,"original_url":null,"main_url":null,"preview_url":null,"can_destroy":null,"user_id":2}"""
        val adapter = NetworkClient.moshi.adapter(ClubImages::class.java).serializeNulls()
        assertEquals(json, adapter.toJson(adapter.fromJson(json)))
    }

    @Test
    fun readsTheComments() {
        openClub()
        scrollTo("Добро пожаловать в клуб!")
        rule.onNodeWithText("Комментарии").assertExists()
        scrollTo("Я!")
    }

    @Test
    fun noCommentsSectionWithoutComments() {
        openClub("Ночной дозор")
        waitFor("Детективы, мистика")
        rule.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToIndex(2)
        rule.onNodeWithText("Комментарии").assertDoesNotExist()
    }

    @Test
    fun serverErrorShowsTheErrorScreen() {
        profileClubs()
        waitFor(SPACE_CLUB)
        // Failure is switched on only around opening the club, and again before opening the anime
        // list, so both the page load and the list load reach the error screen.
        ApiStandIn.failAll = true
        tap(SPACE_CLUB)
        waitFor("Ошибка загрузки")
        ApiStandIn.failAll = false
        rule.activity.onBackPressedDispatcher.onBackPressed()
        tap(SPACE_CLUB)
        waitFor("Участники")
        ApiStandIn.failAll = true
        tap("Аниме")
        waitFor("Ошибка загрузки")
    }

    private companion object {
        const val SPACE_CLUB = "Любители космоса"
    }
}
