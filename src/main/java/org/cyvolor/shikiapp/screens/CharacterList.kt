/*
 * Shows the catalog's character search as a paged list and also provides RoundedPersonImage.
 * CharacterList sends the catalog's search text to CharacterListViewModel and draws the model's
 * paging data by load state. The results are ListItems with a name and a poster, and a tap
 * navigates to CharacterScreen with that character's id. Both refresh and append failures use the
 * same CharacterListErrorItem.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.generated.destinations.CharacterScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CharacterListViewModel
import org.cyvolor.shikiapp.utils.getImage

/**
 * The catalog's character list, searched by the top bar's text; a tap opens the character.
 */
@Composable
fun CharacterList(
    state: CatalogState,
    navigator: DestinationsNavigator,
) {
    val model = viewModel<CharacterListViewModel>()
    val list = model.list.collectAsLazyPagingItems()
    // The effect reruns on every change of the search text and passes the current text to
    // setSearch.
    LaunchedEffect(state.search) {
        model.setSearch(state.search)
    }
    LazyColumn(contentPadding = PaddingValues(start = 8.dp, top = PADDING, end = 8.dp, bottom = 8.dp)) {
        when (list.loadState.refresh) {
            is LoadState.Error -> item(content = CharacterListErrorItem(list))
            is LoadState.Loading -> item { LoadingScreen() }
            is LoadState.NotLoading -> {
                items(list.itemCount) {
                    // Reading an index here reports the scroll position to paging, which starts
                    // loading further pages near the end.
                    val character = list[it]!!
                    ListItem(
                        headlineContent = CharacterTitleText(character.russian, character.name),
                        leadingContent = CharacterListPosterImage(character.poster),
                        modifier = Modifier.clickable {
                            navigator.navigate(CharacterScreenDestination(character.id))
                        }
                    )
                }
                if (list.loadState.append == LoadState.Loading) item { AppendLoadingEntry() }
                // An append failure shows the same error item as a failed refresh, below the items
                // already loaded.
                if (list.loadState.append is LoadState.Error) item(content = CharacterListErrorItem(list))
            }
        }
    }
}

/**
 * Crops any image into a 64 dp circle. ContentScale.Crop fills the circle even when the source is
 * not square, and high filter quality is used when scaling.
 */
@Composable
fun RoundedPersonImage(url: String?) {
    AsyncImage(
        model = getImage(url),
        contentDescription = null,
        modifier = Modifier
            .size(64.dp)
            .clip(CircleShape),
        contentScale = ContentScale.Crop,
        filterQuality = FilterQuality.High
    )
}
