/*
 * Lazy list item content that only calls ErrorScreen, with LazyItemScope as its receiver.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val ClubCharactersAppendErrorItem: @Composable LazyItemScope.() -> Unit = {
    ErrorScreen()
}
