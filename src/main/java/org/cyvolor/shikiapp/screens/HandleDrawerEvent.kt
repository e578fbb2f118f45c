/*
 * Reacts to catalog drawer events. A clear event drops focus through the focus manager, and a
 * click toggles the drawer held in the catalog state.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel

internal suspend fun handleDrawerEvent(
    event: CatalogViewModel.DrawerEvent,
    focus: FocusManager,
    state: State<CatalogState>,
) {
    when (event) {
        CatalogViewModel.DrawerEvent.ClearDrawer -> focus.clearFocus()
        CatalogViewModel.DrawerEvent.ClickDrawer -> {
            // DrawerState open and close are suspending calls, which is why this handler is itself
            // suspend and must run in a coroutine.
            if (state.value.drawerState.isOpen) state.value.drawerState.close()
            else state.value.drawerState.open()
        }
    }
}
