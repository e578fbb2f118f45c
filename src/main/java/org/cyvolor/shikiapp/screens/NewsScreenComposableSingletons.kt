/*
 * Exposes NewsAppendLoadingItem, which calls LoadingScreen as lazy list item content, through one
 * public, reassignable JVM field.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
public object NewsScreenComposableSingletons {
    @JvmField
    public var newsAppendLoadingItem: @Composable LazyItemScope.() -> Unit =
        NewsAppendLoadingItem
}
