/*
 * Shows one person, loaded by id through PersonViewModel. Only the error or loading view appears
 * until the response is Success. After that, the screen reads the model's UI state and optional
 * comments paging, and lays out a header with poster and names plus a row that opens all roles.
 * Three overlays are driven by that state: a bottom sheet with website and favourite actions, a
 * full-screen roles dialog and a full-screen comments dialog. Each overlay is opened and closed by
 * calls on the model.
 */
package org.cyvolor.shikiapp.screens

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.views.PersonViewModel
import org.cyvolor.shikiapp.models.views.factory
import org.cyvolor.shikiapp.utils.Preferences

@Destination<RootGraph>
@Composable
fun PersonScreen(id: Long, navigator: DestinationsNavigator) {
    // The id reaches the model through the factory only when the model is first created for this
    // entry.
    val model: PersonViewModel = viewModel(factory = factory { PersonViewModel(id) })
    val response by model.response.collectAsStateWithLifecycle()
    // No Scaffold exists until Success, so the loading and error views have no top bar or back
    // arrow.
    when (val data = response) {
        PersonViewModel.Response.Error -> ErrorScreen(model::getPerson)
        PersonViewModel.Response.Loading -> LoadingScreen()
        is PersonViewModel.Response.Success -> {
            val person = data.person
            // The state and the comments are collected only inside Success, so neither is read
            // while the person is loading.
            val state by model.state.collectAsStateWithLifecycle()
            // comments is null when the model has no comments flow. In that case the comments
            // dialog below is never shown, even if showComments is set.
            val comments = model.comments?.collectAsLazyPagingItems()
            val uriHandler = LocalUriHandler.current
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = PersonJobTitleText(person),
                        navigationIcon = PersonNavigationIcon(navigator),
                        actions = PersonTopBarActions(comments, person, model)
                    )
                }
            ) { padding ->
                LazyColumn(
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = padding.calculateTopPadding()),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    item {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Poster(person.image.original)
                            Names(listOf(person.russian, person.name, person.japanese))
                        }
                    }
                    item {
                        // The roles row only asks the model to show the roles. The dialog itself
                        // is drawn further down, from state.showRoles.
                        ListItem(
                            headlineContent = PersonAllRolesTitle,
                            trailingContent = PersonRolesArrowIcon,
                            modifier = Modifier.clickable(onClick = model::showRoles)
                        )
                    }
                }
            }
            if (state.showSheet) {
                // Dismissing calls hideSheet, which must clear showSheet; otherwise the sheet
                // would be composed again. The sheet state comes from the model's state.
                ModalBottomSheet(onDismissRequest = model::hideSheet, sheetState = state.sheetState) {
                    // The website row is left out when the string is empty. A tap hands the string
                    // to the platform URI handler.
                    if (person.website.isNotEmpty()) ListItem(
                        headlineContent = PersonWebsiteText,
                        leadingContent = PersonWebsiteIcon,
                        modifier = Modifier.clickable { uriHandler.openUri(person.website) }
                    )
                    // Favourite is offered only when Preferences reports a stored token. Without
                    // one, the sheet may hold only the website row, or nothing.
                    if (Preferences.isTokenExists()) ListItem(
                        headlineContent = PersonFavouriteText(person),
                        leadingContent = PersonFavouriteIcon(person),
                        modifier = Modifier.clickable(onClick = model::changeFavourite)
                    )
                }
            }
            if (state.showRoles) {
                // usePlatformDefaultWidth = false lets the dialog's Scaffold span the full screen
                // width instead of the platform dialog width.
                Dialog(onDismissRequest = model::hideRoles, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                    Scaffold(topBar = DialogRolesTopBar(model), content = DialogRolesContent(person.roles, navigator))
                }
            }
            // Both checks must hold. Outside dismissal and the top bar's close both call
            // hideComments.
            if (state.showComments && comments != null) {
                Dialog(onDismissRequest = model::hideComments, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                    Scaffold(topBar = CommentsTopBarContent(model::hideComments), content = CommentsListContent(comments, navigator))
                }
            }
        }
    }
}
