/*
 * Shows the catalog's paged people list and its filter dialog. The catalog passes its
 * CatalogViewModel and the current CatalogState. The search text from that state is pushed into a
 * PeopleViewModel, whose paging list feeds the rows and whose filters drive the checkboxes.
 * Tapping a row navigates to PersonScreen. The dialog is shown while state.showPeopleFilters is
 * set and is closed through HideFiltersAction on the catalog model.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.generated.destinations.PersonScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel
import org.cyvolor.shikiapp.models.views.PeopleViewModel
import org.cyvolor.shikiapp.utils.PeopleFilterItems

/**
 * The catalog's people list, searched by the top bar's text, with the seyu/producer/mangaka filter
 * while it is shown; a tap opens the person.
 */
@Composable
fun PeopleList(
    model: CatalogViewModel,
    state: CatalogState,
    navigator: DestinationsNavigator,
) {
    // With no key or factory, this gives one PeopleViewModel per store owner. It is kept across
    // recompositions and across search changes.
    val peopleVM = viewModel<PeopleViewModel>()
    val list = peopleVM.list.collectAsLazyPagingItems()
    val filters by peopleVM.filters.collectAsState()
    // The effect is keyed on state.search, so it reruns only when the text changes. It also runs
    // once on first composition, which sends the initial text.
    LaunchedEffect(state.search) {
        peopleVM.setSearch(state.search)
    }
    LazyColumn(contentPadding = PaddingValues(start = 8.dp, top = PADDING, end = 8.dp, bottom = 8.dp)) {
        // As in the other catalog lists, an error or loading refresh replaces all rows. Both error
        // rows retry through PeopleListErrorItem(list).
        when (list.loadState.refresh) {
            is LoadState.Error -> item(content = PeopleListErrorItem(list))
            is LoadState.Loading -> item { LoadingScreen() }
            is LoadState.NotLoading -> {
                items(list.itemCount) {
                    // The !! requires each index below itemCount to be loaded.
                    val person = list[it]!!
                    ListItem(
                        headlineContent = PeopleListName(person.russian, person.name),
                        leadingContent = PeopleListPoster(person.poster),
                        modifier = Modifier.clickable {
                            // The id is converted with toLong because the destination takes a
                            // Long.
                            navigator.navigate(PersonScreenDestination(person.id.toLong()))
                        }
                    )
                }
                if (list.loadState.append == LoadState.Loading) item { AppendLoadingEntry() }
                if (list.loadState.append is LoadState.Error) item(content = PeopleListErrorItem(list))
            }
        }
    }
    // The dialog's visibility belongs to the catalog state, not to PeopleViewModel. For that
    // reason both the outside dismissal and the close button go through the catalog model.
    if (state.showPeopleFilters) {
        AlertDialog(
            onDismissRequest = HideFiltersAction(model),
            confirmButton = {
                TextButton(onClick = HideFiltersAction(model)) {
                    Text(stringResource(R.string.text_close))
                }
            },
            title = { Text(stringResource(R.string.text_filters)) },
            text = {
                Column {
                    for (item in PeopleFilterItems.entries) {
                        // An entry is checked when filters.query contains its title. The toggle
                        // passes the entry's ordinal, so reordering PeopleFilterItems changes
                        // which index setFlag receives.
                        val checked = filters.query.contains(item.title)
                        ListItem(
                            headlineContent = { Text(item.title) },
                            leadingContent = { Checkbox(checked = checked, onCheckedChange = null) },
                            modifier = Modifier.toggleable(checked) { peopleVM.setFlag(it, item.ordinal) }
                        )
                    }
                }
            }
        )
    }
}
