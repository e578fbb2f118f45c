/*
 * Renders a Material 3 top app bar with a fixed Russian title, and hands the view model's
 * hideAnime function to NavigationIcon as its callback.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.CharacterViewModel

class AnimeDialogTopBar(private val model: CharacterViewModel) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(title = { Text("Аниме") }, navigationIcon = { NavigationIcon(model::hideAnime) })
    }
}
