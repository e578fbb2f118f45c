package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import org.cyvolor.CharacterListQuery

/**
 * Error item for the character paging list; retry reloads that same list.
 */
internal class CharacterListErrorItem(
    private val list: LazyPagingItems<CharacterListQuery.Character>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ErrorScreen(retry = list::retry)
    }
}
