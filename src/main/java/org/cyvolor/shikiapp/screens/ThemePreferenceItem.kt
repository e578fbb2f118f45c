/*
 * Renders the app theme setting as a list preference over THEMES, mirroring Preferences.appTheme
 * in remembered state.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import me.zhanghai.compose.preference.ListPreference
import org.cyvolor.shikiapp.utils.Preferences
import org.cyvolor.shikiapp.utils.THEMES

/**
 * Selecting a theme updates the local state and persists the value to Preferences.appTheme; the
 * state change refreshes the summary, which shows the raw theme string.
 */
internal val ThemePreferenceItem: @Composable LazyItemScope.() -> Unit = {
    var theme by remember { mutableStateOf(Preferences.appTheme) }
    ListPreference(
        value = theme,
        onValueChange = { t: String ->
            theme = t
            Preferences.appTheme = t
        },
        values = THEMES,
        title = ThemePreferenceTitle,
        summary = { Text(text = theme) }
    )
}
