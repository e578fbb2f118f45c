/*
 * Shows one user's anime rate list, split into tabs by watch status, and lets the owner of the
 * list edit an entry in a dialog. AnimeRatesScreen reads the UserRatesViewModel state and, on
 * success, filters the rates for the selected tab before passing them to AnimeRatesList.
 * AnimeRatesList draws the rows, and when the list belongs to the signed-in user it also feeds a
 * long-pressed entry into UserRateViewModel through NewRateEvent calls. That model's newRate and
 * show values then drive the edit dialog, whose save action calls updateRate and then reload with
 * the list model.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.data.AnimeRate
import org.cyvolor.shikiapp.models.views.NewRateEvent
import org.cyvolor.shikiapp.models.views.UserRateState
import org.cyvolor.shikiapp.models.views.UserRateViewModel
import org.cyvolor.shikiapp.models.views.UserRatesViewModel
import org.cyvolor.shikiapp.models.views.factory
import org.cyvolor.shikiapp.utils.Preferences
import org.cyvolor.shikiapp.utils.SCORES
import org.cyvolor.shikiapp.utils.WATCH_STATUSES
import org.cyvolor.shikiapp.utils.getImage
import org.cyvolor.shikiapp.utils.getKind

/**
 * Navigation destination for a user's rate list; id is the profile whose rates are loaded, and it
 * is also compared with Preferences.userId further down.
 */
@Destination<RootGraph>
@Composable
fun AnimeRatesScreen(id: Long, navigator: DestinationsNavigator) {
    // The factory builds the list model with this id, so the model always loads rates for the
    // profile being viewed.
    val model: UserRatesViewModel = viewModel(factory = factory { UserRatesViewModel(id) })
    val state by model.response.collectAsStateWithLifecycle()

    // Each UserRateState maps to exactly one screen: a closed-profile notice, a spinner, a retry
    // screen, or the tabbed list.
    when (val rates = state) {
        is UserRateState.NoAccess -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(stringResource(R.string.text_profile_closed))
        }

        is UserRateState.Loading -> {
            LoadingScreen()
        }

        is UserRateState.Error -> {
            // Retry passes the model's getUserRates as the callback, so pressing it reruns the
            // same load that produced the error.
            ErrorScreen(model::getUserRates)
        }

        is UserRateState.Success -> {
            // The tab index is remembered only inside the Success branch. If the state leaves
            // Success, for example to Loading, this state leaves composition and the selection
            // starts again at 0.
            var tab by remember { mutableIntStateOf(0) }

            Scaffold(topBar = {
                TopAppBar(title = {}, navigationIcon = {
                    NavigationIcon { navigator.popBackStack() }
                })
            }) {
                Column(
                    modifier = Modifier.padding(top = it.calculateTopPadding()),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    ScrollableTabRow(
                        selectedTabIndex = tab,
                        edgePadding = 8.dp
                    ) {
                        // Tab order follows the iteration order of WATCH_STATUSES entries, and the
                        // filter below uses keys in that same order to map an index back to a
                        // status.
                        WATCH_STATUSES.entries.forEachIndexed { index, item ->
                            Tab(
                                selected = tab == index,
                                onClick = { tab = index }
                            ) {
                                Text(
                                    text = item.value,
                                    modifier = Modifier.padding(
                                        horizontal = 8.dp,
                                        vertical = 12.dp
                                    )
                                )
                            }
                        }
                    }

                    // The selected tab index picks the status key by position. For example, tab 2
                    // uses the third key and keeps only rates with that status, then orders them
                    // by the anime's Russian title.
                    val tabRates = rates.rates.filter { rate ->
                        rate.status == WATCH_STATUSES.keys.elementAt(tab)
                    }.sortedBy { it.anime.russian }

                    AnimeRatesList(tabRates, model, id, navigator)
                }
            }
        }

    }
}


/**
 * Draws the rate rows. The edit dialog is added only for the signed-in user's own list.
 */
@Composable
private fun AnimeRatesList(
    data: List<AnimeRate>,
    model: UserRatesViewModel,
    id: Long,
    navigator: DestinationsNavigator,
) {
    // The edit model exists only when the viewed profile is the signed-in user's. Otherwise it is
    // null, so long presses do nothing and no dialog is composed.
    val userRateVM = if (Preferences.userId == id) {
        viewModel<UserRateViewModel>()
    } else null

    LazyColumn(
        contentPadding = PaddingValues(8.dp), verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // An empty list still emits one blank item instead of no items.
        if (data.isEmpty()) item {}
        else items(data) { rate ->
            val (rateId, score, status, _, episodes, _, _, _, rewatches, info) = rate

            // Long click opens the rate editor prefilled with this entry (own list only)
            Row(modifier = Modifier.combinedClickable(onClick = {
                navigator.navigate(AnimeScreenDestination(info.id.toString()))
            }, onLongClick = {
                userRateVM?.let { vm ->
                    vm.onEvent(NewRateEvent.SetRateId(rateId.toString()))
                    // The status key must appear in WATCH_STATUSES, because first throws
                    // NoSuchElementException when no entry matches.
                    vm.onEvent(NewRateEvent.SetStatus(WATCH_STATUSES.entries.first { (key, _) -> key == status }))
                    // SCORES keys are converted with toInt before comparison. A stored score of 8
                    // therefore selects the entry whose key converts to 8, and there must be such
                    // an entry for every score that can appear, 0 included.
                    vm.onEvent(NewRateEvent.SetScore(SCORES.entries.first { (key, _) -> key.toInt() == score }))
                    // Episode and rewatch counts are handed to the editor as text, the form its
                    // input fields take.
                    vm.onEvent(NewRateEvent.SetEpisodes(episodes.toString()))
                    vm.onEvent(NewRateEvent.SetRewatches(rewatches.toString()))
                    // open is called last, after every field has been set from this entry.
                    vm.open()
                }
            }), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                // The poster is cropped to a fixed 122×175 dp box, so rows line up whatever the
                // source image's ratio.
                AsyncImage(
                    model = getImage(info.image.original),
                    contentDescription = null,
                    modifier = Modifier
                        .size(width = 122.dp, height = 175.dp)
                        .clip(MaterialTheme.shapes.medium),
                    contentScale = ContentScale.Crop,
                    filterQuality = FilterQuality.High
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null or empty Russian title falls back to the original name.
                    Text(
                        text = if (!info.russian.isNullOrEmpty()) info.russian else info.name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleMedium
                    )

                    Text(
                        text = getKind(info.kind),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    // Formats watched episodes against the anime's total episode count.
                    Text(
                        text = stringResource(R.string.text_rate_episodes, episodes, info.episodes),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    // A score of 0 is shown as a dash instead of a number.
                    Text(
                        text = stringResource(
                            R.string.text_rate_score, if (score != 0) {
                                score
                            } else '-'
                        ),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }

    // Same own-list condition as above, so the dialog code never runs for other users' lists.
    if (userRateVM != null) {
        // newRate is collected here so the dialog and the enabled state of the save button follow
        // the editor's current values.
        val newRate by userRateVM.newRate.collectAsStateWithLifecycle()

        // The dialog is visible only while the edit model's show flag is set. Dismissing or
        // cancelling calls close.
        if (userRateVM.show) {
            // Save is enabled only once a status is chosen. It calls updateRate with the stored
            // rateId and then reload with the list model, in that order.
            AlertDialog(
                onDismissRequest = userRateVM::close,
                confirmButton = {
                    TextButton(onClick = {
                        userRateVM.updateRate(userRateVM.rateId)
                        userRateVM.reload(model)
                    }, enabled = !newRate.status.isNullOrEmpty()) { Text(stringResource(R.string.text_save)) }
                },
                dismissButton = {
                    TextButton(onClick = userRateVM::close) { Text(stringResource(R.string.text_cancel)) }
                },
                title = { Text(stringResource(R.string.text_change_rate)) },
                text = {
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Each section reads the current newRate and writes its changes back
                        // through userRateVM.
                        RateStatus(userRateVM, newRate)
                        RateEpisodes(userRateVM, newRate)
                        RateScore(userRateVM, newRate)
                        RateRewatches(userRateVM, newRate)
                    }
                },
            )
        }
    }
}
