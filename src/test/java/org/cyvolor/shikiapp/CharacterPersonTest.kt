/*
 * Robolectric UI tests for the character and person pages, reached from the calendar through an
 * anime's menus. Helpers wait up to ten seconds for text, tap a chosen match, count clickable
 * top-bar nodes and sample drawn pixels to check for a colour. Logging in sends the OAuth deep
 * link to the running activity. ApiStandIn.failAll is switched on and off around taps to reach the
 * error and retry screens.
 */
package org.cyvolor.shikiapp

import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/**
 * Native graphics mode makes decorView.draw produce real pixels, which shows() samples.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class CharacterPersonTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Polls up to ten seconds until at least one node has the text, matching a substring when sub
     * is true. It returns every match so callers can pick one by index.
     */
    private fun waitFor(text: String, sub: Boolean = false): SemanticsNodeInteractionCollection {
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, sub).fetchSemanticsNodes().isNotEmpty() }
        return rule.onAllNodesWithText(text, sub)
    }

    /**
     * Index i picks among equal labels: on the character page, index 0 of "Показать все" opens the
     * anime list and index 1 opens the list that leads to Эми Такахара.
     */
    private fun tap(text: String, i: Int = 0) = waitFor(text)[i].performClick()

    private fun gone(text: String) = rule.onNodeWithText(text).assertDoesNotExist()

    /**
     * Treats every clickable node whose bottom lies above 120 px in root coordinates as a top-bar
     * button; tests count these and press the last one.
     */
    private fun bar() = rule.onAllNodes(hasClickAction() and SemanticsMatcher("in top bar") { it.boundsInRoot.bottom < 120f })

    private fun barCount(n: Int) = assertEquals(n, bar().fetchSemanticsNodes().size)

    /**
     * Draws the whole window into a bitmap and returns true if any pixel in the region has red,
     * green and blue each within 11 of the colour. Shifts of 0, 8 and 16 pick out blue, green and
     * red, and alpha is ignored. For 0xFF0000, pixel 0xFFF80505 matches (differences 7, 5, 5),
     * while 0xFFF00000 does not (red differs by 15).
     */
    private fun shows(color: Int, inFavourite: Boolean = false): Boolean {
        val v = rule.activity.window.decorView
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
        // The favourite check limits the scan to the last top-bar button; otherwise the whole
        // window is scanned, and minOf keeps coordinates inside the bitmap.
        val r = if (inFavourite) bar().onLast().fetchSemanticsNode().boundsInWindow else Rect(0f, 0f, v.width.toFloat(), v.height.toFloat())
        return (r.left.toInt() until minOf(r.right.toInt(), v.width)).any { x ->
            (r.top.toInt() until minOf(r.bottom.toInt(), v.height)).any { y -> (0..2).all { abs((b.getPixel(x, y) shr 8 * it and 255) - (color shr 8 * it and 255)) < 12 } }
        }
    }

    /**
     * Delivers the OAuth callback with code x to the live activity, then waits for the profile to
     * show the user name Kaito.
     */
    private fun login() {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, Intent(Intent.ACTION_VIEW, Uri.parse("shikiapp://oauth?code=x")))
        tap("Профиль")
        waitFor("Kaito")
    }

    private fun openAnime(menu: String, item: String? = null) {
        tap("Календарь"); tap("За гранью звёзд"); tap(menu); item?.let { tap(it) }
    }

    private fun openAoi() {
        openAnime("Персонажи", "Аой Хосино")
        waitFor("星野葵")
    }

    private fun openSeyu() {
        openAoi(); tap("Показать все", 1); tap("Эми Такахара"); waitFor("高原恵美")
    }

    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun characterShowsPosterNamesAndDescription() {
        openAoi()
        waitFor("Капитан")
        waitFor("Пилот звездолёта «Комета», упрямая и добрая.", true)
        rule.waitUntil(10_000) { shows(0x9AA8C0) }
    }

    @Test
    fun characterAnimeAndSeyuDialogsOpenTheirPages() {
        openAoi()
        tap("Показать все", 0)
        waitFor("★ 8.12"); waitFor("released")
        tap("За гранью звёзд: Пробуждение")
        waitFor("Hoshi no Kanata: Kakusei")
        back()
        waitFor("星野葵")
        tap("Показать все", 1)
        tap("Эми Такахара")
        waitFor("高原恵美")
        waitFor("Все роли")
    }

    @Test
    fun characterCommentsOpenAndNoFavouriteWithoutToken() {
        openAoi()
        barCount(2)
        bar().onLast().performClick()
        waitFor("Любимая героиня.", true)
        waitFor("Аой лучше всех.", true)
    }

    @Test
    fun loggedInCharacterFavouriteFollowsCurrentState() {
        login()
        openAoi()
        barCount(3)
        // A red pixel inside the last bar button is read as the favourite mark. The test expects
        // it set at first, cleared by the press and still cleared after the page is opened again.
        rule.waitUntil(10_000) { shows(0xFF0000, true) }
        bar().onLast().performClick()
        rule.waitUntil(10_000) { !shows(0xFF0000, true) }
        back()
        tap("Аой Хосино")
        waitFor("星野葵")
        assertEquals(false, shows(0xFF0000, true))
        bar().onLast().performClick()
        rule.waitUntil(10_000) { shows(0xFF0000, true) }
    }

    @Test
    fun personShowsJobTitleAndNoSheetWithoutTokenOrWebsite() {
        openAnime("Авторы", "Хироси Накамура")
        waitFor("中村浩")
        waitFor("Режиссёр")
        barCount(2)
    }

    @Test
    fun personRolesListItsCharactersAndOpenThem() {
        openSeyu()
        tap("Все роли")
        waitFor("Хару Айдзава")
        waitFor("Аой Хосино")
        tap("Хару Айдзава")
        waitFor("Новенькая в школе у сакуровой дороги.", true)
    }

    @Test
    fun personSheetOpensWebsiteWithoutFavouriteWhenLoggedOut() {
        openSeyu()
        barCount(3)
        bar().onLast().performClick()
        tap("Сайт")
        gone("Добавить в избранное"); gone("Удалить из избранного")
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://takahara.example.jp", intent.dataString)
    }

    @Test
    fun loggedInPersonFavouriteTogglesInSheet() {
        login()
        openAnime("Авторы", "Хироси Накамура")
        waitFor("中村浩")
        barCount(3)
        bar().onLast().performClick()
        tap("Добавить в избранное")
        tap("Удалить из избранного")
        waitFor("Добавить в избранное")
        gone("Сайт")
    }

    @Test
    fun serverErrorShowsRetry() {
        openAnime("Персонажи")
        waitFor("Аой Хосино")
        // The flag is raised only for the page load and dropped before "Повторить", so the retry
        // succeeds.
        stubs.ApiStandIn.failAll = true
        tap("Аой Хосино")
        waitFor("Ошибка загрузки")
        stubs.ApiStandIn.failAll = false
        tap("Повторить")
        waitFor("星野葵")
        stubs.ApiStandIn.failAll = true
        tap("Показать все", 1)
        tap("Эми Такахара")
        waitFor("Ошибка загрузки")
        stubs.ApiStandIn.failAll = false
        tap("Повторить")
        waitFor("高原恵美")
    }
}
