/*
 * Calling EmptyUserTitle() inside a composition emits nothing for the title.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable

internal object EmptyUserTitle {
    @Composable
    operator fun invoke() {
        // no-op
    }
}
