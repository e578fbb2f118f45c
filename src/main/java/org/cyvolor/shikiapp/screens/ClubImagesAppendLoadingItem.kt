package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

/**
 * Staggered grid item shown while a further page of club images loads.
 */
internal val ClubImagesAppendLoadingItem: @Composable LazyStaggeredGridItemScope.() -> Unit = {
    LoadingScreen()
}
