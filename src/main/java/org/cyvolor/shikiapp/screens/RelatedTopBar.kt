package org.cyvolor.shikiapp.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.AnimeViewModel

/**
 * Top bar for the related list; its navigation icon closes the list via hideRelated.
 */
internal class RelatedTopBar(
    private val model: AnimeViewModel
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        TopAppBar(
            title = screenTitle,
            navigationIcon = { NavigationIcon(model::hideRelated) }
        )
    }
}
