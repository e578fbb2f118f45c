/*
 * Robolectric UI tests for login, profiles, friends, clubs and anime lists. Login is driven step
 * by step: the test taps "Вход", reads the authorize intent, then pauses the activity, delivers
 * the oauth deep link and resumes it. Tests then check what Preferences stores for the token and
 * user, which screens appear, and how edits to the list move entries between its tabs.
 */
package org.cyvolor.shikiapp

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.network.NetworkClient
import org.cyvolor.shikiapp.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ApiStandIn

/**
 * Russian locale and a fixed screen size apply to every test here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-w411dp-h891dp")
class ProfileTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun has(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun await(text: String) = rule.waitUntil(10_000) { has(text) }

    private fun tap(text: String) {
        await(text)
        rule.onAllNodesWithText(text).onFirst().performClick()
    }

    /**
     * Moves the activity to STARTED before handing it the new intent, as a paused activity
     * receives onNewIntent, then back to RESUMED; with null it only pauses and resumes.
     */
    private fun deepLink(uri: String?) = with(rule.activityRule.scenario) {
        moveToState(Lifecycle.State.STARTED)
        if (uri != null) onActivity { getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(uri))) }
        moveToState(Lifecycle.State.RESUMED)
    }

    private fun login() {
        tap("Профиль")
        tap("Вход")
        deepLink("shikiapp://oauth?code=x")
        await("Kaito")
    }

    /**
     * Logs in, opens the friend from the friends list and waits for the "Пол" label of the user
     * page.
     */
    private fun friendPage(user: String) {
        login()
        tap("Друзья")
        tap(user)
        await("Пол")
    }

    /**
     * Clicks the single clickable node without text, either inside a dialog or outside any dialog;
     * onNode fails if the screen holds more than one such node.
     */
    private fun icon(inDialog: Boolean = false) = rule.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
        if (inDialog) hasAnyAncestor(isDialog()) else !hasAnyAncestor(isDialog())).performClick()

    /**
     * The tab is scrolled into view first, since it may be off screen.
     */
    private fun tab(text: String) {
        await(text)
        rule.onNodeWithText(text).performScrollTo().performClick()
    }

    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    /**
     * Opens the dialog field showing the current value, then chooses the item in the popup that
     * opens.
     */
    private fun pick(field: String, item: String) {
        rule.onNode(hasText(field) and hasAnyAncestor(isDialog())).performClick()
        rule.onNode(hasText(item) and hasAnyAncestor(isPopup())).performScrollTo().performClick()
    }

    @Test
    fun loginThroughAuthorizePageAndDeepLink() {
        tap("Профиль")
        tap("Вход")
        val opened = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        val url = opened.data.toString()
        // The authorize address must start with NetworkClient.BASE_URL and carry the app's oauth
        // redirect and the code response type.
        assertTrue(url.startsWith("${NetworkClient.BASE_URL}/oauth/authorize?"))
        assertTrue("redirect_uri=shikiapp%3A%2F%2Foauth" in url && "response_type=code" in url)

        // An error callback must leave the login offer in place and store no token.
        deepLink("shikiapp://oauth?error=access_denied")
        rule.waitForIdle()
        assertTrue(has("Вход"))
        assertNull(Preferences.token)

        deepLink("shikiapp://oauth?code=x")
        await("Kaito")
        assertEquals(1L, Preferences.userId)
        assertTrue(has("Смотрю: 4") && has("Запланировано: 2") && has("Информация"))
        val token = Preferences.token
        // A pause and resume without a new intent must keep the stored token, so the code is not
        // exchanged again.
        deepLink(null)
        tap("Друзья")
        await("Юки-тян")
        assertEquals(token, Preferences.token)
        assertTrue(has("Сакура") && has("Ren_99") && has("Tomo"))
        icon(inDialog = true)
        tap("Клубы")
        await("Ночной дозор")
        assertTrue(has("Любители космоса"))
    }

    @Test
    fun loginErrorThenRetry() {
        tap("Профиль")
        ApiStandIn.failAll = true
        deepLink("shikiapp://oauth?code=x")
        await("Ошибка загрузки")
        ApiStandIn.failAll = false
        tap("Повторить")
        await("Вход")
        tap("Вход")
        deepLink("shikiapp://oauth?code=x")
        await("Kaito")
    }

    @Test
    fun friendPageAndClubOpen() {
        friendPage("Сакура")
        assertTrue(has("Женский") && has("21 год") && has("Список аниме") && has("Смотрю: 1"))
        icon()
        await("Юки-тян")
        icon(inDialog = true)
        tap("Клубы")
        tap("Любители космоса")
        await("Участники")
    }

    @Test
    fun ownRatesFilterSortEditAndReload() {
        login()
        tap("Список аниме")
        await("Город на дне")
        // The first tab lists Город на дне above Летающий замок and leaves out Ночной детектив.
        assertTrue(top("Город на дне") < top("Летающий замок"))
        assertFalse(has("Ночной детектив"))

        tab("Смотрю")
        await("Ночной детектив")
        assertFalse(has("Небесная девушка"))
        rule.onNode(hasText("Ночной детектив") and hasText("Оценка: -")).assertExists()
        rule.onNode(hasText("За гранью звёзд") and hasText("Оценка: 9")).assertExists()

        // A long press on one's own entry opens the edit dialog. The status becomes "Отложено",
        // the episode field goes from 7 to 8, and score 7 is picked.
        rule.onNodeWithText("Ночной детектив").performTouchInput { longClick() }
        await("Изменить оценку")
        pick("Смотрю", "Отложено")
        rule.onNode(hasSetTextAction() and hasText("7")).performTextReplacement("8")
        pick("Без оценки", "7 — Хорошо")
        tap("Сохранить")

        await("Город на дне")
        tab("Отложено")
        await("Ночной детектив")
        // After saving, the entry sits under "Отложено" with eight of thirteen episodes and score
        // 7, and no longer appears under "Смотрю".
        rule.onNode(hasText("Ночной детектив") and hasText("Эпизоды: 8 / 13") and hasText("Оценка: 7")).assertExists()
        tab("Смотрю")
        await("Связь снов")
        assertFalse(has("Ночной детектив"))
    }

    @Test
    fun othersRatesAreReadOnlyAndRetry() {
        friendPage("Сакура")
        ApiStandIn.failAll = true
        tap("Список аниме")
        await("Ошибка загрузки")
        ApiStandIn.failAll = false
        tap("Повторить")
        tab("Смотрю")
        await("За гранью звёзд")
        rule.onNodeWithText("За гранью звёзд").performTouchInput { longClick() }
        rule.waitForIdle()
        // Another user's list opens no edit dialog on a long press.
        assertFalse(has("Изменить оценку"))
    }

    @Test
    fun closedListShowsProfileClosed() {
        friendPage("Ren_99")
        tap("Список аниме")
        await("Профиль закрыт")
    }

    @Test
    fun expiredTokenIsRefreshedOnReopen() {
        login()
        val old = Preferences.token!!
        // Saved again with 60 and 0 in its numeric fields, the token must report expired. The
        // activity is then closed and launched anew, so the refresh happens on start.
        Preferences.saveToken(Token(old, "Bearer", 60, Preferences.refreshToken(), "", 0))
        assertTrue(Preferences.isTokenExpired())
        rule.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            tap("Профиль")
            await("Kaito")
            assertNotEquals(old, Preferences.token)
            assertFalse(Preferences.isTokenExpired())
        }
    }

    @Test
    fun signOutReturnsToLoginOffer() {
        login()
        // On one's own profile, the only textless clickable node signs out, which clears the
        // token.
        icon()
        await("Вход")
        assertFalse(has("Kaito"))
        assertNull(Preferences.token)
    }
}
