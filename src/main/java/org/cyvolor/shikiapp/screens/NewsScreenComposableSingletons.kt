package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
public object NewsScreenComposableSingletons {
    /**
     * Holds one cached item lambda so the loading row is not rebuilt on every recomposition.
     */
    @JvmField
    public var lambda1: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(364295515, false, NewsScreenLambda1) as Function3<LazyItemScope, Composer, Int, Unit>
}
