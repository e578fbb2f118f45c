/*
 * Hosts the catalog: a modal navigation drawer around a Scaffold whose top bar holds the search
 * field, the menu button and the actions. The body comes from CatalogContent. CatalogViewModel's
 * state drives the drawer, the bar and the body. A LaunchedEffect turns the model's drawer events
 * into calls to handleDrawerEvent. The icon and placeholder vals below are reused composable
 * lambdas for those bar slots.
 */
package org.cyvolor.shikiapp.screens

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.views.CatalogViewModel

/**
 * Top padding of the catalog lists, set by CatalogContent from the scaffold's insets.
 */
var PADDING: Dp = 0.dp

val menuButtonIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Menu, contentDescription = "menu")
}

val filterButtonIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.vector_filter), contentDescription = "filters")
}

/**
 * The type is nullable to match a slot parameter that takes an optional composable.
 */
val searchPlaceholder: (@Composable () -> Unit)? = {
    Text(stringResource(R.string.text_search))
}

@Destination<RootGraph>
@Composable
fun CatalogScreen(
    navigator: DestinationsNavigator,
) {
    val model = viewModel<CatalogViewModel>()
    // The State object itself is kept, not its value. The long-running collector below can then
    // read the current state each time an event arrives, instead of a snapshot taken at launch.
    val state = model.state.collectAsState()
    val focus = LocalFocusManager.current
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. collect never returns while the screen is shown.
    LaunchedEffect(Unit) {
        model.drawerEvents.collect { handleDrawerEvent(it, focus, state) }
    }
    ModalNavigationDrawer(
        drawerContent = { ModalDrawerSheet(content = DrawerMenuSheet(state.value, model)) },
        drawerState = state.value.drawerState
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = TopBarSearchField(state.value, model),
                    navigationIcon = TopBarMenuButton(model),
                    actions = TopBarActions(state.value, model)
                )
            },
            content = CatalogContent(model, navigator, state)
        )
    }
}
