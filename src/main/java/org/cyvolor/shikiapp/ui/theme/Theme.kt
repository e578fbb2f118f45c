package org.cyvolor.shikiapp.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import org.cyvolor.shikiapp.utils.Preferences
import org.cyvolor.shikiapp.utils.THEMES

/**
 * Dynamic (wallpaper) colours exist from Android 12 on.
 */
fun isDynamicColorAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

/**
 * The app's theme as the settings chose it: light, dark or as the system is, with dynamic colours
 * when they are on and available. Read when the activity is created.
 */
@Composable
fun Theme(content: @Composable () -> Unit) {
    // Compared by value against the THEMES labels: index 1 means light, index 2 means dark, and
    // any other value, including index 0, follows the system setting.
    val dark = when (Preferences.appTheme) {
        THEMES[1] -> false
        THEMES[2] -> true
        else -> isSystemInDarkTheme()
    }
    val context = LocalContext.current
    val colorScheme = when {
        // Dynamic colours take precedence over the fixed schemes, but only from Android 12 on.
        // Below that the dynamic setting has no effect.
        Preferences.dynamicColors && isDynamicColorAvailable() ->
            if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        dark -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
