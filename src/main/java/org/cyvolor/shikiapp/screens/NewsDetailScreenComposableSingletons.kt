package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
public object NewsDetailScreenComposableSingletons {
    /**
     * Cached wrapper for the news detail title lambda; its key must not be reused by another
     * singleton.
     */
    @JvmField
    public var lambda1: @Composable () -> Unit =
        NewsDetailScreenLambda1
}
