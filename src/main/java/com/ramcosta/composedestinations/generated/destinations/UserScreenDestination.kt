/*
 * Describes the user screen as a navigation destination whose route carries one Long userId.
 * invoke builds the Direction, and arguments tells the navigation library how to parse {userId}.
 * argsFrom turns a Bundle or SavedStateHandle back into UserScreenDestinationNavArgs, and Content
 * passes userId with the navigator to UserScreen.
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
import org.cyvolor.shikiapp.screens.UserScreen

object UserScreenDestination : BaseRoute(), TypedDestinationSpec<UserScreenDestinationNavArgs> {

    /**
     * The {userId} placeholder must match the name declared in arguments and read in both argsFrom
     * overloads.
     */
    override val route = "user_screen/{userId}"

    override val baseRoute = "user_screen"

    /**
     * Delegates to the Long overload so that both entry points build the same path.
     */
    override fun invoke(navArgs: UserScreenDestinationNavArgs): Direction {
        return invoke(userId = navArgs.userId)
    }

    /**
     * Fills the {userId} slot with longNavType's text form of userId, which the declared argument
     * type parses back.
     */
    operator fun invoke(userId: Long): Direction = Direction("user_screen/${
        longNavType.serializeValue(userId)
    }")

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("userId") { type = longNavType }
    )

    @Composable
    override fun DestinationScope<UserScreenDestinationNavArgs>.Content() {
        UserScreen(
            userId = navArgs.userId,
            navigator = destinationsNavigator 
        )
    }

    /**
     * If longNavType yields null for userId, a RuntimeException is thrown, since userId has no
     * default.
     */
    override fun argsFrom(bundle: Bundle?): UserScreenDestinationNavArgs {
        return UserScreenDestinationNavArgs(
            userId = longNavType.safeGet(bundle, "userId") ?: throw RuntimeException("'userId' argument is mandatory, but was not present!")
        )
    }

    /**
     * Follows the same null rule as the Bundle overload, but reads from the SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): UserScreenDestinationNavArgs {
        return UserScreenDestinationNavArgs(
            userId = longNavType.get(savedStateHandle, "userId") ?: throw RuntimeException("'userId' argument is mandatory, but was not present!")
        )
    }


    /**
     * Returns a fixed name, so logs show the destination name instead of the object's default
     * identity string.
     */
    override fun toString(): String = "UserScreenDestination"
}
