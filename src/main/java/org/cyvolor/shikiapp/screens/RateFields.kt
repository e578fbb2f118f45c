/*
 * Provides the editing fields of a user's rate: status, episodes, score and rewatches. Each field
 * shows the current NewRate value and reports every edit to UserRateViewModel.onEvent as a
 * NewRateEvent, so no field holds a value of its own. Status and score go through RateMenu, a
 * read-only dropdown whose open flag is remembered separately for each field. Episodes and
 * rewatches are numeric text fields.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.data.NewRate
import org.cyvolor.shikiapp.models.views.NewRateEvent
import org.cyvolor.shikiapp.models.views.UserRateViewModel
import org.cyvolor.shikiapp.utils.SCORES
import org.cyvolor.shikiapp.utils.WATCH_STATUSES

/**
 * The fields of the rate dialog; each one sends its change to the view model as a NewRateEvent.
 */
@Composable
fun RateStatus(viewModel: UserRateViewModel, newRate: NewRate) {
    // The flag is remembered, so it survives recomposition but is lost when the field leaves the
    // composition. The same flag goes to the icon, the items and the menu, so all of them share
    // one open state.
    val flag = remember { mutableStateOf(false) }
    // A status with no entry in WATCH_STATUSES shows as an empty field.
    RateMenu(flag, WATCH_STATUSES[newRate.status].orEmpty(), R.string.text_status, RateStatusTrailingIcon(flag), RateStatusMenuItems(viewModel, flag))
}

@Composable
fun RateEpisodes(viewModel: UserRateViewModel, newRate: NewRate) {
    // Every keystroke is sent as raw text. The number keyboard only suggests digits and does not
    // block other characters, so the view model receives the text unchecked. The field shows
    // whatever newRate.episodes holds after the event.
    OutlinedTextField(
        value = newRate.episodes.orEmpty(),
        onValueChange = { viewModel.onEvent(NewRateEvent.SetEpisodes(it)) },
        label = { Text(stringResource(R.string.text_episodes)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
fun RateScore(viewModel: UserRateViewModel, newRate: NewRate) {
    val flag = remember { mutableStateOf(false) }
    // The score is looked up in SCORES the same way; a score with no entry shows as an empty
    // field.
    RateMenu(flag, SCORES[newRate.score].orEmpty(), R.string.text_score, RateScoreTrailingIcon(flag), RateScoreMenuItems(viewModel, flag))
}

/**
 * A read-only field that opens a menu of the choices.
 */
@Composable
private fun RateMenu(
    flag: MutableState<Boolean>,
    value: String,
    label: Int,
    trailingIcon: @Composable () -> Unit,
    items: @Composable ColumnScope.() -> Unit
) {
    // A tap on the anchor comes back through onExpandedChange, which sets the shared flag to the
    // requested value.
    ExposedDropdownMenuBox(expanded = flag.value, onExpandedChange = { flag.value = it }) {
        // onValueChange does nothing and readOnly is set, so the shown value changes only when the
        // caller passes a new one. PrimaryNotEditable makes a tap open the menu without raising a
        // keyboard.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            readOnly = true,
            label = { Text(stringResource(label)) },
            trailingIcon = trailingIcon,
            modifier = Modifier
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
                .fillMaxWidth()
        )
        // A tap outside closes the menu. Any closing after a choice is left to the items lambda.
        ExposedDropdownMenu(
            expanded = flag.value,
            onDismissRequest = { flag.value = false },
            content = items
        )
    }
}

@Composable
fun RateRewatches(viewModel: UserRateViewModel, newRate: NewRate) {
    // Works like RateEpisodes, but sends SetRewatches with the raw text.
    OutlinedTextField(
        value = newRate.rewatches.orEmpty(),
        onValueChange = { viewModel.onEvent(NewRateEvent.SetRewatches(it)) },
        label = { Text(stringResource(R.string.text_rewatches)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
}
