package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Title slot for the theme ListPreference in ThemePreferenceItem.
 */
internal val ThemePreferenceTitle: @Composable () -> Unit = {
    Text(
        text = "Тема приложения",
    )
}
