package org.cyvolor.shikiapp.models.views

/**
 * Events of the club page, handled by ClubViewModel.onEvent.
 */
sealed interface UIEvent {
    /**
     * Each event carries the value to set, not a toggle.
     */
    data class SetShow(val show: Boolean) : UIEvent
    data class SetMenu(val menu: Int) : UIEvent
}
