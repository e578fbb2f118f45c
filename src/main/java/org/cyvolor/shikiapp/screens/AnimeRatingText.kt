/*
 * Returns a composable lambda that shows the given rating string as plain Text.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun AnimeRatingText(
    value: String,
): @Composable () -> Unit = {
        Text(text = value)
}
