/*
 * Renders a character header as one lazy-list item: the poster first, then the name variants
 * beside it, spaced 8 dp apart and aligned to the top.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import org.cyvolor.shikiapp.models.data.Character
import org.cyvolor.shikiapp.models.views.CharacterViewModel

class CharacterHeaderItem(
    private val data: CharacterViewModel.Response.Success,
    private val character: Character
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // The safe call passes null to Poster when the response has no poster.
            Poster(data.image.poster?.originalUrl)
            // Names are passed in a fixed order: Russian, Japanese, then the alternative name.
            Names(listOf(character.russian, character.japanese, character.altName))
        }
    }
}
