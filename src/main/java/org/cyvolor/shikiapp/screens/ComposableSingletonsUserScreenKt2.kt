package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable

internal object ComposableSingletonsUserScreenKt2 {
    /**
     * This invoke draws nothing, so calling it never emits UI.
     */
    @Composable
    operator fun invoke() {
        // no-op
    }
}
