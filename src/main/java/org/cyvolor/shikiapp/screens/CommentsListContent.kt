/*
 * Builds the scrollable body of a paged comment list. The refresh load state picks one of three
 * contents: a retryable error, a loading placeholder, or the loaded comments. The append state may
 * then add a trailing spinner or error below them.
 */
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
 * Returns a composable lambda taking the Scaffold's inner padding, so it fits a content slot
 * directly.
 */
internal fun CommentsListContent(
    list: LazyPagingItems<Comment>,
    navigator: DestinationsNavigator
): @Composable (PaddingValues) -> Unit = { values ->
        LazyColumn(
            contentPadding = PaddingValues(
                horizontal = 8.dp,
                vertical = values.calculateTopPadding()
            )
        ) {
            // Only NotLoading renders comments, so items already held stay hidden while a refresh
            // is loading or has failed.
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
                    // Reading list[index] also tells the pager which position was reached, which
                    // is what triggers loading the next page.
                    items(list.itemCount) { index ->
                        Comment(
                            comment = list[index]!!,
                            navigator = navigator
                        )
                    }
                }
            }

            // This check is independent of the refresh branch, so the spinner follows the comments
            // while the next page loads.
            if (list.loadState.append == LoadState.Loading) {
                item {
                    AppendLoadingEntry()
                }
            }

            // A failed refresh already shows its error above, so only a failed append adds one.
            if (list.loadState.append is LoadState.Error) {
                item {
                    ErrorScreen(list::retry)
                }
            }
        }
}
