/*
 * Lays out the anime filter sections as one scrolling column, with each section as its own lazy
 * item spaced 16 dp apart. Every section is handed the same list view model and QueryMap.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import org.cyvolor.shikiapp.models.views.AnimeListViewModel
import org.cyvolor.shikiapp.models.views.QueryMap

class AnimeFiltersDialogList(
    private val model: AnimeListViewModel,
    private val map: QueryMap
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // The caller's top padding is applied to both the top and the bottom of the content, and
        // horizontal padding is a fixed 8 dp.
        LazyColumn(
            contentPadding = PaddingValues(
                horizontal = 8.dp,
                vertical = values.calculateTopPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The order of these items is the order in which the filter sections appear on screen.
            item {
                AnimeSorting(model, map)
            }
            item {
                AnimeStatus(model, map)
            }
            item {
                AnimeKind(model, map)
            }
            item {
                AnimeSeason(model, map)
            }
            item {
                AnimeScore(model, map)
            }
            item {
                AnimeDuration(model, map)
            }
            item {
                AnimeRating(model, map)
            }
            item {
                AnimeGenres(model, map)
            }
        }
    }
}
