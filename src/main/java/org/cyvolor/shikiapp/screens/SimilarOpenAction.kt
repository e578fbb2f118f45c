/*
 * Bundles a navigator and an anime id into a no-argument callback that opens that anime's screen.
 */
package org.cyvolor.shikiapp.screens

import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class SimilarOpenAction(
    private val navigator: DestinationsNavigator,
    private val id: Long
) : Function0<Unit> {

    override operator fun invoke() {
        // The destination takes the id as a String, so the Long is converted.
        navigator.navigate(AnimeScreenDestination(id.toString()))
    }
}
