package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel

internal fun CatalogContent(
    model: CatalogViewModel,
    navigator: DestinationsNavigator,
    state: State<CatalogState>,
): @Composable (PaddingValues) -> Unit = { values ->
        // Sets the shared PADDING to the scaffold's top inset plus 8dp, e.g. a 64dp bar gives
        // 72dp; this runs before any list is chosen.
        PADDING = values.calculateTopPadding() + 8.dp
        // Menu index picks the list; a value outside 0..4 shows nothing. Manga and ranobe lists
        // get the raw padding values instead.
        when (state.value.menu) {
            0 -> AnimeList(model, state.value, navigator)
            1 -> MangaList(navigator, values)
            2 -> RanobeList(navigator, values)
            3 -> CharacterList(state.value, navigator)
            4 -> PeopleList(model, state.value, navigator)
        }
}
