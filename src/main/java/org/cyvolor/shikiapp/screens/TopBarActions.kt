package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import kotlin.Unit
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel

class TopBarActions(private val state: CatalogState, private val model: CatalogViewModel) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Filters exist only for menu indices 0 and 4, a subset of the searchable ones; indices
        // follow CatalogItems order.
        if (listOf(0, 4).contains(state.menu)) {
            IconButton(
                onClick = { model.showFilters(state.menu) },
                content = filterButtonIcon
            )
        }
    }
}
