package org.cyvolor.shikiapp.models.views

import androidx.compose.foundation.lazy.LazyListState

/**
 * Which dialog of the anime page is open; the list states keep each dialog's scroll position
 * across openings.
 */
data class AnimeState(
    val showAuthors: Boolean = false,
    val showCharacters: Boolean = false,
    val showRelated: Boolean = false,
    val showScreenshots: Boolean = false,
    val showScreenshot: Boolean = false,
    val showVideo: Boolean = false,
    val showSimilar: Boolean = false,
    val showLinks: Boolean = false,
    val showComments: Boolean = false,
    val screenshot: Int = 0,
    val lazyAuthors: LazyListState = LazyListState(),
    val lazyCharacters: LazyListState = LazyListState(),
    val lazySimilar: LazyListState = LazyListState()
)
