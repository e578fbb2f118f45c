/*
 * Returns a text slot showing the Russian title, or name when it is null.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

fun SimilarTitle(
    russian: String?,
    name: String
): @Composable () -> Unit = {
        Text(russian ?: name)
    }
