/*
 * Staggered-grid item content that displays ErrorScreen, called with all its default arguments,
 * inside a grid cell.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

internal val ClubImagesErrorItem: @Composable LazyStaggeredGridItemScope.() -> Unit = {
    ErrorScreen()
}
