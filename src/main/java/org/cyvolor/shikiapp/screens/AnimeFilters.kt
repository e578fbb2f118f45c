/*
 * Builds the sections of the anime filter dialog. Each section reads the current QueryMap and
 * sends QueryEvents to AnimeListViewModel, which produces the next map. Status, kind, season,
 * duration, rating and genre share FilterChips, where a tap sends the chip's key. Sorting uses a
 * read-only dropdown, and score uses a slider with a tooltip. The dialog state lives in the view
 * model, except for the dropdown's open flag and the tooltip.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.views.AnimeListViewModel
import org.cyvolor.shikiapp.models.views.QueryEvent
import org.cyvolor.shikiapp.models.views.QueryMap
import org.cyvolor.shikiapp.utils.ANIME_DURATIONS
import org.cyvolor.shikiapp.utils.ANIME_KINDS
import org.cyvolor.shikiapp.utils.ANIME_RATINGS
import org.cyvolor.shikiapp.utils.ANIME_SEASONS
import org.cyvolor.shikiapp.utils.ANIME_STATUSES

/**
 * Shows the current order label in a read-only field; the choices come from SortingMenuContent.
 */
@Composable
fun AnimeSorting(model: AnimeListViewModel, map: QueryMap) {
    // The open flag is local and remembered, not part of QueryMap, so it survives recomposition
    // but not leaving the dialog.
    val flag = remember { mutableStateOf(false) }
    Column {
        ParagraphTitle(stringResource(R.string.text_sorting))
        ExposedDropdownMenuBox(expanded = flag.value, onExpandedChange = { flag.value = it }) {
            // The field is read-only and ignores edits, so its text changes only when
            // map.orderValue does. The PrimaryNotEditable anchor makes a tap on the field open the
            // menu.
            OutlinedTextField(
                value = map.orderValue,
                onValueChange = {},
                readOnly = true,
                trailingIcon = SortingTrailingIcon(flag),
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
            )
            // SortingMenuContent receives both the model and the flag.
            ExposedDropdownMenu(
                expanded = flag.value,
                onDismissRequest = { flag.value = false },
                content = SortingMenuContent(model, flag)
            )
        }
    }
}

/**
 * Chip keys come from ANIME_STATUSES. Toggling the key in or out of the list happens in the view
 * model, not here.
 */
@Composable
fun AnimeStatus(model: AnimeListViewModel, map: QueryMap) {
    FilterChips(R.string.text_status, ANIME_STATUSES, map.status) {
        model.onEvent(QueryEvent.SetStatus(it))
    }
}

/**
 * The label lambda gets the map value, not the key, and draws the composable that AnimeKindLabel
 * returns.
 */
@Composable
fun AnimeKind(model: AnimeListViewModel, map: QueryMap) {
    FilterChips(R.string.text_kind, ANIME_KINDS, map.kind, { AnimeKindLabel(it)() }) {
        model.onEvent(QueryEvent.SetKind(it))
    }
}

/**
 * Start and end year and the seasons; the check button applies them (QueryEvent.SetSeason).
 */
@Composable
fun AnimeSeason(model: AnimeListViewModel, map: QueryMap) {
    // The top slot puts the year fields and check button above the season chips. A chip tap
    // applies a season at once, while year edits only update seasonYS and seasonYF.
    FilterChips(R.string.text_season, ANIME_SEASONS, map.seasonS, top = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field is controlled: its text is map.seasonYS. Each keystroke must go through
            // the event to appear. The Number keyboard type only picks the keyboard and does not
            // filter the text.
            OutlinedTextField(
                value = map.seasonYS,
                onValueChange = { model.onEvent(QueryEvent.SetSeasonYS(it)) },
                label = { Text(stringResource(R.string.text_start_year)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
            OutlinedTextField(
                value = map.seasonYF,
                onValueChange = { model.onEvent(QueryEvent.SetSeasonYF(it)) },
                label = { Text(stringResource(R.string.text_end_year)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
            // The check button sends SetSeason, which carries no value.
            IconButton(onClick = { model.onEvent(QueryEvent.SetSeason) }) {
                Icon(Icons.Default.Check, contentDescription = "apply season")
            }
        }
    }) {
        model.onEvent(QueryEvent.SetSeasonS(it))
    }
}

/**
 * Minimal score from 0 (any) to 9; the tooltip shows the value while it changes.
 */
@Composable
fun AnimeScore(model: AnimeListViewModel, map: QueryMap) {
    // Non-persistent, so the tooltip hides itself shortly after being shown.
    val tooltip = rememberTooltipState(isPersistent = false)
    // tooltip.show() suspends, while onValueChange does not, so it is launched in this scope.
    val scope = rememberCoroutineScope()
    Column {
        ParagraphTitle(stringResource(R.string.text_score))
        TooltipBox(
            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
            tooltip = ScoreTooltip(map),
            state = tooltip
        ) {
            // The range 0..9 with 8 steps gives 10 stops, 0, 1, …, 9, so every value is whole.
            // AnimePaging sends score.toInt() only when it is above 0.
            Slider(
                value = map.score,
                onValueChange = {
                    model.onEvent(QueryEvent.SetScore(it))
                    scope.launch { tooltip.show() }
                },
                valueRange = 0f..9f,
                steps = 8
            )
        }
    }
}

@Composable
fun AnimeDuration(model: AnimeListViewModel, map: QueryMap) {
    // Chip keys and labels come from ANIME_DURATIONS.
    FilterChips(R.string.text_episode_duration, ANIME_DURATIONS, map.duration) {
        model.onEvent(QueryEvent.SetDuration(it))
    }
}

@Composable
fun AnimeRating(model: AnimeListViewModel, map: QueryMap) {
    // Like AnimeKind, the label lambda gets the map value and renders AnimeRatingText for it.
    FilterChips(R.string.text_rating, ANIME_RATINGS, map.rating, { AnimeRatingText(it)() }) {
        model.onEvent(QueryEvent.SetRating(it))
    }
}

@Composable
fun AnimeGenres(model: AnimeListViewModel, map: QueryMap) {
    // collectAsState recomposes this section whenever the view model publishes a new genre list.
    val genres by model.genres.collectAsState()
    // Chip keys are genre ids and labels are Russian names, so map.genre holds ids. Those ids are
    // joined with commas in AnimePaging. If two genres shared an id, associate would keep only the
    // last name.
    FilterChips(R.string.text_genres, genres.associate { it.id to it.russian }, map.genre, { AnimeGenresLabel(it)() }) {
        model.onEvent(QueryEvent.SetGenre(it))
    }
}

/**
 * A titled group of toggle chips, one per entry (key -> label); a chip is selected while its key is
 * in selected.
 */
@Composable
private fun FilterChips(
    title: Int,
    entries: Map<String, String>,
    selected: List<String>,
    label: @Composable (String) -> Unit = { Text(it) },
    top: @Composable () -> Unit = {},
    onClick: (String) -> Unit
) {
    // The column holds the title, the top slot and the chips, spaced 8 dp apart.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ParagraphTitle(stringResource(title))
        top()
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips appear in the map's iteration order. For genres, that is the order from
            // associate, which keeps insertion order.
            for ((key, value) in entries) {
                // selected is checked by key on every recomposition. With the SnapshotStateLists
                // from QueryMap, that read ties the chip's state to the list.
                FilterChip(
                    selected = selected.contains(key),
                    onClick = { onClick(key) },
                    label = { label(value) }
                )
            }
        }
    }
}
