package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable
import kotlin.Unit
import org.cyvolor.CharacterListQuery

/**
 * Passes the poster's original URL, or null when the poster itself is absent, to
 * RoundedPersonImage.
 */
class CharacterListPosterImage(private val poster: CharacterListQuery.Poster?): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RoundedPersonImage(poster?.originalUrl)
    }
}
