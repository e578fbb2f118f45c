/*
 * Maps the argument-free "news_screen" route to NewsScreen. route and baseRoute are equal because
 * nothing is appended. The object serves as its own Direction, and Content only passes the
 * navigator to the screen.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import org.cyvolor.shikiapp.screens.NewsScreen

public object NewsScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val route: String = "news_screen"

    override val baseRoute: String = "news_screen"

    /**
     * No arguments need serializing, so the object itself is returned as the Direction.
     */
    public operator fun invoke(): Direction = this

    @Composable
    public override fun DestinationScope<Unit>.Content(): Unit = NewsScreen(destinationsNavigator)

    public override fun toString(): String = "NewsScreenDestination"
}
