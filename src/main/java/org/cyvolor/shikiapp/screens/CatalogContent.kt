/*
 * Returns the scaffold body lambda for the catalog screen, which shows one of five list screens
 * chosen by the menu index in the catalog state. Each time the lambda runs, it first writes the
 * top inset plus 8 dp into the shared PADDING variable, so a 56 dp top padding makes PADDING 64
 * dp.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel
import org.cyvolor.shikiapp.utils.CatalogItems

internal fun CatalogContent(
    model: CatalogViewModel,
    navigator: DestinationsNavigator,
    state: State<CatalogState>,
): @Composable (PaddingValues) -> Unit = { values ->
        PADDING = values.calculateTopPadding() + 8.dp
        // Menu index (a CatalogItems ordinal) picks the list; any other value shows nothing.
        // Manga and ranobe lists get the raw padding values instead.
        when (state.value.menu) {
            // state.value is read inside the lambda, so every recomposition passes the latest
            // CatalogState snapshot to the anime, character and people lists.
            CatalogItems.Anime.ordinal -> AnimeList(model, state.value, navigator)
            CatalogItems.Manga.ordinal -> MangaList(navigator, values)
            CatalogItems.Ranobe.ordinal -> RanobeList(navigator, values)
            CatalogItems.Charaters.ordinal -> CharacterList(state.value, navigator)
            CatalogItems.People.ordinal -> PeopleList(model, state.value, navigator)
        }
}
