/*
 * Builds a lazy-list item that shows ErrorScreen, wired so that retrying calls retry on the given
 * character paging list.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import org.cyvolor.CharacterListQuery

internal fun CharacterListErrorItem(
    list: LazyPagingItems<CharacterListQuery.Character>,
): @Composable LazyItemScope.() -> Unit = {
        ErrorScreen(retry = list::retry)
}
