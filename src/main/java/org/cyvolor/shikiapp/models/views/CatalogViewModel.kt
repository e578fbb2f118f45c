/*
 * Holds the catalog screen's state: the chosen list, the search text and the filter sheets. Drawer
 * actions are sent as one-off events, which the screen collects and applies to its DrawerState.
 */
package org.cyvolor.shikiapp.models.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.utils.CatalogItems

class CatalogViewModel : ViewModel() {
    private val _state = MutableStateFlow(CatalogState())
    val state: StateFlow<CatalogState> = _state.asStateFlow()

    /**
     * The drawer animates in the screen's composition, so its events go there through this channel
     * (handleDrawerEvent).
     */
    private val _drawerEvents = Channel<DrawerEvent>()
    /**
     * receiveAsFlow hands each event to a single collector, once. Because the channel has the
     * default rendezvous capacity, send suspends until the screen receives.
     */
    val drawerEvents: Flow<DrawerEvent> = _drawerEvents.receiveAsFlow()

    /**
     * Choosing a list also sends the drawer events, so picking from the drawer goes through the
     * same drawer handling as drawer().
     */
    fun pick(menu: Int) {
        _state.update { it.copy(menu = menu) }
        drawer()
    }

    /**
     * Both events are sent from one coroutine, so ClearDrawer always reaches the screen before
     * ClickDrawer.
     */
    fun drawer() {
        viewModelScope.launch {
            _drawerEvents.send(DrawerEvent.ClearDrawer)
            _drawerEvents.send(DrawerEvent.ClickDrawer)
        }
    }

    fun setSearch(text: String) {
        _state.update { it.copy(search = text) }
    }

    fun showFilters(menu: Int) {
        // The Anime ordinal opens the anime filters. Any other menu value opens the people
        // filters.
        _state.update { if (menu == CatalogItems.Anime.ordinal) it.copy(showAnimeFilters = true) else it.copy(showPeopleFilters = true) }
    }

    /**
     * Clears both flags, whichever sheet is open.
     */
    fun hideFilters() {
        _state.update { it.copy(showAnimeFilters = false, showPeopleFilters = false) }
    }

    sealed interface DrawerEvent {
        data object ClearDrawer : DrawerEvent
        data object ClickDrawer : DrawerEvent
    }
}
