/*
 * Maps the "club_screen/{clubId}" route to ClubScreen, which takes one mandatory Long argument.
 * invoke turns a clubId into a Direction, and arguments declares the Long type for parsing. The
 * argsFrom overloads rebuild ClubScreenDestinationNavArgs from a Bundle or SavedStateHandle, and
 * Content hands clubId and the navigator to the screen.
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
import org.cyvolor.shikiapp.screens.ClubScreen

public object ClubScreenDestination : BaseRoute(), TypedDestinationSpec<ClubScreenDestinationNavArgs> {
    override val route: String = "club_screen/{clubId}"

    override val baseRoute: String = "club_screen"

    public operator fun invoke(clubId: Long): Direction = invoke(ClubScreenDestinationNavArgs(clubId = clubId))

    /**
     * For example, clubId 7 produces baseRoute, then "/", then the serialized 7, which fills the
     * "{clubId}" slot of route.
     */
    public override operator fun invoke(navArgs: ClubScreenDestinationNavArgs): Direction = Direction(baseRoute + "/" + longNavType.serializeValue(navArgs.clubId))

    public override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("clubId") {
                type = longNavType
            },
        )

    @Composable
    public override fun DestinationScope<ClubScreenDestinationNavArgs>.Content(): Unit = ClubScreen(navArgs.clubId, destinationsNavigator)

    /**
     * safeGet accepts a null Bundle, but with no default an absent clubId throws rather than using
     * 0.
     */
    public override fun argsFrom(bundle: Bundle?): ClubScreenDestinationNavArgs = ClubScreenDestinationNavArgs(longNavType.safeGet(bundle,
            "clubId") ?: throw RuntimeException("'clubId' argument is mandatory, but was not present!"))

    /**
     * Reads the same "clubId" key, so renaming it means changing route, arguments and both
     * argsFrom overloads together.
     */
    public override fun argsFrom(savedStateHandle: SavedStateHandle): ClubScreenDestinationNavArgs = ClubScreenDestinationNavArgs(longNavType.get(savedStateHandle,
            "clubId") ?: throw RuntimeException("'clubId' argument is mandatory, but was not present!"))

    public override fun toString(): String = "ClubScreenDestination"
}
