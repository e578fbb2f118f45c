package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
public object NewsDetailScreenComposableSingletons {
    /**
     * Cached wrapper for the news detail title lambda.
     */
    @JvmField
    public var newsDetailTitle: @Composable () -> Unit =
        NewsDetailTitle
}
