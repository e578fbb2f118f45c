package org.cyvolor.shikiapp.models.views

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import org.cyvolor.shikiapp.utils.ORDERS

/**
 * Anime filters. AnimeListViewModel.onEvent gives a new QueryMap with a copy of the toggled list,
 * so the filter dialog redraws and the list reloads on each change.
 */
data class QueryMap(
    val orderKey: String = ORDERS.keys.first(),
    val orderValue: String = ORDERS.values.first(),
    val status: SnapshotStateList<String> = mutableStateListOf(),
    val kind: SnapshotStateList<String> = mutableStateListOf(),
    val seasonYS: String = "",
    val seasonYF: String = "",
    val seasonS: SnapshotStateList<String> = mutableStateListOf(),
    val score: Float = 0f,
    val duration: SnapshotStateList<String> = mutableStateListOf(),
    val rating: SnapshotStateList<String> = mutableStateListOf(),
    val genre: SnapshotStateList<String> = mutableStateListOf(),
    val title: String = ""
)
