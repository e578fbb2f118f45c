/*
 * Returns a composable lambda showing a people poster's original URL, or null.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable
import org.cyvolor.PeopleQuery

fun PeopleListPoster(poster: PeopleQuery.Poster?): @Composable () -> Unit = {
        RoundedPersonImage(poster?.originalUrl)
}
