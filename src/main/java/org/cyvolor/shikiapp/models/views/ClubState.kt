package org.cyvolor.shikiapp.models.views

import androidx.compose.runtime.Stable

/**
 * show opens the club's info dialog; menu is the ordinal of the Menus entry it lists.
 */
@Stable
data class ClubState(
    val show: Boolean = false,
    val menu: Int = 0
)
