package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The name does not match the file name; this is a plain text label.
 */
internal val ComposableSingletonsSettingsScreen1: @Composable () -> Unit = {
    Text(
        text = "Системные",
    )
}
