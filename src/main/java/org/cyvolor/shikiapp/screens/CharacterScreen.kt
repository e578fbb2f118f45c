/*
 * Shows the detail page of one character, loaded by CharacterViewModel for the given id, as a
 * retry screen, a loading screen or the full view. The full view is a Scaffold with a top bar and
 * a lazy column of the header, the description, and the anime and seyu sections. The anime and
 * seyu sections are added only when their lists are non-empty. The Anime and Seyu composables each
 * draw a title row with a show-all button, and they open their own full-screen dialog while the
 * matching state flag is set. The comments dialog needs both its flag and a non-null comments
 * flow. The smaller composables draw posters, names and short anime summaries.
 */
package org.cyvolor.shikiapp.screens

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.AnimeShort
import org.cyvolor.shikiapp.models.data.CharacterPerson
import org.cyvolor.shikiapp.models.views.CharacterViewModel
import org.cyvolor.shikiapp.models.views.factory
import org.cyvolor.shikiapp.utils.getImage

@Destination<RootGraph>
@Composable
fun CharacterScreen(id: String, navigator: DestinationsNavigator) {
    // The id reaches the constructor through the factory only when no CharacterViewModel exists
    // yet for this owner.
    val model: CharacterViewModel = viewModel(factory = factory { CharacterViewModel(id) })
    val response by model.response.collectAsStateWithLifecycle()
    when (val data = response) {
        // The error screen's retry calls getCharacter.
        CharacterViewModel.Response.Error -> ErrorScreen(model::getCharacter)
        CharacterViewModel.Response.Loading -> LoadingScreen()
        is CharacterViewModel.Response.Success -> {
            val character = data.character
            val state by model.state.collectAsStateWithLifecycle()
            // comments is nullable, so there is nothing to collect when the model has no comments
            // flow. When it exists, it is collected for as long as the loaded page is shown.
            val comments = model.comments?.collectAsLazyPagingItems()
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(character.russian ?: character.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                        navigationIcon = { NavigationIcon { navigator.popBackStack() } },
                        actions = { with(CharacterTopBarActions(comments, model, data)) { invoke() } }
                    )
                }
            ) { padding ->
                LazyColumn(
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = padding.calculateTopPadding()),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Each section factory returns a composable value that is invoked inside the
                    // item's scope.
                    item { with(CharacterHeaderItem(data, character)) { invoke() } }
                    character.descriptionHTML?.let { item { with(DescriptionItem(it)) { invoke() } } }
                    if (character.animes.isNotEmpty()) item { with(AnimeListItem(model, character.animes, navigator)) { invoke() } }
                    if (character.seyu.isNotEmpty()) item { with(SeyuListItem(model, character.seyu, navigator)) { invoke() } }
                }
            }
            // The dialog needs the flag and a collected comments list, so the flag alone shows
            // nothing when comments is null.
            if (state.showComments && comments != null) {
                Dialog(onDismissRequest = model::hideComments, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                    Scaffold(topBar = CommentsTopBarContent(model::hideComments), content = CommentsListContent(comments, navigator))
                }
            }
        }
    }
}

@Composable
fun Poster(url: String?) {
    AsyncImage(
        model = getImage(url),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier.width(150.dp).height(225.dp).clip(RoundedCornerShape(8.dp))
    )
}

/**
 * The names that exist, each on its own line; the first one larger.
 */
@Composable
fun Names(names: List<String?>) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Null names are dropped before indexing, so the first non-null name gets the large style.
        // For [null, "A", "B"], "A" is titleLarge and "B" is bodyMedium.
        names.filterNotNull().forEachIndexed { index, name ->
            Text(name, style = if (index == 0) MaterialTheme.typography.titleLarge else MaterialTheme.typography.bodyMedium)
        }
    }
}

@Composable
fun SeyuDialogTitle() = CharacterSeyuTitle()

/**
 * The character page's anime section: its title and a button that opens the list in a dialog.
 */
@Composable
fun Anime(model: CharacterViewModel, animes: List<AnimeShort>, navigator: DestinationsNavigator) {
    // Reading the state here lets this section recompose, showing or removing its dialog, when
    // showAnime changes.
    val state by model.state.collectAsStateWithLifecycle()
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        CharacterAnimeTitle()
        // The button sets the flag through showAnime, and dismissing the dialog clears it through
        // hideAnime.
        TextButton(model::showAnime) { CharacterShowAllText(); CharacterShowAllArrow() }
    }
    if (state.showAnime) {
        Dialog(onDismissRequest = model::hideAnime, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Scaffold(topBar = { AnimeDialogTopBar(model)() }, content = DialogAnimeContent(animes, navigator))
        }
    }
}

@Composable
fun RoundedAnimePoster(url: String) {
    AsyncImage(
        model = getImage(url),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier.width(132.dp).height(198.dp).clip(RoundedCornerShape(8.dp))
    )
}

@Composable
fun AnimeShortDescription(title: String, airingStatus: String?, score: String?) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        // The status and score lines appear only when they are non-null. The score is prefixed
        // with a star, for example "★ 8.5".
        airingStatus?.let { Text(it) }
        score?.let { Text("★ $it") }
    }
}

/**
 * The character page's seyu section: its title and a button that opens the list in a dialog.
 */
@Composable
fun Seyu(model: CharacterViewModel, persons: List<CharacterPerson>, navigator: DestinationsNavigator) {
    val state by model.state.collectAsStateWithLifecycle()
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        CharacterSeyuTitle()
        // The button opens the dialog through showSeyu, and dismissing the dialog calls hideSeyu.
        TextButton(model::showSeyu) { CharacterShowAllText(); CharacterShowAllArrow() }
    }
    if (state.showSeyu) {
        // The dialog fills the screen width and draws the seyu list from the persons passed to
        // this section.
        Dialog(onDismissRequest = model::hideSeyu, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Scaffold(topBar = SeyuTopBarContent(model), content = CharacterDialogSeyuContent(persons, navigator))
        }
    }
}
