/*
 * Shows a character title in the large title style. It uses the Russian name, and falls back to
 * name only when that is null.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun CharacterTitleText(
    russian: String?,
    name: String,
): @Composable () -> Unit = {
        Text(
            text = russian ?: name,
            style = MaterialTheme.typography.titleLarge
        )
}
