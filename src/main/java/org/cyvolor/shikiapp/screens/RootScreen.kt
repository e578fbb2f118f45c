/*
 * Builds the app's root layout: a Scaffold whose body is a DestinationsNavHost for the root graph,
 * starting at the news screen, with a bottom navigation bar built from BottomMenu entries. The
 * current destination is observed from the same NavHostController the host uses, so the bar and
 * the host share one back stack. That destination decides whether the bar shows and which item is
 * selected. A tap either pops back to the tab's route or navigates to it with per-tab state saved
 * and restored.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions
import com.ramcosta.composedestinations.generated.NavGraphs
import com.ramcosta.composedestinations.generated.destinations.NewsScreenDestination
import com.ramcosta.composedestinations.utils.currentDestinationAsState
import com.ramcosta.composedestinations.utils.isRouteOnBackStack
import com.ramcosta.composedestinations.utils.rememberDestinationsNavigator
import org.cyvolor.shikiapp.utils.BottomMenu

@Composable
fun RootScreen(navController: NavHostController) {
    // The navigator wraps the same controller passed to the host, so its pops and navigations
    // change the host's back stack.
    val navigator = navController.rememberDestinationsNavigator()
    // Reading this state recomposes the Scaffold on every destination change, which updates both
    // the bar's visibility and the selected item.
    val current by navController.currentDestinationAsState()
    val entries = BottomMenu.entries

    Scaffold(
        bottomBar = {
            // The bottom bar is shown only on top-level destinations
            if (entries.any { it.route == current }) NavigationBar {
                for (menu in entries) {
                    NavigationBarItem(
                        selected = current == menu.route,
                        onClick = {
                            if (navController.isRouteOnBackStack(menu.route)) {
                                // Passing false keeps the tab's route itself and drops only the
                                // entries above it, so tapping a tab already on the stack returns
                                // to it instead of pushing a second copy.
                                navigator.popBackStack(menu.route, false)
                            } else {
                                navigator.navigate(menu.route) {
                                    // Clearing down to the graph root keeps the stack to one tab
                                    // at a time, and saveState keeps the popped screens' state for
                                    // restoreState to bring back when that tab is opened again.
                                    popUpTo(NavGraphs.root) {
                                        saveState = true
                                    }
                                    // Prevents a duplicate entry when the route is already on top.
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            }
                        },
                        icon = {
                            Icon(
                                painter = painterResource(menu.icon),
                                contentDescription = null
                            )
                        },
                        label = {
                            Text(
                                text = stringResource(menu.title),
                                style = MaterialTheme.typography.labelSmall
                            )
                        },
                        alwaysShowLabel = false
                    )
                }
            }
        }
    ) { paddings ->
        DestinationsNavHost(
            modifier = Modifier.padding(paddings),
            navGraph = NavGraphs.root,
            start = NewsScreenDestination,
            defaultTransitions = DefaultFadingTransitions,
            navController = navController
        )
    }
}
