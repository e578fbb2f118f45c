/*
 * Staggered grid item content that only calls LoadingScreen, typed for LazyStaggeredGridItemScope
 * item slots.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

internal val ClubImagesLoadingItem: @Composable LazyStaggeredGridItemScope.() -> Unit = {
    LoadingScreen()
}
