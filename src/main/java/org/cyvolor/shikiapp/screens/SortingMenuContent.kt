/*
 * Fills a sorting dropdown with one item for each ORDERS entry, in the map's iteration order, each
 * labelled with the entry's value. Choosing an item sends a SetOrder query event carrying the
 * whole entry to the anime list view model. It then sets the shared expanded flag to false, which
 * collapses the menu that reads this flag.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.cyvolor.shikiapp.models.views.AnimeListViewModel
import org.cyvolor.shikiapp.models.views.QueryEvent
import org.cyvolor.shikiapp.utils.ORDERS

internal fun SortingMenuContent(
    model: AnimeListViewModel,
    flag: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
        for (entry in ORDERS.entries) {
            // The event is sent before the flag is cleared, so the order change is dispatched even
            // as the menu closes. The padding matches the exposed dropdown defaults.
            DropdownMenuItem(
                onClick = {
                    model.onEvent(QueryEvent.SetOrder(entry))
                    flag.value = false
                },
                text = {
                    Text(
                        text = entry.value,
                        style = MaterialTheme.typography.bodyLarge
                    )
                },
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
            )
        }
}
