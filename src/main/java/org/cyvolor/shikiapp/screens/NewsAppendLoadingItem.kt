/*
 * Lazy list item content that only calls LoadingScreen, with LazyItemScope as its receiver.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val NewsAppendLoadingItem: @Composable LazyItemScope.() -> Unit = {
    LoadingScreen()
}
