/*
 * Shows the settings list as a root-graph destination. ProvidePreferenceLocals supplies the locals
 * that the preference composables read. The LazyColumn shows, in order, a system category header,
 * the theme item, a dynamic-colors switch, the cache item and an about entry. The switch keeps a
 * local copy of Preferences.dynamicColors, writes each change back to it and recreates the
 * activity.
 */
package org.cyvolor.shikiapp.screens

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import me.zhanghai.compose.preference.SwitchPreference
import me.zhanghai.compose.preference.preferenceCategory
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.ui.theme.isDynamicColorAvailable
import org.cyvolor.shikiapp.utils.Preferences

@Destination<RootGraph>
@Composable
fun SettingsScreen(
    activity: Activity = LocalContext.current as Activity
) = ProvidePreferenceLocals {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // The key identifies the header item within the lazy list.
        preferenceCategory(
            key = "app_system",
            title = {
                Text(
                    text = stringResource(R.string.settings_category_system),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        )

        item(content = ThemePreferenceItem)

        item {
            // The value is read from Preferences once and remembered, so the switch flips at once
            // without reading storage again on recomposition.
            var value by remember { mutableStateOf(Preferences.dynamicColors) }

            // When dynamic color is unavailable, the switch is disabled but still shows the stored
            // value.
            SwitchPreference(
                value = value,
                onValueChange = {
                    value = it
                    Preferences.dynamicColors = it
                    // Colors are applied on activity creation, so restart it
                    activity.recreate()
                },
                title = { Text(stringResource(R.string.settings_dynamic_colors)) },
                enabled = isDynamicColorAvailable()
            )
        }

        item(content = CachePreferenceItem)

        item {
            Preference(
                title = { Text(stringResource(R.string.settings_about)) }
            )
        }
    }
}
