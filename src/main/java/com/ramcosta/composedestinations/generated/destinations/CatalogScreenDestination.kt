/*
 * Registers CatalogScreen as a destination with no arguments. The route is just "catalog_screen",
 * so invoke can return the object itself as the Direction, and Content only supplies the
 * navigator.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import org.cyvolor.shikiapp.screens.CatalogScreen

public object CatalogScreenDestination : BaseRoute(), DirectionDestinationSpec{
    override val baseRoute: String = "catalog_screen"

    override val route: String = "catalog_screen"

    @Composable
    override fun DestinationScope<Unit>.Content(): Unit {
        CatalogScreen(
            destinationsNavigator,
        )
    }

    public operator fun invoke(): Direction = this

    /**
     * A fixed name for logs and debugging, in place of the default identity string.
     */
    override fun toString(): String = "CatalogScreenDestination"
}
