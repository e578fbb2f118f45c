package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.Comment

/**
 * Implements a composable lambda taking the Scaffold's inner padding, so an instance fits a
 * content slot directly.
 */
private class CommentsListContent(
    private val list: LazyPagingItems<Comment>,
    private val navigator: DestinationsNavigator
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(values: PaddingValues) {
        LazyColumn(
            contentPadding = PaddingValues(
                horizontal = 8.dp,
                vertical = values.calculateTopPadding()
            )
        ) {
            // On refresh errors or loading, a single status item replaces the list instead of
            // showing stale entries.
            when (list.loadState.refresh) {
                is LoadState.Error -> {
                    item {
                        ErrorScreen(list::retry)
                    }
                }

                LoadState.Loading -> {
                    item {
                        LoadingScreen()
                    }
                }

                is LoadState.NotLoading -> {
                    // Items are read only after refresh finished, so list[index] is assumed
                    // non-null here.
                    items(list.itemCount) { index ->
                        Comment(
                            comment = list[index]!!,
                            navigator = navigator
                        )
                    }
                }
            }

            if (list.loadState.append == LoadState.Loading) {
                item {
                    AppendLoadingEntry()
                }
            }

            // hasError also covers refresh errors, so a failed refresh shows two error entries.
            if (list.loadState.hasError) {
                item {
                    ErrorScreen(list::retry)
                }
            }
        }
    }
}
