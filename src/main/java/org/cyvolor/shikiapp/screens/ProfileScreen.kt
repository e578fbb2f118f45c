/*
 * Shows the signed-in user's profile or a way to log in, driven by the LoginState of
 * ProfileViewModel. Login is a browser round trip: AuthorizationButton opens the site's authorize
 * page, and when the app comes back with a code in the activity's intent, the resume effect passes
 * it to getToken. Once the state is Logged, the list shows the user, the stats and the logged-in
 * section. BriefInfo adds menu cards whose dialog lists friends or clubs through the friends and
 * clubs builders, and AnimeStats links to the user's anime rates.
 */
package org.cyvolor.shikiapp.screens

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.generated.destinations.AnimeRatesScreenDestination
import com.ramcosta.composedestinations.generated.destinations.ClubScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.data.Club
import org.cyvolor.shikiapp.models.data.ShortInfo
import org.cyvolor.shikiapp.models.data.User
import org.cyvolor.shikiapp.models.views.LoginState
import org.cyvolor.shikiapp.models.views.ProfileViewModel
import org.cyvolor.shikiapp.network.NetworkClient
import org.cyvolor.shikiapp.utils.ProfileMenus
import org.cyvolor.shikiapp.utils.WATCH_STATUSES

@Destination<RootGraph>
@Composable
fun ProfileScreen(navigator: DestinationsNavigator) {
    // With no key, there is one ProfileViewModel per store owner, so the login state outlives
    // recomposition.
    val viewModel: ProfileViewModel = viewModel()
    val login by viewModel.login.collectAsStateWithLifecycle()
    // The cast requires the composition's context to be the Activity itself; any other context,
    // such as a wrapper, throws ClassCastException here.
    val activity = LocalContext.current as Activity

    // The authorize page redirects to shikiapp://oauth?code=..., which MainActivity.onNewIntent
    // keeps as the activity's intent data; the code is taken (once) whenever the screen resumes.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Intents without data or without a code parameter are ignored and left unchanged. The
        // data is cleared before getToken, so a later resume cannot send the same code again.
        activity.intent.data?.getQueryParameter("code")?.let { code ->
            activity.intent.data = null
            viewModel.getToken(code)
        }
    }

    Scaffold(topBar = {
        TopAppBar(title = ProfileScreenComposableSingletons.emptyTitle, actions = {
            when (login) {
                is LoginState.Logged -> profileTopBarActions(viewModel)
                // Only Logged and Loading put anything in the app bar; LoggedOut and Error leave
                // it empty.
                LoginState.Loading -> ProfileComposableSingletons.loadingIndicator()
                else -> {}
            }
        })
    }) { values ->
        LazyColumn(
            contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = values.calculateTopPadding()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Loading adds no list item; its only sign is the indicator in the app bar.
            when (val data = login) {
                LoginState.LoggedOut -> item(content = ProfileComposableSingletons.authorizationItem)
                LoginState.Loading -> {}
                // Retry calls getUser, not getToken. A failed token exchange is therefore not
                // repeated from here, and its code has already been removed from the intent.
                LoginState.Error -> item { ErrorScreen(viewModel::getUser) }
                is LoginState.Logged -> {
                    // The three helpers add their own items to this LazyColumn scope, in this
                    // order: user, stats, then the logged-in section.
                    profileUserItem(data.user)
                    profileStatsItem(data.user, navigator)
                    profileLoggedItem(viewModel, data, navigator)
                }
            }
        }
    }
}

/**
 * Opens the site's authorize page in the browser; the site redirects back to the app with a code.
 */
@Composable
fun AuthorizationButton() {
    val uriHandler = LocalUriHandler.current
    Button(
        onClick = {
            uriHandler.openUri(
                "${NetworkClient.BASE_URL}/oauth/authorize?client_id=${Uri.encode(NetworkClient.CLIENT_ID)}" +
                        "&redirect_uri=${Uri.encode(NetworkClient.REDIRECT_URI)}&response_type=code"
            )
        },
        content = ProfileScreenComposableSingletons.loginText
    )
}

/**
 * The profile's menu cards; friends and clubs open their list in a full-screen dialog.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BriefInfo(viewModel: ProfileViewModel, clubs: List<Club>, navigator: DestinationsNavigator) {
    // The State object is kept whole and passed to briefInfoBody, so the body reads the current
    // value itself.
    val state = viewModel.state.collectAsStateWithLifecycle()
    ParagraphTitle(
        text = stringResource(R.string.text_information),
        modifier = Modifier.padding(bottom = 4.dp)
    )
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = 2
    ) {
        ProfileMenus.entries.forEach {
            // Achievements is drawn but disabled; every other entry calls viewModel.show with
            // itself. Weight .5 with at most two items per row gives two cards of equal width side
            // by side.
            ElevatedCard(
                onClick = { viewModel.show(it) },
                modifier = Modifier
                    .weight(.5f)
                    .height(64.dp),
                enabled = it != ProfileMenus.Achievements
            ) {
                Text(text = stringResource(it.title), modifier = Modifier.padding(16.dp))
            }
        }
    }
    // The dialog depends only on state.show. Which list it shows is left to briefInfoBody, which
    // reads the same state.
    if (state.value.show) {
        // The friends paging is collected only while the dialog is composed.
        val friends = viewModel.friends.collectAsLazyPagingItems()
        Dialog(
            onDismissRequest = viewModel::close,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Scaffold(
                topBar = { briefInfoTopBar(viewModel) },
                content = { values -> briefInfoBody(values, friends, navigator, clubs, state) }
            )
        }
    }
}

fun LazyListScope.friends(items: LazyPagingItems<User>, navigator: DestinationsNavigator) {
    // Friend rows reuse the club members' item content. Only an append in progress adds a trailing
    // spinner row.
    items(items.itemCount, itemContent = ClubMembersItem(items, navigator))
    if (items.loadState.append is LoadState.Loading) item { AppendLoadingEntry() }
}

fun LazyListScope.clubs(clubs: List<Club>, navigator: DestinationsNavigator) {
    // Clubs are a plain list, not paged. The Box adds the click, and ClubListItemContent(club) is
    // invoked with the item scope to draw the row.
    items(clubs) { club ->
        Box(modifier = Modifier.clickable { navigator.navigate(ClubScreenDestination(club.id)) }) {
            ClubListItemContent(club)(this@items)
        }
    }
}

/**
 * The user's anime counts by status; opens the user's anime rates.
 */
@Composable
fun AnimeStats(userId: Long, statuses: List<ShortInfo>, navigator: DestinationsNavigator) {
    ListItem(
        headlineContent = {
            Text(text = stringResource(R.string.text_anime_list), style = MaterialTheme.typography.titleMedium)
        },
        supportingContent = {
            Column {
                // Each status is shown through its WATCH_STATUSES label when the map has one,
                // otherwise by its raw name. Either way the form is "label: size", for example
                // "name: 3".
                statuses.forEach { Text("${WATCH_STATUSES[it.name] ?: it.name}: ${it.size}") }
            }
        },
        trailingContent = ProfileComposableSingletons.forwardArrowIcon,
        modifier = Modifier.clickable { navigator.navigate(AnimeRatesScreenDestination(userId)) }
    )
}
