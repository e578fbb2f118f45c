/*
 * Describes the person screen as a navigation destination whose route carries one Long id. Callers
 * build a Direction with invoke. The navigation library reads arguments to parse the {id} segment.
 * argsFrom turns a Bundle or SavedStateHandle back into PersonScreenDestinationNavArgs, and
 * Content passes that id with the navigator to PersonScreen.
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
import org.cyvolor.shikiapp.screens.PersonScreen

object PersonScreenDestination : BaseRoute(), TypedDestinationSpec<PersonScreenDestinationNavArgs> {

    /**
     * The {id} placeholder must match the name declared in arguments and read in argsFrom, so
     * renaming only one of them breaks argument lookup.
     */
    override val route = "person_screen/{id}"

    override val baseRoute = "person_screen"

    /**
     * Delegates to the Long overload so that both entry points build the same path.
     */
    override fun invoke(navArgs: PersonScreenDestinationNavArgs): Direction {
        return invoke(id = navArgs.id)
    }

    /**
     * Fills the {id} slot with longNavType's text form of id, so route parsing reads it back with
     * the same type.
     */
    operator fun invoke(id: Long): Direction = Direction("person_screen/${
        longNavType.serializeValue(id)
    }")

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("id") { type = longNavType }
    )

    @Composable
    override fun DestinationScope<PersonScreenDestinationNavArgs>.Content() {
        PersonScreen(
            id = navArgs.id,
            navigator = destinationsNavigator 
        )
    }

    /**
     * If longNavType yields null for id, a RuntimeException is thrown, since id has no default.
     */
    override fun argsFrom(bundle: Bundle?): PersonScreenDestinationNavArgs {
        return PersonScreenDestinationNavArgs(
            id = longNavType.safeGet(bundle, "id") ?: throw RuntimeException("'id' argument is mandatory, but was not present!")
        )
    }

    /**
     * Follows the same null rule as the Bundle overload, but reads from the SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): PersonScreenDestinationNavArgs {
        return PersonScreenDestinationNavArgs(
            id = longNavType.get(savedStateHandle, "id") ?: throw RuntimeException("'id' argument is mandatory, but was not present!")
        )
    }


    /**
     * Returns a fixed name, so logs show the destination name instead of the object's default
     * identity string.
     */
    override fun toString(): String = "PersonScreenDestination"
}
