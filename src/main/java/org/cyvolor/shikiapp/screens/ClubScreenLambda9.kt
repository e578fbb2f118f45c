package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

/**
 * Another staggered grid loading item, kept separate so it gets its own singleton key.
 */
internal val ClubScreenLambda9: @Composable LazyStaggeredGridItemScope.() -> Unit = {
    LoadingScreen()
}
