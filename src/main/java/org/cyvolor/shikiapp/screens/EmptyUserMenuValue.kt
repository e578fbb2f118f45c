/*
 * Invoking this object as a composable draws no UI at all.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable

internal object EmptyUserMenuValue {
    @Composable
    operator fun invoke() {
        // no-op
    }
}
