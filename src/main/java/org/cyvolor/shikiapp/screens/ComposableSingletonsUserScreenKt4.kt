package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsUserScreenKt4 {
    /**
     * The scope argument is ignored. Only LoadingScreen is emitted.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LoadingScreen()
    }
}
