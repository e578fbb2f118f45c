/*
 * Draws the dropdown arrow from flag.value, so the icon recomposes and flips whenever the status
 * menu's flag changes.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal fun RateStatusTrailingIcon(
    flag: MutableState<Boolean>
) : @Composable () -> Unit = {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = flag.value)
}
