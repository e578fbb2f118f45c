/*
 * Floating search button for the filter screen: a click closes the filters through the catalog
 * model and then reloads the paged anime list, so paging requests the data again once the filters
 * are closed.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import org.cyvolor.AnimeListQuery
import org.cyvolor.shikiapp.models.views.CatalogViewModel

class AnimeFiltersDialogFab(
    private val model: CatalogViewModel,
    private val list: LazyPagingItems<AnimeListQuery.Anime>
) {
    @Composable
    operator fun invoke() {
        // The click calls hideFilters first and then refresh, which makes the paging source load
        // again from its first page.
        FloatingActionButton(
            onClick = {
                model.hideFilters()
                list.refresh()
            },
            content = {
                Icon(
                    imageVector = Icons.Outlined.Search,
                    contentDescription = "search"
                )
            }
        )
    }
}
