package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Title slot for the cache-size ListPreference in CachePreferenceItem.
 */
internal val CachePreferenceTitle: @Composable () -> Unit = {
    Text(
        text = "Размер кэша",
    )
}
