/*
 * Produces one dropdown item per SCORES entry, in the entries' iteration order, for use in a
 * ColumnScope menu. Picking an item first sends a SetScore event with that entry to the view
 * model, then sets flag to false. RateScoreTrailingIcon reads that kind of flag as its expanded
 * state, so the reset closes the menu.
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
import org.cyvolor.shikiapp.utils.SCORES

internal fun RateScoreMenuItems(
    viewModel: UserRateViewModel,
    flag: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit = {
        SCORES.entries.forEach { score ->
            DropdownMenuItem(
                text = { Text(text = score.value, style = MaterialTheme.typography.bodyLarge) },
                onClick = {
                    viewModel.onEvent(NewRateEvent.SetScore(score))
                    flag.value = false
                },
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
            )
        }
}
