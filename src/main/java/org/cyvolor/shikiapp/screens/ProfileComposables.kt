/*
 * Compose pieces for a user profile screen, all driven by a ProfileViewModel, its ProfileState or
 * a User. The top bar and sign-out button call the view model's close and signOut methods. The
 * body reads state.value, so it recomposes when the selected menu changes, and shows either
 * friends or clubs. The LazyListScope extensions each add one list item: a user banner, anime
 * stats, or brief info for a logged-in state.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.Club
import org.cyvolor.shikiapp.models.data.User
import org.cyvolor.shikiapp.models.views.LoginState
import org.cyvolor.shikiapp.models.views.ProfileState
import org.cyvolor.shikiapp.models.views.ProfileViewModel
import org.cyvolor.shikiapp.utils.ProfileMenus

@Composable
fun briefInfoTopBar(model: ProfileViewModel) = TopAppBar(
    title = { Text(stringResource(model.title)) },
    navigationIcon = { NavigationIcon(onClick = model::close) }
)

@Composable
fun briefInfoBody(
    values: PaddingValues,
    friends: LazyPagingItems<User>,
    navigator: DestinationsNavigator,
    clubs: List<Club>,
    state: State<ProfileState>
) {
    // Only the top padding from the scaffold is applied; bottom and horizontal padding are left
    // out.
    LazyColumn(contentPadding = PaddingValues(top = values.calculateTopPadding())) {
        // The menu is an Int matched against enum ordinals, so reordering ProfileMenus changes
        // which list each stored value selects.
        when (state.value.menu) {
            // Any other menu value (Achievements) matches no branch, so the column stays empty.
            ProfileMenus.Friends.ordinal -> {
                friends(friends, navigator)
            }
            ProfileMenus.Clubs.ordinal -> {
                clubs(clubs, navigator)
            }
        }
    }
}

@Composable
fun profileTopBarActions(viewModel: ProfileViewModel) = IconButton(onClick = viewModel::signOut, content = ProfileScreenComposableSingletons.signOutIcon)

/**
 * Adds a single item holding BriefInfo, passing the clubs from the logged-in state.
 */
fun LazyListScope.profileLoggedItem(viewModel: ProfileViewModel, data: LoginState.Logged, navigator: DestinationsNavigator) = item {
    BriefInfo(viewModel, data.clubs, navigator)
}

fun LazyListScope.profileStatsItem(user: User, navigator: DestinationsNavigator) = item {
    // The item is always added but stays empty when stats is null or the anime status sizes sum to
    // zero, for example sizes 0, 0 and 0 give a sum of 0, so no AnimeStats is drawn.
    user.stats?.let { stats ->
        if (stats.statuses.anime.sumOf { it.size } > 0) {
            AnimeStats(user.id, stats.statuses.anime, navigator)
        }
    }
}

fun LazyListScope.profileUserItem(user: User) = item { UserBanner(user) }

@Composable
fun UserBanner(user: User) {
    // The nickname sits in the overline slot with an empty headline, and the negative offset
    // shifts the drawn item left and up without changing its measured size.
    ListItem(
        headlineContent = {},
        overlineContent = { Text(text = user.nickname, style = MaterialTheme.typography.titleLarge) },
        supportingContent = { Text(text = user.lastOnline.toString()) },
        leadingContent = {
            AsyncImage(
                model = user.avatar,
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .border(1.dp, Color.Gray, CircleShape)
            )
        },
        modifier = Modifier
            .offset(x = (-16).dp, y = (-8).dp)
    )
}
