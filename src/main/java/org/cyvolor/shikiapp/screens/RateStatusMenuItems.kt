/*
 * Produces one dropdown item per WATCH_STATUSES entry, in the entries' iteration order, to be
 * placed in a ColumnScope menu. Each click sends a SetStatus event carrying that entry to the view
 * model and then sets flag to false. RateStatusTrailingIcon reads that kind of flag as its
 * expanded state, so the reset collapses the menu after each choice.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.cyvolor.shikiapp.models.views.NewRateEvent
import org.cyvolor.shikiapp.models.views.UserRateViewModel
import org.cyvolor.shikiapp.utils.WATCH_STATUSES

internal fun RateStatusMenuItems(
    viewModel: UserRateViewModel,
    flag: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit = {
        WATCH_STATUSES.entries.forEach { status ->
            DropdownMenuItem(
                text = {
                    Text(
                        text = status.value,
                        style = MaterialTheme.typography.bodyLarge
                    )
                },
                onClick = {
                    viewModel.onEvent(NewRateEvent.SetStatus(status))
                    flag.value = false
                },
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
            )
        }
}
