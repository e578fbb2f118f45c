/*
 * Composable label that draws the given kind value as plain, unstyled text.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class AnimeKindLabel(private val value: String) {
    @Composable
    operator fun invoke() {
        Text(value)
    }

}
