/*
 * Maps the "character_screen/{id}" route to the CharacterScreen composable, which takes one
 * mandatory string argument. The invoke overloads build a navigation Direction by appending the
 * serialized id to baseRoute. The arguments list tells the navigation library how to parse that
 * id. The argsFrom overloads read it back from a Bundle or a SavedStateHandle. Content passes the
 * id and the navigator to the screen.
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
import org.cyvolor.shikiapp.screens.CharacterScreen

public object CharacterScreenDestination : BaseRoute(), TypedDestinationSpec<CharacterScreenDestinationNavArgs> {
    /**
     * The "{id}" placeholder must use the same name as the navArgument and both argsFrom lookups,
     * or the value is never found.
     */
    override val route: String = "character_screen/{id}"

    override val baseRoute: String = "character_screen"

    public operator fun invoke(id: String): Direction = invoke(CharacterScreenDestinationNavArgs(id = id))

    /**
     * Unlike the Long types elsewhere, this serializer is also given the argument name. The result
     * is baseRoute, "/" and the serialized id, so it fits the route pattern.
     */
    public override operator fun invoke(navArgs: CharacterScreenDestinationNavArgs): Direction = Direction(baseRoute + "/" + DestinationsStringNavType.serializeValue("id",
    navArgs.id))

    public override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("id") {
                type = DestinationsStringNavType
            },
        )

    @Composable
    public override fun DestinationScope<CharacterScreenDestinationNavArgs>.Content(): Unit = CharacterScreen(navArgs.id, destinationsNavigator)

    /**
     * A missing value throws because id has no default, so a null Bundle can never yield args.
     */
    public override fun argsFrom(bundle: Bundle?): CharacterScreenDestinationNavArgs = CharacterScreenDestinationNavArgs(DestinationsStringNavType.safeGet(bundle,
            "id") ?: throw RuntimeException("'id' argument is mandatory, but was not present!"))

    /**
     * Same rule as the Bundle overload, for state restored through a ViewModel's handle.
     */
    public override fun argsFrom(savedStateHandle: SavedStateHandle): CharacterScreenDestinationNavArgs = CharacterScreenDestinationNavArgs(DestinationsStringNavType.get(savedStateHandle,
            "id") ?: throw RuntimeException("'id' argument is mandatory, but was not present!"))

    public override fun toString(): String = "CharacterScreenDestination"
}
