/*
 * A no-argument callback that navigates to the anime screen destination for the stored id when it
 * is called.
 */
package org.cyvolor.shikiapp.screens

import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class AnimeNavigateAction(
    private val navigator: DestinationsNavigator,
    private val id: Long
) : () -> Unit {
    override fun invoke() {
        // The id is passed as a string, so 42L becomes "42".
        navigator.navigate(AnimeScreenDestination(id.toString()))
    }
}
