package org.cyvolor.shikiapp.models.views

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

/**
 * menu is the CatalogItems ordinal of the list shown; search is the top bar's text.
 */
data class CatalogState(
    val menu: Int = 0,
    val search: String = "",
    val drawerState: DrawerState = DrawerState(DrawerValue.Closed),
    val showAnimeFilters: Boolean = false,
    val showPeopleFilters: Boolean = false
)
