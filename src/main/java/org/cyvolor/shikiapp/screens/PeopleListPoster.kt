package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable
import kotlin.Unit
import org.cyvolor.PeopleQuery

/**
 * Same poster handling as the character list, for PeopleQuery results.
 */
class PeopleListPoster(private val poster: PeopleQuery.Poster?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RoundedPersonImage(poster?.originalUrl)
    }
}
