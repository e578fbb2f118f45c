/*
 * Shows the standard exposed dropdown arrow, which follows the shared expanded flag that
 * SortingMenuContent resets after a pick.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal fun SortingTrailingIcon(
    flag: MutableState<Boolean>,
): @Composable () -> Unit = {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = flag.value)
}
