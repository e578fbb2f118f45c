/*
 * Robolectric tests of the catalogue screen, plus direct checks of AnimeListViewModel and
 * AnimePaging. The UI tests open the catalogue tab and switch lists through the drawer menu. They
 * also search, filter, page and retry, polling with waitFor, which can wait for text either to
 * appear or to vanish. The last two tests call the view model and the paging source without any
 * UI.
 */
package org.cyvolor.shikiapp

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.paging.PagingSource
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.cyvolor.shikiapp.models.views.AnimeListViewModel
import org.cyvolor.shikiapp.models.views.QueryEvent
import org.cyvolor.shikiapp.models.views.QueryMap
import org.cyvolor.shikiapp.network.paging.AnimePaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiStandIn
import stubs.Db

@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * With present = false it waits until no node has the text, which proves a list was replaced
     * or filtered rather than merely extended.
     */
    private fun waitFor(text: String, present: Boolean = true) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present }

    private fun catalog() {
        rule.onNodeWithText("Каталог").performClick()
        waitFor("За гранью звёзд")
    }

    private fun open(list: String) {
        // Waits for the menu button, opens the drawer and picks the list by its label.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("menu").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("menu").performSemanticsAction(SemanticsActions.OnClick)
        tap(list)
        rule.waitForIdle()
    }

    /**
     * onNodeWithText needs exactly one match, so this fails if the text appears twice.
     */
    private fun tap(text: String) = waitFor(text).let { rule.onNodeWithText(text) }.performSemanticsAction(SemanticsActions.OnClick)

    /**
     * onNode needs exactly one node that accepts text input.
     */
    private fun search(text: String) = rule.onNode(hasSetTextAction()).performTextReplacement(text)

    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun drawerSwitchesLists() {
        catalog()
        var shown = "Голос моря"
        // Each switch waits for the new list's item and for the previous item to disappear, so the
        // old list cannot pass by still being on screen.
        for ((list, item) in listOf("Манга" to "manga", "Ранобэ" to "Ночные записи", "Персонажи" to "Аой Хосино", "Люди" to "Эми Такахара", "Аниме" to "Голос моря")) {
            open(list)
            waitFor(item)
            waitFor(shown, false)
            shown = item
        }
    }

    @Test
    fun searchFindsAnimeCharactersAndPeopleByNameAndEmptySearchListsAll() {
        catalog()
        // Each row holds the list, a query, a matching item and an item that must drop out. The
        // people query is lower case while the name is not, so the search must ignore case.
        // Clearing the search must bring the unmatched item back.
        for ((list, query, found, other) in listOf(
            listOf("Аниме", "звёзд", "За гранью звёзд: Пробуждение", "Голос моря"),
            listOf("Персонажи", "Кагэ", "Детектив Кагэ", "Аой Хосино"),
            listOf("Люди", "сато", "Марико Сато", "Эми Такахара")
        )) {
            open(list)
            waitFor(other)
            search(query)
            waitFor(found)
            waitFor(other, false)
            search("")
            waitFor(other)
        }
    }

    @Test
    fun filtersShowOnlyMatchingAnimeInChosenOrder() {
        catalog()
        rule.onNodeWithContentDescription("filters").performClick()
        val inDialog = hasAnyAncestor(isDialog())
        val dialogList = rule.onNode(hasScrollAction() and inDialog)
        // Scrolls the dialog list to the node before using it, since items off screen are not
        // composed.
        fun find(m: SemanticsMatcher) = dialogList.performScrollToNode(m).let { rule.onNode(m and inDialog) }
        fun tap(text: String) = find(hasText(text)).performSemanticsAction(SemanticsActions.OnClick)
        // Opens the order menu from its current label and picks alphabetical order.
        rule.onNode(hasText("По рейтингу") and inDialog).performClick()
        rule.onNodeWithText("По алфавиту").performClick()
        tap("Вышло")
        tap("TV Сериал")
        find(hasText("Год начала")).performTextReplacement("2019")
        find(hasText("Год окончания")).performTextReplacement("2023")
        // The year range takes effect only through the apply season button.
        rule.onNodeWithContentDescription("apply season").performSemanticsAction(SemanticsActions.OnClick)
        // Sets the score slider to 7 through SetProgress.
        find(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(7f) }
        tap("До 30 минут")
        tap("PG")
        // Genres load asynchronously, so the scroll to a genre is retried until it exists.
        rule.waitUntil(10_000) { runCatching { dialogList.performScrollToNode(hasText("Повседневность")) }.isSuccess }
        tap("Повседневность")
        rule.onNodeWithContentDescription("search").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Дорога сакуры 2")
        waitFor("За гранью звёзд", false)
        fun top(t: String) = rule.onNodeWithText(t).fetchSemanticsNode().boundsInRoot.top
        // In alphabetical order the title without a suffix comes above its sequel, which proves
        // the chosen order reached the list.
        assertTrue(top("Дорога сакуры") < top("Дорога сакуры 2"))
    }

    @Test
    fun peopleFilterBySeyuProducerAndMangaka() {
        catalog()
        open("Люди")
        waitFor("Эми Такахара")
        rule.onNodeWithContentDescription("filters").performClick()
        // Each row toggles the named chips, then checks who appears and who vanishes. The chip
        // states run Producer, Producer with Mangaka, Mangaka, then Seyu, because a second tap
        // turns a chip off. With two chips on the list narrows, so an entry matching only one flag
        // disappears.
        for ((flags, shown, gone) in listOf(
            listOf("Продюсер", "Хироси Накамура", "Эми Такахара"), listOf("Мангака", "Марико Сато", "Хироси Накамура"),
            listOf("Продюсер", "Ёко Фудзимото", "Эми Такахара"), listOf("Мангака Сэйю", "Эми Такахара", "Ёко Фудзимото")
        )) {
            flags.split(" ").forEach(::tap)
            waitFor(shown)
            waitFor(gone, false)
        }
        // After the sequence, only Сэйю is left switched on.
        rule.onNode(hasText("Сэйю") and isToggleable()).assertIsOn()
        tap("Закрыть")
        // Closing the dialog removes its chips, which the vanishing Мангака label shows.
        waitFor("Мангака", false)
    }

    @Test
    fun animeListPagesInAndDropsDuplicates() {
        // A copy of the row with id 1, with its score changed to 7.65, is appended so that the
        // same anime comes back twice. After scrolling past it, its title must not reappear, which
        // shows the duplicate was dropped.
        synchronized(Db) { Db.rows("animes").add(LinkedHashMap(Db.find("animes", 1)!!).apply { put("score", 7.65) }) }
        catalog()
        val list = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollToIndex))
        fun scrollTo(t: String) = rule.waitUntil(20_000) {
            // Scrolls 300 pixels per poll until the text is composed. Twenty seconds are allowed
            // because several pages must load first.
            list.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 300f) }
            rule.onAllNodesWithText(t).fetchSemanticsNodes().isNotEmpty()
        }
        scrollTo("Ночной детектив")
        waitFor("За гранью звёзд", false)
        scrollTo("Город на дне")
    }

    @Test
    fun opensAnimeCharacterAndPersonFromTheirLists() {
        catalog()
        tap("За гранью звёзд")
        waitFor("Hoshi no Kanata")
        back()
        open("Персонажи")
        tap("Аой Хосино")
        waitFor("星野葵")
        back()
        open("Люди")
        tap("Эми Такахара")
        waitFor("高原恵美")
    }

    @Test
    fun serverErrorShowsRetryAndRetryLoads() {
        ApiStandIn.failAll = true
        rule.onNodeWithText("Каталог").performClick()
        for ((list, item) in listOf("Аниме" to "За гранью звёзд", "Манга" to "manga", "Персонажи" to "Аой Хосино", "Люди" to "Эми Такахара")) {
            // failAll is set again before each list so that each list's first load fails and shows
            // Повторить.
            ApiStandIn.failAll = true
            // Аниме is the list the catalogue opens on, so it needs no drawer switch.
            if (list != "Аниме") open(list)
            waitFor("Повторить")
            ApiStandIn.failAll = false
            tap("Повторить")
            waitFor(item)
        }
    }

    @Test
    fun queryEventsToggleAndSeasonExpandsYearsWithFallbacks() {
        // Each event is applied twice: the first adds its value and the second removes it again,
        // so every event toggles.
        val vm = AnimeListViewModel()
        val f = { vm.filters.value }
        for ((e, get) in listOf<Pair<QueryEvent, () -> List<String>>>(
            QueryEvent.SetStatus("anons") to { f().status }, QueryEvent.SetKind("tv") to { f().kind },
            QueryEvent.SetSeasonS("fall") to { f().seasonS }, QueryEvent.SetDuration("S") to { f().duration },
            QueryEvent.SetRating("g") to { f().rating }, QueryEvent.SetGenre("1") to { f().genre }
        )) {
            val before = f()
            vm.onEvent(e)
            assertNotEquals(before, f())
            assertEquals(1, get().size)
            vm.onEvent(e)
            assertEquals(0, get().size)
        }
        // Once no season or year is chosen, SetSeason fills seasonS with every year from 1900 to
        // five years past the current one, as plain year strings.
        vm.onEvent(QueryEvent.SetSeason)
        assertEquals((1900..LocalDate.now().year + 5).map { "$it" }, f().seasonS.toList())
        val w = AnimeListViewModel()
        // The five-digit start year is rejected and the earlier four-digit one stays. SetSeason
        // then builds one season_year value for each year in the range, year first, with seasons
        // in the order they were chosen.
        listOf(QueryEvent.SetSeasonYS("2020"), QueryEvent.SetSeasonYS("20201"), QueryEvent.SetSeasonYF("2021"),
            QueryEvent.SetSeasonS("winter"), QueryEvent.SetSeasonS("summer"), QueryEvent.SetSeason).forEach(w::onEvent)
        assertEquals(listOf("winter_2020", "summer_2020", "winter_2021", "summer_2021"), w.filters.value.seasonS.toList())
    }

    @Test
    fun severalValuesOfOneFilterReachTheApiCommaJoined() {
        // Loads the first page directly, with a null key and a load size of 10, for two kinds at
        // once. Both kinds must come back, and the cast fails the test if the load returned an
        // error instead of a Page.
        val page = runBlocking { AnimePaging(QueryMap(kind = mutableStateListOf("movie", "ova"))).load(PagingSource.LoadParams.Refresh(null, 10, false)) }
        assertEquals(setOf("movie", "ova"), (page as PagingSource.LoadResult.Page).data.map { it.kind?.rawValue }.toSet())
    }
}
