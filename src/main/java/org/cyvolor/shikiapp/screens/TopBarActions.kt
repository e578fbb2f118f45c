/*
 * Supplies the top bar's trailing actions: a filter button appears only while state.menu equals
 * the Anime or People ordinal, and nothing is shown otherwise.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel
import org.cyvolor.shikiapp.utils.CatalogItems

fun TopBarActions(state: CatalogState, model: CatalogViewModel): @Composable RowScope.() -> Unit = {

        // Filters exist only for anime and people, a subset of the searchable lists.
        if (listOf(CatalogItems.Anime.ordinal, CatalogItems.People.ordinal).contains(state.menu)) {
            // The button passes the current menu index to showFilters.
            IconButton(
                onClick = { model.showFilters(state.menu) },
                content = filterButtonIcon
            )
        }
}
