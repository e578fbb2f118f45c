/*
 * Shows another user's profile, loaded by id through UserViewModel. The Response state picks a
 * loading item, an error with retry, or the content. The content reuses the profile's user and
 * stats items around rows built from UserMenus. UserMenuRow lays out the cells of one menu entry,
 * and UserMenuValue maps a string resource id to the matching User field, with a placeholder when
 * the value is missing.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.data.User
import org.cyvolor.shikiapp.models.views.UserViewModel
import org.cyvolor.shikiapp.models.views.factory
import org.cyvolor.shikiapp.utils.UserMenus

@Destination<RootGraph>
@Composable
fun UserScreen(userId: Long, navigator: DestinationsNavigator) {
    // The id reaches the model only when it is first created for this back-stack entry.
    val model: UserViewModel = viewModel(factory = factory { UserViewModel(userId) })
    val response by model.response.collectAsStateWithLifecycle()

    Scaffold(topBar = {
        TopAppBar(title = { EmptyUserTitle() }, navigationIcon = {
            NavigationIcon { navigator.popBackStack() }
        })
    }) { values ->
        LazyColumn(
            contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = values.calculateTopPadding()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            when (val result = response) {
                UserViewModel.Response.Loading -> item { UserLoadingItem(this) }
                // Retry calls getUser on the same model, and the result returns through the
                // collected response.
                UserViewModel.Response.Error -> item { ErrorScreen(model::getUser) }
                is UserViewModel.Response.Success -> {
                    profileUserItem(result.user)
                    // The menu rows sit between the user header and the stats, one item per
                    // UserMenus entry.
                    items(UserMenus.entries) { UserMenuRow(it, result.user) }
                    profileStatsItem(result.user, navigator)
                }
            }
        }
    }
}

/**
 * One UserMenus row: two cells side by side, each a title over what the site returns for it.
 */
@Composable
private fun UserMenuRow(menu: UserMenus, user: User) {
    Row {
        // Each cell has weight .5. With two titles the row splits evenly; a single title takes all
        // the remaining width, because weights only share space among the weighted children.
        menu.row.forEach { title ->
            ListItem(
                headlineContent = { Text(stringResource(title)) },
                supportingContent = { UserMenuValue(title, user) },
                modifier = Modifier.weight(.5f)
            )
        }
    }
}

@Composable
private fun UserMenuValue(title: Int, user: User) {
    // The title's resource id selects the field. Any id not listed yields null, which leads to the
    // empty placeholder.
    val value = when (title) {
        R.string.text_name -> user.name
        // "male" and "female" map to fixed labels; any other value, null included, passes through
        // unchanged.
        R.string.text_sex -> when (user.sex) {
            "male" -> "Мужской"
            "female" -> "Женский"
            else -> user.sex
        }
        // fullYears is both the count that picks the plural form and the format argument, so 21 is
        // formatted with the form chosen for 21. A null fullYears gives null.
        R.string.text_age -> user.fullYears?.let { pluralStringResource(R.plurals.age, it, it) }
        else -> null
    }
    // Null and empty strings both fall through to EmptyUserMenuValue.
    if (value.isNullOrEmpty()) EmptyUserMenuValue() else Text(value)
}
