/*
 * Shows a paged catalog list of manga or ranobe as cards with a cover, a title, the kind and the
 * score. MangaList and RanobeList differ only in the view-model key and the boolean given to
 * MangaListViewModel. Both pass the model to MangaShortList, which collects the model's paging
 * flow and uses the load states to choose between an error, a spinner and the loaded rows.
 * MangaShortCard draws each row from one MangaShort.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.MangaShort
import org.cyvolor.shikiapp.models.views.MangaListViewModel
import org.cyvolor.shikiapp.models.views.factory
import org.cyvolor.shikiapp.utils.getImage

/**
 * The catalog's manga list. The app has no manga page, so a tap opens nothing.
 */
@Composable
fun MangaList(navigator: DestinationsNavigator, values: PaddingValues) {
    // The key "manga" keeps this view model apart from the ranobe one, which is built with true.
    // Without distinct keys, two calls in the same store owner would return the same instance, and
    // the second factory would never run.
    MangaShortList(viewModel(key = "manga", factory = factory { MangaListViewModel(false) }), values)
}

/**
 * The catalog's ranobe list. The app has no manga page, so a tap opens nothing.
 */
@Composable
fun RanobeList(navigator: DestinationsNavigator, values: PaddingValues) {
    MangaShortList(viewModel(key = "ranobe", factory = factory { MangaListViewModel(true) }), values)
}

@Composable
private fun MangaShortList(model: MangaListViewModel, values: PaddingValues) {
    // collectAsLazyPagingItems turns the model's paging flow into items that request further pages
    // as rows near the end are read.
    val list = model.list.collectAsLazyPagingItems()
    LazyColumn(
        contentPadding = PaddingValues(start = 8.dp, top = values.calculateTopPadding() + 8.dp, end = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Only the refresh state picks the body. While the first page loads or has failed, no rows
        // are drawn, so an error here replaces the whole list with a retry.
        when (list.loadState.refresh) {
            is LoadState.Error -> item { ErrorScreen(list::retry) }
            is LoadState.Loading -> item { LoadingScreen() }
            is LoadState.NotLoading -> {
                items(list.itemCount) {
                    // The !! requires every index below itemCount to hold a loaded item, so the
                    // pager must not emit null placeholders.
                    MangaShortCard(list[it]!!)
                }
                // Append states add one trailing row after the items: a spinner while the next
                // page loads, or an error whose retry repeats the failed load.
                if (list.loadState.append == LoadState.Loading) item { AppendLoadingEntry() }
                if (list.loadState.append is LoadState.Error) item { ErrorScreen(list::retry) }
            }
        }
    }
}

@Composable
private fun MangaShortCard(manga: MangaShort) {
    // The cover sits on the left at a fixed 122×175 dp. It is cropped to fill that box and clipped
    // to the theme's medium shape. The text column is on the right.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        AsyncImage(
            model = getImage(manga.image.original),
            contentDescription = null,
            modifier = Modifier
                .size(width = 122.dp, height = 175.dp)
                .clip(MaterialTheme.shapes.medium),
            contentScale = ContentScale.Crop,
            filterQuality = FilterQuality.High
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The Russian title is used when present. A null or empty russian falls back to name,
            // and the title is cut to two lines with an ellipsis.
            Text(
                text = if (!manga.russian.isNullOrEmpty()) manga.russian else manga.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleMedium
            )
            // A missing kind or score becomes an empty string, so the line is still composed
            // rather than left out.
            Text(text = manga.kind.orEmpty(), style = MaterialTheme.typography.bodyMedium)
            Text(text = manga.score.orEmpty(), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
