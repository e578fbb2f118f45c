/*
 * Invoking this object with a LazyItemScope draws LoadingScreen inside that list item.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object UserLoadingItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LoadingScreen()
    }
}
