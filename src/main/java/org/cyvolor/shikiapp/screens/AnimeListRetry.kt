/*
 * Callback object, usable as a plain () -> Unit, that retries failed loads of the paged items.
 */
package org.cyvolor.shikiapp.screens

import androidx.paging.compose.LazyPagingItems

class AnimeListRetry(
    private val items: LazyPagingItems<*>
): () -> Unit {
    override operator fun invoke() {
        items.retry()
    }
}
