/*
 * Top app bar of the filter screen, showing the filters title and a navigation icon that calls the
 * catalog model's hideFilters.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.views.CatalogViewModel

class AnimeFiltersDialogTopBar(private val model: CatalogViewModel) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Closing here does not refresh the paged list, unlike the search button.
        TopAppBar(
            title = {
                Text(stringResource(R.string.text_filters))
            },
            navigationIcon = {
                NavigationIcon(model::hideFilters)
            }
        )
    }
}
