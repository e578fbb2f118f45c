package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
public object NewsDetailScreenComposableSingletons {
    /**
     * Cached wrapper for the news detail title lambda; its key must not be reused by another
     * singleton.
     */
    @JvmField
    public var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1343686086, false, NewsDetailScreenLambda1) as Function2<Composer, Int, Unit>
}
