package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Title slot for the theme ListPreference in ComposableSingletonsSettingsScreen3.
 */
internal val ComposableSingletonsSettingsScreen2: @Composable () -> Unit = {
    Text(
        text = "Тема приложения",
    )
}
