/*
 * Renders the cache-size setting as a list preference over CACHE_LIST, shown in megabytes, with a
 * remembered copy of Preferences.cache so the row recomposes when it changes.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import me.zhanghai.compose.preference.ListPreference
import org.cyvolor.shikiapp.utils.CACHE_LIST
import org.cyvolor.shikiapp.utils.Preferences

/**
 * Each pick writes both the remembered state, which drives the summary text, and
 * Preferences.cache; Preferences is read only when the state is first remembered.
 */
internal val CachePreferenceItem: @Composable LazyItemScope.() -> Unit = {
    var cache by remember { mutableIntStateOf(Preferences.cache) }
    ListPreference(
        value = cache,
        onValueChange = { c: Int ->
            cache = c
            Preferences.cache = c
        },
        values = CACHE_LIST,
        title = CachePreferenceTitle,
        summary = { Text(text = "$cache МБ") },
        valueToText = { c: Int -> AnnotatedString("$c МБ") }
    )
}
