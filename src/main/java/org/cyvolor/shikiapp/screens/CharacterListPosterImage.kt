/*
 * Returns a composable lambda showing the poster's original URL, or null when no poster.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable
import org.cyvolor.CharacterListQuery

fun CharacterListPosterImage(poster: CharacterListQuery.Poster?): @Composable () -> Unit = {
        RoundedPersonImage(poster?.originalUrl)
}
