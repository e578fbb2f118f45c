/*
 * Lazy-list item that renders the given text through Description.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class DescriptionItem(private val text: String) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Description(text)
    }
}
