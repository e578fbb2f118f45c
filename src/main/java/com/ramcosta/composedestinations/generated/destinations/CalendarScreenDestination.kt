/*
 * Registers CalendarScreen as a destination with no arguments. Its route equals its base route, so
 * the object itself serves as the Direction, and Content only hands the navigator to the screen.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import org.cyvolor.shikiapp.screens.CalendarScreen

public object CalendarScreenDestination : BaseRoute(), DirectionDestinationSpec{
    override val baseRoute: String = "calendar_screen"

    override val route: String = "calendar_screen"

    @Composable
    override fun DestinationScope<Unit>.Content(): Unit {
        CalendarScreen(
            destinationsNavigator,
        )
    }

    /**
     * Needs no path building, because the fixed route is already complete.
     */
    public operator fun invoke(): Direction = this

    override fun toString(): String = "CalendarScreenDestination"
}
