/*
 * Shows the detail page of one anime, loaded by AnimeViewModel for the given id, as a retry
 * screen, a loading screen or the full view. The full view lists a header, a menu of cards, the
 * user's rate, the description and two bar-chart statistics. Each menu card calls a show function
 * on the model. That sets a flag in the model's state, and while the flag is set a full-screen
 * AnimeDialog is drawn; the dialog's dismissal calls the matching hide function. Comments are
 * paged and are collected only while their dialog is open.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.AnimeQuery
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.views.AnimeState
import org.cyvolor.shikiapp.models.views.AnimeViewModel
import org.cyvolor.shikiapp.models.views.factory
import org.cyvolor.shikiapp.utils.ANIME_KINDS
import org.cyvolor.shikiapp.utils.ANIME_RATINGS
import org.cyvolor.shikiapp.utils.ANIME_STATUSES
import org.cyvolor.shikiapp.utils.WATCH_STATUSES

/**
 * The dialog titles are kept as vals, so each one is a single lambda that can be passed straight
 * into a title slot.
 */
val ScreenshotsDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.text_screenshots)) }

val ScreenshotDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.text_screenshots)) }

val SimilarDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.text_similar)) }

val RelatedDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.text_related)) }

@Composable
fun DialogVideoTitle() {
    Text(stringResource(R.string.text_video))
}

@Destination<RootGraph>
@Composable
fun AnimeScreen(id: String, navigator: DestinationsNavigator) {
    // The factory passes the id to the constructor only when the owner has no AnimeViewModel yet.
    // Later compositions get the existing instance back.
    val model: AnimeViewModel = viewModel(factory = factory { AnimeViewModel(id) })
    // Collection pauses while the lifecycle is below STARTED, and the last value stays shown.
    val response by model.response.collectAsStateWithLifecycle()
    when (val result = response) {
        // The error screen's retry calls getAnime on the same model.
        AnimeViewModel.Response.Error -> ErrorScreen(model::getAnime)
        AnimeViewModel.Response.Loading -> LoadingScreen()
        is AnimeViewModel.Response.Success -> AnimeView(model, result, navigator)
    }
}

@Composable
private fun AnimeView(model: AnimeViewModel, result: AnimeViewModel.Response.Success, navigator: DestinationsNavigator) {
    val anime = result.anime
    val state by model.state.collectAsStateWithLifecycle()
    // The URI handler is passed to the video and link dialogs so they can open URLs.
    val handler = LocalUriHandler.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = anime.russian ?: anime.name, maxLines = 1) },
                navigationIcon = { NavigationIcon { navigator.popBackStack() } }
            )
        }
    ) { padding ->
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = padding.calculateTopPadding()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item { AnimeHeader(anime) }
            item { AnimeMenu(model) }
            // The rate section is added only when the anime carries a userRate. The anime's total
            // episode count is passed along for the "watched of total" line.
            anime.userRate?.let { rate -> item { AnimeUserRate(rate, anime.episodes) } }
            anime.descriptionHtml?.let { item { Description(it) } }
            item { ParagraphTitle(stringResource(R.string.text_statistics)) }
            // Each bar is scaled against the largest count in the list. For counts 10, 40 and 20
            // the bars fill 0.25, 1.0 and 0.5. maxOf runs only inside an item, so an empty list
            // reaches no maxOf call.
            items(anime.scoresStats.orEmpty()) { stat ->
                StatRow(stat.score.toString(), stat.count, anime.scoresStats.orEmpty().maxOf { it.count })
            }
            item { ParagraphTitle(stringResource(R.string.text_in_lists)) }
            // The status label falls back to the raw enum value when WATCH_STATUSES has no entry
            // for it.
            items(anime.statusesStats.orEmpty()) { stat ->
                StatRow(WATCH_STATUSES[stat.status.rawValue] ?: stat.status.rawValue, stat.count, anime.statusesStats.orEmpty().maxOf { it.count })
            }
        }
    }

    // The dialogs are drawn after the Scaffold, one per state flag, and each flag is tested on its
    // own. Each content lambda receives the dialog Scaffold's padding, which it passes on as it.
    if (state.showAuthors) AnimeDialog(model::hideAuthors, { AuthorsDialogTopBar(model)() }) {
        AuthorsDialogList(state, anime.personRoles.orEmpty(), navigator)(it)
    }
    if (state.showCharacters) AnimeDialog(
        model::hideCharacters, { CharactersDialogTopBar(model)() },
        CharactersDialogBody(state, anime.characterRoles.orEmpty(), navigator)
    )
    if (state.showRelated) AnimeDialog(
        model::hideRelated, RelatedTopBar(model), RelatedDialogBody(anime.related.orEmpty(), navigator)
    )
    if (state.showScreenshots) AnimeDialog(
        model::hideScreenshots, ScreenshotsDialogTopBar(model), ScreenshotsDialogContent(anime.screenshots, model)
    )
    // This dialog closes through HideScreenshotAction rather than a model method. Its content gets
    // the whole state together with the screenshots.
    if (state.showScreenshot) AnimeDialog(
        HideScreenshotAction(model), ScreenshotDialogTopBar(model), ScreenshotDialogContent(state, anime.screenshots)
    )
    if (state.showVideo) AnimeDialog(model::hideVideo, { DialogVideoTopBar(model)() }, VideoKindsColumn(anime.videos, handler))
    if (state.showSimilar) AnimeDialog(model::hideSimilar, SimilarDialogTopBar(model)) {
        DialogSimilarContent(state, result.similar, navigator)(it)
    }
    // The links dialog builds its top bar inline. Both back and the bar's icon call hideLinks.
    if (state.showLinks) AnimeDialog(
        model::hideLinks,
        {
            TopAppBar(
                title = { Text(stringResource(R.string.text_external_links)) },
                navigationIcon = { NavigationIcon(model::hideLinks) }
            )
        }
    ) {
        // The top padding is the Scaffold's inset plus 8 dp, so the first row of link chips starts
        // below the top bar.
        FlowRow(
            modifier = Modifier.padding(start = 8.dp, top = it.calculateTopPadding() + 8.dp, end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = LinksFlowRowContent(result.links, handler)
        )
    }
    // collectAsLazyPagingItems is called inside this branch, so the comments flow is collected
    // only while the dialog is in composition, and collection stops once the dialog closes.
    if (state.showComments) {
        val comments = result.comments.collectAsLazyPagingItems()
        AnimeDialog(model::hideComments, CommentsTopBarContent(model::hideComments), CommentsListContent(comments, navigator))
    }
}

/**
 * Full-screen dialog with its own top bar; back or the bar's icon closes it through hide.
 */
@Composable
private fun AnimeDialog(hide: () -> Unit, topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    // usePlatformDefaultWidth = false removes the platform's width limit, so the Scaffold can fill
    // the window.
    Dialog(onDismissRequest = hide, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Scaffold(topBar = topBar, content = content)
    }
}

@Composable
private fun AnimeHeader(anime: AnimeQuery.Anime) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // The poster URL is passed to AsyncImage directly, without getImage.
        AsyncImage(
            model = anime.poster?.originalUrl,
            contentDescription = null,
            modifier = Modifier
                .size(140.dp, 200.dp)
                .clip(MaterialTheme.shapes.medium)
                .border(0.5.dp, MaterialTheme.colorScheme.onSurface, MaterialTheme.shapes.medium),
            contentScale = ContentScale.Crop
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = anime.russian ?: anime.name, style = MaterialTheme.typography.titleLarge)
            Text(text = anime.name, style = MaterialTheme.typography.titleSmall)
            AnimeInfo(stringResource(R.string.text_kind), ANIME_KINDS[anime.kind?.rawValue])
            AnimeInfo(stringResource(R.string.text_status), ANIME_STATUSES[anime.status?.rawValue])
            // The line shows aired over total, for example "5 / 12".
            AnimeInfo(stringResource(R.string.text_episodes), "${anime.episodesAired} / ${anime.episodes}")
            AnimeInfo(stringResource(R.string.text_season), anime.season)
            AnimeInfo(stringResource(R.string.text_rating), ANIME_RATINGS[anime.rating?.rawValue])
            AnimeInfo(stringResource(R.string.text_score), anime.score?.toString())
            // A null genre list gives an empty value. Genres are joined by their Russian names and
            // studios by name, with ", ".
            AnimeInfo(stringResource(R.string.text_genres), anime.genres.orEmpty().joinToString { it.russian })
            AnimeInfo(stringResource(R.string.text_studio), anime.studios.joinToString { it.name })
        }
    }
}

@Composable
private fun AnimeInfo(label: String, value: String?) {
    // A null value leaves only the label, for example "Score: ".
    Text(text = "$label: ${value.orEmpty()}", style = MaterialTheme.typography.bodyMedium)
}

/**
 * Cards opening the dialogs of the page, two per row.
 */
@Composable
private fun AnimeMenu(model: AnimeViewModel) {
    // The order of this list is the order of the cards. With two per row, the eight entries form
    // four rows.
    val menu = listOf(
        R.string.strings_authors to model::showAuthors,
        R.string.strings_characters to model::showCharacters,
        R.string.text_related to model::showRelated,
        R.string.text_screenshots to model::showScreenshots,
        R.string.text_video to model::showVideo,
        R.string.text_similar to model::showSimilar,
        R.string.text_external_links to model::showLinks,
        R.string.text_comments to model::showComments
    )
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = 2
    ) {
        menu.forEach { (title, show) ->
            ElevatedCard(
                onClick = { show() },
                modifier = Modifier
                    .weight(.5f)
                    .height(48.dp)
            ) {
                Text(
                    text = stringResource(title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 14.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
private fun AnimeUserRate(rate: AnimeQuery.UserRate, episodes: Int) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        ParagraphTitle(stringResource(R.string.text_rate))
        Text(WATCH_STATUSES[rate.status.rawValue] ?: rate.status.rawValue)
        Text(stringResource(R.string.text_rate_score, rate.score))
        // The format string gets the user's episode count first and then the anime's total.
        Text(stringResource(R.string.text_rate_episodes, rate.episodes, episodes))
        Text("${stringResource(R.string.text_rewatches)}: ${rate.rewatches}")
        rate.text?.let { Text(it) }
    }
}

@Composable
private fun StatRow(label: String, count: Int, max: Int) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The fixed label and count widths (96 dp and 48 dp) keep the bars of every row starting
        // and ending at the same place.
        Text(text = label, modifier = Modifier.width(96.dp))
        // The bar fills count / max, with max raised to at least 1 so that a max of 0 does not
        // divide by zero. For example, 30 of 120 fills 0.25, and 0 of 0 fills 0.
        LinearProgressIndicator(progress = { count.toFloat() / max.coerceAtLeast(1) }, modifier = Modifier.weight(1f))
        Text(text = count.toString(), modifier = Modifier.width(48.dp), textAlign = TextAlign.End)
    }
}
