/*
 * Top app bar for the characters dialog, with a localized title and a navigation icon that calls
 * model.hideCharacters on click, so the view model decides when the dialog closes.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.views.AnimeViewModel

internal class CharactersDialogTopBar(
    private val model: AnimeViewModel,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { Text(text = stringResource(id = R.string.strings_characters)) },
            navigationIcon = {
                NavigationIcon(onClick = model::hideCharacters)
            }
        )
    }
}
