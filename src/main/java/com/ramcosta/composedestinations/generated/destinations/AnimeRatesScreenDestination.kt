/*
 * Describes the AnimeRatesScreen destination, which needs one Long argument named "id". The route
 * pattern registers where the id sits in the path, invoke puts a serialized id into that pattern,
 * and each argsFrom reads it back into AnimeRatesScreenDestinationNavArgs. Content then passes
 * navArgs.id and destinationsNavigator to the screen. The arguments list, both argsFrom methods
 * and invoke all use longNavType, so a change to the type must be made in all four.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.longNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import org.cyvolor.shikiapp.screens.AnimeRatesScreen

public object AnimeRatesScreenDestination : BaseRoute(), TypedDestinationSpec<AnimeRatesScreenDestinationNavArgs>{
    override val baseRoute: String = "anime_rates_screen"

    /**
     * The "{id}" placeholder must keep the same name as navArgument("id") and the keys read in
     * argsFrom, or the value will not be found.
     */
    override val route: String = "anime_rates_screen" + "/{id}"

    @Composable
    override fun DestinationScope<AnimeRatesScreenDestinationNavArgs>.Content(): Unit {
        AnimeRatesScreen(
            navArgs.id,
        destinationsNavigator,
        )
    }

    /**
     * A getter, so each access builds a new list with one non-optional Long argument.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(navArgument("id") {
	type =  longNavType
})

    override fun argsFrom(bundle: Bundle?): AnimeRatesScreenDestinationNavArgs {
        val __id = longNavType.safeGet(bundle, "id")
        // No default is declared, so a missing id throws instead of opening the screen with an
        // invented value.
        if (__id == null) {
            throw RuntimeException("'id' argument is mandatory, but was not present!")
        }
        return AnimeRatesScreenDestinationNavArgs(
        id = __id,
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): AnimeRatesScreenDestinationNavArgs {
        // Same lookup as the Bundle overload, but from a SavedStateHandle, with the same mandatory
        // check.
        val __id = longNavType.get(savedStateHandle, "id")
        if (__id == null) {
            throw RuntimeException("'id' argument is mandatory, but was not present!")
        }
        return AnimeRatesScreenDestinationNavArgs(
        id = __id,
        )
    }

    /**
     * Generated method to create an instance of [Direction] to this destination for given [navArgs]
     */
    override operator fun invoke(navArgs: AnimeRatesScreenDestinationNavArgs): Direction = invoke(
        id = navArgs.id,
    )

    /**
     * Generated method to create an instance of [Direction] to this destination for given arguments
     */
    public operator fun invoke(id: Long): Direction =
        Direction("anime_rates_screen" + "/${longNavType.serializeValue(id)}")

    /**
     * Gives a stable readable name in place of the default object identity string.
     */
    override fun toString(): String = "AnimeRatesScreenDestination"
}
