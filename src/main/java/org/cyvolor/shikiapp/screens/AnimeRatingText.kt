package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Renders the rating string exactly as given, with no formatting.
 */
internal class AnimeRatingText(
    private val value: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = value)
    }
}
