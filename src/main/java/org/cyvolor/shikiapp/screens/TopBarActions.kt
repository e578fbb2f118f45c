package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel

fun TopBarActions(state: CatalogState, model: CatalogViewModel): @Composable RowScope.() -> Unit = {

        // Filters exist only for menu indices 0 and 4, a subset of the searchable ones; indices
        // follow CatalogItems order.
        if (listOf(0, 4).contains(state.menu)) {
            IconButton(
                onClick = { model.showFilters(state.menu) },
                content = filterButtonIcon
            )
        }
}
