/*
 * Describes the profile screen as a destination with no arguments. Its route is a fixed string,
 * and the object itself serves as the Direction to navigate to. Content shows ProfileScreen with
 * the current destinationsNavigator.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import org.cyvolor.shikiapp.screens.ProfileScreen

object ProfileScreenDestination : BaseRoute(), DirectionDestinationSpec {

    override val route = "profile_screen"

    override val baseRoute = "profile_screen"

    /**
     * Returns this, since a route without arguments needs no path to be built.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ProfileScreen(
            navigator = destinationsNavigator 
        )
    }


    override fun toString(): String = "ProfileScreenDestination"
}
