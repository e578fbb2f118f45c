/*
 * Shows the catalog's anime search as a paged list of cards and, on request, a full-screen filters
 * dialog. AnimeList pushes the catalog's search text into AnimeListViewModel as a title query. It
 * then draws the view model's paging data according to the load state: an error item, a loading
 * screen, or the cards followed by an append footer. The filters dialog is shown while the catalog
 * state's showAnimeFilters flag is set. The dialog's top bar and button act on the catalog model,
 * while its list edits the filters of the same AnimeListViewModel. AnimeListCard draws one result
 * and navigates to it when tapped.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.AnimeListQuery
import org.cyvolor.shikiapp.models.views.AnimeListViewModel
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel
import org.cyvolor.shikiapp.models.views.QueryEvent
import org.cyvolor.shikiapp.utils.ANIME_KINDS
import org.cyvolor.shikiapp.utils.getImage

/**
 * The catalog's anime list, searched by the top bar's text, with the filters dialog while it is
 * shown.
 */
@Composable
fun AnimeList(
    model: CatalogViewModel,
    state: CatalogState,
    navigator: DestinationsNavigator,
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so the paged list
    // and the filters survive recomposition, and the dialog below edits the same instance whose
    // list is shown.
    val animeVM = viewModel<AnimeListViewModel>()
    // Reading an index of this LazyPagingItems tells paging where the user is, and that is what
    // starts loading the next pages.
    val list = animeVM.list.collectAsLazyPagingItems()
    val filters by animeVM.filters.collectAsState()
    // Keyed on the search text, so the effect runs on first composition and again after every
    // change, and each run sends the current text as the title query.
    LaunchedEffect(state.search) {
        animeVM.onEvent(QueryEvent.SetTitle(state.search))
    }
    LazyColumn(
        contentPadding = PaddingValues(start = 8.dp, top = PADDING, end = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The refresh state covers the first load and every reload after a query change. Cards are
        // drawn only once it is NotLoading.
        when (list.loadState.refresh) {
            is LoadState.Error -> item(content = AnimeListErrorItem(list))
            is LoadState.Loading -> item { LoadingScreen() }
            is LoadState.NotLoading -> {
                items(list.itemCount) {
                    AnimeListCard(list[it]!!, navigator)
                }
                // The footer follows the append state of the next page: a loading entry while it
                // loads, or an error screen with a retry action if it fails. Both are placed after
                // the cards, so they appear at the end of the list.
                if (list.loadState.append == LoadState.Loading) item { AppendLoadingEntry() }
                if (list.loadState.append is LoadState.Error) item { ErrorScreen(AnimeListRetry(list)) }
            }
        }
    }
    // usePlatformDefaultWidth = false lets the dialog span the whole screen width. Dismissing it
    // runs the hide action built from the catalog model, which is where the flag comes from.
    if (state.showAnimeFilters) {
        Dialog(
            onDismissRequest = HideFiltersAction(model),
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The top bar and the floating button are built from the catalog model, and the button
            // also receives the paging list. The content gets the anime view model, the collected
            // filters and the Scaffold's padding as it.
            Scaffold(
                topBar = { AnimeFiltersDialogTopBar(model)() },
                floatingActionButton = { AnimeFiltersDialogFab(model, list)() },
                content = { AnimeFiltersDialogList(animeVM, filters)(it) }
            )
        }
    }
}

@Composable
private fun AnimeListCard(anime: AnimeListQuery.Anime, navigator: DestinationsNavigator) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = AnimeNavigateAction(navigator, anime.id.toLong())),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The poster URL may be null. It goes through getImage and is cropped to a fixed 122×175
        // dp frame.
        AsyncImage(
            model = getImage(anime.poster?.originalUrl),
            contentDescription = null,
            modifier = Modifier
                .size(width = 122.dp, height = 175.dp)
                .clip(MaterialTheme.shapes.medium),
            contentScale = ContentScale.Crop,
            filterQuality = FilterQuality.High
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The Russian title is preferred and the plain name is the fallback. Titles longer
            // than two lines are cut with an ellipsis.
            Text(
                text = anime.russian ?: anime.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleMedium
            )
            // A null kind, or a kind missing from ANIME_KINDS, gives an empty line rather than the
            // raw value.
            Text(
                text = ANIME_KINDS[anime.kind?.rawValue].orEmpty(),
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = anime.season.orEmpty(),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
