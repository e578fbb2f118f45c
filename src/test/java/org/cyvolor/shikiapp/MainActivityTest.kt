/*
 * Robolectric UI tests for the bottom tabs: each tab shows its own screen, and the news tab keeps
 * its scroll position after switching away and back.
 */
package org.cyvolor.shikiapp

import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Waits up to ten seconds for the text, as a substring when asked, and returns all matches.
     */
    private fun waitFor(text: String, substring: Boolean = false): SemanticsNodeInteractionCollection {
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
        return rule.onAllNodesWithText(text, substring)
    }

    @Test
    fun opensOnNewsAndEachTabShowsItsScreen() {
        waitFor(FIRST_NEWS)
        rule.onNodeWithText("Календарь").performClick()
        waitFor("эпизод", substring = true)
        rule.onNodeWithText("Профиль").performClick()
        waitFor("Вход")
        rule.onNodeWithText("Настройки").performClick()
        waitFor("Тема приложения")
        rule.onNodeWithText("Каталог").performClick()
        waitFor("За гранью звёзд")
        rule.onNodeWithText("Новости").performClick()
        waitFor(FIRST_NEWS)
    }

    @Test
    fun aTabComesBackAsItWasLeft() {
        waitFor(FIRST_NEWS)
        // Scrolling to index 6 takes the first news item out of composition, which the next line
        // checks.
        rule.onNode(hasScrollAction()).performScrollToIndex(6)
        rule.onNodeWithText(FIRST_NEWS).assertDoesNotExist()
        rule.onNodeWithText("Календарь").performClick()
        waitFor("эпизод", substring = true)
        rule.onNodeWithText("Новости").performClick()
        // Once the news list is back, the first item must still be absent, so the list reopened at
        // its old position rather than at the top.
        rule.waitUntil(10_000) { rule.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(FIRST_NEWS).assertDoesNotExist()
    }

    private companion object {
        const val FIRST_NEWS = "«За гранью звёзд» продлён на второй сезон"
    }
}
