/*
 * Describes the settings screen as a destination with no arguments. Its fixed route also serves as
 * its own Direction, and Content shows SettingsScreen.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import org.cyvolor.shikiapp.screens.SettingsScreen

object SettingsScreenDestination : BaseRoute(), DirectionDestinationSpec {

    override val route = "settings_screen"

    override val baseRoute = "settings_screen"

    /**
     * Returning this lets callers write SettingsScreenDestination() in the same way as the typed
     * destinations.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Unlike the other screens here, SettingsScreen receives no navigator.
        SettingsScreen( 
        )
    }


    override fun toString(): String = "SettingsScreenDestination"
}
