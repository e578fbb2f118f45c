/*
 * Draws the top app bar for the authors dialog with a localized title and a navigation icon. Its
 * click calls model.hideAuthors, so closing the dialog goes through the view model and not through
 * local state.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.views.AnimeViewModel

internal class AuthorsDialogTopBar(
    private val model: AnimeViewModel,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { Text(text = stringResource(id = R.string.strings_authors)) },
            navigationIcon = {
                NavigationIcon(onClick = model::hideAuthors)
            }
        )
    }
}
