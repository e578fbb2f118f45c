/*
 * Returns the top bar for the similar-titles dialog, whose navigation icon calls the view model's
 * hideSimilar.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.AnimeViewModel

fun SimilarDialogTopBar(
    model: AnimeViewModel
): @Composable () -> Unit = {
        TopAppBar(
            title = SimilarDialogTitle,
            navigationIcon = { NavigationIcon(model::hideSimilar) }
        )
    }
