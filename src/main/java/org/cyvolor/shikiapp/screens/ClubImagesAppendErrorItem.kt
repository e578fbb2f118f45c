/*
 * Staggered grid item content that only calls ErrorScreen, typed for LazyStaggeredGridItemScope
 * item slots.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

internal val ClubImagesAppendErrorItem: @Composable LazyStaggeredGridItemScope.() -> Unit = {
    ErrorScreen()
}
