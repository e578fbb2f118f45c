/*
 * Lazy-list item content that displays LoadingScreen, called with all its default arguments.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val ClubAnimeLoadingItem: @Composable LazyItemScope.() -> Unit = {
    LoadingScreen()
}
