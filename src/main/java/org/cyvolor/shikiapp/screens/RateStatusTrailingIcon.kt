package org.cyvolor.shikiapp.screens

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Dropdown arrow whose expanded state follows `flag`. It is shared with the status menu items,
 * which clear it.
 */
private class RateStatusTrailingIcon(
    private val flag: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = flag.value)
    }

}
