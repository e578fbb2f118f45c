/*
 * Returns a composable lambda that draws a TopAppBar titled RelatedDialogTitle, with a navigation
 * icon bound to the model's hideRelated. The opt-in covers TopAppBar's experimental API.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.AnimeViewModel

@OptIn(ExperimentalMaterial3Api::class)
internal fun RelatedTopBar(
    model: AnimeViewModel
): @Composable () -> Unit = {
        TopAppBar(
            title = RelatedDialogTitle,
            navigationIcon = { NavigationIcon(model::hideRelated) }
        )
    }
