/*
 * Shows a club page: it gets a ClubViewModel for the club id and switches on its response flow
 * between error, loading and success screens. On success it lays out the header, brief info,
 * description and paged comments in one LazyColumn. BriefInfo draws menu cards whose clicks send
 * SetShow and SetMenu events to the view model, and the resulting state.show and state.menu decide
 * whether a full-width dialog opens and which paged list it holds. Each list reads the paging
 * refresh state, showing one placeholder item for error or loading and real rows only once loading
 * is done. Images keeps its own saveable show and link pair to open a tapped image in a second
 * dialog.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.CharacterScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.data.AnimeShort
import org.cyvolor.shikiapp.models.data.Character
import org.cyvolor.shikiapp.models.data.ClubImages
import org.cyvolor.shikiapp.models.data.Club
import org.cyvolor.shikiapp.models.data.User
import org.cyvolor.shikiapp.models.views.ClubState
import org.cyvolor.shikiapp.models.views.ClubViewModel
import org.cyvolor.shikiapp.models.views.Menus
import org.cyvolor.shikiapp.models.views.Response
import org.cyvolor.shikiapp.models.views.UIEvent
import org.cyvolor.shikiapp.models.views.factory

@Destination<RootGraph>
@Composable
fun ClubScreen(clubId: Long, navigator: DestinationsNavigator) {
    val factory = factory {
        ClubViewModel(clubId)
    }
    // viewModel returns the instance already held by this destination's store, so the factory, and
    // with it clubId, is used only on first creation.
    val model : ClubViewModel = viewModel(factory = factory)
    // Delegated state, so the screen recomposes on each emission; collection pauses while the
    // lifecycle is below STARTED.
    val response by model.response.collectAsStateWithLifecycle()
    // Binding the subject lets the Success branch smart-cast and read club; Error and Loading are
    // matched by equality, Success by type.
    when(val result = response){
        Response.Error -> ErrorScreen()
        Response.Loading -> LoadingScreen()
        is Response.Success -> {
            val club = result.club
            // Kept as a State holder rather than a delegated value and passed down to
            // ClubBriefInfoItem; state and comments are collected only once the club has loaded.
            val state = model.state.collectAsStateWithLifecycle()
            val items = model.comments.collectAsLazyPagingItems()
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { clubTitle() },
                        navigationIcon = { clubNavigationIcon(navigator) }
                    )
                },
                content = { padding ->
                    LazyColumn(
                        contentPadding = PaddingValues(
                            horizontal = 8.dp,
                            vertical = padding.calculateTopPadding()
                        ),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        item { clubHeader(club) }
                        // ClubBriefInfoItem and ClubDescriptionItem return lazy-item content
                        // lambdas, which are passed straight to item.
                        item(content = ClubBriefInfoItem(model, navigator, state))
                        item(content = ClubDescriptionItem(club))
                        // itemCount is 0 until the first comment page arrives, so the comments
                        // section is left out while loading and added on the recomposition that
                        // follows.
                        if(items.itemCount > 0) comments(items, navigator)
                    }
                }
            )
        }
    }

}

/**
 * Shows the information heading and a grid of menu cards, plus the dialog for the chosen menu
 * while state.show is true.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BriefInfo(model: ClubViewModel, state: ClubState, navigator: DestinationsNavigator){
    ParagraphTitle(
        text = stringResource(R.string.text_information),
        modifier = Modifier.padding(bottom = 4.dp)
    )
    FlowRow(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = 2
    ) {
        Menus.entries.forEach {
            // Manga and Ranobe are built but disabled. On click, the dialog is shown
            // first and the menu is selected second, both through the view model, so the dialog's
            // content follows state.menu.
            ElevatedCard(
                onClick = {
                    model.onEvent(UIEvent.SetShow(true))
                    model.onEvent(UIEvent.SetMenu(it.ordinal))
                },
                modifier = Modifier
                    .weight(.5f)
                    .height(64.dp),
                enabled = it.ordinal !in listOf(Menus.Manga.ordinal, Menus.Ranobe.ordinal)
            ) { menuContent(it) }
        }
    }
    if(state.show){
        Dialog(
            onDismissRequest = { model.onEvent(UIEvent.SetShow(false))},
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            Scaffold(
                topBar = { closeDialogTopBar(model) },
                content = { padding -> briefInfoDialogBody(state, model, navigator, padding.calculateTopPadding()) }
            )
        }
    }
}

@Composable
private fun Anime(items: LazyPagingItems<AnimeShort>, navigator: DestinationsNavigator, padding: Dp){
    LazyColumn(contentPadding = PaddingValues(top = padding)){
        // Only NotLoading renders rows; a refresh error or load replaces the whole list with a
        // single status item.
        when(items.loadState.refresh){
            is LoadState.Error -> item(content = ClubAnimeErrorItem)
            is LoadState.Loading -> item(content = ClubAnimeLoadingItem)
            is LoadState.NotLoading -> {
                // Rows are created by index, and animeItem reads items[index], which also lets
                // paging know how far the list has been scrolled.
                items(items.itemCount){
                    animeItem(items = items, navigator = navigator, index = it)
                }
                // Shows a spinner row after the loaded rows while the next page is loading.
                if(items.loadState.append == LoadState.Loading) item(content = ClubAnimeAppendLoadingItem)
                // hasError also counts append and prepend errors, so a failed next page adds an
                // error row below the rows already loaded.
                if(items.loadState.hasError) item(content = ClubAnimeAppendErrorItem)
            }
        }
    }
}

@Composable
private fun Members(items: LazyPagingItems<User>, navigator: DestinationsNavigator, padding: Dp){
    LazyColumn(contentPadding = PaddingValues(top = padding)) {
        when(items.loadState.refresh){
            is LoadState.Error -> item(content = ClubMembersErrorItem)
            is LoadState.Loading -> item(content = ClubMembersLoadingItem)
            is LoadState.NotLoading -> {
                items(items.itemCount){
                    // ClubMembersItem returns a lazy-item lambda taking an index, and it is
                    // invoked here with this scope and the row index.
                    ClubMembersItem(items, navigator)(this, it)
                }
                if(items.loadState.append == LoadState.Loading) item(content = ClubMembersAppendLoadingItem)
                if(items.loadState.hasError) item(content = ClubMembersAppendErrorItem)
            }
        }
    }
}


@Composable
private fun Characters(items: LazyPagingItems<Character>, navigator: DestinationsNavigator, padding: Dp){
    LazyColumn(contentPadding = PaddingValues(top = padding)){
        when(items.loadState.refresh){
            is LoadState.Error -> item(content = ClubCharactersErrorItem)
            is LoadState.Loading -> item(content = ClubCharactersLoadingItem)
            is LoadState.NotLoading -> {
                items(items.itemCount){
                    characterItem(items = items, navigator = navigator, index = it)
                }
                if(items.loadState.append == LoadState.Loading) item(content = ClubCharactersAppendLoadingItem)
                if(items.loadState.hasError) item(content = ClubCharactersAppendErrorItem)
            }
        }
    }
}

@Composable
private fun Images(items: LazyPagingItems<ClubImages>, padding: Dp){
    // rememberSaveable keeps both values across configuration changes, so an open image dialog
    // opens again after rotation.
    val show = rememberSaveable { mutableStateOf(false) }
    val link = rememberSaveable { mutableStateOf("") }
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Adaptive(76.dp),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = padding),
        verticalItemSpacing = 2.dp,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        when(items.loadState.refresh){
            is LoadState.Error -> item(content = ClubImagesErrorItem)
            is LoadState.Loading -> item(content = ClubImagesLoadingItem)
            is LoadState.NotLoading -> {
                items(items.itemCount){
                    // The mutable link and show holders are passed into each cell, so writes made
                    // there reach the dialog below.
                    ClubImagesItem(items, link, show)(this, it)
                }
                if(items.loadState.append == LoadState.Loading) item(content = ClubImagesAppendLoadingItem)
                if(items.loadState.hasError) item(content = ClubImagesAppendErrorItem)
            }
        }
    }
    // Dismissing the dialog resets only show. link keeps the last value until ClubImagesItem
    // changes it.
    if(show.value){
        Dialog(
            onDismissRequest = { show.value = false},
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            AsyncImage(model = link.value, contentDescription = null)
        }
    }
}

@Composable
private fun clubTitle() = EmptyClubTitle()

/**
 * The back icon pops this screen off the back stack.
 */
@Composable
private fun clubNavigationIcon(navigator: DestinationsNavigator) = NavigationIcon(navigator::popBackStack)

@Composable
private fun clubHeader(club: Club) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ClubLogoImage and ClubNameText return composable lambdas, which are invoked at once
        // inside the row.
        ClubLogoImage(club)()
        ClubNameText(club)()
    }
}

@Composable
private fun closeDialogTopBar(model: ClubViewModel) {
    // The close icon only sends SetShow(false), the same event as dismissing the dialog; it does
    // not navigate back.
    TopAppBar(
        title = EmptyClubDialogTitle,
        navigationIcon = { NavigationIcon { model.onEvent(UIEvent.SetShow(false)) } }
    )
}

@Composable
private fun briefInfoDialogBody(state: ClubState, model: ClubViewModel, navigator: DestinationsNavigator, padding: Dp) {
    // state.menu must be a valid Menus ordinal, since indexing entries with any other value
    // throws; it is set from a card's ordinal.
    when (Menus.entries[state.menu]) {
        // Only the chosen menu's flow is collected, and only while the dialog is shown.
        Menus.Anime -> Anime(model.animes.collectAsLazyPagingItems(), navigator, padding)
        Menus.Members -> Members(model.members.collectAsLazyPagingItems(), navigator, padding)
        Menus.Characters -> Characters(model.characters.collectAsLazyPagingItems(), navigator, padding)
        Menus.Images -> Images(model.images.collectAsLazyPagingItems(), padding)
        else -> {}
    }
}

@Composable
private fun menuContent(menu: Menus) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = menu.title, style = MaterialTheme.typography.titleMedium)
    }
}

@Composable
private fun animeItem(items: LazyPagingItems<AnimeShort>, navigator: DestinationsNavigator, index: Int) {
    // A slot can be null while its page is not yet loaded; that row then draws nothing.
    val anime = items[index]
    if(anime != null){
        OneLineImage(
            text = anime.russian ?: anime.name,
            image = anime.image.original,
            modifier = Modifier.clickable { navigator.navigate(AnimeScreenDestination(anime.id.toString())) }
        )
    }
}

@Composable
private fun characterItem(items: LazyPagingItems<Character>, navigator: DestinationsNavigator, index: Int) {
    val character = items[index]
    if(character != null){
        OneLineImage(
            text = character.russian ?: character.name,
            image = character.image.original,
            modifier = Modifier.clickable { navigator.navigate(CharacterScreenDestination(character.id.toString())) }
        )
    }
}
