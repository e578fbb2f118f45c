/*
 * Events the anime filter dialog sends to AnimeListViewModel.onEvent, each carrying the value to
 * set or toggle in QueryMap. The data objects carry no value. SetSeason is sent by the check
 * button in AnimeSeason once the typed years should take effect.
 */
package org.cyvolor.shikiapp.models.views

sealed interface QueryEvent {
    /**
     * The entry is a key and label pair, as in ORDERS, matching QueryMap's orderKey and
     * orderValue.
     */
    data class SetOrder(val order: Map.Entry<String, String>) : QueryEvent
    data class SetStatus(val status: String) : QueryEvent
    data class SetKind(val kind: String) : QueryEvent
    data class SetSeasonYS(val year: String) : QueryEvent
    data class SetSeasonYF(val year: String) : QueryEvent
    data class SetSeasonS(val season: String) : QueryEvent
    data object SetSeason : QueryEvent
    /**
     * The raw slider value, in 0..9.
     */
    data class SetScore(val score: Float) : QueryEvent
    data class SetDuration(val duration: String) : QueryEvent
    data class SetRating(val rating: String) : QueryEvent
    data class SetGenre(val genre: String) : QueryEvent
    data object SetStudio : QueryEvent
    data object SetFranchise : QueryEvent
    data object SetCensored : QueryEvent
    data object SetMyList : QueryEvent
    data class SetTitle(val title: String) : QueryEvent
}
