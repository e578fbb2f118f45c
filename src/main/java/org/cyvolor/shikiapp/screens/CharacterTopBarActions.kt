/*
 * Supplies the top bar action buttons for a character view. A comment button appears only when a
 * comments pager is present, and a favourite toggle appears only when Preferences reports that a
 * token exists.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Comment
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.LazyPagingItems
import org.cyvolor.shikiapp.models.data.Comment
import org.cyvolor.shikiapp.models.views.CharacterViewModel
import org.cyvolor.shikiapp.utils.Preferences

class CharacterTopBarActions(
    private val comments: LazyPagingItems<Comment>?,
    private val model: CharacterViewModel,
    private val data: CharacterViewModel.Response.Success
) {
    @Composable
    operator fun RowScope.invoke() {
        // A null pager means no comment button is drawn. Tapping the button calls showComments on
        // the model.
        if (comments != null) IconButton(model::showComments) {
            Icon(Icons.AutoMirrored.Filled.Comment, null)
        }
        if (Preferences.isTokenExists()) {
            // The current favoured flag is passed to changeFavourite when the button is tapped.
            IconButton({ model.changeFavourite(data.character.favoured) }) {
                // The heart is red while the character is favoured, and otherwise uses the
                // surrounding content colour.
                Icon(Icons.Default.Favorite, null, tint = if (data.character.favoured) Color.Red else LocalContentColor.current)
            }
        }
    }
}
