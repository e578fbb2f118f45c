/*
 * Builds a lazy-list item that shows ErrorScreen, wired so that retrying calls retry on the given
 * people paging list.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import org.cyvolor.PeopleQuery

internal fun PeopleListErrorItem(
    list: LazyPagingItems<PeopleQuery.Person>
): @Composable LazyItemScope.() -> Unit = {
        ErrorScreen(retry = list::retry)
}
