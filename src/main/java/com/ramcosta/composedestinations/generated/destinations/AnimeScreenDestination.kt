/*
 * Describes the AnimeScreen destination, keyed by a mandatory String "id" path argument. The route
 * pattern "anime_screen/{id}" is filled by invoke, which serializes the id. Both argsFrom
 * overloads parse it back from a Bundle or SavedStateHandle into AnimeScreenDestinationNavArgs,
 * throwing when it is absent. Content passes the id and the navigator to AnimeScreen.
 * DestinationsStringNavType is used throughout, so the declared type, the parsing and the
 * serializing stay in step.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import org.cyvolor.shikiapp.screens.AnimeScreen

public object AnimeScreenDestination : BaseRoute(), TypedDestinationSpec<AnimeScreenDestinationNavArgs>{
    override val baseRoute: String = "anime_screen"

    /**
     * The placeholder name "id" ties this pattern to navArgument("id") and to the keys used by
     * both argsFrom methods.
     */
    override val route: String = "anime_screen" + "/{id}"

    @Composable
    override fun DestinationScope<AnimeScreenDestinationNavArgs>.Content(): Unit {
        AnimeScreen(
            navArgs.id,
        destinationsNavigator,
        )
    }

    override val arguments: List<NamedNavArgument> get() = listOf(navArgument("id") {
	type =  DestinationsStringNavType
})

    override fun argsFrom(bundle: Bundle?): AnimeScreenDestinationNavArgs {
        val __id = DestinationsStringNavType.safeGet(bundle, "id")
        // A null here means the id could not be read, and the screen cannot be shown without it,
        // so this fails at once.
        if (__id == null) {
            throw RuntimeException("'id' argument is mandatory, but was not present!")
        }
        return AnimeScreenDestinationNavArgs(
        id = __id,
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): AnimeScreenDestinationNavArgs {
        val __id = DestinationsStringNavType.get(savedStateHandle, "id")
        if (__id == null) {
            throw RuntimeException("'id' argument is mandatory, but was not present!")
        }
        return AnimeScreenDestinationNavArgs(
        id = __id,
        )
    }

    /**
     * Generated method to create an instance of [Direction] to this destination for given [navArgs]
     */
    override operator fun invoke(navArgs: AnimeScreenDestinationNavArgs): Direction = invoke(
        id = navArgs.id,
    )

    /**
     * Generated method to create an instance of [Direction] to this destination for given arguments
     */
    public operator fun invoke(id: String): Direction = Direction("anime_screen" +
        "/${DestinationsStringNavType.serializeValue("id", id)}")

    override fun toString(): String = "AnimeScreenDestination"
}
