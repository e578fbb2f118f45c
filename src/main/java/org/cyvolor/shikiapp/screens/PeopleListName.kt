/*
 * Shows the Russian name as a large title, falling back to name only when russian is null.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

fun PeopleListName(
    russian: String?,
    name: String
): @Composable () -> Unit = {
        Text(
            text = russian ?: name,
            style = MaterialTheme.typography.titleLarge
        )
}
